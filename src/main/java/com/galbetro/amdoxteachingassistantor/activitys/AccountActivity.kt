/*
 * Shows the signed-in user's account screen, built from the user info held by
 * SharedPreferencesUtils. initData fills the phone and WeChat labels and derives a masked phone
 * number, which onClick later passes to the phone and password screens. onClick routes each row
 * tap to its own screen, or clears the stored user info and returns to login. onResume re-reads
 * the stored info so the WeChat label is refreshed every time the screen comes back.
 */
package com.galbetro.amdoxteachingassistantor.activitys

import android.os.Bundle
import android.view.View
import com.galbetro.amdoxteachingassistantor.R
import com.galbetro.amdoxteachingassistantor.activitys.base.BaseActivity
import com.galbetro.amdoxteachingassistantor.databinding.ActivityAccountBinding
import com.galbetro.amdoxteachingassistantor.utils.SharedPreferencesUtils
import com.galbetro.amdoxteachingassistantor.utils.StatusBarUtils
import com.kitso.kt.RxActivityTool
import com.kitso.kt.RxBarTool

class AccountActivity : BaseActivity(), View.OnClickListener {

    /**
     * Assigned in onCreate; initData, initView and onResume use it, so they must only run after
     * that assignment.
     */
    lateinit var binding: ActivityAccountBinding
    /**
     * Empty until initData copies the stored phone; the bind-phone screen receives this unmasked
     * value under "phone1".
     */
    var phoneNumber = ""
    var hidePhoneNumber = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RxBarTool.setStatusBarColor(this, R.color.white)
        StatusBarUtils.setTextDark(this, true)
        binding = ActivityAccountBinding.inflate(
            layoutInflater
        )
        setContentView(binding.getRoot())
    }

    override fun initData() {
        val userInfo = SharedPreferencesUtils.get()?.userInfo
        // Throws if no user info is stored.
        phoneNumber = userInfo!!.phone
        binding.titleLayout.tvTitle.text = getString(R.string.mine_account)
        binding.tvPhone.text = phoneNumber
        // Mask the middle digits of the phone number
        val hide1: String = phoneNumber.substring(0, 3)
        // The first three and the last characters from index 7 on are kept, e.g. "12345678901"
        // becomes "123****8901". A phone shorter than 7 characters throws here.
        val hide2: String = phoneNumber.substring(7)
        hidePhoneNumber = "$hide1****$hide2"
        // An empty openId means unbound and shows the fixed prompt label; otherwise the stored
        // petName is shown.
        if ("" == userInfo.openId) {
            binding.tvWechat.text = "立即绑定"
        } else {
            val userInfo2 = SharedPreferencesUtils.get()?.userInfo
            binding.tvWechat.text = userInfo2?.petName
        }
    }

    override fun initView() {
        binding.let {
            it.titleLayout.ivBack.setOnClickListener(this)
            it.tvQuit.setOnClickListener(this)
            it.rlBindPhone.setOnClickListener(this)
            it.rlPwd.setOnClickListener(this)
            it.rlWechat.setOnClickListener(this)
            it.rlDelete.setOnClickListener(this)
        }
    }

    override fun onClick(v: View?) {
        // A null view throws here.
        when (v!!.id) {
            R.id.iv_back -> finish()
            R.id.rl_bind_phone -> {
                val bundle = Bundle()
                bundle.putString("phone1", phoneNumber)
                bundle.putString("phone", hidePhoneNumber)
                RxActivityTool.skipActivity(this, BindingPhoneActivity::class.java, bundle, false)
            }
            R.id.rl_pwd -> {
                val bundle1 = Bundle()
                bundle1.putString("phone", hidePhoneNumber)
                RxActivityTool.skipActivity(this, UpdataPwdActivity::class.java, bundle1, false)
            }
            R.id.rl_wechat -> {
                val userInfo = SharedPreferencesUtils.get()?.userInfo
                val openId: String = userInfo!!.openId
                val bundle2 = Bundle()
                // A non-empty openId sends isBind=false and an empty one sends isBind=true.
                if ("" != openId) {
                    bundle2.putBoolean("isBind", false)
                    RxActivityTool.skipActivity(this, BindWechatActivity::class.java, bundle2, true)
                } else {
                    bundle2.putBoolean("isBind", true)
                    RxActivityTool.skipActivity(this, BindWechatActivity::class.java, bundle2, true)
                }
            }
            R.id.rl_delete -> {
                RxActivityTool.skipActivity(this, DeleteAccountActivity::class.java, null, false)
            }
            R.id.tv_quit -> {
                // Stored user info is cleared before every activity is finished and login is
                // opened.
                SharedPreferencesUtils.get()?.clearUserInfo()
                RxActivityTool.finishAllActivity()
                RxActivityTool.skipActivity(this, LoginActivity::class.java, null, false)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val userInfo = SharedPreferencesUtils.get()?.userInfo
        // A null userInfo fails this test and falls to the else branch, which sets the label text
        // to null.
        if ("" == userInfo?.openId) {
            binding.tvWechat.text = "立即绑定"
        } else {
            binding.tvWechat.text = userInfo?.petName
        }
    }
}
