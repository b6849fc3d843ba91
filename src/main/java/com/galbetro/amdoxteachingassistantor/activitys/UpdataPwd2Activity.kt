/*
 * Second step of a password change: the user types a new password twice, and the screen checks
 * both entries before asking ResetPwdPresenter to reset the password for the stored user's phone.
 * The verification code from the previous step arrives in the intent, is kept in a field and is
 * sent along with the new password. Two text watchers keep the next button enabled only while both
 * fields hold text. Two eye buttons switch each field between masked and plain display. Results
 * return through the ResetPwdContract.View callbacks, which toast the outcome and close the screen
 * on success.
 */
package com.galbetro.amdoxteachingassistantor.activitys

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.galbetro.amdoxteachingassistantor.R
import com.galbetro.amdoxteachingassistantor.activitys.base.BaseActivity
import com.galbetro.amdoxteachingassistantor.databinding.ActivityUpdataPwd2Binding
import com.galbetro.amdoxteachingassistantor.entity.ResultEntity
import com.galbetro.amdoxteachingassistantor.mvp.contract.ResetPwdContract
import com.galbetro.amdoxteachingassistantor.mvp.present.ResetPwdPresenter
import com.galbetro.amdoxteachingassistantor.utils.CheckPassword
import com.galbetro.amdoxteachingassistantor.utils.Md5Tool
import com.galbetro.amdoxteachingassistantor.utils.SharedPreferencesUtils
import com.galbetro.amdoxteachingassistantor.utils.StatusBarUtils
import com.kitso.kt.RxActivityTool
import com.kitso.kt.RxBarTool
import com.kitso.kt.view.RxToast

class UpdataPwd2Activity : BaseActivity(), View.OnClickListener, ResetPwdContract.View {
    lateinit var binding: ActivityUpdataPwd2Binding
    /**
     * Toggle state for the eye button of etPwd. False means masked, so the first tap sets it to
     * true and shows the text; isHide1 does the same for etPwd1.
     */
    var isHide: Boolean = false
    var isHide1: Boolean = false
    var code: String=""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RxBarTool.setStatusBarColor(this, R.color.white);
        StatusBarUtils.setTextDark(this, true);
        binding = ActivityUpdataPwd2Binding.inflate(layoutInflater)
        setContentView(binding.root)


    }

    override fun initData() {
        binding.titleLayout.tvTitle.text = getString(R.string.mine_pwd)
        // The launching screen must put a code extra in the intent, because the non-null cast
        // fails without it. The value is passed unchanged to the reset request.
        code = intent.getStringExtra("code") as String


    }

    override fun initView() {
        binding.titleLayout.ivBack.setOnClickListener(this)
        binding.tvNext.setOnClickListener(this)
        binding.ivEye.setOnClickListener(this)
        binding.ivEye1.setOnClickListener(this)
        binding.etPwd.addTextChangedListener(textWatcher1)
        binding.etPwd1.addTextChangedListener(textWatcher2)
    }


    /**
     * Watches the first field but reads the second one directly, so the button state reflects both
     * fields whichever one changed. textWatcher2 mirrors this for the second field.
     */
    private val textWatcher1 = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            var pwd1=binding.etPwd1.text.toString()


            // Example: a first field of "ab" with an empty second field gives the faded background
            // and a non-clickable button. Typing one character into the second field flips both.
            if (s.isNotEmpty() &&pwd1.isNotEmpty()) {
                binding.tvNext.setBackgroundResource(R.drawable.main_color_10_shape_bg)
                binding.tvNext.isClickable=true
            } else {
                binding.tvNext.setBackgroundResource(R.drawable.main_haif_color_10_shape_bg)
                binding.tvNext.isClickable=false
            }

        }

        override fun afterTextChanged(s: Editable?) {}
    }

    private val textWatcher2 = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            var pwd1=binding.etPwd.text.toString()


            if (s.isNotEmpty() &&pwd1.isNotEmpty()) {
                binding.tvNext.setBackgroundResource(R.drawable.main_color_10_shape_bg)
                binding.tvNext.isClickable=true
            } else {
                binding.tvNext.setBackgroundResource(R.drawable.main_haif_color_10_shape_bg)
                binding.tvNext.isClickable=false
            }

        }

        override fun afterTextChanged(s: Editable?) {}
    }

    /**
     * Success shows a confirmation toast and closes the screen; the result entity is not read.
     */
    override fun ResetPwdSuccess(resultEntity: ResultEntity?) {
        RxToast.info("密码修改成功！")
        finish()
    }

    /**
     * Failures and errors only toast their text, and show nothing when it is null. The screen
     * stays open for another try.
     */
    override fun onFailure(reason: String?, url: String?) {
        reason?.let { RxToast.error(it) }
    }

    override fun onError(errorCode: Int, message: String?, step: Int) {
        message?.let {  RxToast.error(it) }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> {
                // Back opens AccountActivity and closes this screen, rather than only finishing
                // it.
                RxActivityTool.skipActivityAndFinish(this, AccountActivity::class.java, null, false)
            }

            R.id.iv_eye -> {
                isHide = !isHide
                if (isHide) {
                    binding.ivEye.setImageResource(R.mipmap.am_icon_eye)
                    binding.etPwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
                } else {
                    binding.ivEye.setImageResource(R.mipmap.am_icon_eyeoff)
                    binding.etPwd.transformationMethod = PasswordTransformationMethod.getInstance()
                }
            }

            R.id.iv_eye1 -> {
                isHide1 = !isHide1
                if (isHide1) {
                    binding.ivEye1.setImageResource(R.mipmap.am_icon_eye)
                    binding.etPwd1.transformationMethod = HideReturnsTransformationMethod.getInstance()
                } else {
                    binding.ivEye1.setImageResource(R.mipmap.am_icon_eyeoff)
                    binding.etPwd1.transformationMethod = PasswordTransformationMethod.getInstance()
                }
            }

            R.id.tv_next -> {
                val pwd1 = binding.etPwd.text.toString()
                val pwd2 = binding.etPwd1.text.toString()
                var phone = ""
                // phone is still empty at this point, so these branches reject an empty first or
                // an empty second password, each with its own message, before any comparison.
                when {
                    pwd1 == phone -> {
                        val message: String = getString(R.string.pwdeValiata)
                        RxToast.error(message)

                        return
                    }
                    pwd2 == phone -> {
                        val message: String = getString(R.string.pwdeValiata1)
                        RxToast.error(message)

                        return
                    }
                }
                // Both entries must match exactly, and then CheckPassword.isContainAll must accept
                // the password. Whichever check fails decides which message is shown.
                if (pwd1 != pwd2) {
                    val message: String = getString(R.string.pwdeValiata)
                    RxToast.error(message)

                    return
                }else if (!CheckPassword.isContainAll(pwd1)){
                    val message: String = getString(R.string.pwdeValiatalen)
                    RxToast.error(message)

                    return
                }else{
                    // The phone number comes from the stored user info. With no stored user, the
                    // request goes out with an empty phone.
                    val userInfo = SharedPreferencesUtils.get()?.userInfo
                    phone = if (userInfo != null){
                         userInfo.phone
                    }else{
                        ""
                    }
                    // A new ResetPwdPresenter receives this activity as its view, along with the
                    // phone, the value Md5Tool.hashKey returns for the first password, the code
                    // and the fixed "10_1_" value. Only its phoneState is read here, and the
                    // outcome is handled by ResetPwdSuccess, onFailure or onError.
                    ResetPwdPresenter(this,phone, Md5Tool.hashKey(pwd1),code,"10_1_").phoneState

                }




            }

        }
    }
}
