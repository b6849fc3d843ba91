/*
 * Signs a user in either by carrier one-key login or by WeChat authorization, and sends them on to
 * the main screen or to a follow-up setup screen. One-key login is prefetched in onResume and
 * started from the phone button; verifyCallBack2 passes the carrier tokens to GetPhonePresenter,
 * and getPhoneSuccess then routes the user. WeChat login asks ShareSDK for the user's profile and
 * copies selected fields into loginEntity, and WechatLoginPresenter's result lands in
 * wechatLoginContractSuccess. Both buttons check the isAgree toggle first, and backing out takes
 * two presses close together.
 */
package com.galbetro.amdoxteachingassistantor.activitys

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.wechat.friends.Wechat

import com.galbetro.amdoxteachingassistantor.R
import com.galbetro.amdoxteachingassistantor.activitys.base.BaseActivity
import com.galbetro.amdoxteachingassistantor.databinding.ActivityLoginBinding
import com.galbetro.amdoxteachingassistantor.entity.GetPhoneEntity
import com.galbetro.amdoxteachingassistantor.entity.LoginEntity
import com.galbetro.amdoxteachingassistantor.entity.LoginResponesEntity
import com.galbetro.amdoxteachingassistantor.mvp.contract.GetPhoneContract
import com.galbetro.amdoxteachingassistantor.mvp.contract.WechatLoginContract
import com.galbetro.amdoxteachingassistantor.mvp.present.GetPhonePresenter
import com.galbetro.amdoxteachingassistantor.mvp.present.WechatLoginPresenter
import com.galbetro.amdoxteachingassistantor.service.ClientService
import com.galbetro.amdoxteachingassistantor.service.MqttService
import com.galbetro.amdoxteachingassistantor.service.ScreenRecorderService
import com.galbetro.amdoxteachingassistantor.socket.mqtt.MqttManager
import com.galbetro.amdoxteachingassistantor.utils.DeviceHelper
import com.galbetro.amdoxteachingassistantor.utils.OperatorUtils
import com.galbetro.amdoxteachingassistantor.utils.SharedPreferencesUtils
import com.galbetro.amdoxteachingassistantor.utils.StatusBarUtils
import com.galbetro.amdoxteachingassistantor.webrtc.SignalingClient
import com.kitso.kt.RxActivityTool
import com.kitso.kt.RxBarTool
import com.kitso.kt.RxDeviceTool
import com.kitso.kt.TLog
import com.kitso.kt.view.RxToast
import com.mob.secverify.CustomUIRegister
import com.mob.secverify.PreVerifyCallback
import com.mob.secverify.SecVerify
import com.mob.secverify.VerifyCallback
import com.mob.secverify.common.exception.VerifyException
import com.mob.secverify.datatype.UiSettings
import com.mob.secverify.datatype.VerifyResult
import com.mob.secverify.ui.component.CommonProgressDialog
import com.mob.tools.utils.ResHelper

/**
 * Both presenters get this activity as their view and report back through the success and failure
 * overrides further down.
 */
class LoginActivity : BaseActivity(), View.OnClickListener, WechatLoginContract.View,
    GetPhoneContract.View {
    /**
     * Time in milliseconds of the back press that last showed the exit toast. It starts at 0, so
     * the first press always shows the toast.
     */
    private var mBackPressed: Long = 0
    lateinit var binding: ActivityLoginBinding
    /**
     * Agreement toggle, flipped only by tapping iv_content. Both login buttons refuse to proceed
     * while it is false, and it resets to false whenever the activity is recreated.
     */
    var isAgree = false
    companion object {
        /**
         * Window in milliseconds within which a second back press exits.
         */
        private const val TIME_INTERVAL = 2000
    }

    /**
     * Sets a white status bar with dark text, then inflates the binding and registers this
     * activity with RxActivityTool. initData and initView are BaseActivity hooks and are not
     * called from this method.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RxBarTool.setStatusBarColor(this, R.color.white)
        StatusBarUtils.setTextDark(this, true)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        RxActivityTool.addActivity(this)
    }
    override fun initData() {
        // Shuts down the signaling client, MQTT and the three background services, so that login
        // starts without a live session left over from before.
        SignalingClient.getInstance().destroy()
        MqttManager.release()
        stopService(Intent(this, ScreenRecorderService::class.java))
        stopService(Intent(this, MqttService::class.java))
        stopService(Intent(this, ClientService::class.java))

    }

    override fun initView() {
        // Every clickable view shares this activity as its listener, and onClick tells them apart
        // by view id.
        binding.loginPhone.setOnClickListener(this)
        binding.loginWechat.setOnClickListener(this)
        binding.ivContent.setOnClickListener(this)
        binding.tvAgreement1.setOnClickListener(this)
        binding.tvAgreement2.setOnClickListener(this)
        binding.tvAgreement3.setOnClickListener(this)

    }
    override fun onResume() {
        super.onResume()
        // Runs on every resume so the number prefetch is ready before the user taps one-key login.
        // The result is only logged by preVerifyCallback.
        SecVerify.preVerify(preVerifyCallback)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_content -> {
                // Flips the flag and swaps the icon to match, so the icon always shows the current
                // isAgree state.
                isAgree = !isAgree
                if (isAgree) {
                    binding.ivContent.setImageResource(R.mipmap.am_icon_signin_radio2)
                } else {
                    binding.ivContent.setImageResource(R.mipmap.ic_unselected)
                }
            }
            R.id.login_phone -> { //一键登录
                // Without agreement, shows a hint and stops before any dialog or SDK call.
                if (!isAgree) {
                    RxToast.info(getString(R.string.login_read_2))
                    return
                }
                // Without a SIM there is no carrier number to verify, so the user goes straight to
                // the account login screen.
                if (!OperatorUtils.hasSim()) { //无SIM卡时走账号登录
                    RxActivityTool.skipActivity(
                        this@LoginActivity,
                        RegisterOrLoginAcountActivity::class.java, null, false
                    )
                } else {
                    // Builds two extra views for SecVerify's authorization page: a full-width
                    // "switch phone number" button and a bold title. The button is 40dp tall, has
                    // 20dp side margins and sits 282dp from the top.
                    val list: ArrayList<View> = ArrayList<View>()
                    // The progress dialog shown here is dismissed in every branch of
                    // verifyCallBack2.
                    CommonProgressDialog.showProgressDialog(this)
                    val view = TextView(this)
                    // The click handler passed to addCustomizedUi matches on this id, so the
                    // button needs it.
                    view.id = R.id.customized_view_id
                    view.text = "切换手机号"
                    view.setTextColor(resources.getColor(R.color.mainColor))
                    view.setTextSize(16f)
                    val params = RelativeLayout.LayoutParams(
                        RxDeviceTool.getScreenWidth(this@LoginActivity),
                        ResHelper.dipToPx(this@LoginActivity, 40)
                    )
                    params.leftMargin = ResHelper.dipToPx(this@LoginActivity, 20)
                    params.rightMargin = ResHelper.dipToPx(this@LoginActivity, 20)
                    view.gravity = Gravity.CENTER
                    view.setBackgroundResource(R.drawable.grey_round_10_bg)
                    params.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                    params.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                    params.topMargin = ResHelper.dipToPx(this@LoginActivity, 282)
                    view.layoutParams = params
                    list.add(view)
                    val view1 = TextView(this)
                    val paint = view1.paint
                    paint.setFakeBoldText(true)
                    view1.text = "一键登录"
                    view1.setTextSize(24f)
                    view1.setTextColor(resources.getColor(R.color.mainColor))
                    // The title's width is the screen width minus 100 raw pixels, while its height
                    // is converted from 35dp.
                    val params1 = RelativeLayout.LayoutParams(
                        RxDeviceTool.getScreenWidth(this@LoginActivity) - 100,
                        ResHelper.dipToPx(this@LoginActivity, 35)
                    )
                    view1.gravity = Gravity.LEFT
                    view1.paddingLeft
                    params1.addRule(RelativeLayout.CENTER_HORIZONTAL)
                    params1.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                    params1.topMargin = ResHelper.dipToPx(this@LoginActivity, 40)
                    view1.layoutParams = params1
                    list.add(view1)
                    // Only the switch button reacts to clicks here, opening account login; clicks
                    // on the title view are ignored.
                    CustomUIRegister.addCustomizedUi(list) { v -> //动作响应
                        if (v.id == R.id.customized_view_id) {
                            RxActivityTool.skipActivity(
                                this@LoginActivity,
                                RegisterOrLoginAcountActivity::class.java
                            )
                        }
                    }
                    // Styles the authorization page. The agreement checkbox starts unchecked and
                    // the SDK's own switch-account button is hidden, because the custom button
                    // above replaces it. Three custom agreement entries are added after the
                    // carrier ones.
                    val uiSettings = UiSettings.Builder()
                        .setImmersiveTheme(true) //是否为沉浸式状态栏的主题
                        .setNavCloseImgId(R.mipmap.am_icon_return) //导航返回键图标资源id
                        .setImmersiveStatusTextColorBlack(true) //沉浸式状态栏字体颜色是否为黑色
                        .setNavColorId(R.color.white) //设置导航栏颜色的id
                        .setNumberSizeId(28).setNumberBold(true)
                        .setLogoHidden(true) //隐藏Logo
                        .setLoginBtnTextSize(16) //登录按钮文字大小
                        .setLoginBtnHeight(42) //登录按钮高度
                        .setSloganOffsetY(170) //标语的y偏移（相对于authPageView的顶部）
                        .setSloganTextSize(13) //标语的字体大小
                        .setSwitchAccHidden(true) //是否隐藏切换其他登录方式的按钮
                        .setCheckboxDefaultState(false) //复选框默认的勾选状态
                        .setCheckboxImgId(R.drawable.onekey_checked) //勾选框图标
                        .setAgreementGravityLeft(true) //隐私条款文本是否居左
                        .setAgreementTextStart("我已阅读并同意")
                        .setAgreementCmccText("《中国移动隐私协议》")
                        .setAgreementCuccText("《中国联通隐私协议》")
                        .setAgreementCtccText("《中国电信隐私协议》")
                        .setAgreementTextAnd1("、")
                        .setAgreementColorId(R.color.mainColorStyle)
                        .setCusAgreementColor1(R.color.mainColorStyle)
                        .setCusAgreementColor2(R.color.mainColorStyle)
                        .setCusAgreementNameId1("《服务协议》")
                        .setCusAgreementUrl1("https://docs.edu-vendor.example/protocol/androidUserAgreement?cType=1")
                        .setAgreementTextAnd2("、")
                        .setCusAgreementUrl2("https://docs.edu-vendor.example/protocol/teachingAide")
                        .setCusAgreementNameId2("《免责声明》")
                        .setAgreementTextAnd3("和")
                        .setCusAgreementUrl3("https://docs.edu-vendor.example/protocol/androidPrivacyAgreement?cType=1")
                        .setCusAgreementNameId3("《隐私协议》")
                        .setAgreementTextSize(13)
                        .setSwitchAccText("切换手机号")
                        .setLoginBtnTextId("本机号码一键登录") //登录按钮的文字
                        .setAgreementTextEnd("。") //协议文字的结尾
                        .setLoginBtnWidth(RxDeviceTool.getScreenWidth(this@LoginActivity)) //登录按钮宽度
                        .setLoginBtnOffsetRightX(20) //登录按钮X轴向右偏移（相对于authPageView的右部）
                        .setAgreementOffsetBottomY(20) //协议文字的y偏移（相对于authPageView的底部）
                        .setLoginBtnOffsetX(20) //登录按钮X轴方向的偏移量
                        .setLoginBtnTextColorId(R.color.white) //登录按钮的字体颜色
                        .setSwitchAccOffsetY(280) //切换账号按钮的y偏移
                        .setRightTranslateAnim(true) //动画方式是否往右平移
                         .setLoginBtnImgId(R.drawable.main_color_10_shape_bg)
                        .build()
                    SecVerify.setUiSettings(uiSettings)
                    // Verification is given 5000 ms before the SDK gives up.
                    SecVerify.setTimeOut(5 * 1000)
                    // The outcome arrives in verifyCallBack2.
                    SecVerify.verify(verifyCallBack2)
                }
            }
            R.id.login_wechat -> { //微信登录
                // WeChat login needs the agreement toggle on and WeChat installed. The progress
                // dialog is shown only after both checks pass.
                if (isAgree) {
                    if (!DeviceHelper.isWeChatInstalled(this)) {
                        RxToast.info(getString(R.string.login_read_3))
                        return
                    }
                    CommonProgressDialog.showProgressDialog(this)
                    // Gets the WeChat platform from ShareSDK. Its listener is set before showUser
                    // runs, so every outcome reaches the code below.
                    val wechat = ShareSDK.getPlatform(
                        Wechat.NAME
                    )
                    wechat.platformActionListener = object : PlatformActionListener {
                        // Every key and value is printed to standard output, but only four keys
                        // are copied into loginEntity. A null value becomes the text "null",
                        // because Kotlin's toString on a null value gives that text.
                        override fun onComplete(i: Platform, i1: Int, hashMap: HashMap<String, Any>) {
                            CommonProgressDialog.dismissProgressDialog()
                            val set: Set<String> = hashMap.keys
                            for (key in set) {
                                val out = "key: $key value: ${hashMap[key]}"
                                println(out)
                                val text = hashMap[key].toString()
                                when (key) {
                                    "openid" -> {
                                        loginEntity.openid = text
                                    }
                                    "unionid" -> {
                                        loginEntity.unionid = text
                                    }
                                    "nickname" -> {
                                        loginEntity.userName = text
                                    }
                                    "headimgurl" -> {
                                        loginEntity.userIconPath = text
                                    }
                                }
                            }
                            // A new presenter is created for each successful authorization, keyed
                            // by the openid just copied. If the profile had no openid key, the
                            // openid held from an earlier attempt, if any, is used.
                            WechatLoginPresenter(
                                this@LoginActivity,
                                loginEntity.openid
                            ).wechatLogin
                        }

                        // On error or cancel the dialog is closed and a toast shown, and no
                        // presenter is created.
                        override fun onError(i: Platform, i1: Int, throwable: Throwable) {
                            RxToast.error("授权失败!" + throwable.message)
                            CommonProgressDialog.dismissProgressDialog()
                        }

                        override fun onCancel(i: Platform, i1: Int) {
                            RxToast.error("授权取消!")
                            CommonProgressDialog.dismissProgressDialog()
                        }
                    }
                    //获取用户资料
                    wechat.showUser(null)
                } else {
                    // Same hint as the phone button when the agreement toggle is off.
                    RxToast.info(getString(R.string.login_read_2))
                }
            }
            R.id.tv_agreement1 -> { //登录协议
                // AgreementActivity receives the page address under the key "police"; the three
                // agreement links differ only in that address.
                val bundle = Bundle()
                bundle.putString(
                    "police",
                    "https://docs.edu-vendor.example/protocol/androidUserAgreement?cType=1"
                )
                RxActivityTool.skipActivity(this, AgreementActivity::class.java, bundle, false)
            }
            R.id.tv_agreement2 -> { //免责声明
                val bundle = Bundle()
                bundle.putString("police", "https://agreement.edu-vendor.example/teachingAide")
                RxActivityTool.skipActivity(this, AgreementActivity::class.java, bundle, false)
            }
            R.id.tv_agreement3 -> { //隐私协议
                val bundle = Bundle()
                bundle.putString(
                    "police",
                    "https://docs.edu-vendor.example/protocol/androidPrivacyAgreement?cType=1"
                )
                RxActivityTool.skipActivity(this, AgreementActivity::class.java, bundle, false)
            }
        }
    }


    /**
     * Prefetch outcome is only logged; a failure records the exception code and does not block a
     * later verify call.
     */
    private val preVerifyCallback: PreVerifyCallback = object : PreVerifyCallback() {
        override fun onComplete(data: Void?) {
            //预取号成功
            TLog.e("预登录成功")
        }

        override fun onFailure(e: VerifyException) {
            //预取号失败
            TLog.e("预登录失败" + e.code)
            e.message
            val cause = e.cause
            cause?.message
        }
    }
    /**
     * Filled by the WeChat callback and serialized into the bundle for BindingPhone2Activity. It
     * lives as long as the activity, so fields that are not overwritten keep values from a
     * previous attempt.
     */
    var loginEntity: LoginEntity = LoginEntity()

    //微信登录结果
    override fun wechatLoginContractSuccess(resultEntity: LoginResponesEntity?) {
        // A null result is ignored without any message.
        if (resultEntity == null) return
        // Phone binding happens only when both openid and telephone are empty strings. For
        // example, if user is null, user?.openid is null, "" == null is false, and the code takes
        // the else branch and saves the result.
        if ("" == resultEntity.user?.openid && "" == resultEntity.user!!.telephone) {
            val bundle = Bundle()
            bundle.putSerializable("key", resultEntity)
            bundle.putSerializable("user", loginEntity)
            RxActivityTool.skipActivity(this, BindingPhone2Activity::class.java, bundle, true)
        } else {
            // Saves the user before opening the main screen, so that screen can read the saved
            // data.
            SharedPreferencesUtils.get()?.saveUser(resultEntity)
            RxActivityTool.skipActivity(this, MainActivity::class.java, null, true)
        }
    }

    /**
     * A null reason is ignored silently; otherwise it is shown as a toast.
     */
    override fun onFailure(reason: String?, url: String?) {
        if (reason != null) {
            RxToast.info(reason)
        }
    }

    /**
     * errorCode and step are not shown; only a non-null message is displayed.
     */
    override fun onError(errorCode: Int, message: String?, step: Int) {
        if (message != null) {
            RxToast.info(message)
        }
    }

    //一键登录Callback
    private var verifyCallBack2: VerifyCallback = object : VerifyCallback() {
        // Packs opToken, token and operator into a GetPhoneEntity for GetPhonePresenter, whose
        // result comes back through getPhoneSuccess. The dialog is dismissed right after the
        // presenter is created.
        override fun onComplete(data: VerifyResult) {
            //终端SDK获取的一键登录token，用于调用统一登录接口
            val token = data.opToken
            val token2 = data.token
            //运营商类型
            val operator = data.operator
            val getPhoneEntity = GetPhoneEntity()
            getPhoneEntity.opToken = token
            getPhoneEntity.token = token2
            getPhoneEntity.operator = operator
            GetPhonePresenter(this@LoginActivity, getPhoneEntity).getPhone
            CommonProgressDialog.dismissProgressDialog()

        }

        // A failed verification falls back to the account login screen instead of showing an
        // error.
        override fun onFailure(e: VerifyException) {
            CommonProgressDialog.dismissProgressDialog()
            RxActivityTool.skipActivity(
                this@LoginActivity,
                RegisterOrLoginAcountActivity::class.java, null, false
            )
        }

        // Switching login method and cancelling only close the dialog, leaving the user on this
        // screen.
        override fun onOtherLogin() {
            //用户切换其他登录方式
            CommonProgressDialog.dismissProgressDialog()
        }

        override fun onUserCanceled() {
            //用户点击授权页返回时的回调
            CommonProgressDialog.dismissProgressDialog()
        }
    }

    //一键登录
    override fun getPhoneSuccess(resultEntity: LoginResponesEntity?) {
        // A missing user sends the phone number to WechatSetPwdActivity with isKey set to true. If
        // resultEntity itself is null, this branch still runs and phone is null.
        if (resultEntity?.user == null) {
            val bundle = Bundle()
            bundle.putString("phone", resultEntity?.telephone)
            bundle.putBoolean("isKey", true)
            RxActivityTool.skipActivity(this, WechatSetPwdActivity::class.java, bundle, true)
        } else {
            // Saves the user, opens the main screen and then finishes this activity explicitly.
            SharedPreferencesUtils.get()?.saveUser(resultEntity)
            RxActivityTool.skipActivity(this, MainActivity::class.java)
            finish()

        }
    }

    override fun onBackPressed() {
        // Example: a press at 10000 ms shows the toast and stores 10000. A press at 11500 exits,
        // because 12000 > 11500, while a press at 12500 shows the toast again and stores 12500.
        if (mBackPressed + TIME_INTERVAL > System.currentTimeMillis()) {
            super.onBackPressed()
        } else {
            RxToast.info(getString(R.string.exit))
            mBackPressed = System.currentTimeMillis()
        }
    }
}
