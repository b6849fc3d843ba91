/*
 * Hosts the app's main page and keeps the shared connection state for the paired PC terminals in
 * sync with what the page shows. On creation it builds the view, attaches a MainPageLifeCycle
 * observer that owns the fragments, clears stale transfer flags, registers a receiver for command
 * broadcasts, starts a 3-second heartbeat and reports the device to a date server. initData loads
 * the user profile; its success callback fetches the websocket list, starts MqttService with the
 * stored link and schedules a version check. Broadcast commands and the heartbeat both read and
 * write ConnectConfig flags, and setLoginStateUi turns those flags into fragment and dialog state.
 * onActivityResult routes camera, crop, scan and file-screen results, and onDestroy cancels the
 * timer, unregisters the bus and receiver and stops the services.
 */
package com.galbetro.amdoxteachingassistantor.activitys

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleObserver
import com.galbetro.amdoxteachingassistantor.App
import com.galbetro.amdoxteachingassistantor.R
import com.galbetro.amdoxteachingassistantor.activitys.base.BaseActivity
import com.galbetro.amdoxteachingassistantor.databinding.ActivityMainBinding
import com.galbetro.amdoxteachingassistantor.download.DownLoadService
import com.galbetro.amdoxteachingassistantor.entity.DateServerEntity
import com.galbetro.amdoxteachingassistantor.entity.EvenMessage
import com.galbetro.amdoxteachingassistantor.entity.OpenedClassicEntity
import com.galbetro.amdoxteachingassistantor.entity.ResultEntity
import com.galbetro.amdoxteachingassistantor.entity.TokenResponse
import com.galbetro.amdoxteachingassistantor.entity.UserDetailEntity
import com.galbetro.amdoxteachingassistantor.entity.VersionInfoEntity
import com.galbetro.amdoxteachingassistantor.entity.WebSocketEntity
import com.galbetro.amdoxteachingassistantor.entity.cmd.Commands
import com.galbetro.amdoxteachingassistantor.lifecycle.MainPageLifeCycle
import com.galbetro.amdoxteachingassistantor.mvp.contract.CheckAppContract
import com.galbetro.amdoxteachingassistantor.mvp.contract.DateServerContract
import com.galbetro.amdoxteachingassistantor.mvp.contract.UserInfoContract
import com.galbetro.amdoxteachingassistantor.mvp.contract.WebSocketContract
import com.galbetro.amdoxteachingassistantor.mvp.present.CheckAppPresenter
import com.galbetro.amdoxteachingassistantor.mvp.present.DateServerPresenter
import com.galbetro.amdoxteachingassistantor.mvp.present.GetUserInfoPresenter
import com.galbetro.amdoxteachingassistantor.mvp.present.WebSocketPresenter
import com.galbetro.amdoxteachingassistantor.net.NetworkHelper
import com.galbetro.amdoxteachingassistantor.room.SearchRecordDataBase
import com.galbetro.amdoxteachingassistantor.room.TransmissionEntity
import com.galbetro.amdoxteachingassistantor.service.ClientService
import com.galbetro.amdoxteachingassistantor.service.MqttService
import com.galbetro.amdoxteachingassistantor.service.ScreenRecorderService
import com.galbetro.amdoxteachingassistantor.socket.mqtt.MqttManager
import com.galbetro.amdoxteachingassistantor.utils.AppActivityManager
import com.galbetro.amdoxteachingassistantor.utils.DeviceHelper
import com.galbetro.amdoxteachingassistantor.utils.ListUtils
import com.galbetro.amdoxteachingassistantor.utils.SharedPreferencesUtils
import com.galbetro.amdoxteachingassistantor.utils.StatusBarUtils
import com.galbetro.amdoxteachingassistantor.views.windows.DialogManger2
import com.galbetro.amdoxteachingassistantor.webrtc.SignalingClient
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.kitso.kt.RxActivityTool
import com.kitso.kt.RxBarTool
import com.kitso.kt.RxDeviceTool
import com.kitso.kt.RxFileTool
import com.kitso.kt.RxPhotoTool
import com.kitso.kt.TLog
import com.kitso.kt.view.RxToast
import com.orhanobut.logger.Logger
import io.livekit.android.sample.ConnectConfig
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.IOException
import java.util.Timer
import java.util.TimerTask

/**
 * Implements four presenter view contracts, so each presenter reports back through the matching
 * success callback below; onFailure and onError are shared by all of them.
 */
class MainActivity : BaseActivity(), UserInfoContract.View, WebSocketContract.View,
    CheckAppContract.View, DateServerContract.View {
    /**
     * Set in onCreate; the later `!!` reads assume onCreate has already run.
     */
    private var binding: ActivityMainBinding? = null
    /**
     * Created in onCreate before the receiver is built; most handlers reach the page fragments
     * (mainFragment1, fragment) through it.
     */
    var mainPageLifeCycle: MainPageLifeCycle? = null
    /**
     * Time in ms of the last back press; starting at 0 means the first press always only shows the
     * exit toast.
     */
    private var mBackPressed: Long = 0
    private var mReceiver: ContentReceiver? = null
    /**
     * Created anew by startCatchPCState and cancelled by stopCheckHeard; a cancelled Timer cannot
     * be scheduled again.
     */
    private var timer: Timer? = null
    private var timerTask: TimerTask? = null
    /**
     * Stays false until the first "login" broadcast has been handled; after that, a login merges
     * with the other terminal's stored name to form terminalType 3.
     */
    var reconnected: Boolean = false


    /**
     * Name of the current PC terminal, set by "login" broadcasts and switched to the remaining
     * terminal by "logout"; it is passed with `!!` to setLoginStateUi.
     */
    private var deviceName: String? = ""

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity, so
     * message 111 from the timer thread is handled there.
     */
    @SuppressLint("HandlerLeak")
    private val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            // Heartbeat tick. It is skipped while the user is out or the network is down. If a
            // "login" broadcast has set checkState since the last tick, the flag is cleared and
            // the timer is stopped; otherwise the login UI is redrawn. In both cases one more
            // login command with type "2" and Build.DEVICE is sent.
            if (msg.what == 111) {
                if (!ConnectConfig.isUserOut && ConnectConfig.networkState) {
                    if (ConnectConfig.checkState) {
                        ConnectConfig.checkState = false
                        stopCheckHeard()
                    } else {
                        setLoginStateUi(deviceName!!)
                    }
                    val commands = Commands()
                    commands.cmd = "login"
                    commands.type = "2"
                    commands.deviceName = Build.DEVICE
                    sendCmd(commands)
                }
            }
            super.handleMessage(msg)
        }
    }

    /**
     * Marks the session offline and redraws the login UI with the current deviceName.
     */
    val runnable: Runnable = Runnable {
        ConnectConfig.isOnline = false
        setLoginStateUi(deviceName!!)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Passing null rather than savedInstanceState means the FragmentActivity restores no saved
        // fragment state on recreation, so MainPageLifeCycle always builds the fragments fresh.
        super.onCreate(null)
        ImmersionBar.with(this).init()
        RxDeviceTool.setPortrait(this)
        EventBus.getDefault().register(this)
        RxBarTool.transparencyBar(this)
        StatusBarUtils.setTextDark(this, true)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        // This must come before doRegisterReceiver, because the receiver constructor takes
        // mainPageLifeCycle with `!!`.
        mainPageLifeCycle = MainPageLifeCycle(supportFragmentManager, this, binding!!)
        lifecycle.addObserver(mainPageLifeCycle as LifecycleObserver)
        initUploadState()
        doRegisterReceiver()
        // Starts the heartbeat at once, with a delay of 0, so the first login command goes out
        // during onCreate.
        startCatchPCState()
        startService(Intent(this, DownLoadService::class.java))
        // Describes this device to the date server with a fixed serverName, deviceType "5",
        // delType "0", the local address and the Android id; dateServerSuccess ignores the reply.
        val dataServer = DateServerEntity()
        dataServer.serverName = "安卓授课助手"
        dataServer.ipAddress = ""
        dataServer.versionNumber = DeviceHelper.getVersionName(App.getInstance())
        dataServer.ip = DeviceHelper.getLocalInetAddress().toString()
        dataServer.serialNumber = DeviceHelper.getAndroidId(this)
        dataServer.deviceType = "5"
        dataServer.delType = "0"
        DateServerPresenter(this, dataServer).dateServer
    }

    /**
     * Listens for eight actions. Because the filter is registered with RECEIVER_NOT_EXPORTED, only
     * broadcasts from this app are delivered. ContentReceiver dispatches on the cmd field of the
     * JSON payload, not on the intent action.
     */
    private fun doRegisterReceiver() {
        mReceiver = ContentReceiver(this, mainPageLifeCycle!!)
        val filter = IntentFilter()
        filter.addAction("login")
        filter.addAction("logout")
        filter.addAction("coursewareList")
        filter.addAction("coursewareReady")
        filter.addAction("reply")
        filter.addAction("error")
        filter.addAction("finshScreen")
        filter.addAction("online")
        ContextCompat.registerReceiver(this, mReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    /**
     * Guarded so that onDestroy does not unregister when registration never happened.
     */
    private fun doUnRegisterReceiver() {
        if (mReceiver != null) {
            unregisterReceiver(mReceiver)
        }
    }

    /**
     * Does nothing until mainPageLifeCycle and mainFragment1 exist. In the online branch,
     * setOnLine(true) runs on the calling thread and only the dialog and tools view are posted to
     * the UI thread. In the offline branch every step is posted, and deviceName is not used.
     */
    private fun setLoginStateUi(deviceName: String) {
        if (ConnectConfig.isOnline) {
            if (mainPageLifeCycle != null && mainPageLifeCycle!!.mainFragment1 != null) {
                mainPageLifeCycle!!.mainFragment1.setOnLine(true)
                mContext.runOnUiThread {
                    DialogManger2.getInstance().setLoginViewState(mContext)
                    mainPageLifeCycle!!.mainFragment1.showToolsView(true, deviceName)
                }
            }

        } else {
            if (mainPageLifeCycle != null && mainPageLifeCycle!!.mainFragment1 != null) {
                mContext.runOnUiThread {
                    mainPageLifeCycle!!.mainFragment1.setOnLine(false)
                    DialogManger2.getInstance().setLoginViewState(mContext)
                    mainPageLifeCycle!!.mainFragment1.showhideOnLineView(true)
                }
            }
        }
    }

    /**
     * Type 1 is an expired session: it cancels the pending version check, tears down signaling,
     * MQTT and three services, clears the stored user and returns to LoginActivity. Type 2 only
     * cancels the version check and stops MQTT. All other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvenMainThread(ev: EvenMessage) {
        when (ev.type) {
            1 -> {//登出
                handler.removeCallbacks(run)
                SignalingClient.getInstance().destroy()
                MqttManager.release()
                stopService(Intent(this, ScreenRecorderService::class.java))
                stopService(Intent(this, MqttService::class.java))
                stopService(Intent(this, ClientService::class.java))
                RxToast.info("登录已过期!")
                val sharedPreferencesUtils = SharedPreferencesUtils.get()
                sharedPreferencesUtils!!.clearUserInfo()
                RxActivityTool.finishActivity(this)
                RxActivityTool.skipActivity(
                    this,
                    LoginActivity::class.java
                )
            }

            2 -> {
                handler.removeCallbacks(run)
                MqttManager.release()
                stopService(Intent(this, MqttService::class.java))
            }

            else -> {}
        }
    }

    /**
     * Version check, posted 100 ms after the user profile arrives and removed by the EventBus
     * handler.
     */
    val run: Runnable = Runnable {
        CheckAppPresenter(this).version
    }

    /**
     * Reflection lookup of the OS brand; any Throwable, such as a missing class or method, gives
     * false.
     */
    private fun isHarmonyOs(): Boolean {
        try {
            val classLoader = Class.forName("com.huawei.system.BuildEx")
            return "Harmony" == classLoader.getMethod("getOsBrand").invoke(classLoader)
                .toString()
        } catch (exception: Throwable) {
        }
        return false
    }


    /**
     * On Android 11 and later this checks all-files access; below that, both external-storage
     * permissions must be granted. onActivityResult uses it for request 202.
     */
    private fun checkPermission(): Boolean {
        val granted: Boolean
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            granted = Environment.isExternalStorageManager()
        } else {
            val write = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
            val read = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            granted = write == PackageManager.PERMISSION_GRANTED && read == PackageManager.PERMISSION_GRANTED
        }
      return granted
    }


    /**
     * On an io thread, every transmission record whose pressing flag is 1 is set back to 0. One
     * item is then emitted, and the log line runs on the main thread because of observeOn.
     */
    private fun initUploadState() {
        Observable.create<String> { e ->
            TLog.w("initUploadState")
            val list = SearchRecordDataBase.getInstance(App.getInstance())!!
                .transmissionDao.queryPressing(1)
            for (i in list.indices) {
                val entity: TransmissionEntity = list[i]
                SearchRecordDataBase.getInstance(App.getInstance())!!
                    .transmissionDao.updateIsPressing(entity.id, 0)
            }
            e.onNext("更新成功")
        }.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
            .doOnNext(Consumer { Logger.e("initUploadState=更新成功") }).subscribe()
    }


    @SuppressLint("CheckResult")
    override fun onResume() {
        super.onResume()
        // Runs on every resume. After 1 s it pads the root layout's bottom by the navigation bar
        // height and makes that bar white.
        handler.postDelayed({
            val navigationHeight = ImmersionBar.getNavigationBarHeight(this)
            TLog.e(navigationHeight)
            binding!!.activityMain.setPadding(0, 0, 0, navigationHeight)
            window.navigationBarColor = resources.getColor(R.color.white)
        }, 1000)
        // startMainType gates the "coursewareReady" and "error" handling in ContentReceiver.
        ConnectConfig.startMainType = true
        mainPageLifeCycle?.mainFragment1!!.hideViews()
    }

    /**
     * A stored user triggers a profile request by phone, answered in getUserInfoSuccess; without
     * one, every activity is finished and LoginActivity opens.
     */
    override fun initData() {
        val sputil = SharedPreferencesUtils.get()
        val info = sputil?.userInfo
        if (info != null) {
            GetUserInfoPresenter(this,info.phone).getGetUserInfo()
        } else {
            RxActivityTool.finishAllActivity()
            RxActivityTool.skipActivity(this, LoginActivity::class.java)
        }
    }

    override fun initView() {
    }


    override fun getUserInfoSuccess(responesEntity: UserDetailEntity?) {
        val sputil = SharedPreferencesUtils.get()
        val info = sputil?.userInfo
        // The websocket list request is fired before the profile is merged, so getWebSocketSuccess
        // may arrive in either order relative to the code below.
        WebSocketPresenter(this, info?.userId.toString()).getWebSocketList


        // Whether or not obj was already set, a non-empty userRelateList overwrites obj with entry
        // 0's name and subObj with entry 1's name. For example, a one-entry list replaces obj and
        // leaves subObj unchanged, and a null or empty list changes neither.
        if (info?.obj != null && "" != info.obj) {
            if (responesEntity?.userRelateList != null) {
                if (responesEntity.userRelateList!!.size > 0) {
                    info.obj = responesEntity.userRelateList!![0].dictDataConfigName.toString()
                    if (responesEntity.userRelateList!!.size > 1) {
                        info.subObj = responesEntity.userRelateList!![1].dictDataConfigName.toString()
                    }
                }
            }
        } else {
            if (responesEntity?.userRelateList != null) {
                if (responesEntity.userRelateList!!.size > 0) {
                    info?.obj = responesEntity.userRelateList!![0].dictDataConfigName.toString()
                    if (responesEntity.userRelateList!!.size > 1) {
                        info?.subObj = responesEntity.userRelateList!![1].dictDataConfigName.toString()
                    }
                }
            }
        }
        SharedPreferencesUtils.get()?.updataUser(info!!)


        // An empty webSocketLink skips starting MqttService, so no MQTT session starts from here.
        if (info!!.webSocketLink != "") {
            val intent = Intent(this, MqttService::class.java)
            intent.putExtra("result", info.webSocketLink)
            startService(intent)
        }
        // The version check is scheduled only when the download manager exists; any earlier
        // "upgrade" task is removed first.
        if (DownLoadService.getDownLoadManager() != null) {
            DownLoadService.getDownLoadManager()!!.deleteTask("upgrade")
            handler.postDelayed(run, 100)
        }
    }

    /**
     * The server versionCode string is parsed with toInt and compared to the installed code. For
     * example, "12" against 12 shows the up-to-date toast, while against 11 or 13 any difference
     * opens the upgrade dialog. A null parentPackage shows the toast with the installed code, and
     * toasts go to the top activity.
     */
    override fun getVersionSuccess(versionInfo: VersionInfoEntity?) {
        if (versionInfo?.parentPackage != null) {
            val versionCode = DeviceHelper.getVersionCode(this)
            if (versionInfo.parentPackage!!.versionCode!!.toInt() == versionCode) {
                val activity = AppActivityManager.getLastActivity()
                if (activity != null) {
                    RxToast.info(activity, "当前为最新版本")
                }
            } else {
                this@MainActivity.runOnUiThread {
                    try {
                        DialogManger2.getInstance().showUpgradeDialog(
                            this@MainActivity,
                            versionInfo.parentPackage!!.filePath,
                            versionInfo.parentPackage!!.versionCode.toString()
                        )
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
            }
        } else {
            val activity = AppActivityManager.getLastActivity()
            if (activity != null) {
                RxToast.info(activity, "当前为最新版本,版本号：" + DeviceHelper.getVersionCode(this))
            }
        }

    }


    /**
     * An empty list marks the session offline. With one entry, its bizName picks currentType and
     * terminalType 1 or 2 and fills that slot. With two entries, terminalType is 3, entry 0
     * decides currentType and entry 1 fills the other slot without its bizName being read. For
     * example, ["备课端" A, "授课端" B] gives currentType 1, lesson slot A and teaching slot B. More
     * than two entries only mark the session online.
     */
    override fun getWebSocketSuccess(responesEntity: MutableList<WebSocketEntity>?) {
        Log.e(TAG, "getWebSocketSuccess: " + responesEntity!!.size)
        if (responesEntity.size > 0) {
            ConnectConfig.isOnline = true
            setLoginStateUi(responesEntity.get(0).deviceName.toString())
            if (responesEntity.size == 1) {
                if (responesEntity.get(0).bizName == "授课端") {
                    ConnectConfig.currentType = 0
                    ConnectConfig.terminalType = 1
                    ConnectConfig.teachingBizId = responesEntity.get(0).bizId
                    ConnectConfig.teachingBizName = responesEntity.get(0).deviceName.toString()
                } else if (responesEntity.get(0).bizName == "备课端") {
                    ConnectConfig.currentType = 1
                    ConnectConfig.terminalType = 2
                    ConnectConfig.lessonPreparationBizId = responesEntity.get(0).bizId
                    ConnectConfig.lessonPreparationBizName = responesEntity.get(0).deviceName.toString()
                }
            } else if (responesEntity.size == 2) {
                ConnectConfig.terminalType = 3
                setLoginStateUi(responesEntity.get(0).deviceName.toString())
                if (responesEntity.get(0).bizName == "授课端") {
                    ConnectConfig.currentType = 0
                    ConnectConfig.teachingBizId = responesEntity.get(0).bizId
                    ConnectConfig.teachingBizName = responesEntity.get(0).deviceName.toString()

                    ConnectConfig.lessonPreparationBizId = responesEntity.get(1).bizId
                    ConnectConfig.lessonPreparationBizName = responesEntity.get(1).deviceName.toString()
                } else if (responesEntity.get(0).bizName == "备课端") {
                    ConnectConfig.currentType = 1
                    ConnectConfig.lessonPreparationBizId = responesEntity.get(0).bizId
                    ConnectConfig.lessonPreparationBizName = responesEntity.get(0).deviceName.toString()

                    ConnectConfig.teachingBizId = responesEntity.get(1).bizId
                    ConnectConfig.teachingBizName = responesEntity.get(1).deviceName.toString()
                }
            }
        } else {
            ConnectConfig.isOnline = false
        }
    }

    /**
     * Presenter failures only show a toast, and only when a reason is given.
     */
    override fun onFailure(reason: String?, url: String?) {
        if (reason != null) {
            RxToast.error(reason)
        }
    }

    override fun onError(errorCode: Int, message: String?, step: Int) {
        if (message != null) {
            RxToast.error(message)
        }
    }

    override fun dateServerSuccess(resultEntity: ResultEntity?) {
    }


    override fun onPause() {
        super.onPause()
    }


    /**
     * Sends the token request on a new OkHttpClient. enqueue runs the callbacks on an OkHttp
     * background thread, not the main thread.
     */
    fun sendPostRequest(
        postUrl: String,
        apiKey: String,
        room: String,
        identity: String,
        name: String
    ) {
        val client = OkHttpClient()

        val mediaType = "application/json".toMediaTypeOrNull()
        val requestBody = createJsonBody(apiKey, room, identity, name).toRequestBody(mediaType)

        val request = Request.Builder()
            .url(postUrl)
            .post(requestBody)
            .build()

        client.newCall(request).enqueue(object : Callback {
            // Dismissal is requested through an EventBus string event, so a subscriber elsewhere
            // must close the send dialog.
            override fun onFailure(call: Call, e: IOException) {
                // 处理请求失败

                EventBus.getDefault().post("dissmissSendDialog")
                Log.e("xxxx" + "POST Request", "Failed to execute request: ${e.message}")
            }

            override fun onResponse(call: Call, response: Response) {
                // The body is parsed whatever the HTTP status is. A null body or missing data
                // throws inside the try and posts the same dismiss event as a network failure.
                val responseBody = response.body?.string()
                try {
                    DialogManger2.getInstance().dissmissSendDialog()
                    // 将响应体字符串解析为 JSON 对象
                    val gson = Gson()
                    val tokenResponse = gson.fromJson(responseBody, TokenResponse::class.java)
                    // The token is stored in App before the next screen opens, and isSendScreen
                    // picks between screen pushing and the camera screen.
                    App.getInstance().setProjectionToken(tokenResponse.data.token)
                    Log.e("xxxx" + "JSON Parse", "成功 ${tokenResponse.data.token}")

                    if (ConnectConfig.isSendScreen) {//发起投屏成功

                        RxActivityTool.skipActivity(
                            this@MainActivity,
                            PhonePushScreensActivity::class.java
                        )
                    } else {

                        CamerasActivity.actionStart(this@MainActivity)
                    }
                } catch (e: Exception) {
                    EventBus.getDefault().post("dissmissSendDialog")
                    Log.e("xxxx" + "JSON Parse Error", "Error parsing JSON response: ${e.message}")
                }
            }
        })
    }

    /**
     * linkedMapOf keeps insertion order, so the keys are serialised as apiKey, room, identity,
     * name.
     */
    private fun createJsonBody(apiKey: String, room: String, identity: String, name: String): String {
        // Gson escapes the values so they cannot break the JSON structure
        return Gson().toJson(
            linkedMapOf(
                "apiKey" to apiKey,
                "room" to room,
                "identity" to identity,
                "name" to name
            )
        )
    }

    /**
     * All request codes share one try; any exception is printed and super.onActivityResult still
     * runs after it. The crop result (5003) loads into the fragment's image view without checking
     * resultCode, while the camera result (5001) only acts on RESULT_OK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        try {
            when(requestCode)
            {
                5003 -> {
                    val options = RequestOptions().placeholder(R.mipmap.am_placeholder)
                        .error(R.mipmap.am_placeholder).diskCacheStrategy(DiskCacheStrategy.RESOURCE)

                    Glide.with(mContext as FragmentActivity).load(RxPhotoTool.cropImageUri).apply(options)
                        .thumbnail(0.5f).into(mainPageLifeCycle!!.fragment.imageView)

                }

                5001 -> {
                    if (resultCode == Activity.RESULT_OK) {
                        val imageUri = RxPhotoTool.imageUriFromCamera
                        val filePath = RxFileTool.getFilePhotoFromUri(this, imageUri).path
                        RxToast.info(filePath!!)
                    }
                }
               160 ->
                {
                    // A null data intent throws here and ends in the catch below; a null or empty
                    // scan result does nothing.
                    var string = data!!.getStringExtra("scanResult")
                    if (string != null && string != "") {
                        // Keeps only the part after the first "##". For example,
                        // "abc##room=1&host=x" becomes "room=1&host=x".
                        if (string.contains("##")) {
                            string = string.split("##")[1]
                        }
                        // The checks run in order: "room" plus "host" opens screen sharing, or a
                        // notice dialog when offline; "&&&code" opens ConfirmLoginActivity with
                        // the whole string; "wave" joins a room; anything else opens
                        // ConnectTypeActivity.
                        if (string.contains("room") && string.contains("host")) {
                            if (!ConnectConfig.isOnline) {
                                DialogManger2.getInstance().showNoticeDialog(this,
                                    "连接异常", "请在电脑端登录同一账号", false,
                                    ActivityResultDismissCallBack())
                            } else {
                                RxActivityTool.skipActivity(
                                    this, ScreenSharingMethodActivity::class.java
                                )
                            }
                        } else if (string.contains("&&&code")) {
                            val adListParam = Bundle()
                            adListParam.putString("result", string)
                            RxActivityTool.skipActivity(
                                this@MainActivity,
                                ConfirmLoginActivity::class.java,
                                adListParam,
                                true
                            )
                        } else if (!TextUtils.isEmpty(string) && string.contains("wave")) {
                            // The first run of digits is the room id. For example, "wave_0123x45"
                            // gives ["0123", "45"], so "0123" is used, and a string with no digits
                            // joins nothing.
                            val digits = extractDigits(string)
                            if (!ListUtils.isEmpty(digits)) {
                                val roomId = digits[0]
                                if (!TextUtils.isEmpty(roomId)) {
                                    joinRoom(roomId)
                                }
                            }
                        } else {
                            RxActivityTool.skipActivity(
                                this@MainActivity,
                                ConnectTypeActivity::class.java
                            )
                        }
                    }

                }
                9394 -> {
                    mainPageLifeCycle!!.fragment.setUserName()
                }

                9966 -> {
                    // Both file lists, fragment1 and fragment2, are auto-refreshed; null fragments
                    // throw and are caught above.
                    mainPageLifeCycle!!.mainFragment1.fragment1!!.getRefrsh().autoRefresh()
                    mainPageLifeCycle!!.mainFragment1.fragment2!!.refrsh.autoRefresh()
                }

                202 -> {
                    // On return from the permission screen, storage access is checked again and
                    // only a refusal is reported.
                    if (!checkPermission()) {
                        RxToast.error("不同意授权权限，将会影响功能使用")
                    }
                }

                2022 -> {  //移动文件结束
                    Logger.e("移动文件结束")
                    // Leaves selection mode and then refreshes both lists, the same as request
                    // 9966.
                    mainPageLifeCycle!!.mainFragment1.CancelSelectedMode(true)
                    mainPageLifeCycle!!.mainFragment1.fragment1!!.getRefrsh().autoRefresh()
                    mainPageLifeCycle!!.mainFragment1.fragment2!!.refrsh.autoRefresh()
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }


    /**
     * 加入文件传输房间（扫码或声波得到的房间号），成功后打开文件传输页
     */
    fun joinRoom(roomId: String) {
        val sputil = SharedPreferencesUtils.get()
        val info = sputil?.userInfo

        // intrantId is added only when a stored user with a non-null userId exists; intrantType is
        // fixed at 1. RoomJoinObserver handles the reply on the main thread.
        val paramsMap: MutableMap<String, Any> = HashMap()
        if (info != null){
            info.userId?.let { paramsMap["intrantId"] = it }
        }

        paramsMap["intrantType"] = 1
        paramsMap["roomId"] = roomId
        NetworkHelper.getAPIService().addIntrantRoom(paramsMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(RoomJoinObserver(roomId, this))
    }

    /**
     * Returns every maximal run of digits in order. For example, "a12b345" gives ["12", "345"],
     * and input with no digits gives an empty list.
     */
    fun extractDigits(input: String): MutableList<String> {
        val regex = "\\d+".toRegex()
        return regex.findAll(input).map { it.value }.toMutableList()
    }


    /**
     * An inner class, so it writes the activity's deviceName and reconnected; its mContext and
     * mainPageLifeCycle shadow the activity's own.
     */
    inner class ContentReceiver(context: Activity, mainPageLifeCycle: MainPageLifeCycle) :
        BroadcastReceiver() {
        var mContext: Activity
        var mainPageLifeCycle: MainPageLifeCycle
        override fun onReceive(context: Context?, intent: Intent) {
            // The payload comes from the "data" extra as JSON and is parsed into Commands; the
            // switch uses info.cmd.
            val socketData = intent.getStringExtra("data")
            val info: Commands = Gson().fromJson(socketData.toString(), object : TypeToken<Commands>() {}.type)
            when (info.cmd) {
                "login" -> {
                    // checkState makes the next heartbeat tick stop the timer. After an earlier
                    // login, a new terminal becomes type 3 if the other slot's name is non-empty.
                    // For example, with teachingBizName "PC-A" set, a "备课端" login gives
                    // terminalType 3 and currentType 1. On the first login only the arriving slot
                    // is filled.
                    ConnectConfig.checkState = true
                    ConnectConfig.isUserOut = false
                    deviceName = info.deviceName
                    if (reconnected) {
                        if (info.pcType == "授课端") {
                            ConnectConfig.terminalType = 1
                            if (ConnectConfig.lessonPreparationBizName!="") {
                                ConnectConfig.terminalType = 3
                            }
                            ConnectConfig.currentType = 0
                            ConnectConfig.teachingBizId = info.senderId
                            ConnectConfig.teachingBizName = info.deviceName
                        } else if (info.pcType == "备课端") {
                            ConnectConfig.terminalType = 2
                            if (ConnectConfig.teachingBizName!="") {
                                ConnectConfig.terminalType = 3
                            }
                            ConnectConfig.currentType = 1
                            ConnectConfig.lessonPreparationBizId = info.senderId
                            ConnectConfig.lessonPreparationBizName = info.deviceName
                        }
                    } else {
                        if (info.pcType == "授课端") {
                            ConnectConfig.currentType = 0
                            ConnectConfig.terminalType = 1
                            ConnectConfig.teachingBizId = info.senderId
                            ConnectConfig.teachingBizName = info.deviceName
                        } else if (info.pcType == "备课端") {
                            ConnectConfig.currentType = 1
                            ConnectConfig.terminalType = 2
                            ConnectConfig.lessonPreparationBizId = info.senderId
                            ConnectConfig.lessonPreparationBizName = info.deviceName
                        }
                    }

                    reconnected = true
                    val sharedPreferencesUtils = SharedPreferencesUtils.get()
                    // The terminal name and sender id are saved to preferences, so they outlive
                    // the activity.
                    sharedPreferencesUtils?.putEquipment("equipment", deviceName)

                    val userinfo = SharedPreferencesUtils.get()
                    userinfo?.putTerminalId("terminalId", info.senderId)

                    ConnectConfig.isOnline = true
                    // The Handler is bound to the thread running onReceive, and the redraw is
                    // skipped if fragment1 is in selection mode at that moment.
                    val handler = Handler()
                    handler.postDelayed(Runnable {
                        if (!mainPageLifeCycle.mainFragment1.fragment1!!.isSeletedMode) {
                            mainPageLifeCycle.mainFragment1.setDeviceName_2(deviceName!!)
                            setLoginStateUi(deviceName!!)
                        }
                    }, 100)
                }
                "logout" -> {
                    Log.e(TAG, "白板退出了")
                    // With both terminals paired (type 3), the leaving slot is cleared and the
                    // remaining one becomes current, still online with its name as deviceName.
                    // Otherwise the slot is cleared, terminalType becomes 0 and the session goes
                    // offline.
                    if (ConnectConfig.terminalType == 3) {
                        ConnectConfig.isOnline = true
                        if (info.pcType == "授课端") {
                            ConnectConfig.teachingBizId = ""
                            ConnectConfig.teachingBizName = ""
                            ConnectConfig.currentType = 1
                            ConnectConfig.terminalType = 2
                            deviceName = ConnectConfig.lessonPreparationBizName
                        } else if (info.pcType == "备课端") {
                            ConnectConfig.lessonPreparationBizId = ""
                            ConnectConfig.lessonPreparationBizName = ""
                            ConnectConfig.currentType = 0
                            ConnectConfig.terminalType = 1
                            deviceName = ConnectConfig.teachingBizName
                        }
                    } else {
                        if (info.pcType == "授课端") {
                            ConnectConfig.teachingBizId = ""
                            ConnectConfig.teachingBizName = ""
                        } else if (info.pcType == "备课端") {
                            ConnectConfig.lessonPreparationBizId = ""
                            ConnectConfig.lessonPreparationBizName = ""
                        }
                        ConnectConfig.terminalType = 0
                        ConnectConfig.isOnline = false
                    }
                    setLoginStateUi(deviceName!!)
                }
                "coursewareList" -> {
                    // This only acts while startMainMediaType is set. An empty coursewareIds list
                    // hides the opened-courseware view; otherwise the list is shown and the page
                    // is marked online.
                    if (mainPageLifeCycle.mainFragment1 != null && ConnectConfig.startMainMediaType) {
                        mContext.runOnUiThread(Runnable {
                            if (info.coursewareIds.size == 0) {
                                if (mainPageLifeCycle.mainFragment1 != null) {
                                    mainPageLifeCycle.mainFragment1.getopenedClassicView().visibility =
                                        View.GONE
                                }
                            } else {
                                mainPageLifeCycle.mainFragment1.setOnLine(true)
                                mainPageLifeCycle.mainFragment1
                                    .showOpenedClassicForPc(true, info.coursewareIds!!)
                            }
                        })
                    }
                }
                "coursewareReady" -> {
                    // This requires both sendClassic and startMainType. It closes the wait dialog
                    // and opens the player for the opened courseware only when its id is
                    // non-empty.
                    if (!ConnectConfig.sendClassic) return
                    if (ConnectConfig.startMainType) {
                        DialogManger2.getInstance().dissmissWaitPCDialog()
                        if (mainPageLifeCycle.mainFragment1.getOpenedClassic() != null) {
                            val entity: OpenedClassicEntity? =
                                mainPageLifeCycle.mainFragment1.getOpenedClassic()
                            if ("" != entity!!.id) {
                                val param = Bundle()
                                param.putString("id", entity.id)
                                TLog.e("打开课件ID->" + entity.id)
                                RxActivityTool.skipActivity(
                                    mContext,
                                    CoursewarePlayControlActivity::class.java,
                                    param,
                                    true
                                )
                            }
                        }
                    }
                }
                "error" -> {
                    // It uses the same two gates as "coursewareReady", checked in the opposite
                    // order, and replaces the wait dialog with a failure notice.
                    if (ConnectConfig.startMainType) {
                        if (!ConnectConfig.sendClassic) return
                        DialogManger2.getInstance().dissmissWaitPCDialog()
                        DialogManger2.getInstance().showNoticeDialog(
                            this@MainActivity, "发起授课失败", "课件出错，无法正常打开",
                            false, ContentReceiverDismissCallBack())
                    }
                }
                "reply" -> {
                    // The reply's host and room become App's service host and port. The token
                    // request then uses host + "/campus/requestToken", the fixed apiKey literal,
                    // servicePort as the room and the stored user's id and name; without a stored
                    // user, no request is sent.
                    if (ConnectConfig.startMainMediaType) {
                        val rtc: Commands.Rtc? = info.rtc
                        App.getInstance().serviceHost = rtc!!.host
                        App.getInstance().setServicePort(rtc.room)
                        Log.e("xxxxCMD_REPLY", "onReceive: " + rtc.host)

                        val sputil = SharedPreferencesUtils.get()
                        val info = sputil?.userInfo
                        info?.let {
                            sendPostRequest(
                                App.getInstance().serviceHost + "/campus/requestToken",
                                "devkey",
                                App.getInstance().servicePort.toString(),
                                it.userId,
                                it.userName
                            )
                        }
                    }
                }
                "finshScreen" -> {
                    // Only type "screen" acts. It restarts PhonePushScreensActivity with the
                    // launcher action and category plus NEW_TASK|RESET_TASK_IF_NEEDED flags; other
                    // types are ignored.
                    if ("screen" == info.type) {//关闭投屏/相机
                        TLog.e("MainActiviy->关闭投屏/相机")
                        val intent = Intent(
                            this@MainActivity,
                            PhonePushScreensActivity::class.java
                        )
                        intent.addCategory(Intent.CATEGORY_LAUNCHER)
                        intent.action = Intent.ACTION_MAIN
                        intent.flags =
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                        startActivity(intent)
                    }
                }


            }
        }

        init {
            mContext = context
            this.mainPageLifeCycle = mainPageLifeCycle
        }
    }


    /**
     * The command is serialised once. Login commands are not logged, so the 3-second heartbeat
     * does not fill the log.
     */
    private fun sendCmd(command: Commands) {
        val cmd = Gson().toJson(command)

        if (command.cmd != "login") {
            Logger.e("已发送指令：" + Gson().toJson(command))
        }

        // It publishes with QoS 0 only when MQTT is connected, sendTopic is non-empty and the
        // instance exists; otherwise the command is dropped without notice.
        if (MqttManager.isConnected() && ConnectConfig.sendTopic.length > 0 && MqttManager.mInstance != null) {
            MqttManager.mInstance!!.publish(ConnectConfig.sendTopic, 0, cmd)
        }
    }

    /**
     * 定时发送心跳，同时查询PC端是否在线
     */
    private fun startCatchPCState() {
        // The first tick runs at once, then one every 3000 ms. The TimerTask runs on the timer's
        // own thread, so it only posts message 111 for the handler.
        timer = Timer()
        timerTask = object : TimerTask() {
            override fun run() {
                handler.sendEmptyMessage(111)
            }
        }
        timer!!.schedule(timerTask, 0, 3000)
    }

    /**
     * Called from the heartbeat tick and from onDestroy. After this, the timer cannot be restarted
     * unless startCatchPCState builds a new one.
     */
    private fun stopCheckHeard() {
        if (timerTask != null) {
            timer!!.cancel()
            timerTask!!.cancel()
        }
    }

    override fun onBackPressed() {
        // Two presses within TIME_INTERVAL exit the app. For example, a press at t=10000 shows the
        // toast; one at 11500 passes 10000+2000 > 11500 and finishes every activity; one at 12500
        // would show the toast again and reset the time.
        if (mBackPressed + TIME_INTERVAL > System.currentTimeMillis()) {
            super.onBackPressed()
            RxActivityTool.finishAllActivity()
            return
        } else {
            RxToast.info(getString(R.string.exit))
        }
        mBackPressed = System.currentTimeMillis()
    }


    override fun onDestroy() {
        super.onDestroy()
        // The heartbeat is cancelled and the bus and receiver are released before the services
        // stop, so no tick or broadcast runs against a stopped MQTT session.
        stopCheckHeard()
        EventBus.getDefault().unregister(this)
        doUnRegisterReceiver()
        DialogManger2.getInstance().destoryUpgradeDialog()
        stopService(Intent(this, ClientService::class.java))
        MqttManager.release()
        stopService(Intent(this, MqttService::class.java))

    }

    companion object {
        /**
         * Window in ms within which a second back press exits.
         */
        private const val TIME_INTERVAL = 2000
    }
}
