/*
 * Lays out one to nine uploaded images in a grid and keeps a peer in step by publishing Commands
 * as JSON over MQTT. initView removes duplicate names from the list in the launch intent and picks
 * a column and row count. setColumnRaw builds one cell per image plus black filler cells, and
 * tapping a cell publishes "changeImage". Broadcasts to ContentReceiver then start
 * ActionUploadedImagesActivity for that index, show or hide the zoom dialog, or close the screen.
 * Drawn bitmaps come back in onActivityResult under request code 100 and are laid over the
 * matching cells.
 */
package com.galbetro.amdoxteachingassistantor.activitys

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.galbetro.amdoxteachingassistantor.App
import com.galbetro.amdoxteachingassistantor.R
import com.galbetro.amdoxteachingassistantor.activitys.base.BaseActivity
import com.galbetro.amdoxteachingassistantor.config.Constants
import com.galbetro.amdoxteachingassistantor.databinding.ActivityShwouploadImgBinding
import com.galbetro.amdoxteachingassistantor.entity.ImageInfo
import com.galbetro.amdoxteachingassistantor.entity.cmd.Commands
import com.galbetro.amdoxteachingassistantor.service.MqttService
import com.galbetro.amdoxteachingassistantor.socket.WebSocketClient
import com.galbetro.amdoxteachingassistantor.socket.mqtt.MqttManager
import com.galbetro.amdoxteachingassistantor.utils.AppActivityManager
import com.galbetro.amdoxteachingassistantor.utils.SharedPreferencesUtils
import com.galbetro.amdoxteachingassistantor.views.windows.DialogManger2
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.kitso.kt.RxActivityTool
import com.kitso.kt.RxBarTool
import com.kitso.kt.RxDeviceTool
import com.kitso.kt.view.RxToast
import com.orhanobut.logger.Logger
import io.livekit.android.sample.ConnectConfig

/**
 * des   : 上传图片后图片预览展示页面
 */
class ShowUploadedImagesActivity : BaseActivity() {
    /**
     * View binding for the grid and close button; inflated in onCreate.
     */
    lateinit var binding: ActivityShwouploadImgBinding
    /**
     * Stays null until doRegisterReceiver runs, which is why doUnRegisterReceiver checks it first.
     */
    private var receiver: ContentReceiver? = null
    /**
     * Images with duplicate names removed. A position in this list is also the cell position, the
     * drawViews position and the index sent in "changeImage".
     */
    var imageInfoList: MutableList<ImageInfo> = ArrayList()
    /**
     * One overlay ImageView per image cell, added in the same order as imageInfoList, so
     * onActivityResult can put bitmap i on cell i.
     */
    var drawViews: MutableList<ImageView> = ArrayList()
    /**
     * Set true in onResume and onActivityResult, and false after a cell tap; a "zoomMin" command
     * shows its dialog only while this is true.
     */
    var isTop: Boolean = true
    /**
     * Every bitmap held here is recycled before a "changeImage" request is sent or handled.
     */
    private val bitmapList: MutableList<Bitmap> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SharedPreferencesUtils.get()?.putDrawPaths("paths", "")
        // Finishes every activity the manager tracks and then registers this one, so this screen
        // is the only one it tracks.
        AppActivityManager.finishAllActivity()
        AppActivityManager.addActivity(this)
        RxBarTool.FLAG_FULLSCREEN(this)
        binding = ActivityShwouploadImgBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Registered here and unregistered in onDestroy, so broadcasts are handled for the whole
        // life of the activity.
        doRegisterReceiver()
    }

    private fun doRegisterReceiver() {
        receiver = ContentReceiver()
        val filter = IntentFilter()
        filter.addAction("changeImage")
        filter.addAction("logout")
        filter.addAction("offline")
        filter.addAction("zoomMin")
        filter.addAction("zoomMax")
        filter.addAction("playFinish")
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from inside this app.
        ContextCompat.registerReceiver(this, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    private fun doUnRegisterReceiver() {
        if (receiver != null) unregisterReceiver(receiver)
    }

    override fun onResume() {
        super.onResume()
        isTop = true
    }

    /**
     * 初始化控件
     */
    override fun initView() {
        // The "data" extra must be a JSON array of ImageInfo.
        val extra = intent.getStringExtra("data")
        val list: List<ImageInfo> = Gson().fromJson(extra, object : TypeToken<List<ImageInfo?>?>() {}.type)
        val nameList: MutableList<String?> = ArrayList()
        // Keeps the first entry for each name and drops later ones. For example, names a, b, a
        // give two images at indices 0 and 1.
        for (i in list.indices) {
            if (!nameList.contains(list[i].name)) {
                nameList.add(list[i].name!!)
                imageInfoList.add(list[i])
            }
        }
        Logger.e("显示图片列表共：" + imageInfoList.size + "个")
        initRecyclervicew()
    }

    private fun initRecyclervicew() {
        binding.ivClose.setOnClickListener {
            DialogManger2.getInstance().showImagesPrewViewDialog(
                this@ShowUploadedImagesActivity, "确定要退出吗？", "手机将退出拍照上传",
                ShowUploadedImagesActivityInitRecyclervicewClosure1x1(this@ShowUploadedImagesActivity)
            )
        }
        // Column by row grid for each count: 5 images use 3x2, leaving one slot that setEmputyView
        // fills. Zero or more than nine images build no cells.
        when (imageInfoList.size) {
            1 -> setColumnRaw(1, 1)
            2 -> setColumnRaw(2, 1)
            3 -> setColumnRaw(2, 2)
            4 -> setColumnRaw(2, 2)
            5 -> setColumnRaw(3, 2)
            6 -> setColumnRaw(3, 2)
            7 -> setColumnRaw(3, 3)
            8 -> setColumnRaw(3, 3)
            9 -> setColumnRaw(3, 3)
            else -> {}
        }
    }

    /**
     * Each cell is screen width / column by screen height / raw. On a 1080x1920 screen, 3x2 gives
     * 360x960 cells. One-pixel margins between cells form the white gridlines.
     */
    private fun setColumnRaw(column: Int, raw: Int) {
        binding.gridlayout.removeAllViews()
        binding.gridlayout.columnCount = column
        binding.gridlayout.rowCount = raw
        binding.gridlayout.setBackgroundColor(resources.getColor(R.color.white))
        for (i in imageInfoList.indices) {
            val layout = layoutInflater.inflate(R.layout.draw_item, null)
            val img = layout.findViewById<ImageView>(R.id.iv)
            val drawView = layout.findViewById<ImageView>(R.id.drawView)
            img.scaleType = ImageView.ScaleType.CENTER_INSIDE
            val layoutParams = RelativeLayout.LayoutParams(
                RxDeviceTool.getScreenWidth(this) / column, RxDeviceTool.getScreenHeight(this) / raw
            )
            layout.layoutParams = layoutParams
            // With three columns, rows start at indices 0, 3 and 6. Those cells get no left
            // margin, and every cell from index 3 on gets a top gap.
            if (imageInfoList.size > 6) {
                if (i == 0 || i == 3 || i == 6) {
                    layoutParams.leftMargin = 0
                } else {
                    layoutParams.leftMargin = 1
                }
                if (i > 2) {
                    layoutParams.topMargin = 1
                }
            }
            if (5 <= imageInfoList.size && imageInfoList.size < 7) {
                if (i == 0 || i == 3) {
                    layoutParams.leftMargin = 0
                } else {
                    layoutParams.leftMargin = 1
                }
                if (i > 2) {
                    layoutParams.topMargin = 1
                }
            }
            // For three or four images in a 2x2 grid, rows start at indices 0 and 2, and cells
            // from index 2 on are in the second row.
            if (imageInfoList.size > 2 && imageInfoList.size < 5) {
                if (i == 0 || i == 2) {
                    layoutParams.leftMargin = 0
                } else {
                    layoutParams.leftMargin = 1
                }
                if (i > 1) {
                    layoutParams.topMargin = 1
                }
            }
            // One or two images fit on a single row, so only the left gap between them is set.
            if (imageInfoList.size < 3) {
                if (i == 0) {
                    layoutParams.leftMargin = 0
                } else {
                    layoutParams.leftMargin = 1
                }
            }
            img.setBackgroundColor(resources.getColor(R.color.black))
            binding.gridlayout.addView(layout)
            if (!imageInfoList[i].uri.toString().contains("content://")) {
                Glide.with(mContext as FragmentActivity).load(imageInfoList[i].uri).into(img)
            } else {
                Glide.with(mContext as FragmentActivity).load(Uri.parse(imageInfoList[i].uri)).into(img)
            }
            if (!imageInfoList[i].uri.toString().contains("content://")) {
                Glide.with(mContext as FragmentActivity).load(imageInfoList[i].uri).into(img)
            } else {
                Glide.with(mContext as FragmentActivity).load(Uri.parse(imageInfoList[i].uri)).into(img)
            }
            // Fixes this cell's index for the click listener below.
            val finalI = i
            // A tap only asks the peer to switch images. The annotation screen opens later, when
            // the "changeImage" command comes back through ContentReceiver.
            img.setOnClickListener {
                if (bitmapList.size > 0) {
                    for (j in bitmapList.indices) {
                        bitmapList[j].recycle()
                    }
                }
                val commands = Commands()
                commands.cmd = "changeImage"
                commands.index = finalI.toString() + ""
                sendCmd(commands)
                isTop = false
            }
            // Raised above the image so a drawn bitmap set on it later shows on top of the photo.
            drawView.bringToFront()
            drawViews.add(drawView)
        }
        setEmputyView()
    }

    /**
     * Adds black cells to fill empty grid slots: one for 3 images in 2x2, one for 5 in 3x2, two
     * for 7 in 3x3 and one for 8 in 3x3. Other counts fill every slot.
     */
    private fun setEmputyView() {
        when (imageInfoList.size) {
            3 -> {
                val rel = RelativeLayout(this)
                val layoutParams = RelativeLayout.LayoutParams(
                    RxDeviceTool.getScreenWidth(this) / 2, RxDeviceTool.getScreenHeight(this) / 2
                )
                rel.setBackgroundColor(resources.getColor(R.color.black))
                layoutParams.topMargin = 1
                layoutParams.leftMargin = 1
                rel.layoutParams = layoutParams
                binding.gridlayout.addView(rel as View?)
            }

            5 -> {
                val relativeLayout = RelativeLayout(this)
                val layoutParams = RelativeLayout.LayoutParams(
                    RxDeviceTool.getScreenWidth(this) / 3, RxDeviceTool.getScreenHeight(this) / 2
                )
                relativeLayout.setBackgroundColor(resources.getColor(R.color.black))
                layoutParams.topMargin = 1
                layoutParams.leftMargin = 1
                relativeLayout.layoutParams = layoutParams
                binding.gridlayout.addView(relativeLayout as View?)
            }

            7 -> {
                val rel7 = RelativeLayout(this)
                val params = RelativeLayout.LayoutParams(
                    RxDeviceTool.getScreenWidth(this) / 3, RxDeviceTool.getScreenHeight(this) / 3
                )
                rel7.setBackgroundColor(resources.getColor(R.color.black))
                params.topMargin = 1
                params.leftMargin = 1
                rel7.layoutParams = params
                binding.gridlayout.addView(rel7 as View?)
                val rel9 = RelativeLayout(this)
                rel9.setBackgroundColor(resources.getColor(R.color.black))
                val params9 = RelativeLayout.LayoutParams(
                    RxDeviceTool.getScreenWidth(this) / 3, RxDeviceTool.getScreenHeight(this) / 3
                )
                params9.topMargin = 1
                rel9.layoutParams = params9
                binding.gridlayout.addView(rel9 as View?)
            }

            8 -> {
                val rel8 = RelativeLayout(this)
                val params8 = RelativeLayout.LayoutParams(
                    RxDeviceTool.getScreenWidth(this) / 3, RxDeviceTool.getScreenHeight(this) / 3
                )
                rel8.setBackgroundColor(resources.getColor(R.color.black))
                params8.topMargin = 1
                params8.leftMargin = 1
                rel8.layoutParams = params8
                binding.gridlayout.addView(rel8 as View?)
            }

            else -> {}
        }
    }

    /**
     * Request code 100 comes from the "changeImage" handler. Any result resets isTop, because this
     * screen is back in front.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        isTop = true
        if (requestCode == 100) {
            if (drawViews.size > 0) {
                if (data == null) return
                // The "bitmaps" extra is a JSON list of file paths. Each path is decoded with
                // BitmapFactory.decodeFile, and a path that cannot be decoded gives null.
                val value = data.getStringExtra("bitmaps")

                val receivedBitmaps: List<Bitmap?> = Gson().fromJson<List<String>>(value, object : TypeToken<List<String>>() {}.type).map { BitmapFactory.decodeFile(it) }
                if (receivedBitmaps.size > 0) {
                    runOnUiThread {
                        // Bitmap i goes onto overlay i. A null entry leaves that overlay as it
                        // was.
                        for (i in drawViews.indices) {
                            if (receivedBitmaps.get(i) != null && receivedBitmaps[i] != null) {
                                drawViews[i].setImageBitmap(receivedBitmaps[i]!!)
                            }
                        }
                    }
                }
            } else {
                Logger.e("画布没了")
            }
        }
    }

    /**
     * "playFinish" is published first, while MQTT is still reachable, so the peer learns this
     * screen has closed.
     */
    override fun onDestroy() {
        val commands = Commands()
        commands.cmd = "playFinish"
        sendCmd(commands)
        super.onDestroy()
        doUnRegisterReceiver()

        // The client sits in the companion, so it is cleared here as well as destroyed.
        webSocketClient?.destroy()
        webSocketClient = null
        System.gc();
    }

    /**
     * Publishes "commentsMode" with this device's screen size. If there are images, it also
     * publishes the "urls" extra, a JSON string list, as "transferringImages".
     */
    override fun initData() {
        val commands = Commands()
        commands.cmd = "commentsMode"
        commands.w = RxDeviceTool.getScreenWidth(this).toString()
        commands.h = RxDeviceTool.getScreenHeight(this).toString()
        sendCmd(commands)
        if (imageInfoList.size > 0) {
            val urls = intent.getStringExtra("urls")
            val commands1 = Commands()
            commands1.cmd = "transferringImages"
            val strings = Gson().fromJson<MutableList<String>>(
                urls, object : TypeToken<MutableList<String>?>() {}.type
            )
            commands1.imageUrls = strings!!
            sendCmd(commands1)
        }

        val user = SharedPreferencesUtils.get()?.userInfo
        // The WebSocketClient is built on a new thread and stored in the companion field, so the
        // field stays null until that thread has run.
        Thread {
            webSocketClient = WebSocketClient(
                "ws://" + Constants.drawSocketIp +
                        "/register?userId=" + user?.userId + "&type=1", ShowUploadedImagesActivityInitDataClosure1x1()
            )
        }.start()
    }

    /**
     * The action only decides delivery. Every broadcast must carry a "data" extra holding a JSON
     * Commands, and its cmd field picks the branch.
     */
    inner class ContentReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            val receiverExtra = intent.getStringExtra("data")
            val commands = Gson().fromJson<Commands>(
                receiverExtra.toString(), object : TypeToken<Commands?>() {}.type
            )
            when (commands.cmd) {
                "changeImage" -> {
                    // Acts only while this activity is on top, so a second "changeImage" cannot
                    // start another screen over one already open.
                    if ((application as App).isTopActivity(ShowUploadedImagesActivity::class.java)) {
                        if (bitmapList.size > 0) {
                            for (j in bitmapList.indices) {
                                bitmapList[j].recycle()
                            }
                        }
                        // Passes the whole image list as JSON plus the chosen index. The result
                        // comes back to onActivityResult under code 100.
                        val bundle = Bundle()
                        bundle.putString("paths", Gson().toJson(imageInfoList))
                        bundle.putInt("index", commands.index.toInt())
                        RxActivityTool.skipActivityForResult(
                            this@ShowUploadedImagesActivity,
                            ActionUploadedImagesActivity::class.java,
                            bundle,
                            100
                        )
                        // Echoes the same index back as "selectedImages".
                        val commands1 = Commands()
                        commands1.cmd = "selectedImages"
                        commands1.index = commands.index
                        sendCmd(commands1)
                    }
                }

                "zoomMin" -> {
                    Logger.e("收到最小化")
                    // The dialog appears only while isTop is true, so nothing is shown while the
                    // annotation screen covers this one.
                    if (isTop) {
                        DialogManger2.getInstance().showImagesZoomDialog(
                            this@ShowUploadedImagesActivity, "提示！", "电脑端展示窗口已被收起",
                            ShowUploadedImagesActivityContentReceiverOnReceiveClosure2(this@ShowUploadedImagesActivity)
                        )
                    }
                }

                "zoomMax" -> {
                    DialogManger2.getInstance().dismissZoomDialog()
                }

                "offline" -> {
                    this@ShowUploadedImagesActivity.runOnUiThread {
                        // Logs out only when the command's token differs from the stored one. It
                        // clears user info, closes all activities, goes to LoginActivity, stops
                        // MqttService and releases MqttManager.
                        if (commands.token != SharedPreferencesUtils.get()!!.userInfo!!.token) {
                            SharedPreferencesUtils.get()!!.clearUserInfo()
                            RxActivityTool.finishAllActivity()
                            RxActivityTool.skipActivity(
                                this@ShowUploadedImagesActivity, LoginActivity::class.java
                            )
                            stopService(Intent(this@ShowUploadedImagesActivity, MqttService::class.java))
                            MqttManager.release()
                            this@ShowUploadedImagesActivity.finish()
                            RxToast.info("用户在其它设备登录")
                        }
                    }
                }

                "login" -> {
                    // Only marks the connection config as online; no screen changes.
                    ConnectConfig.online = true
                }

                "logout" -> {
                    RxToast.info("白板退出了")
                    this@ShowUploadedImagesActivity.finish()
                }

                "playFinish" -> {
                    RxToast.info("电脑端已退出拍照上传")
                    this@ShowUploadedImagesActivity.finish()
                }
            }
        }
    }

    /**
     * Publishes with QoS 0 on ConnectConfig.sendTopic. Nothing happens if MqttManager was never
     * built, and an error toast is shown if it is built but not connected.
     */
    fun sendCmd(commands: Commands) {
        //如果MQTT构建过
        if (MqttManager.mInstance != null) {
            //如果已经连接上MQTT
            if (MqttManager.isConnected()) {
                MqttManager.mInstance!!.publish(ConnectConfig.sendTopic, 0, Gson().toJson(commands))
                Logger.e("发送指令：" + Gson().toJson(commands))
            } else {
                RxToast.error("与服务失去联系")
            }
        }
    }


    companion object {
        /**
         * Shared by every instance of this activity. initData sets it on a background thread and
         * onDestroy destroys it and sets it to null.
         */
        var webSocketClient: WebSocketClient? = null
    }
}
