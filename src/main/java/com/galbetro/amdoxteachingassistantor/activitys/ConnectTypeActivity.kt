/*
 * Shows a screen where the user picks a connection method (NFC dialog, QR scan or a help page) and
 * then fetches a screen-projection token once a connection reply arrives. A broadcast receiver is
 * registered in onCreate and unregistered in onDestroy. It listens for "finshScreen" and "reply"
 * actions and parses the JSON in the "data" extra into a Commands object. A "reply" command stores
 * the rtc host and room on App, then posts the saved user's details to the host's
 * /campus/requestToken endpoint. On success the token is stored and the next screen depends on
 * ConnectConfig.isSendScreen; failures post "dissmissSendDialog" on EventBus.
 */
package com.galbetro.amdoxteachingassistantor.activitys

import android.app.Activity
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView

import com.galbetro.amdoxteachingassistantor.App
import com.galbetro.amdoxteachingassistantor.R
import com.galbetro.amdoxteachingassistantor.activitys.base.BaseActivity
import com.galbetro.amdoxteachingassistantor.databinding.ActivityConnectTypeBinding
import com.galbetro.amdoxteachingassistantor.entity.TokenResponse
import com.galbetro.amdoxteachingassistantor.entity.cmd.Commands
import com.galbetro.amdoxteachingassistantor.utils.AppActivityManager
import com.galbetro.amdoxteachingassistantor.utils.SharedPreferencesUtils
import com.galbetro.amdoxteachingassistantor.utils.StatusBarUtils
import com.galbetro.amdoxteachingassistantor.views.windows.DialogManger2
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.kitso.kt.RxActivityTool
import com.kitso.kt.RxBarTool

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
import org.json.JSONObject

class ConnectTypeActivity : BaseActivity(), View.OnClickListener {

    //region 声明变量
    private var mReceiver: ContentReceiver? = null
    /**
     * Filled in by the NFC dialog's onReadLinstener callback so the activity keeps hold of that
     * dialog and its two notice views.
     */
    private var mDialog: Dialog? = null
    private var mTvNotice: TextView? = null
    private var mTvSubNotice: TextView? = null
    lateinit var binding: ActivityConnectTypeBinding
    /**
     * Set to true when the NFC dialog is opened and back to false in its onDissmiss callback.
     */
    private var isShowDialog = false
    //endregion

    //region onCreate
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //设置状态栏的颜色
        RxBarTool.setStatusBarColor(this, R.color.white)
        // EventBus rejects registering an object that has no @Subscribe method, so this call
        // relies on onStringEvent below. The matching unregister is in onDestroy.
        EventBus.getDefault().register(this)
        //设置顶部状态栏字体颜色
        StatusBarUtils.setTextDark(this, true)
        binding = ActivityConnectTypeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The receiver is created and registered here and released in onDestroy, so it only
        // receives while this activity exists.
        doRegisterReceiver()
    }

    override fun initView() {
        binding.ivBack.setOnClickListener(this)
        binding.rlNfc.setOnClickListener(this)
        binding.rlScan.setOnClickListener(this)
        binding.tvUse.setOnClickListener(this)


    }

    override fun initData() {
    }

    override fun onClick(v: View?) {
        // The `!!` assumes a non-null view. Clicks reach this method only from the four views
        // wired up in initView, and each id has its own branch.
        when (v!!.id) {
            R.id.iv_back -> {
                finish()
            }

            R.id.rl_nfc -> {
                isShowDialog = true
                // The dialog hands its notice views and itself back through this listener instead
                // of the activity building them.
                DialogManger2.getInstance().showNFCDialog(this, object : DialogManger2.onShowAndReadLinstener {
                    override fun onReadLinstener(tvNotice: TextView, tvSubNotice: TextView, dialog: Dialog) {
                        // 调用一次 activity 中的方法将 自定义contentview对象 和 dialog对象传过去
                        mTvNotice = tvNotice
                        mTvSubNotice = tvSubNotice
                        mDialog = dialog
                    }

                    override fun onDissmiss() {
                        isShowDialog = false
                    }
                })
            }

            R.id.rl_scan -> {
                CaptureActivity.actionStart(this, 160)
            }
            R.id.tv_use ->{
                RxActivityTool.skipActivity(this, HowToConnectActivity::class.java)
            }
        }
    }

    /**
     * Empty handler whose presence lets the EventBus registration in onCreate succeed; string
     * events posted to this activity are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStringEvent(message: String) {}

    //region 广播接收器
    /**
     * 注册广播接收器
     */
    private fun doRegisterReceiver() {
        mReceiver = ContentReceiver(this)
        val filter = IntentFilter()
        filter.addAction("finshScreen")
        filter.addAction("reply")
        // The flag-taking overload exists from API 33. RECEIVER_NOT_EXPORTED limits the receiver
        // to broadcasts from this app, and older versions fall back to the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(mReceiver, filter)
        }
    }

    /**
     * 取消注册Receiver
     */
    private fun doUnRegisterReceiver() {
        if (mReceiver != null) {
            mReceiver?.let { unregisterReceiver(it) }
        }
    }

    /**
     * 内部类用于接收广播
     */
    inner class ContentReceiver(var mContext: Activity) : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            // 读取广播携带的数据
            val receiveString = intent.getStringExtra("data")
            // A "close" payload is dropped before any JSON parsing.
            if (receiveString.toString() == "close") {
                return
            }
            val gson = Gson()
            // The branch below is chosen by the cmd field inside the JSON payload, not by the
            // intent's action.
            val command = gson.fromJson<Commands>(receiveString.toString(),object : TypeToken<Commands?>() {}.type)
            val cmd = command.cmd
            if (cmd == "reply") {
                val rtc = command.rtc
                // The `!!` asserts that a reply carries rtc. Its room is kept as servicePort and
                // later sent as the "room" field of the token request.
                App.getInstance().serviceHost = rtc!!.host
                App.getInstance().servicePort = rtc.room
                val userInfo = SharedPreferencesUtils.get()?.userInfo

                // Without saved user info no token is requested, so nothing further happens for
                // this reply.
                if (userInfo != null) {
                    sendPostRequest(App.getInstance().serviceHost + "/campus/requestToken", "devkey",
                        App.getInstance().servicePort.toString(),
                        userInfo.userId,
                        userInfo.userName)
                }
            }else if (cmd == "finshScreen"){
                runOnUiThread {
                    AppActivityManager.finishAllActivity()
                }
            }
        }
    }
    //endregion

    fun sendPostRequest(postUrl: String, apiKey: String, room: String, identity: String, name: String) {
        // A new client is built for each request.
        val client = OkHttpClient()

        val mediaType = "application/json".toMediaTypeOrNull()
        val body = RequestBody.create(mediaType, createJsonBody(apiKey, room, identity, name))

        val request: Request = Request.Builder()
            .url(postUrl)
            .post(body)
            .build()

        // enqueue returns at once. OkHttp runs onResponse or onFailure later on its own worker
        // thread, not the UI thread.
        client.newCall(request).enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                val responseBody = response.body
                // The body can be read only once, so the string is captured before parsing.
                val responseData = responseBody?.string()
                try {
                    DialogManger2.getInstance().dissmissSendDialog()
                    val gson = Gson()
                    // Any exception from parsing, a missing data object or the navigation calls
                    // goes to the catch block, which posts the dismiss event instead.
                    val tokenResponse = gson.fromJson(responseData, TokenResponse::class.java)
                    App.getInstance().setProjectionToken(tokenResponse.data.token)
                    Log.e("xxxxJSON Parse Error", "成功 " +tokenResponse.data.token)
                    // The same token leads either to the phone screen-push activity or to the
                    // camera activity.
                    if (ConnectConfig.isSendScreen) {
                        RxActivityTool.skipActivity(this@ConnectTypeActivity, PhonePushScreensActivity::class.java)
                    } else {
                        CamerasActivity.actionStart(this@ConnectTypeActivity)
                    }
                } catch (e: Exception) {
                    // Subscribers elsewhere receive this string and close the sending dialog; this
                    // activity's own handler ignores it.
                    EventBus.getDefault().post("dissmissSendDialog")
                    Log.e("xxxxJSON Parse Error", "Error parsing JSON response: " + e.message)
                }
            }

            override fun onFailure(call: Call, e: IOException) {
                EventBus.getDefault().post("dissmissSendDialog")
                Log.e("xxxxPOST Request", "Failed to execute request: " + e.message)
            }
        })
    }

    /**
     * JSONObject.quote adds surrounding quotes and escapes the value, so a name such as He said
     * "hi" is written as "He said \"hi\"" and keeps the JSON valid.
     */
    private fun createJsonBody(apiKey: String, room: String, identity: String, name: String): String {
        // 值经过转义后再写入 JSON
        return """
        {
            "apiKey": ${JSONObject.quote(apiKey)},
            "room": ${JSONObject.quote(room)},
            "identity": ${JSONObject.quote(identity)},
            "name": ${JSONObject.quote(name)}
        }
    """.trimIndent()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering both the receiver and EventBus stops a destroyed activity from still
        // receiving broadcasts or events.
        doUnRegisterReceiver()
        EventBus.getDefault().unregister(this)
    }
}
