/*
 * Runs the password-reset screen for a phone account. The phone field is prefilled from the
 * launching intent. Focus changes record the active field in inputType, and the shared text
 * watcher reads it to show only that field's clear icon. Tapping tv_code asks SendCodePresenter
 * for a verification code, and its success callback starts a countdown on that button. Tapping
 * tv_done checks the three fields, hashes the new password with Md5Tool and passes everything to
 * ResetPwdPresenter, whose success callback closes the screen. Errors from either presenter arrive
 * through onFailure or onError and are shown as toasts.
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
import com.galbetro.amdoxteachingassistantor.databinding.ActivityResetBinding
import com.galbetro.amdoxteachingassistantor.entity.ResultEntity
import com.galbetro.amdoxteachingassistantor.mvp.contract.ResetPwdContract
import com.galbetro.amdoxteachingassistantor.mvp.contract.SendCodeContract
import com.galbetro.amdoxteachingassistantor.mvp.present.ResetPwdPresenter
import com.galbetro.amdoxteachingassistantor.mvp.present.SendCodePresenter
import com.galbetro.amdoxteachingassistantor.utils.CheckPassword
import com.galbetro.amdoxteachingassistantor.utils.Md5Tool
import com.galbetro.amdoxteachingassistantor.utils.StatusBarUtils
import com.kitso.kt.RxActivityTool
import com.kitso.kt.RxBarTool
import com.kitso.kt.RxTool
import com.kitso.kt.view.RxToast

//重置密码
class ResetPwdActivity : BaseActivity(), View.OnClickListener,
    View.OnFocusChangeListener,
    ResetPwdContract.View,
    SendCodeContract.View {
    lateinit var binding: ActivityResetBinding
    /**
     * Active input field: 0 is the phone field, 1 the code field and 2 the password field. It is
     * written only by onFocusChange and read by mTextWatcher, because one watcher serves all three
     * fields and cannot tell on its own which one changed.
     */
    var inputType = 0
    /**
     * Starts true and flips on each iv_hide tap. While true, the eye icon is shown and et_pwd uses
     * HideReturnsTransformationMethod.
     */
    var isHide = true
    private var phoneNumber: String? = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RxBarTool.setStatusBarColor(this, R.color.white)
        StatusBarUtils.setTextDark(this, true)
        binding = ActivityResetBinding.inflate(layoutInflater)
        setContentView(binding.root)
        RxActivityTool.addActivity(this)
    }

    /**
     * Fills the phone field from the "phone" extra, so the user only has to enter the code and the
     * new password.
     */
    override fun initData() {
        phoneNumber = intent.getStringExtra("phone")
        val editable = Editable.Factory.getInstance()
            .newEditable(phoneNumber)
        binding.etContent.text = editable
    }

    override fun initView() {
        binding.ivBack.setOnClickListener(this)
        binding.tvCodeError.setOnClickListener(this)
        binding.etContent.onFocusChangeListener = this
        binding.etPwd.onFocusChangeListener = this
        binding.etCode.onFocusChangeListener = this
        binding.etContent.addTextChangedListener(mTextWatcher)
        binding.etPwd.addTextChangedListener(mTextWatcher)
        binding.etCode.addTextChangedListener(mTextWatcher)
        binding.ivHide.setOnClickListener(this)
        binding.ivClear.setOnClickListener(this)
        binding.ivClear2.setOnClickListener(this)
        binding.ivClear3.setOnClickListener(this)
        binding.tvCode.setOnClickListener(this)
        binding.tvDone.setOnClickListener(this)
    }

    /**
     * Acts only when a field gains focus, and losing focus does nothing. The next field to gain
     * focus resets all three icons. For example, focusing et_pwd while it holds "abc" sets
     * inputType to 2 and shows only ivClear3.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (v!!.id) {
            R.id.et_code -> if (hasFocus) {
                inputType = 1
                binding.ivClear.visibility = View.GONE
                binding.ivClear3.visibility = View.GONE
                binding.ivClear2.visibility =
                    if (binding.etCode.text.toString().length > 0) View.VISIBLE else View.GONE
            }
            R.id.et_content -> if (hasFocus) {
                inputType = 0
                binding.ivClear2.visibility = View.GONE
                binding.ivClear3.visibility = View.GONE
                binding.ivClear.visibility =
                    if (binding.etContent.text.toString().length > 0) View.VISIBLE else View.GONE
            }
            R.id.et_pwd -> if (hasFocus) {
                inputType = 2
                binding.ivClear.visibility = View.GONE
                binding.ivClear2.visibility = View.GONE
                binding.ivClear3.visibility =
                    if (binding.etPwd.text.toString().length > 0) View.VISIBLE else View.GONE
            }
            else -> {}
        }
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.iv_back -> finish()
            // Each clear icon empties its own field: iv_clear the phone, iv_clear2 the code,
            // iv_clear3 the password. The resulting empty text makes mTextWatcher hide all three
            // icons.
            R.id.iv_clear -> binding.etContent.text.clear()
            R.id.iv_clear2 -> binding.etCode.text.clear()
            R.id.iv_clear3 -> binding.etPwd.text.clear()
            // Each tap switches both the eye icon and et_pwd's transformation method together, so
            // the two stay in step.
            R.id.iv_hide -> {
                isHide = !isHide
                if (isHide) {
                    binding.ivHide.setImageResource(R.mipmap.am_icon_eye)
                    binding.etPwd.transformationMethod =
                        HideReturnsTransformationMethod.getInstance()
                } else {
                    binding.ivHide.setImageResource(R.mipmap.am_icon_eyeoff)
                    binding.etPwd.transformationMethod =
                        PasswordTransformationMethod.getInstance()
                }
            }
            R.id.tv_code -> {
                // Only checks that the phone field is not empty before asking for a code. The
                // request carries the same "10_5_" argument as the reset request below.
                if (binding.etContent.text.toString().length == 0) {
                    val string = getString(R.string.phone)
                    RxToast.info(string)
                    return
                }
                SendCodePresenter(
                    this,
                    binding.etContent.text.toString(),
                    "10_5_"
                ).result
            }
            R.id.tv_code_error -> RxActivityTool.skipActivity(this, NoCodeInfoActivity::class.java)
            R.id.tv_done -> {
                // Checks run in order and stop at the first failure: first any empty field, then
                // the CheckPassword.isContainAll rule. The presenter gets the Md5Tool.hashKey
                // result, not the typed password.
                if ("" == binding.etContent.text.toString() ||
                    "" == binding.etCode.text.toString() ||
                    "" == binding.etPwd.text.toString()
                ) {
                    val string1 = getString(R.string.validata)
                    RxToast.error(string1)
                    return
                }
                if (!CheckPassword.isContainAll(binding.etPwd.text.toString())) {
                    val string2 = getString(R.string.validata1)
                    RxToast.error(string2)
                    return
                }
                ResetPwdPresenter(
                    this,
                    binding.etContent.text.toString(),
                    Md5Tool.hashKey(binding.etPwd.text.toString()),
                    binding.etCode.text.toString(),
                    "10_5_"
                ).phoneState
            }
            else -> {}
        }
    }

    /**
     * SendCodeContract success callback. It runs the countdown on tv_code for 60000 ms in 1000 ms
     * steps, which is sixty one-second ticks.
     */
    override fun getResultSuccess(resultEntity: ResultEntity?) {
        val string = getString(R.string.code3)
        RxToast.info(string)
        RxTool.countDown(
            binding.tvCode,
            60000L,
            1000L,
            getString(R.string.code2)
        )
    }

    /**
     * ResetPwdContract success callback. It shows a confirmation toast, then finishes this
     * activity.
     */
    override fun ResetPwdSuccess(resultEntity: ResultEntity?) {
        val string = getString(R.string.code4)
        RxToast.info(string)
        finish()
    }

    /**
     * Shared failure path for both presenters. A null reason shows nothing, and url is not used.
     */
    override fun onFailure(reason: String?, url: String?) {
        if (reason != null) {
            RxToast.error(reason)
        }
    }

    /**
     * Only message is shown, and errorCode and step are not used. A null message shows nothing.
     */
    override fun onError(errorCode: Int, message: String?, step: Int) {
        if (message != null) {
            RxToast.error(message)
        }
    }

    // 手机密码输入框监听事件
    private val mTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        // Empty text hides all three icons, whichever field changed. Otherwise inputType picks the
        // single icon to show. For example, typing "1" into the code field while inputType is 1
        // shows only ivClear2.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (s!!.length == 0) {
                binding.ivClear.visibility = View.GONE
                binding.ivClear2.visibility = View.GONE
                binding.ivClear3.visibility = View.GONE
            } else {
                when (inputType) {
                    0 -> {
                        binding.ivClear.visibility = View.VISIBLE
                        binding.ivClear2.visibility = View.GONE
                        binding.ivClear3.visibility = View.GONE
                    }
                    1 -> {
                        binding.ivClear.visibility = View.GONE
                        binding.ivClear2.visibility = View.VISIBLE
                        binding.ivClear3.visibility = View.GONE
                    }
                    2 -> {
                        binding.ivClear.visibility = View.GONE
                        binding.ivClear2.visibility = View.GONE
                        binding.ivClear3.visibility = View.VISIBLE
                    }
                    else -> {}
                }
            }
        }

        override fun afterTextChanged(s: Editable?) {}
    }
}
