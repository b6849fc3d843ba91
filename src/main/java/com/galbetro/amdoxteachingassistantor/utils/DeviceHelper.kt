/*
 * Answers one-off questions about the device and this app: memory figures, wired and Wi-Fi MAC
 * addresses, an IPv4 address, the Android ID, foreground state, version data, camera availability
 * and whether a given package is installed. The object holds no mutable state, and every method
 * asks a system service, a Settings provider or a kernel file afresh on each call. Most failures
 * are caught inside and turned into a fallback value such as "unavailable", null, 0, an empty
 * string or false. The private getAvailMemory overload serves only clearMemory, and readLine
 * serves only getWireMacAddr.
 */
package com.galbetro.amdoxteachingassistantor.utils

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.ActivityManager.RunningAppProcessInfo
import android.content.Context
import android.content.Context.ACTIVITY_SERVICE
import android.content.pm.PackageManager
import android.hardware.Camera
import android.os.Build
import android.provider.Settings
import android.text.format.Formatter
import android.util.Log
import com.galbetro.amdoxteachingassistantor.App
import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException
import java.net.InetAddress
import java.net.NetworkInterface
import java.net.SocketException
import java.util.Collections
import java.util.Enumeration

object DeviceHelper {
    const val TAG = "DeviceHelper"
    /**
     * The first line of this sysfs file holds the wired interface's MAC address as text;
     * getWireMacAddr reads it.
     */
    private const val ETH0_MAC_ADDR = "/sys/class/net/eth0/address"

    /**
     * Formats the current free RAM for display through the application instance, so it needs no
     * Context but does require App.instance to be set.
     */
    fun getAvailMemory(): String {
        val am =App.instance.getSystemService(ACTIVITY_SERVICE) as ActivityManager
        val mi = ActivityManager.MemoryInfo()
        am.getMemoryInfo(mi)
        return Formatter.formatFileSize(App.instance, mi.availMem)
    }

    fun getTotalRam(context: Context?): String {
        var strRam: String? = null
        try {
            val reader =
                BufferedReader(FileReader("/proc/meminfo"), 8192)
            // /proc/meminfo starts with the MemTotal line in kB; splitting it on whitespace gives
            // e.g. ["MemTotal:", "3915776", "kB"], so index 1 is the number.
            strRam = reader.readLine().split(Regex("\\s+")).toTypedArray()[1]
            reader.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val size: String
        val iRam = 0
        // Converts kB to GB, rounding up: 3915776 / 1048576 ≈ 3.73, and ceil gives "4GB". If the
        // file could not be read, strRam stays null and the result is "0GB".
        size = (if (strRam != null) Math.ceil(strRam.toFloat() / (1024 * 1024).toDouble()).toInt() else iRam).toString() + "GB"
        return size
    }

    /**
     * Kills the packages of every process ranked less important than visible (larger importance
     * values mean less important, so cached and background processes qualify). It returns the
     * change in available memory across the sweep, in MB. Other apps allocate in the meantime, so
     * the result can be zero or negative.
     */
    fun clearMemory(context: Context): Long {
        val am = context.getSystemService(ACTIVITY_SERVICE) as ActivityManager
        val runningProcesses: List<RunningAppProcessInfo>? = am.runningAppProcesses
        am.getRunningServices(100)
        val memBefore = getAvailMemory(context)
        if (runningProcesses != null) {
            for (processInfo in runningProcesses) {
                if (processInfo.importance > RunningAppProcessInfo.IMPORTANCE_VISIBLE) {
                    for (pkgName in processInfo.pkgList) {
                        am.killBackgroundProcesses(pkgName)
                    }
                }
            }
        }
        // Both readings come from the private overload in whole MB, so 812 before and 1040 after
        // returns 228.
        return getAvailMemory(context) - memBefore
    }

    /**
     * Available memory truncated to whole megabytes by integer division.
     */
    private fun getAvailMemory(context: Context): Long {
        val am = context.getSystemService(ACTIVITY_SERVICE) as ActivityManager
        val mi = ActivityManager.MemoryInfo()
        am.getMemoryInfo(mi)
        return mi.availMem / (1024 * 1024)
    }

    @Throws(IOException::class)
    private fun readLine(filename: String?): String {
        // Returns only the first line, and closes the reader in finally whether or not reading
        // succeeded.
        val reader = BufferedReader(FileReader(filename), 256)
        return try {
            reader.readLine()!!
        } finally {
            reader.close()
        }
    }

    /**
     * 获取有线网的MAC地址
     * @return 设备的MAC地址
     */
    fun getWireMacAddr():String{
        return try {
            // An IOException, such as on a device without eth0, yields the literal "unavailable"
            // rather than null.
            readLine(ETH0_MAC_ADDR)
        }catch (e: IOException){
            Log.e(TAG,"IO Exception when getting eth0 mac address",e)
            e.printStackTrace()
            return "unavailable"
        }
    }
    /**
     * 获取本机MAC地址
     * @return 本机MAC地址
     */
    fun getNewMac(): String? {
        try {
            val all: List<NetworkInterface> = Collections.list(NetworkInterface.getNetworkInterfaces())
            for (nif in all) {
                // Only the interface named wlan0 (in any case) is considered; the method returns
                // on that interface and ignores all others.
                if (!nif.name.equals("wlan0", ignoreCase = true)) continue
                // A wlan0 with no hardware address makes the whole method return null at once.
                val macBytes = nif.hardwareAddress ?: return null
                val res1 = StringBuilder()
                for (b in macBytes) {
                    // Each byte becomes two upper-case hex digits plus a colon; a Byte argument is
                    // formatted unsigned, so bytes 0x0A and 0xFF give "0A:FF:".
                    res1.append(String.format("%02X:", b))
                }
                if (res1.isNotEmpty()) {
                    // Drops the trailing colon, turning "0A:FF:" into "0A:FF"; the check guards
                    // against an empty address.
                    res1.deleteCharAt(res1.length - 1)
                }
                return res1.toString()
            }
        } catch (e: Exception) {
            // Any exception while listing interfaces falls through to return null.
            e.printStackTrace()
        }
        return null
    }


    /**
     * 获取本机IP地址
     * @return 本机IP4地址
     */
    fun getLocalInetAddress(): InetAddress? {
        var ip: InetAddress? = null
        try {
            val en_netInterface: Enumeration<*> = NetworkInterface.getNetworkInterfaces()
            while (en_netInterface.hasMoreElements()) {
                val ni = en_netInterface
                    .nextElement() as NetworkInterface
                val en_ip = ni.inetAddresses
                while (en_ip.hasMoreElements()) {
                    ip = en_ip.nextElement() as InetAddress
                    // Keeps the first address that is not loopback and whose text has no colon,
                    // which excludes IPv6. Otherwise ip is reset, so a non-match is not mistaken
                    // for a result.
                    if (!ip.isLoopbackAddress && ip.hostAddress.indexOf(":") == -1) break else ip = null
                }
                // ip is non-null here only after a match, which ends the scan across interfaces;
                // with no match anywhere the method returns null.
                if (ip != null) {
                    break
                }
            }
        } catch (e: SocketException) {
            e.printStackTrace()
        }
        return ip
    }

    /**
     * 获取androidId
     * @param context
     * @return android id
     */
    @SuppressLint("HardwareIds")
    fun getAndroidId(context: Context): String {
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }

    /**
     * 判断是否在前台运行
     *
     * @return 在前台运行时返回true，否则返回false
     */
    fun isForeground(context: Context?): Boolean {
        if (context != null) {
            val activityManager =
                context.getSystemService(ACTIVITY_SERVICE) as ActivityManager
            val appProcesses = activityManager.runningAppProcesses
            for (appProcess in appProcesses) {
                // Matches only the process named after the package (the app's default process),
                // and only at IMPORTANCE_FOREGROUND, so visible or service importance returns
                // false. A null context also gives false.
                if (appProcess.processName == context.packageName && appProcess.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * 将应用从后台切换至前台
     */
    fun bring2Front(context: Context) {
        val activityManager =
            context.getSystemService(ACTIVITY_SERVICE) as ActivityManager

        // Before API 21 the method scans up to 100 running tasks and moves the first one whose top
        // activity belongs to this package. From API 21 on it uses only the app's own task list.
        if (Build.VERSION.SDK_INT < 21) {
            val runningTasks = activityManager.getRunningTasks(100)
            for (runningTaskInfo in runningTasks) {
                if (runningTaskInfo.topActivity!!.packageName == context.packageName) {
                    // 切换ActivityManager的activity到前台来
                    activityManager.moveTaskToFront(runningTaskInfo.id, 0)
                    return
                }
            }
        } else {
            var appTasks = activityManager.appTasks
            for (task in appTasks) {
                // Moves just the first of the app's tasks to the front; an empty list does
                // nothing.
                task.moveToFront()
                break
            }

        }

    }

    /**
     * 判断设备是否有Camera
     * @return 如果有，返回true；否则返回false
     */
    @Suppress("DEPRECATION")
    fun isCamera(): Boolean {
        var canUseCamera = false
        var camera: Camera? = null
        try {
            // try to get camera
            camera = Camera.open()
            canUseCamera = true
            if (camera == null && Build.VERSION.SDK_INT >= 9) {
                val cnum = Camera.getNumberOfCameras()
                var camera_opened = false
                // Tries each camera index in turn and stops at the first one that opens; a failure
                // on one index is logged and the next index is tried.
                for (i in 0 until cnum) {
                    Log.d(TAG, "Trying to open camera with new open($i)")
                    try {
                        camera = Camera.open(i)
                        camera_opened = true
                    } catch (e: RuntimeException) {
                        Log.e(TAG, "Camera #" + i + "failed to open: " + e.localizedMessage)
                    }
                    if (camera_opened) break
                }
            }
            // If no camera could be opened, camera is still null and !! throws, landing in the
            // catch so the result is false. Otherwise the camera counts as usable when it reports
            // preview sizes and preview can start.
            canUseCamera = camera!!.parameters.supportedPreviewSizes != null
            Log.e(TAG,"startPreview")
            camera.startPreview()
        } catch (e: Exception) {
            // camera not available
            canUseCamera = false
            Log.e(TAG,"Camera is not available (in use or does not exist): " + e.localizedMessage)
        } finally {
            // release camera by all means
            camera?.release()
        }
        return canUseCamera
    }

    /**
     * 获取软件版本号
     *
     * @param context
     * @return 当前应用的版本号
     */
    fun getVersionCode(context: Context): Int {
        val manager = context.packageManager
        var code = 0
        try {
            val info = manager.getPackageInfo(context.packageName, 0)
            // Stays 0 if the package lookup fails.
            code = info.versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return code
    }

    /**
     * 获取软件版本名称
     *
     * @param context
     * @return 当前应用的版本名称
     */
    fun getVersionName(context: Context): String {
        val manager = context.packageManager
        var name = ""
        try {
            val info = manager.getPackageInfo(context.packageName, 0)
            // On lookup failure the result is an empty string.
            name = info.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        return name

    }

    /**
     * 判断是否安装了微信
     *
     * @param context  应用的上下文
     * @return 如果安装了则返回true，否则返回false
     */
    fun isWeChatInstalled(context: Context): Boolean {
        var bWeChatInstalled = false
        //获取PackageManager实例
        val packageManager = context.packageManager
        try {
            // Looks up a hard-coded package name. Reaching the next line means the package is
            // installed, while NameNotFoundException leaves the flag false.
            packageManager.getPackageInfo("com.tencent.mm", 0)
            bWeChatInstalled = true
        } catch (ignore: PackageManager.NameNotFoundException) {
        }

        return bWeChatInstalled
    }
}
