/*
 * Lets the phone cast its screen (and, on most devices, its system audio) to a computer, and shows
 * the casting state. The start button goes through screenPermission, then startScreen, then either
 * an MQTT command (when there is no serviceHost) or the system capture prompt, whose result starts
 * capture on App.instance.viewModel, starts ScreenRecorderService and switches the UI to casting.
 * Stopping goes through stopScreen, stopProjectionScreen and closeSignaling. The global
 * ConnectConfig.isPushing flag is shared with other instances of this screen, so a reopened screen
 * shows the running session instead of starting a new one. While casting, leaving the screen shows
 * a draggable floating bubble that reopens it.
 */
package com.galbetro.amdoxteachingassistantor.activitys

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.media.AudioAttributes
import android.media.AudioPlaybackCaptureConfiguration
import android.media.projection.MediaProjectionManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.galbetro.amdoxteachingassistantor.App
import com.galbetro.amdoxteachingassistantor.R
import com.galbetro.amdoxteachingassistantor.activitys.base.BaseActivity
import com.galbetro.amdoxteachingassistantor.databinding.ActivityPushScreenBinding
import com.galbetro.amdoxteachingassistantor.entity.cmd.Commands
import com.galbetro.amdoxteachingassistantor.service.ScreenRecorderService
import com.galbetro.amdoxteachingassistantor.service.ServiceCompat
import com.galbetro.amdoxteachingassistantor.socket.mqtt.MqttManager
import com.galbetro.amdoxteachingassistantor.utils.AppActivityManager
import com.galbetro.amdoxteachingassistantor.utils.DeviceUtil
import com.galbetro.amdoxteachingassistantor.utils.JsonUtil
import com.galbetro.amdoxteachingassistantor.utils.SizeUtil
import com.galbetro.amdoxteachingassistantor.utils.StatusBarUtils
import com.galbetro.amdoxteachingassistantor.views.windows.DialogManger2
import com.galbetro.amdoxteachingassistantor.webrtc.SignalingClient
import com.google.gson.Gson
import com.kitso.kt.RxBarTool
import com.kitso.kt.TLog
import com.kitso.kt.view.RxToast
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.anim.DefaultAnimator
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern
import com.lzf.easyfloat.interfaces.OnFloatCallbacks
import com.lzf.easyfloat.interfaces.OnPermissionResult
import com.lzf.easyfloat.permission.PermissionUtils
import com.orhanobut.logger.Logger
import com.tencent.mmkv.MMKV

import io.livekit.android.sample.CallViewModel
import io.livekit.android.sample.ConnectConfig
import io.livekit.android.sample.model.StressTest

import org.json.JSONObject
import org.webrtc.PeerConnection

/**
 * The SignalingClient callbacks may arrive off the main thread, so each one that touches views
 * wraps its work in runOnUiThread.
 */
class PhonePushScreensActivity : BaseActivity(), SignalingClient.Callback {
    lateinit var binding: ActivityPushScreenBinding
    private var isFirst = false
    private var isRecorderModer = false

    private var startScreen = false

    private var haveRemoteAnswer = false
    private var viewModel: CallViewModel? = null
    private var isClose = false
    var floatView: View? = null
    private var mReceiver: ContentReceiver? = null
    /**
     * Chooses what message 200 does: 0 opens CamerasActivity, 1 runs startSameScreen, and the
     * initial -1 does nothing. initView sets it to 1 when no cast is running.
     */
    private var mAgreeState = -1
    private val REQ_REMOTE_HELP = 300

    private val iceServers: MutableList<PeerConnection.IceServer> = ArrayList()

    /**
     * Built without a Looper argument, so it uses the looper of the thread that constructs the
     * activity. It is also the timer for the delayed alpha and loading-view tasks below. Returning
     * false lets the Handler's own handleMessage run after this callback.
     */
    private val mHandler = Handler { msg ->
        when (msg.what) {
            200 -> {
                when (mAgreeState) {
                    0 -> {
                        CamerasActivity.actionStart(this)
                    }

                    1 -> {
                        startSameScreen()
                    }

                    else -> {
                    }
                }
            }

            // A 202 message cancels a cast in progress as if the user had stopped it, which
            // includes sending code 13, and then reports the failure.
            202 -> {
                startScreen = false
                stopProjectionScreen(true)
                runOnUiThread { RxToast.showToast(R.string.projection_screen_failed) }
            }
        }
        false
    }

    /**
     * Lazy, because a system service can only be looked up once the activity is attached to its
     * context.
     */
    private val mediaProjectionManager by lazy {
        getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RxBarTool.setStatusBarColor(this, R.color.white)
        StatusBarUtils.setTextDark(this, true)
        binding = ActivityPushScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Log.e(TAG, "onCreate: " + ConnectConfig.isPushing)
        // The receiver is registered only when no cast is running. When this screen is reopened
        // during a cast, mReceiver stays null, and doUnRegisterReceiver skips it.
        if (!ConnectConfig.isPushing) {
            doRegisterReceiver()
        }
        // Collection pauses while the activity is not resumed. The !! needs App.instance.viewModel
        // to be set by the first resume, for example by createViewModel.
        lifecycleScope.launchWhenResumed {
            App.instance.viewModel!!.dataReceived.collect(PhonePushScreensActivityOnCreateClosure1x1(this@PhonePushScreensActivity))
        }
    }

    override fun initView() {
        binding.ivBack.setOnClickListener {
            finish()
        }

        // A cast started by an earlier instance is still running, so no new view model is created
        // and the shared one in App.instance is reused.
        if (ConnectConfig.isPushing) {
            binding.tvStateNotice.text = "投屏中"
            binding.tvDone.text = "结束投屏"
            binding.tvDone.setBackgroundResource(R.drawable.red_color_10_shape_bg)
        } else {
            createViewModel()
            binding.tvStateNotice.text = "准备投屏"
            binding.tvDone.text = "开始投屏"
            mAgreeState = 1
            isFirst = true
            // When the floating bubble reopens the screen, the capture prompt is not shown
            // automatically, and the user has to tap the button.
            if (!this.intent.getBooleanExtra("isFloatRecord", false)) {
                screenPermission()
            }
        }

        // The same button starts or stops, chosen by the global flag at the time of the tap, not
        // by this instance's state.
        binding.tvDone.setOnClickListener {
            if (ConnectConfig.isPushing) {
                stopScreen()
            } else {
                screenPermission()
            }

        }
    }

    private fun createViewModel() {
        Log.e(TAG, "url: " + convertHttpToWebSocket(App.instance.serviceHost.toString()))
        Log.e(TAG, "token: " + App.instance.projectionToken.toString())
        // The server URL is serviceHost with its http scheme turned into a WebSocket one. The
        // model is stored in App.instance because every later start or stop call goes through
        // App.instance.viewModel, not through this field.
        viewModel = CallViewModel(
            convertHttpToWebSocket(App.instance.serviceHost.toString()),
            App.instance.projectionToken.toString(),
            application,
            false,
            "",
            false,
            null,
            StressTest.None,
        )
        App.instance.viewModel = viewModel
    }

    /**
     * 请求悬浮窗权限后发起投屏
     *
     * Request floating window permission, then start screencast
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private fun screenPermission() {
        // Checks the overlay permission first, because the floating bubble shown in onPause needs
        // it. If it is refused, casting does not start.
        if (!PermissionUtils.checkPermission(this)) {
            PermissionUtils.requestPermission(this, object : OnPermissionResult {
                override fun permissionResult(isOpen: Boolean) {
                    if (isOpen) {
                        startScreen()
                    } else {
                        RxToast.error("您拒绝了权限，无法正常发起投屏")
                    }
                }
            })
        } else {
            startScreen()
        }
    }

    private fun startScreen() {
        Log.e(TAG, "startScreen: ")
        // With no serviceHost there is no direct server, so the cast is requested from the other
        // side over MQTT instead of capturing locally.
        if (App.instance.serviceHost == null) {
            if (MqttManager.isConnected()) {
                val commands = Commands()
                commands.cmd = "sendScreen"
                commands.type = "screen"
                commands.network = App.instance.network.toString()
                Logger.e("已发送指令：" + Gson().toJson(commands))
                MqttManager.mInstance!!.publish(ConnectConfig.sendTopic, 0, Gson().toJson(commands))
            } else {
                RxToast.error("MQTT连接失败")
            }
        } else {
            // Stops a second capture prompt when a cast is already running.
            if (!ConnectConfig.isPushing) {
                requestMediaProjection()
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    internal fun stopScreen() {
        // The MQTT stop sends the same cmd "sendScreen" and type "screen" as the start in
        // startScreen, so the message itself does not say start or stop.
        if (App.instance.serviceHost == null) {
            if (MqttManager.isConnected()) {
                val commands = Commands()
                commands.cmd = "sendScreen"
                commands.type = "screen"
                commands.network = App.instance.network.toString()
                Logger.e("已发送指令：" + Gson().toJson(commands))
                MqttManager.mInstance!!.publish(ConnectConfig.sendTopic, 0, Gson().toJson(commands))
            } else {
                RxToast.error("MQTT连接失败")
            }
        } else {
            // Stops capture and signaling, then puts the views back into the ready state.
            stopProjectionScreen(true)
            if (SignalingClient.getInstance() != null) {
                SignalingClient.getInstance()!!.destroy()
            }
            binding.loadingLottie.visibility = View.GONE
            binding.tvStateNotice.text = "准备投屏"
            binding.tvDone.text = "开始投屏"
            binding.tvDone.setBackgroundResource(R.drawable.main_color_10_shape_bg)
        }
    }

    /**
     * Matches a case-insensitive substring in either brand or manufacturer, and treats a null
     * value as empty. Matching devices skip system audio capture in every start and stop path.
     */
    fun isHuaweiDevice(): Boolean {
        val brand = Build.BRAND?.lowercase() ?: ""
        val manufacturer = Build.MANUFACTURER?.lowercase() ?: ""

        // 检查品牌名称或制造商名称是否包含"huawei"或"honor"
        return (brand.contains("huawei") || brand.contains("honor") ||
                manufacturer.contains("huawei") || manufacturer.contains("honor"))
    }


    private fun requestMediaProjection() {
        val intent = mediaProjectionManager.createScreenCaptureIntent()
        screenCaptureIntentLauncher.launch(intent)
    }


    /**
     * Registered during field initialisation, because registerForActivityResult must be called
     * before the activity reaches STARTED.
     */
    private val screenCaptureIntentLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        Log.e(TAG, ": xxxxxxxx")
        if (result.resultCode == Activity.RESULT_OK && result.data != null) {
            // The flag is set as soon as the user grants capture, before any connection result.
            ConnectConfig.isPushing = true
            // The 1 s delay gives startScreenCapture, which runs below, time to create the
            // capturer's MediaProjection. If it is still null then, audio capture is skipped
            // without any message. Only playback with media, game or unknown usage is captured.
            if (!isHuaweiDevice()) {
                Handler().postDelayed({
                    val mediaProjection = viewModel!!.screenCapturer?.mediaProjection
                    mediaProjection?.let {
                        val audioCaptureConfig = AudioPlaybackCaptureConfiguration.Builder(it)
                            .addMatchingUsage(AudioAttributes.USAGE_MEDIA)
                            .addMatchingUsage(AudioAttributes.USAGE_GAME)
                            .addMatchingUsage(AudioAttributes.USAGE_UNKNOWN)
                            .build()
                        viewModel!!.startSystemAudioCapture(audioCaptureConfig)
                    }
                }, 1000)
            }
            // After 1 s, sends the encode size from updateScreenCaptureSize(0), which is half the
            // display in each dimension.
            Handler().postDelayed({
                updateScreenCaptureSize(0)
            }, 1000)
            App.instance.viewModel!!.startScreenCapture(result.data!!)
            // Hides the loading animation 8 s after the grant, whatever the connection outcome.
            mHandler.postDelayed({
                binding.loadingLottie.visibility = View.GONE
            }, 8000)
            runOnUiThread {
                DialogManger2.getInstance().showConnectDialog(this, "投屏连接中, 请稍后", "即将和电脑端建立连接", false, PhonePushScreensActivityScreenCaptureIntentLauncherClosure1x4x1())
            }
            // The capture result Intent is passed to ScreenRecorderService as the "data" extra.
            val intent = Intent(this, ScreenRecorderService::class.java)
            intent.putExtra("data", result.data)
            ServiceCompat.startAdapterService(this@PhonePushScreensActivity, intent)
            // Called directly with the literal "ScreenCapture", so sessionId becomes that string
            // and the UI shows casting at once, without waiting for a signaling callback.
            onConnectSuccess("ScreenCapture")
        } else {
            startScreen = false
        }
    }


    /**
     * Uses the older startActivityForResult with request code REQ_REMOTE_HELP. It is reached only
     * through message 200 while mAgreeState is 1.
     */
    private fun startSameScreen() {
        val mediaProjectionManager = getSystemService(MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
        val captureIntent = mediaProjectionManager.createScreenCaptureIntent()
        startActivityForResult(captureIntent, REQ_REMOTE_HELP)
    }

    /**
     * Order of teardown: dismiss the bubble, tell the server with code 13 (only when this side
     * stopped), stop video capture, stop audio capture (skipped on Huawei/Honor), stop the
     * service, then reset the signaling state. It needs App.instance.viewModel to be non-null.
     */
    fun stopProjectionScreen(isSelf: Boolean) {
        dissmissFlatRecord()
        TLog.e("---------stopProjectionScreen---------isSelf:" + isSelf + ",isRecorderModer:" + isRecorderModer)
        if (isSelf) {
            sendCmdCode(13)
        }
        App.instance.viewModel!!.stopScreenCapture()
        if (!isHuaweiDevice()) {
            App.instance.viewModel!!.stopSystemAudioCapture()
        }
        stopService(Intent(this, ScreenRecorderService::class.java))
        closeSignaling()
    }

    /**
     * Sends JSON such as {"cmd":13,"deviceName":"…"}. The name comes from the default MMKV store,
     * with DeviceUtil.DEVICE_NAME as the fallback. Nothing is sent if cmdClient is null.
     */
    private fun sendCmdCode(cmd: Int) {
        val client = App.instance.cmdClient
        if (client != null) {
            val json = JSONObject()
            JsonUtil.jsonPut(json, "cmd", cmd)
            JsonUtil.jsonPut(json, "deviceName", MMKV.defaultMMKV().decodeString("deviceName", DeviceUtil.DEVICE_NAME))
            client.send(json.toString())
            TLog.e("send message to server:$json")
        }
    }

    /**
     * Clears the global cast flag and the session id, so later screens and the start button see no
     * cast.
     */
    private fun closeSignaling() {
        ConnectConfig.isPushing = false
        haveRemoteAnswer = false
        isClose = true
        if (SignalingClient.getInstance() != null) {
            SignalingClient.getInstance()!!.destroy()
        }
        App.instance.sessionId = null
    }

    /**
     * Together with onResume, this shows the bubble only while the screen is in the background
     * during a cast.
     */
    override fun onPause() {
        super.onPause()
        if (ConnectConfig.isPushing) {
            showFloatRecord()
        }
    }

    override fun onResume() {
        super.onResume()
        dissmissFlatRecord()
    }

    private fun showFloatRecord() {
        // Inflated without a parent, so the layout params are set by hand to a 55 dp square.
        floatView = layoutInflater.inflate(R.layout.float_view, null)
        floatView?.layoutParams = RelativeLayout.LayoutParams(SizeUtil.dip2px(this, 55F), SizeUtil.dip2px(this, 55F))
        val rootView = floatView?.findViewById<RelativeLayout>(R.id.rootview)
        // A tap reopens this screen with isFloatRecord set, which stops initView from prompting
        // again.
        rootView?.setOnClickListener {
            val intent = Intent(this, PhonePushScreensActivity::class.java)
            intent.putExtra("isFloatRecord", true)
            this.startActivity(intent)
        }
        // The bubble shows even outside the app (ALL_TIME) and snaps to the nearer side edge after
        // a drag. The tag "record" is what dissmissFlatRecord dismisses.
        EasyFloat.with(this)
            .setLayout(floatView!!)
            .setShowPattern(ShowPattern.ALL_TIME)
            .setSidePattern(SidePattern.RESULT_HORIZONTAL)
            .setTag("record")
            .setDragEnable(true)
            .registerCallbacks(object : OnFloatCallbacks {
                override fun createdResult(isCreated: Boolean, msg: String?, view: View?) {
                }

                // Dims the bubble to half alpha 2 s after it appears. A touch or drag restores
                // full alpha, and dragEnd dims it again after 2 s. Earlier timers are not
                // cancelled, so one can dim the bubble during a later touch.
                override fun show(view: View) {
                    mHandler.postDelayed({
                        if (floatView != null) {
                            floatView?.alpha = 0.5f
                        }
                    }, 2000)
                }

                override fun hide(view: View) {
                }

                override fun dismiss() {
                }

                override fun touchEvent(view: View, event: MotionEvent) {
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            if (floatView != null) {
                                floatView?.alpha = 1f
                            }
                        }
                    }
                }

                override fun drag(view: View, event: MotionEvent) {
                    if (floatView != null) {
                        floatView?.alpha = 1f
                    }
                }

                override fun dragEnd(view: View) {
                    mHandler.postDelayed({
                        if (floatView != null) {
                            floatView?.alpha = 0.5f
                        }
                    }, 2000)
                }
            })
            .setGravity(
                Gravity.RIGHT or Gravity.CENTER_VERTICAL,
                0,
                200
            )
            .setAnimator(DefaultAnimator())
            .show()

        // A second 2 s dim timer, queued when show is called, in addition to the one from the show
        // callback.
        mHandler.postDelayed({
            if (floatView != null) {
                floatView?.alpha = 0.5f
            }
        }, 2000)
    }

    /**
     * 取消浮窗
     *
     * Cancel floating window
     */
    private fun dissmissFlatRecord() {
        EasyFloat.dismiss("record")
    }

    fun convertHttpToWebSocket(url: String): String {
        return when {
            url.startsWith("http://")  -> "ws"  + url.substring(4)
            url.startsWith("https://") -> "wss" + url.substring(5)
            else -> url                                               // 若已是 ws/wss 或其它协议，直接返回
        }
    }
    
    /**
     * Reads the "data" extra as JSON for Commands. A "close" payload is ignored, "reply" is only
     * logged, and "backApp" brings the app to the foreground. onDisconnect sends the "backApp"
     * broadcast.
     */
    inner class ContentReceiver(var mContext: Activity) : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            val data = intent.getStringExtra("data")
            if (data.toString() == "close") {
                return
            }
            val commands = Gson().fromJson<Commands>(data.toString(), PhonePushScreensActivityContentReceiverOnReceiveCommandClosure().type)
            when (commands.cmd) {
                // 反馈开始传屏状态指令
                "reply" -> {
                    TLog.e("收到传屏回复")
                }

                // 广播切回到APP前台状态指令
                "backApp" -> {
                    TLog.e("收到切回到APP前台的广播")
                    AppActivityManager.setTopApp(context!!)
                }
            }
        }
    }

    /**
     * Listens for the "sendScreen" and "backApp" actions and is not exported, so only broadcasts
     * that reach this app arrive.
     */
    private fun doRegisterReceiver() {
        mReceiver = ContentReceiver(this)
        val filter = IntentFilter()
        filter.addAction("sendScreen")
        filter.addAction("backApp")
        ContextCompat.registerReceiver(this, mReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    /**
     * Unregisters only if onCreate registered a receiver.
     */
    private fun doUnRegisterReceiver() {
        if (mReceiver != null) {
            this.unregisterReceiver(mReceiver)
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    fun updateScreenCaptureSize(type: Int) {
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        val height: Int
        val width: Int
        if (type == 0) {
            width = metrics.widthPixels / 2
            height = metrics.heightPixels / 2
        } else {
            height = metrics.widthPixels / 2
            width = metrics.heightPixels / 2
        }
        Log.e(TAG, "updateScreenCaptureSize: $width*********$height")
        App.instance.viewModel!!.updateScreenShareSize(width, height)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Log.e(TAG, "onConfigurationChanged:")
        // Landscape uses type 0 and portrait uses type 1. This also runs when no cast is active,
        // and it then depends on App.instance.viewModel being non-null.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Log.e(TAG, "onConfigurationChanged: 当前处于横屏模式")
            updateScreenCaptureSize(0)
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            Log.e(TAG, "onConfigurationChanged: 当前处于竖屏模式")
            updateScreenCaptureSize(1)
        }
    }

    /**
     * Unregisters before super.onDestroy, while the context is still valid.
     */
    override fun onDestroy() {
        doUnRegisterReceiver()
        super.onDestroy()
    }

    /**
     * Builds one ICE server from the uri, username and passwd of each entry in App.instance.ices
     * and adds it to iceServers. Each call adds to that list without clearing it. It then marks
     * the cast active and closes the connect dialog.
     */
    override fun onConnectSuccess(uuid: String) {
        TLog.e("***********onConnectSuccess************" + uuid)
        runOnUiThread {
            App.instance.sessionId = uuid
            for (i in App.instance.ices.indices) {
                val iceServer = PeerConnection.IceServer.builder(
                    App.instance.ices[i].uri
                ).setUsername(
                    App.instance.ices[i].username
                ).setPassword(
                    App.instance.ices[i].passwd
                ).createIceServer()
                iceServers.add(iceServer)
            }
            ConnectConfig.isPushing = true
            DialogManger2.getInstance().dissmissSendDialog()
            binding.tvStateNotice.text = "投屏中"
            binding.tvDone.text = "结束投屏"
            binding.tvDone.setBackgroundResource(R.drawable.red_color_10_shape_bg)
        }
    }

    /**
     * Does the same teardown as stopProjectionScreen without sending code 13 and without
     * dismissing the bubble, then tells the user to put both devices on the same network.
     */
    override fun onConnectFailed(errorMessage: String) {
        runOnUiThread {
            ConnectConfig.isPushing = false
            TLog.e("error message:$errorMessage")
            DialogManger2.getInstance().dissmissSendDialog()
            ConnectConfig.isPushing = false
            binding.tvStateNotice.text = "准备投屏"
            binding.tvDone.text = "开始投屏"
            binding.tvDone.setBackgroundResource(R.drawable.main_color_10_shape_bg)
            closeSignaling()
            App.instance.viewModel!!.stopScreenCapture()
            if (!isHuaweiDevice()) {
                App.instance.viewModel!!.stopSystemAudioCapture()
            }
            stopService(Intent(this, ScreenRecorderService::class.java))
            DialogManger2.getInstance().showNoticeDialog(this, "连接异常", "手机和电脑连接同一网络后重试", false, PhonePushScreensActivityOnConnectFailedClosure1x1(this))
        }
    }

    /**
     * A "failed to connect to" message gets a notice asking the user to log in with the same
     * account on the computer. Any other disconnect broadcasts "backApp" so that ContentReceiver
     * brings the app forward.
     */
    override fun onDisconnect(remote: Boolean, message: String) {
        runOnUiThread {
            TLog.e("onDisconnect:$remote")
            binding.tvStateNotice.text = "准备投屏"
            binding.tvDone.text = "开始投屏"
            binding.tvDone.setBackgroundResource(R.drawable.main_color_10_shape_bg)
            ConnectConfig.isPushing = false
            closeSignaling()
            DialogManger2.getInstance().dismissNoticeDialog()
            if (message.contains("failed to connect to")) {
                DialogManger2.getInstance().showNoticeDialog(this, "连接异常", "请在电脑端登录同一账号", false, PhonePushScreensActivityOnDisconnectClosure1x1(this))
            } else {
                val backApp = Intent("backApp")
                val commands = Commands()
                commands.cmd = "backApp"
                backApp.putExtra("data", Gson().toJson(commands))
                sendBroadcast(backApp)
                ConnectConfig.isPushing = false
                DialogManger2.getInstance().dissmissWaitPCDialog()
                haveRemoteAnswer = false
                // When isRecorderModer is false, the disconnect stops here and leaves capture,
                // audio and ScreenRecorderService running. Only when it is true are they stopped.
                if (!isRecorderModer) {
                    return@runOnUiThread
                }
                closeSignaling()
                App.instance.viewModel!!.stopScreenCapture()
                if (!isHuaweiDevice()) {
                    App.instance.viewModel!!.stopSystemAudioCapture()
                }
                stopService(Intent(this, ScreenRecorderService::class.java))
            }
        }
    }

    /**
     * This activity ignores the offer, answer and ICE callbacks from SignalingClient.
     */
    override fun onAnswerReceived(data: JSONObject) {
    }

    override fun onIceCandidateReceived(data: JSONObject) {
    }

    override fun onOfferReceived(data: JSONObject) {
    }
}
