/*
 * Shows uploaded images as pages in a ViewPager and keeps them in step with a remote whiteboard
 * side through JSON commands published over MQTT and received as local broadcasts. initData parses
 * the image list from the "paths" extra. For a single image it announces comment mode, sends the
 * image URL and opens a drawing WebSocket on a background thread, which it joins before building
 * the fragment; for several images every fragment gets the client held statically by
 * ShowUploadedImagesActivity. Page swipes publish changeImage commands, while ContentReceiver
 * applies incoming commands to the current fragment. back() gathers each page's draw history and
 * bitmap, stores the history in shared preferences, writes the bitmaps to the cache dir and
 * returns their paths as the activity result.
 */
package com.galbetro.amdoxteachingassistantor.activitys

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.galbetro.amdoxteachingassistantor.activitys.base.BaseActivity
import com.galbetro.amdoxteachingassistantor.config.Constants
import com.galbetro.amdoxteachingassistantor.databinding.ActivityActionUploadImgBinding
import com.galbetro.amdoxteachingassistantor.entity.ImageInfo
import com.galbetro.amdoxteachingassistantor.entity.cmd.Commands
import com.kitso.rxui.adapter.AdapterFVP
import com.kitso.rxui.model.ModelFVP
import com.galbetro.amdoxteachingassistantor.fragments.ImageFragment
import com.galbetro.amdoxteachingassistantor.interfaces.OnFragmentBackListener
import com.galbetro.amdoxteachingassistantor.socket.WebSocketClient
import com.galbetro.amdoxteachingassistantor.socket.mqtt.MqttManager
import com.galbetro.amdoxteachingassistantor.utils.AppActivityManager
import com.galbetro.amdoxteachingassistantor.utils.SharedPreferencesUtils
import com.galbetro.amdoxteachingassistantor.views.windows.DialogManger2
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.kitso.kt.RxBarTool
import com.kitso.kt.RxDeviceTool
import com.kitso.kt.TLog
import com.kitso.kt.view.RxToast
import com.orhanobut.logger.Logger
import io.livekit.android.sample.ConnectConfig
import java.io.File

class ActionUploadedImagesActivity : BaseActivity() {

    /**
     * Created in doRegisterReceiver from initData; while it is still null, doUnRegisterReceiver
     * skips the unregister call.
     */
    private var mReceiver: ContentReceiver? = null

    lateinit var binding: ActivityActionUploadImgBinding
    /**
     * Assigned only in single-image mode, on the background thread started in initData, and read
     * only after that thread is joined.
     */
    var webSocketClient: WebSocketClient? = null

    override fun initView() {

    }

    /**
     * Replaced by the parsed "paths" extra in initData; a size of exactly 1 selects comment mode,
     * and any other size builds one page per image.
     */
    var imageInfoList = listOf<ImageInfo>()
    /**
     * One entry per ViewPager page, in page order; the receiver and back() index into it and cast
     * each fragment to ImageFragment.
     */
    private val modelFVPList: MutableList<ModelFVP> = mutableListOf()
    /**
     * Page whose fragment receives drawRevoke and clearStroke; it is set by the page listener and
     * also by an incoming rotate command.
     */
    var currentIndex = 0

    /**
     * Last index set by a remote changeImage command, so that onPageSelected can tell a remote
     * page change from a local swipe.
     */
    var nextIndex = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppActivityManager.addActivity(this)
        RxBarTool.FLAG_FULLSCREEN(this)
        binding = ActivityActionUploadImgBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * The actions only decide which broadcasts are delivered; onReceive dispatches on the cmd
     * field inside the "data" JSON. RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this
     * app.
     */
    private fun doRegisterReceiver() {
        mReceiver = ContentReceiver()
        val filter = IntentFilter()
        filter.addAction("logout")
        filter.addAction("offline")
        filter.addAction("changeImage")
        filter.addAction("rotate")
        filter.addAction("back")
        filter.addAction("zoomMin")
        filter.addAction("zoomMax")
        filter.addAction("selectedImages")
        filter.addAction("drawRevoke")
        filter.addAction("clearStroke")
        filter.addAction("playFinish")
        ContextCompat.registerReceiver(this, mReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    private fun doUnRegisterReceiver() {
        if (mReceiver != null) {
            unregisterReceiver(mReceiver)
        }
    }

    /**
     * Registers the receiver first so remote commands are handled while the pages are being built.
     */
    override fun initData() {
        doRegisterReceiver()

        val paths = intent.getStringExtra("paths")
        imageInfoList = Gson().fromJson(
            paths,
            object : TypeToken<List<ImageInfo>>() {}.type
        )

        // Stays null when there are several images, so the join below does nothing in that case.
        var wsThread: Thread? = null
        if (imageInfoList.size == 1) {
            // Sends the screen width and height as strings with commentsMode, then a
            // transferringImages command whose URL list is empty if the image has no url.
            val commands = Commands()
            commands.cmd = "commentsMode"
            commands.w = RxDeviceTool.getScreenWidth(this).toString()
            commands.h = RxDeviceTool.getScreenHeight(this).toString()
            sendCmd(commands)


            val cmds = Commands()
            cmds.cmd = "transferringImages"
            val urlsList = mutableListOf<String>()
            imageInfoList[0].url?.let { urlsList.add(it) }
            cmds.imageUrls = urlsList
            sendCmd(cmds)

            // The URL is built from Constants.drawSocketIp and the stored userId with type=1; the
            // callbacks only log connection events.
            wsThread = Thread {
                val userInfo = SharedPreferencesUtils.get()?.userInfo
                val webSocketUrl =
                    "ws://" + Constants.drawSocketIp + "/register?userId=" + userInfo?.userId + "&type=1"

                webSocketClient = WebSocketClient(
                    webSocketUrl,
                    object : WebSocketClient.Callback {
                        override fun onConnectSuccess(address: String) {
                            TLog.e("批注Web连接成功$address")
                        }

                        override fun onConnectFailed(errorMessage: String) {
                            TLog.e("批注Web连接失败$errorMessage")
                        }

                        override fun onDisconnect(remote: Boolean, mssage: String) {
                            TLog.e("批注Web断开$mssage")
                        }
                    })
            }.apply { start() }
        }

        intent.getIntExtra("index", 0)
        if (imageInfoList.size == 1) {
            // 等待批注 WebSocket 在后台线程中创建
            wsThread?.join()
            // The non-null assertion on webSocketClient depends on the joined thread having
            // assigned it; if the constructor threw there, this line throws.
            val imageFragment = ImageFragment.newInstance(true)
            imageFragment.setArguments(
                imageInfoList,
                0,
                binding.viewPager,
                webSocketClient!!,
                object : OnFragmentBackListener {
                    override fun doSomething() {
                        DialogManger2.getInstance().dismissZoomDialog()
                        back()
                    }
                })
            modelFVPList.add(ModelFVP("", imageFragment))

        } else {
            // Each page receives the full list plus its own index;
            // ShowUploadedImagesActivity.webSocketClient must already be non-null, or the
            // assertion throws.
            for (i in 0 until imageInfoList.size) {
                val imageFragment = ImageFragment.newInstance(false)
                imageFragment.setArguments(
                    imageInfoList,
                    i,
                    binding.viewPager,
                    ShowUploadedImagesActivity.webSocketClient!!,
                    object : OnFragmentBackListener {
                        override fun doSomething() {
                            DialogManger2.getInstance().dismissZoomDialog()
                            back()
                        }
                    })
                modelFVPList.add(ModelFVP("", imageFragment))
            }
        }

        binding.viewPager.adapter = AdapterFVP(supportFragmentManager, modelFVPList)
        binding.viewPager.setScrollable(true)
        // A limit equal to the page count keeps every page's fragment created, so the receiver and
        // back() can reach each fragment's drawView.
        binding.viewPager.offscreenPageLimit = imageInfoList.size

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // Updated while dragging too, so currentIndex follows the page under the finger
                // before selection settles.
                currentIndex = position
            }

            override fun onPageSelected(position: Int) {
                currentIndex = position
                Log.e(TAG, "onPageSelected: " + nextIndex + "-------" + position)
                // This stops a remote change from being echoed back. For example, changeImage with
                // index 2 sets nextIndex to 2, and onPageSelected(2) then sends nothing. A local
                // swipe to page 3 differs from 2, so changeImage with index "3" is sent.
                if (nextIndex != position) {
                    //通知白板端
                    val cmds = Commands()
                    cmds.cmd = "changeImage"
                    cmds.index = position.toString()
                    sendCmd(cmds)
                }

            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

    }

    inner class ContentReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            // A "close" payload is ignored before any JSON parsing.
            var receiveSrt = intent.getStringExtra("data")
            if (receiveSrt.toString() == "close") {
                return
            }
            var jsonParam = Gson().fromJson<Commands>(
                receiveSrt.toString(),
                object : TypeToken<Commands>() {}.type
            )
            when (jsonParam.cmd) {
                "login" -> {
                    ConnectConfig.online = true
                }

                "logout" -> {
                    DialogManger2.getInstance().dissmissWaitPCDialog()
                    runOnUiThread(Runnable {
                        RxToast.info("白板端已退出登录")
                        finish()
                    })
                }

                "selectedImages" -> {
                    val selectedImages = jsonParam.index
                }

                "back" -> {
                    back()
                }

                "rotate" -> {
                    // The remote index also becomes currentIndex, so later drawRevoke and
                    // clearStroke target the rotated page. The rotate value is parsed to Int.
                    currentIndex = jsonParam.index.toInt()
                    val iamgeFragment =
                        modelFVPList[currentIndex].fragment as ImageFragment
                    iamgeFragment.setRotate(jsonParam.rotate.toInt())
                }

                "drawRevoke" -> {
                    val iamgeFragment =
                        modelFVPList[currentIndex].fragment as ImageFragment
                    iamgeFragment.drawRevoke()
                }

                "zoomMax" -> {
                    DialogManger2.getInstance().dismissZoomDialog()
                }

                "zoomMin" -> {
                    // Cancel publishes playFinish and closes this screen; confirm asks the remote
                    // side to enlarge its window again with zoomMax.
                    DialogManger2.getInstance().showImagesZoomDialog(
                        this@ActionUploadedImagesActivity,
                        "提示！",
                        "电脑端展示窗口已被收起",
                        object : DialogManger2.AskClickCallBack {
                            override fun onAskCancleCallBack() {
                                //send playFinish
                                val cmds = Commands()
                                cmds.cmd = "playFinish"
                                sendCmd(cmds)
                                RxToast.info("电脑端已退出拍照上传")
                                finish()
                            }

                            override fun onAskSureCallBack() {
                                //发送通知放大窗口
                                val cmds = Commands()
                                cmds.cmd = "zoomMax"
                                sendCmd(cmds)
                            }
                        })
                }

                "changeImage" -> {
                    // nextIndex is set before setCurrentItem, so the listener sees a match and
                    // does not republish the change.
                    nextIndex = jsonParam.index.toInt()
                    binding.viewPager.setCurrentItem(jsonParam.index.toInt())
                }

                "clearStroke" -> {
                    val iamgeFragment =
                        modelFVPList[currentIndex].fragment as ImageFragment
                    iamgeFragment.drawClear()
                }

                "playFinish" -> {
                    RxToast.info("电脑端已退出拍照上传")
                    finish()
                }
            }
        }
    }

    /**
     * Publishes the Commands as JSON to ConnectConfig.sendTopic at QoS 0. When MQTT is
     * disconnected, the command is dropped and an error toast is shown.
     */
    internal fun sendCmd(cmds: Commands) {
        if (MqttManager.isConnected()) {
            MqttManager.mInstance!!.publish(
                ConnectConfig.sendTopic,
                0,
                Gson().toJson(cmds)
            )
        } else {
            RxToast.error("与服务失去联系")
        }
    }

    /**
     * Tells the remote side this screen is leaving with a "back" command before teardown, whatever
     * way it was closed.
     */
    override fun onDestroy() {
        DialogManger2.getInstance().dismissZoomDialog()
        val commands = Commands()
        commands.cmd = "back"
        sendCmd(commands)
        super.onDestroy()
        doUnRegisterReceiver()
    }

    private fun back() {
        // Wrapped in runOnUiThread because it is called from both the broadcast receiver and the
        // fragment back callbacks.
        runOnUiThread {
            // Maps page index to a list of strings: the move history as JSON, followed by each
            // clearData entry as JSON. Pages whose history is null or empty get no key. Example:
            // page 0 with 3 moves and 2 clearData entries gives a list of 3 strings, and an empty
            // page 1 is omitted.
            val drawViewHistoryMap = mutableMapOf<Int, List<String>>()
            val bitmapList = mutableListOf<Bitmap>()
            for (i in 0 until modelFVPList.size) {
                val imageFragment = modelFVPList[i].fragment as ImageFragment
                val history = imageFragment.binding?.drawView?.getDrawMoveHistory()
                // Only page 0's history is checked and logged when it is empty.
                if (i == 0) {
                    if (history!!.isEmpty()) {
                        Logger.e("保存的路径是空的")
                    }
                }

                // Every page's bitmap is added whether or not it has history, so bitmapList
                // positions match page indexes.
                bitmapList.add(imageFragment.binding?.drawView?.drawBitmap!!)

                val gson = Gson()
                val json = gson.toJson(history)
                val cmdList = mutableListOf<String>()
                if (history != null) {
                    if (history.size > 0) {
                        cmdList.add(json)

                        if (imageFragment.clearData.size > 0) {
                            for (i in 0 until imageFragment.clearData.size) {
                                val gson = Gson()
                                val json = gson.toJson(imageFragment.clearData[i])
                                cmdList.add(json)
                            }
                        }
                        drawViewHistoryMap.put(i, cmdList)
                    }
                }
            }

            // Stored under "paths" through putDrawPaths.
            val json = Gson().toJson(drawViewHistoryMap)
            Logger.e("保存数据：" + json)
            SharedPreferencesUtils.get()?.putDrawPaths("paths", json)

            val it = Intent(this, ShowUploadedImagesActivity::class.java)
            // Files are named draw0.png, draw1.png and so on by page index, so each call
            // overwrites the previous files in the cache dir.
            val bitmapPaths = bitmapList.mapIndexed { index, bitmap ->
                val file = File(cacheDir, "draw$index.png")
                file.outputStream().use { out -> bitmap.compress(Bitmap.CompressFormat.PNG, 100, out) }
                file.path
            }
            // The caller receives a JSON array of file paths under "bitmaps" with RESULT_OK.
            it.putExtra("bitmaps", Gson().toJson(bitmapPaths))
            setResult(Activity.RESULT_OK, it)
            finish()
        }
    }

}
