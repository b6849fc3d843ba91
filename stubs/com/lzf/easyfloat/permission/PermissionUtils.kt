// Stand-in for EasyFloat (com.lzf.easyfloat): checks the "display over other apps" permission and asks the user for
// it through the system settings screen, reporting the outcome when the user comes back.
package com.lzf.easyfloat.permission

import android.app.Activity
import android.app.Fragment
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import com.lzf.easyfloat.interfaces.OnPermissionResult

object PermissionUtils {

    private const val REQUEST_CODE = 199
    private const val FRAGMENT_TAG = "easyfloat.permission"

    @JvmStatic
    fun checkPermission(context: Context): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context)

    @JvmStatic
    fun requestPermission(activity: Activity, onPermissionResult: OnPermissionResult) {
        if (checkPermission(activity)) {
            onPermissionResult.permissionResult(true)
            return
        }
        val fragment = PermissionFragment()
        fragment.onPermissionResult = onPermissionResult
        @Suppress("DEPRECATION")
        activity.fragmentManager.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss()
    }

    /** A fragment without a view that opens the settings screen and waits for its result. */
    @Suppress("DEPRECATION")
    internal class PermissionFragment : Fragment() {

        var onPermissionResult: OnPermissionResult? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.packageName))
            startActivityForResult(intent, REQUEST_CODE)
        }

        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            if (requestCode != REQUEST_CODE) return
            val host = activity ?: return
            // the setting may take a moment to apply after the user returns
            Handler(Looper.getMainLooper()).postDelayed({
                onPermissionResult?.permissionResult(checkPermission(host))
                onPermissionResult = null
                fragmentManager?.beginTransaction()?.remove(this)?.commitAllowingStateLoss()
            }, 500)
        }
    }
}
