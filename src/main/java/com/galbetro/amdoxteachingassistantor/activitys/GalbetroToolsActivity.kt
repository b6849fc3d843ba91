/*
 * Shows a tool menu for a connected whiteboard device and drives it over MQTT. initData reads a
 * serialized OpenedClassicEntity from the "data" extra, and initView registers ContentReceiver and
 * the click listeners. Clicks send Commands as JSON to ConnectConfig.sendTopic or open other
 * screens. Answers come back as broadcasts that ContentReceiver turns into Commands, which update
 * classicEntity, open the courseware player, or request a projection token over HTTP and then
 * navigate. Global ConnectConfig flags (sendClassic, isSendScreen, isOnline, isPushing) decide
 * which branches run, and onDestroy undoes the receiver and EventBus registrations.
 */
package com.galbetro.amdoxteachingassistantor.activitys

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.app.Dialog
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.galbetro.amdoxteachingassistantor.App
import com.galbetro.amdoxteachingassistantor.R
import com.galbetro.amdoxteachingassistantor.activitys.base.BaseActivity
import com.galbetro.amdoxteachingassistantor.databinding.ActivityToolBinding
import com.galbetro.amdoxteachingassistantor.entity.OpenedClassicEntity
import com.galbetro.amdoxteachingassistantor.entity.TokenResponse
import com.galbetro.amdoxteachingassistantor.entity.UserInfo
import com.galbetro.amdoxteachingassistantor.entity.cmd.Commands
import com.galbetro.amdoxteachingassistantor.mvp.contract.OpenedClassicContract
import com.galbetro.amdoxteachingassistantor.mvp.present.OpenedClassicPresenter
import com.galbetro.amdoxteachingassistantor.socket.mqtt.MqttManager
import com.galbetro.amdoxteachingassistantor.utils.NetWorkHelper
import com.galbetro.amdoxteachingassistantor.utils.SharedPreferencesUtils
import com.galbetro.amdoxteachingassistantor.utils.StatusBarUtils
import com.galbetro.amdoxteachingassistantor.views.windows.DialogManger2
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.kitso.kt.RxActivityTool
import com.kitso.kt.RxBarTool
import com.kitso.kt.TLog
import com.kitso.kt.view.RxToast
import com.orhanobut.logger.Logger
import io.livekit.android.sample.ConnectConfig
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GalbetroToolsActivity : BaseActivity(),
    View.OnClickListener,OpenedClassicContract.View {
    /**
     * Kept so that doUnRegisterReceiver can unregister the same instance that doRegisterReceiver
     * registered.
     */
    private var mReceiver: ContentReceiver? = null
    private lateinit var binding: ActivityToolBinding
    /**
     * Courseware currently open on the computer side, shared by onClick, getOpenedClassicSuccess
     * and ContentReceiver; an empty resourceName is treated the same as having no courseware.
     */
    private  var classicEntity :OpenedClassicEntity ?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Written to the global ConnectConfig on every creation, so other screens reading
        // startMainType see false from here on.
        ConnectConfig.startMainType=false
        RxBarTool.setStatusBarColor(this@GalbetroToolsActivity, R.color.white)
        RxBarTool.transparencyBar(this@GalbetroToolsActivity)
        // Paired with unregister in onDestroy; EventBus rejects registering a class without a
        // @Subscribe method, which onStringEvent supplies.
        EventBus.getDefault().register(this)
        StatusBarUtils.setTextDark(this,true)
        binding = ActivityToolBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initData() {
        // The same non-empty resourceName test is repeated in onClick for push_class_layout, so
        // these colours match whether that button does anything.
        classicEntity = intent.getSerializableExtra("data") as OpenedClassicEntity
        if(classicEntity != null && "" != classicEntity?.resourceName ){
            binding.ivOpenClassic.setImageResource(R.mipmap.am_icon_workbench_courseware2)
            binding.tvTitle.setTextColor(resources.getColor(R.color.mainColor))
            binding.tvSutitle.setTextColor(resources.getColor(R.color.subColor))
        }else{
            binding.ivOpenClassic.setImageResource(R.mipmap.am_icon_workbench_courseware)
            binding.tvTitle.setTextColor(resources.getColor(R.color.mainCcc))
            binding.tvSutitle.setTextColor(resources.getColor(R.color.mainCcc))
        }
    }

    override fun initView() {
        doRegisterReceiver()
        // The device name is only displayed in the connection label below.
        val deviceName = intent.getStringExtra("deviceName") as String
        binding.tvExit.setOnClickListener(this@GalbetroToolsActivity)
        binding.pushClassLayout.setOnClickListener(this@GalbetroToolsActivity)
        binding.takePhotoLayout.setOnClickListener(this@GalbetroToolsActivity)
        binding.sameScreenLayout.setOnClickListener(this@GalbetroToolsActivity)
        binding.labLayout.setOnClickListener(this@GalbetroToolsActivity)
        binding.tvConnectDevice.text = "已连接设备：" + deviceName
    }


    /**
     * All five actions share one handler: ContentReceiver branches on the cmd field inside the
     * JSON "data" extra, not on the intent action; RECEIVER_NOT_EXPORTED limits senders to this
     * app.
     */
    private fun doRegisterReceiver() {
        mReceiver = ContentReceiver()
        val filter = IntentFilter()
        filter.addAction("coursewareList")
        filter.addAction("coursewareReady")
        filter.addAction("error")
        filter.addAction("reply")
        filter.addAction("logout")
        ContextCompat.registerReceiver(this, mReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    private fun doUnRegisterReceiver() {
        val receiver = mReceiver
        if (receiver != null)
            unregisterReceiver(receiver)
    }


    /**
     * Posts the token request asynchronously, so both callbacks run on an OkHttp worker thread,
     * not the UI thread. On success the token is stored in App and the screen moves on; on network
     * failure a "dissmissSendDialog" string goes out over EventBus instead.
     */
    fun sendPostRequest(postUrl: String,apiKey:String,room:String,identity:String,name:String) {
        // 创建 OkHttpClient 实例
        val client = OkHttpClient()

        // 构造请求体的 JSON 字符串
        val postBodyJson = createJsonBody(apiKey,room,identity,name)

        // 创建请求体
        val body = RequestBody.create("application/json".toMediaTypeOrNull(), postBodyJson)

        // 创建请求
        val request = Request.Builder()
            .url(postUrl)
            .post(body)
            .build()

        // 执行请求
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // This activity's onStringEvent receives the string but has an empty body.
                EventBus.getDefault().post("dissmissSendDialog")
                Log.e("xxxxPOST Request", "Failed to execute request: ${e.message}")
            }

            override fun onResponse(call: Call, response: Response) {
                // 处理响应
                val responseBody = response.body?.string()
                try {
                    // The send dialog is dismissed before parsing, so it closes even when parsing
                    // then fails and reaches the catch.
                    DialogManger2.getInstance().dissmissSendDialog()
                    // 使用 Gson 解析 JSON
                    val gson = Gson()
                    val tokenResponse = gson.fromJson(responseBody, TokenResponse::class.java)
                    // A response without data or token throws here and is handled by the catch,
                    // which also posts the dismiss event.
                    App.getInstance().projectionToken = tokenResponse.data.token
                    Log.e("xxxxJSON Parse Error", "成功")

                    // The lab_layout click sets isSendScreen to false before sending its command,
                    // so that flow ends in CamerasActivity.
                    if(ConnectConfig.isSendScreen){
                        //发送屏幕
                        RxActivityTool.skipActivity(this@GalbetroToolsActivity, PhonePushScreensActivity::class.java)
                    }else{
                        CamerasActivity.actionStart(this@GalbetroToolsActivity)
                    }
                } catch (e: Exception) {
                    EventBus.getDefault().post("dissmissSendDialog")
                    Log.e("xxxxJSON Parse Error", "Error parsing JSON response: ${e.message}")
                }

            }
        })
    }

    /**
     * linkedMapOf keeps insertion order, so the fields serialize as apiKey, room, identity, name,
     * e.g. {"apiKey":"devkey","room":"5","identity":"u1","name":"Li"}.
     */
    private fun createJsonBody(apiKey:String,room:String,identity:String,name:String): String {
        // Gson escapes the values so quotes or backslashes in them keep the JSON valid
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
     * Dispatches on the clicked view's id; each branch either acts or shows a notice dialog and
     * stops.
     */
    override fun onClick(v: View?) {
        when{
            R.id.tv_exit == v!!.id->{
                finish()
            }

            R.id.push_class_layout == v.id->{
                // Push is only possible when a courseware with a non-empty resourceName is known;
                // otherwise a notice dialog is shown instead.
                if(classicEntity != null && "" != classicEntity?.resourceName) {
                    DialogManger2.getInstance().showMovileTeachingDialog(this, "", "", "电脑端正在打开课件", "取消", "",
                        object :DialogManger2.AskClickCallBack{
                            override fun onAskCancleCallBack() {}

                            override fun onAskSureCallBack() {}

                        })
                    // Arms the receiver: coursewareReady and error broadcasts are ignored until
                    // this flag is true.
                    ConnectConfig.sendClassic=true
                    val commands = Commands()
                    commands.cmd = "start"
                    // The computer opens the courseware with this id; its reply arrives later as a
                    // coursewareReady or error broadcast.
                    commands.coursewareId=classicEntity!!.id
                    TLog.e("发送："+ConnectConfig.sendTopic)
                    TLog.e("课件ID->："+classicEntity!!.id)
                    sendCmd(commands)
                } else {
                    DialogManger2.getInstance().showNoticeDialog(
                        this,
                        "当前功能无法使用",
                        "电脑端安道白板打开课件后重试",
                        false,
                        object : DialogManger2.onDissMissCallBack {
                            override fun onDissMissCallBack(tvContent: TextView) {}

                        })
                }
            }

            R.id.take_photo_layout == v.id->{
                if(ConnectConfig.isOnline){
                    // Request code 2005; onActivityResult here only calls super, so the result is
                    // not used in this class.
                    CameraUploadActivity.startMe(this@GalbetroToolsActivity, 2005, CameraUploadActivity.MongolianLayerType.IDCARD_POSITIVE)

                }else{
                    // When offline, tapping this closes the tool screen.
                    finish()
                }
            }

            // Screen sharing is only offered when online; the choice of method happens in
            // ScreenSharingMethodActivity.
            R.id.same_screen_layout == v.id->{
                if(!ConnectConfig.isOnline) {
                    DialogManger2.getInstance().showNoticeDialog(
                        this, "连接异常", "请在电脑端登录同一账号", false,
                        object : DialogManger2.onDissMissCallBack {
                            override fun onDissMissCallBack(tvContent: TextView) {
                            }

                        })
                    return
                }
                RxActivityTool.skipActivity(this, ScreenSharingMethodActivity::class.java)
            }
            R.id.lab_layout == v.id->{
                // Three guards are checked in order (Wi-Fi, already pushing, online); the first
                // that fails shows its notice and returns, so no command is sent.
                if (!NetWorkHelper.getInstance().isWifi(this)) {
                    DialogManger2.getInstance().showNoticeDialog(
                        this, "连接异常", "请连接到与白板电脑端同一网段", false,
                        object : DialogManger2.onDissMissCallBack {
                            override fun onDissMissCallBack(tvContent: TextView) {
                            }

                        })
                    return
                }else if(ConnectConfig.isPushing){
                    DialogManger2.getInstance().showNoticeDialog(
                        this, "操作异常", "当前正处在投屏状态", false,
                        object : DialogManger2.onDissMissCallBack {
                            override fun onDissMissCallBack(tvContent: TextView) {
                            }

                        })
                    return
                }else if(!ConnectConfig.isOnline) {
                    DialogManger2.getInstance().showNoticeDialog(
                        this, "连接异常", "请在电脑端登录同一账号", false,
                        object : DialogManger2.onDissMissCallBack {
                            override fun onDissMissCallBack(tvContent: TextView) {
                            }

                        })
                    return
                }
                // Makes the later token response open CamerasActivity instead of
                // PhonePushScreensActivity.
                ConnectConfig.isSendScreen=false
                DialogManger2.getInstance().showConnectDialog(
                    this, "实验站台连接中, 请稍后", "即将和电脑端建立连接", false,
                    object : DialogManger2.onConnectState {
                        override fun onConnectCallback(dialog: Dialog) {
                        }
                    })

                // Handler() binds to the current thread's looper, here the main thread. The
                // sendScreen/camera command goes out 2000 ms later, while the connect dialog is
                // showing.
                Handler().postDelayed({
                    val commands1 = Commands()
                    commands1.cmd = "sendScreen"
                    commands1.type = "camera"
                    sendCmd(commands1)
                }, 2000)
            }
        }
    }

    /**
     * Serializes the command and publishes it at QoS 0, at most once with no acknowledgement; when
     * MQTT is disconnected only an error toast is shown.
     */
    private fun sendCmd(cmd: Commands) {
        if(MqttManager.isConnected()){
            Logger.e("已发送指令：" + Gson().toJson(cmd))
            MqttManager.getMInstance()!!.publish(
                ConnectConfig.sendTopic,
                0,
                Gson().toJson(cmd)
            )
        }else{
            RxToast.error("与服务失去联系")
        }
    }

    /**
     * Callback from OpenedClassicPresenter. Only the last entry is kept: for three results, index
     * 2. An empty result clears resourceName, which disables push_class_layout.
     */
    override fun getOpenedClassicSuccess(resultEntity: MutableList<OpenedClassicEntity>) {
        if(resultEntity.size>0){
            binding.ivOpenClassic.setImageResource(R.mipmap.am_icon_workbench_courseware)
            binding.tvTitle.setTextColor(resources.getColor(R.color.mainColor))
            binding.tvSutitle.setTextColor(resources.getColor(R.color.subColor))
            classicEntity = resultEntity[resultEntity.size - 1]
        }else{
            classicEntity!!.resourceName = ""
        }
    }

    /**
     * Presenter failures only show the message as a toast; null messages are dropped silently.
     */
    override fun onFailure(msg: String?, code: String?) {
        if(msg != null){
            RxToast.info(msg)
        }
    }

    override fun onError(code: Int, msg: String?, count: Int) {
        if(msg != null){
            RxToast.info(msg)
        }
    }


    /**
     * Subscriber for the String events posted from sendPostRequest; it does nothing with them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStringEvent(msg: String?) {
    }


    /**
     * Inner class so it can reach binding, classicEntity and the activity as a Context.
     */
    inner class ContentReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            val json = intent.getStringExtra("data")
            // The whole payload is one Commands object; only the fields used by the matching cmd
            // branch are read.
            val `object` = Gson().fromJson<Commands>(
                json.toString(),
                object : TypeToken<Commands>() {}.type
            )
            when (`object`.cmd) {
                "coursewareList" -> {
                    // Only the newest id is looked up: coursewareIds [4, 9, 12] sends [12] to the
                    // presenter, whose result arrives in getOpenedClassicSuccess.
                    val arrayList: MutableList<Int> = ArrayList()
                    // No open courseware: the grey look is restored and resourceName is cleared so
                    // push_class_layout falls back to its notice.
                    if(`object`.coursewareIds.size==0){
                        binding.ivOpenClassic.setImageResource(R.mipmap.am_icon_workbench_courseware)
                        binding.tvTitle.setTextColor(resources.getColor(R.color.mainCcc))
                        binding.tvSutitle.setTextColor(resources.getColor(R.color.mainCcc))
                        classicEntity!!.resourceName = ""
                    }else{
                        arrayList.add(`object`.coursewareIds[`object`.coursewareIds.size-1])
                        val openedClassicPresenter = OpenedClassicPresenter(this@GalbetroToolsActivity, arrayList)
                        openedClassicPresenter.getGetOpenedClassic()
                    }

                }

                "coursewareReady" -> {
                    // Acts only after this screen started a courseware via push_class_layout; the
                    // id travels to the player in the "id" bundle key.
                    if(!ConnectConfig.sendClassic)return
                    DialogManger2.getInstance().dissmissWaitPCDialog()
                    val bd = Bundle()
                    bd.putString("id",classicEntity!!.id)
                    TLog.e("打开课件ID->"+classicEntity!!.id)
                    RxActivityTool.skipActivity(mContext, CoursewarePlayControlActivity::class.java,bd,true)
                }

                "error" -> {
                    // Also gated by sendClassic, so errors for courseware started elsewhere show
                    // no dialog here.
                    if(!ConnectConfig.sendClassic)return
                    DialogManger2.getInstance().dissmissWaitPCDialog()
                    DialogManger2.getInstance().showNoticeDialog(
                        this@GalbetroToolsActivity, "发起授课失败", "课件出错，无法正常打开", false,
                        object: DialogManger2.onDissMissCallBack{
                            override fun onDissMissCallBack(tvContent: TextView) {
                            }

                        })
                }

                "logout" -> {
                    // The whiteboard side logged out, so this screen closes.
                    RxToast.info("白板已退出")
                    finish()
                }

                "reply" -> {
                    val rtc = `object`.rtc
                    App.getInstance().setServiceHost(rtc!!.host)
                    App.getInstance().setServicePort(rtc.room)

                    //获取保存的用户信息
                    val spUtils: SharedPreferencesUtils? = SharedPreferencesUtils.get()
                    var userInfo: UserInfo? = null
                    if (spUtils != null) {
                        userInfo = spUtils.userInfo
                    }
                    // Without saved user info no token is requested, and the flow stops silently.
                    if (userInfo != null) {
                        sendPostRequest(
                            App.getInstance().serviceHost.toString() + "/campus/requestToken",
                            "devkey", App.getInstance().servicePort.toString(),
                            userInfo.userId, userInfo.userName
                        )
                    }

                }
            }
        }
    }


    /**
     * Adds nothing to the base behaviour; the 2005 result from CameraUploadActivity is not handled
     * here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

    }


    /**
     * Undoes both registrations made in onCreate and initView, so no broadcasts or events reach a
     * destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        doUnRegisterReceiver()
        EventBus.getDefault().unregister(this)
    }
}
