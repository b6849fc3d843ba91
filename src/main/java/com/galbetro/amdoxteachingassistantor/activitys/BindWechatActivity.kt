package com.galbetro.amdoxteachingassistantor.activitys

import android.os.Bundle
import android.view.View
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.wechat.friends.Wechat
import com.galbetro.amdoxteachingassistantor.R
import com.galbetro.amdoxteachingassistantor.activitys.base.BaseActivity
import com.galbetro.amdoxteachingassistantor.databinding.ActivityBindWechatBinding
import com.galbetro.amdoxteachingassistantor.entity.ResultEntity
import com.galbetro.amdoxteachingassistantor.mvp.contract.RelaseWechatContract
import com.galbetro.amdoxteachingassistantor.mvp.contract.WechatBindingContract
import com.galbetro.amdoxteachingassistantor.mvp.present.RelaseWechatPresenter
import com.galbetro.amdoxteachingassistantor.mvp.present.WechatBindingPresenter
import com.galbetro.amdoxteachingassistantor.utils.DeviceHelper
import com.galbetro.amdoxteachingassistantor.utils.SharedPreferencesUtils
import com.galbetro.amdoxteachingassistantor.utils.StatusBarUtils
import com.kitso.kt.RxBarTool
import com.kitso.kt.view.RxToast

/**
 * 绑定或解绑微信（isBind 为 true 时绑定）
 */
class BindWechatActivity : BaseActivity(), View.OnClickListener {
    lateinit var binding: ActivityBindWechatBinding
    private var isBind = true
    private var openId = ""
    private var nickName = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RxBarTool.setStatusBarColor(this, R.color.white)
        StatusBarUtils.setTextDark(this, true)
        binding = ActivityBindWechatBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initView() {
        isBind = intent.getBooleanExtra("isBind", true)
        binding.titleLayout.ivBack.setOnClickListener(this)
        binding.tvNext.setOnClickListener(this)
        if (isBind) {
            binding.titleLayout.tvTitle.text = "绑定微信"
            binding.tvBind.text = "未绑定微信"
            binding.tvWechatNikeName.visibility = View.GONE
            binding.tvNext.text = "立即绑定"
        } else {
            binding.titleLayout.tvTitle.text = "解绑微信"
            binding.tvBind.text = "已绑定微信"
            binding.tvWechatNikeName.visibility = View.VISIBLE
            binding.tvWechatNikeName.text = SharedPreferencesUtils.get().userInfo?.petName
            binding.tvNext.text = "解除绑定"
        }
    }

    override fun initData() {
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.iv_back -> finish()
            R.id.tv_next -> if (isBind) authorize() else release()
        }
    }

    /**
     * 微信授权后绑定
     */
    private fun authorize() {
        if (!DeviceHelper.isWeChatInstalled(this)) {
            RxToast.info(getString(R.string.login_read_3))
            return
        }
        val wechat = ShareSDK.getPlatform(Wechat.NAME)
        wechat.platformActionListener = object : PlatformActionListener {
            override fun onComplete(platform: Platform, action: Int, hashMap: HashMap<String, Any>) {
                openId = hashMap["openid"]?.toString() ?: ""
                nickName = hashMap["nickname"]?.toString() ?: ""
                if (openId.isEmpty()) {
                    runOnUiThread { RxToast.error("授权失败!") }
                    return
                }
                val userInfo = SharedPreferencesUtils.get().userInfo ?: return
                runOnUiThread {
                    WechatBindingPresenter(bindingView, openId, userInfo.phone, userInfo.userId).wechatBinding
                }
            }

            override fun onError(platform: Platform, action: Int, throwable: Throwable) {
                runOnUiThread { RxToast.error("授权失败!" + throwable.message) }
            }

            override fun onCancel(platform: Platform, action: Int) {
                runOnUiThread { RxToast.error("授权取消!") }
            }
        }
        wechat.showUser(null)
    }

    /**
     * 解除绑定
     */
    private fun release() {
        val userInfo = SharedPreferencesUtils.get().userInfo ?: return
        RelaseWechatPresenter(releaseView, userInfo.userId).relaseWechat
    }

    private fun saveWechat(openId: String, petName: String) {
        val userInfo = SharedPreferencesUtils.get().userInfo ?: return
        userInfo.openId = openId
        userInfo.petName = petName
        SharedPreferencesUtils.get().updataUser(userInfo)
    }

    private val bindingView = object : WechatBindingContract.View {
        override fun wechatBindingSuccess(resultEntity: ResultEntity?) {
            if (resultEntity?.success == true) {
                // 绑定成功，保存 openId 与微信昵称
                saveWechat(openId, nickName)
                RxToast.success("绑定成功")
                finish()
            } else {
                RxToast.error("绑定失败")
            }
        }

        override fun onFailure(reason: String?, url: String?) {
            reason?.let { RxToast.error(it) }
        }

        override fun onError(errorCode: Int, message: String?, step: Int) {
            message?.let { RxToast.error(it) }
        }
    }

    private val releaseView = object : RelaseWechatContract.View {
        override fun relaseWechatSuccess(resultEntity: ResultEntity?) {
            if (resultEntity?.success == true) {
                saveWechat("", "")
                RxToast.success("解绑成功")
                finish()
            } else {
                RxToast.error("解绑失败")
            }
        }

        override fun onFailure(reason: String?, url: String?) {
            reason?.let { RxToast.error(it) }
        }

        override fun onError(errorCode: Int, message: String?, step: Int) {
            message?.let { RxToast.error(it) }
        }
    }
}
