/*
 * Shows a courseware page in a WebView and lets the user ask a desktop client to start teaching
 * it. initData builds the page address either from a "doc" intent extra or, when that extra is
 * absent, from the MobLink scene that onReturnSceneData stored. initView wires the buttons and
 * hides the loading animation once the page is fully loaded. Tapping the start control publishes a
 * "start" command over MQTT and sets ConnectConfig.sendClassic. ContentReceiver then reacts to the
 * reply broadcast by opening the control screen or showing an error. The receiver is registered in
 * initView and unregistered in onDestroy.
 */
package com.galbetro.amdoxteachingassistantor.activitys

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.core.content.ContextCompat

import com.galbetro.amdoxteachingassistantor.R
import com.galbetro.amdoxteachingassistantor.activitys.base.BaseActivity
import com.galbetro.amdoxteachingassistantor.config.Constants
import com.galbetro.amdoxteachingassistantor.databinding.ActivityCoursewareDetailBinding
import com.galbetro.amdoxteachingassistantor.entity.QueryClassicEntity
import com.galbetro.amdoxteachingassistantor.entity.cmd.Commands
import com.galbetro.amdoxteachingassistantor.socket.mqtt.MqttManager
import com.galbetro.amdoxteachingassistantor.utils.SharedPreferencesUtils
import com.galbetro.amdoxteachingassistantor.utils.StatusBarUtils
import com.galbetro.amdoxteachingassistantor.views.windows.DialogManger2
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.kitso.kt.RxActivityTool
import com.kitso.kt.RxBarTool
import com.kitso.kt.RxWebViewTool
import com.kitso.kt.TLog
import com.kitso.kt.interfaces.OnWebViewLoad
import com.kitso.kt.view.RxToast
import com.mob.moblink.MobLink
import com.mob.moblink.Scene
import com.mob.moblink.SceneRestorable
import com.orhanobut.logger.Logger

import io.livekit.android.sample.ConnectConfig

import java.io.Serializable

class CoursewarePlayActivity : BaseActivity(), View.OnClickListener, SceneRestorable {

    lateinit var binding: ActivityCoursewareDetailBinding
    /**
     * Item passed as the "doc" extra; null when the page was opened through a MobLink scene, in
     * which case the id field holds the courseware id instead.
     */
    private var doc: QueryClassicEntity.ListItme? = null
    var mReceiver: ContentReceiver? = null
    /**
     * Address reloaded by onResume. It stays empty on the scene path because that branch loads
     * through a local url, so onResume reloads only pages opened with a "doc" extra.
     */
    var url = ""
    var jump = false//是否mob跳转
    var id = ""
    var head = ""
    var userId = ""
    /**
     * Scene handed over by MobLink in onReturnSceneData; the scene branch of initData dereferences
     * it with !!, so it must be set before that branch runs.
     */
    var params: Scene? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RxBarTool.setStatusBarColor(this, R.color.white)
        StatusBarUtils.setTextDark(this, true)
        binding = ActivityCoursewareDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * 初始化数据相关
     */
    override fun initData() {
        val sharedPreferencesUtils = SharedPreferencesUtils.get()
        val userInfo = sharedPreferencesUtils?.userInfo
        if (intent.getSerializableExtra("doc") != null) {
            jump = false
            doc = intent.getSerializableExtra("doc") as QueryClassicEntity.ListItme
            // Resource type "8" opens the preview page and hides the start-teaching row and its
            // divider, so teaching cannot be started from this screen for that type.
            if (Constants.resourceType == "8") {
                binding.line.visibility = View.GONE
                binding.llClassicStart.visibility = View.GONE
                url =
                    "https://courseware.example/preview?id=${doc?.id}&userId=${userInfo?.userId}"
            } else {
                // Other types use play-course-ware with from=2; here id and userId are inserted as
                // they are, while the scene path passes them through Uri.encode.
                url =
                    "https://courseware.example/play-course-ware?id=${doc?.id}&userId=${userInfo?.userId}&from=2"
                Logger.e(TAG, url)
                // The settings are applied one second later; the page itself is loaded by
                // onResume, not here.
                Handler().postDelayed({
                    binding.webview.settings.mixedContentMode =
                        WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
                    binding.webview.settings.javaScriptEnabled = true
                    // 设置WebViewClient，处理证书错误
                    binding.webview.webViewClient = object : WebViewClient() {
                        override fun onReceivedSslError(
                            view: WebView?,
                            handler: SslErrorHandler,
                            error: SslError?
                        ) {
                            // Cancelling refuses the page on any certificate error instead of
                            // proceeding with it.
                            handler.cancel() // 证书无效时拒绝加载
                            super.onReceivedSslError(view, handler, error)
                        }
                    }
                }, 1000)
            }

        } else {
            jump = true
            // Copies the recognised keys out of the scene parameters and ignores the rest.
            // resourceType is written into the shared Constants.resourceType, so other code
            // reading that value sees the scene's type.
            for ((key, value) in params!!.params) {
                println("$key -> $value")
                if (key == "id") {
                    id = value.toString()
                }
                if (key == "startPage") {
                    head = value.toString()
                }
                if (key == "userId") {
                    userId = value.toString()
                }
                if (key == "resourceType") {
                    Constants.resourceType = value.toString()
                }
            }
            // 获取WebView的设置对象
            val webSettings = binding.webview.settings

            // 设置网页内容自动适应屏幕宽度
            webSettings.useWideViewPort = true
            webSettings.loadWithOverviewMode = true

            // 设置是否支持缩放及缩放控制按钮
            webSettings.builtInZoomControls = true
            webSettings.displayZoomControls = false

            // 支持缩放并启用JavaScript
            webSettings.setSupportZoom(true)
            webSettings.javaScriptEnabled = true
            if (Constants.resourceType == "3") {
                val base = "https://courseware.example/"
                val url =
                    (if (head.startsWith(base)) head else base) + "play-course-ware?id=${Uri.encode(id)}&userId=${Uri.encode(userId)}"
                Log.e(TAG, url)
                Handler().postDelayed({

                    binding.webview.loadUrl(url)

                }, 1000)
            } else if (Constants.resourceType == "8") {
                // The preview address takes userId from the stored user info rather than from the
                // scene's userId, and only the id is encoded.
                val url =
                    "https://courseware.example/preview?id=${Uri.encode(id)}&userId=${userInfo?.userId}"
                Log.e(TAG, url)
                Handler().postDelayed({

                    binding.webview.loadUrl(url)

                }, 1000)
            }
        }
    }

    /**
     * 初始化view相关
     */
    override fun initView() {
        ConnectConfig.startMainType = false
        doRegisterReceiver()
        // The loading animation stays visible until onProgressChanged reports progress 100.
        binding.lottieLayer.visibility = View.VISIBLE
        binding.ivBack.setOnClickListener(this)
        binding.ivConnet.setOnClickListener(this)
        binding.ivBeizhu.setOnClickListener(this)
        binding.llEdit.setOnClickListener(this)
        binding.ivShare.setOnClickListener(this)
        binding.llClassicStart.setOnClickListener(this)

        RxWebViewTool.initWebView(this, binding.webview, object : OnWebViewLoad {
            override fun onPageFinished() {

            }

            override fun onProgressChanged(newProgress: Int) {
                // Only exactly 100 swaps the animation for the WebView; intermediate progress
                // values leave both unchanged.
                if (newProgress == 100) {
                    binding.lottieLayer.visibility = View.GONE
                    binding.webview.visibility = View.VISIBLE
                }
            }

            override fun onReceivedTitle(title: String) {

            }

            override fun shouldOverrideUrlLoading() {

            }

            override fun onPageStarted() {
                binding.webview?.visibility = View.VISIBLE
            }
        })
    }

    private fun doRegisterReceiver() {
        mReceiver = ContentReceiver(this)
        val intent = IntentFilter()
        // Only these two actions reach the receiver. The command it acts on comes from the JSON in
        // the "data" extra, not from the action name.
        intent.addAction("coursewareReady")
        intent.addAction("error")
        //注册广播
        ContextCompat.registerReceiver(this, mReceiver, intent, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    private fun doUnRegisterReceiver() {
        //注销广播
        if (null != mReceiver) {
            unregisterReceiver(mReceiver)
        }
    }

    inner class ContentReceiver(var mContext: Activity) : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            val data = intent.getStringExtra("data")
            // A "close" payload is ignored before any JSON parsing.
            if (data.toString() == "close") {
                return
            }
            val cmd = Gson().fromJson<Commands>(
                data.toString(), object :
                    TypeToken<Commands>() {}.type
            )
            when (cmd.cmd) {
                "login" -> {
                    // Marking the connection online makes a later tap on the start control publish
                    // a command instead of showing the connection notice.
                    ConnectConfig.isOnline = true
                    DialogManger2.getInstance().setLoginViewState(mContext)
                }

                "logout" -> DialogManger2.getInstance().setLoginViewState(mContext)
                "coursewareReady" -> {
                    // Replies are acted on only after onClick has set sendClassic by sending a
                    // start command.
                    if (!ConnectConfig.sendClassic) {
                        return
                    }
                    DialogManger2.getInstance().dissmissWaitPCDialog()
                    val bundle = Bundle();
                    // Passes the doc id when a doc exists, otherwise the id read from the scene,
                    // matching the id sent in the start command.
                    bundle.putString("id", doc?.id?.toString() ?: id)
                    RxActivityTool.skipActivity(
                        mContext,
                        CoursewarePlayControlActivity::class.java,
                        bundle,
                        true
                    )
                }

                "error" -> {
                    if (!ConnectConfig.sendClassic) {
                        return
                    }
                    DialogManger2.getInstance().dissmissWaitPCDialog()
                    // Tells the user the courseware could not be opened; the dismiss callback does
                    // nothing further.
                    DialogManger2.getInstance().showNoticeDialog(
                        this@CoursewarePlayActivity,
                        "发起授课失败",
                        "课件出错，无法正常打开",
                        false,
                        object : DialogManger2.onDissMissCallBack {
                            override fun onDissMissCallBack(tvContent: TextView) {

                            }
                        })
                }
            }
        }
    }

    override fun onReturnSceneData(scene: Scene?) {
        params = scene
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Stores the new intent so later getIntent calls return it, then hands it to MobLink,
        // which may deliver a scene through onReturnSceneData.
        setIntent(intent)
        MobLink.updateNewIntent(this.intent, this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ll_classic_start -> {//发起授课
                // isOnline is set by a "login" command arriving through ContentReceiver.
                if (ConnectConfig.isOnline) {
                    DialogManger2.getInstance().showMovileTeachingDialog(
                        this,
                        "",
                        "",
                        "电脑端正在打开课件",
                        "取消",
                        "",
                        object : DialogManger2.AskClickCallBack {
                            override fun onAskCancleCallBack() {

                            }

                            override fun onAskSureCallBack() {

                            }
                        })
                    // Set before publishing so that the "coursewareReady" or "error" reply is not
                    // dropped by the receiver's sendClassic check.
                    ConnectConfig.sendClassic = true
                    val commands = Commands()
                    commands.cmd = "start"
                    // The start command carries the same id rule as the receiver: the doc id if
                    // present, else the scene id.
                    commands.coursewareId = doc?.id?.toString() ?: id
                    TLog.e("发送：" + ConnectConfig.sendTopic)
                    // Publishes the Commands object as JSON at QoS 0 to the topic stored in
                    // ConnectConfig.sendTopic.
                    MqttManager.getMInstance()!!
                        .publish(ConnectConfig.sendTopic, 0, Gson().toJson(commands))
                } else {
                    DialogManger2.getInstance().showNoticeDialog(this, "连接异常", "请在电脑端登录同一账号", false,
                        object : DialogManger2.onDissMissCallBack {
                            override fun onDissMissCallBack(tvContent: TextView) {

                            }
                        }
                    )
                }
            }

            R.id.iv_share -> {//分享
                val bundle = Bundle()
                // On the scene path doc is null, so the share page receives a null "doc" extra.
                bundle.putSerializable("doc", doc as Serializable?)
                bundle.putBoolean("isCloud", true)
                RxActivityTool.skipActivity(this, SharePageActivity::class.java, bundle, false)
            }

            R.id.llEdit -> {
                RxToast.info("编辑课件")
            }

            R.id.iv_beizhu -> {//备注
                RxToast.info("备注")
            }

            R.id.iv_back -> {//返回
                finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Every resume reloads the stored address after 500 ms, so returning to this screen
        // restarts the page.
        if ("" != url) {
            Handler().postDelayed({
                binding.webview.loadUrl(url)
            }, 500)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here pairs with the registration made in initView.
        doUnRegisterReceiver()
    }
}
