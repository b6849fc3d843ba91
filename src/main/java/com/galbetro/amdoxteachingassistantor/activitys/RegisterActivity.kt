/*
 * Second registration step: shows the phone number passed in from the previous screen, lets the
 * user request an SMS code, and submits the code with a password. The two input fields share one
 * focus listener and one TextWatcher. Focus sets inputType, which tells the watcher which clear
 * icon to show, because the watcher is not told which field changed. Submitting builds a
 * RegisterPhoneEntity for a new PhoneRegisterPresenter, and replies come back through the View
 * callbacks here: an error toast on failure, or the login screen on success.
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
import com.galbetro.amdoxteachingassistantor.databinding.ActivityRegisterBinding
import com.galbetro.amdoxteachingassistantor.entity.LoginResponesEntity
import com.galbetro.amdoxteachingassistantor.entity.RegisterPhoneEntity
import com.galbetro.amdoxteachingassistantor.entity.ResultEntity
import com.galbetro.amdoxteachingassistantor.mvp.contract.CodeGraphContract
import com.galbetro.amdoxteachingassistantor.mvp.contract.PhoneRegisterContract
import com.galbetro.amdoxteachingassistantor.mvp.contract.SendCodeContract
import com.galbetro.amdoxteachingassistantor.mvp.present.CodeGraphPresenter
import com.galbetro.amdoxteachingassistantor.mvp.present.PhoneRegisterPresenter
import com.galbetro.amdoxteachingassistantor.utils.Md5Tool
import com.galbetro.amdoxteachingassistantor.utils.StatusBarUtils
import com.kitso.kt.RxActivityTool
import com.kitso.kt.RxBarTool
import com.kitso.kt.view.RxToast

class RegisterActivity : BaseActivity(), View.OnClickListener, View.OnFocusChangeListener,
    PhoneRegisterContract.View, CodeGraphContract.View, SendCodeContract.View {
    lateinit var binding: ActivityRegisterBinding
    /**
     * Tracks which field last gained focus: 0 before any, 1 for the code field, 2 for the password
     * field. While it is 0, the watcher shows neither clear icon.
     */
    var inputType = 0
    var isHide = true

    //注册手机号
    private var phone = ""

    override fun getResultSuccess(entity: ResultEntity?) {
        RxToast.info("验证码发送成功")
    }

    /**
     * Finishes the activities tracked through RxActivityTool, including this one added in
     * onCreate, before opening LoginActivity.
     */
    override fun phoneRegisterSuccess(entity: LoginResponesEntity?) {
        RxToast.info("注册成功")
        //跳转到登陆页
        RxActivityTool.finishAllActivity()
        RxActivityTool.skipActivity(this, LoginActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RxBarTool.setStatusBarColor(this, R.color.white)
        StatusBarUtils.setTextDark(this, true)
        binding = ActivityRegisterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Tracked so that the finishAllActivity call in phoneRegisterSuccess also closes this
        // screen.
        RxActivityTool.addActivity(this)
    }

    /**
     * Reads the phone extra set by the previous screen; if the extra is absent, the cast to String
     * throws.
     */
    override fun initData() {
        //获取手机号
        val phoneNumber = intent.getStringExtra("phone") as String
        phone = phoneNumber
        // The number needs at least four characters, or one of these subSequence calls throws. For
        // an 11-digit number, first covers indices 0 to 2 and last covers 7 to 10.
        val first: CharSequence = phoneNumber.subSequence(0, 3)//手机号前三位
        val last: CharSequence = phoneNumber.subSequence(phone.length - 4, phone.length)//手机号后四位

        binding.tvRegisterPhone.text = "正在注册新账号" + phone
    }

    /**
     * Both text fields share the focus listener and mTextWatcher, and every click listener routes
     * to onClick.
     */
    override fun initView() {
        binding.ivBack.setOnClickListener(this)
        binding.tvCodeError.setOnClickListener(this)
        binding.etPwd.onFocusChangeListener = this
        binding.etCode.onFocusChangeListener = this
        binding.etPwd.addTextChangedListener(mTextWatcher)
        binding.etCode.addTextChangedListener(mTextWatcher)
        binding.ivHide.setOnClickListener(this)
        binding.ivClear2.setOnClickListener(this)
        binding.ivClear3.setOnClickListener(this)
        binding.tvCode.setOnClickListener(this)
        binding.tvDone.setOnClickListener(this)
    }

    /**
     * Shows the clear icon only for the field that just gained focus, and only if that field
     * already holds text. Losing focus changes nothing.
     */
    override fun onFocusChange(p0: View?, p1: Boolean) {
        when (p0!!.id) {
            R.id.et_code -> {
                if (p1) {
                    inputType = 1
                    binding.ivClear3.visibility = View.GONE
                    if (binding.etCode.text.toString().length > 0) {
                        binding.ivClear2.visibility = View.VISIBLE
                    } else {
                        binding.ivClear2.visibility = View.GONE
                    }
                }
            }
            R.id.et_pwd -> {
                if (p1) {
                    inputType = 2
                    binding.ivClear2.visibility = View.GONE
                    if (binding.etPwd.text.toString().length > 0) {
                        binding.ivClear3.visibility = View.VISIBLE
                    } else {
                        binding.ivClear3.visibility = View.GONE
                    }
                }
            }
        }
    }

    override fun onClick(p0: View?) {
        when (p0!!.id) {
            R.id.iv_back -> {
                finish()
            }
            R.id.tv_code_error -> {
                RxActivityTool.skipActivity(mContext, NoCodeInfoActivity::class.java, null, true)
            }
            R.id.iv_hide -> {
                // The flag flips first, so the branch sets the state for the new value: true shows
                // the password as plain text with the open-eye image, and false masks it.
                isHide = !isHide
                if (isHide) {
                    binding.ivHide.setImageResource(R.mipmap.am_icon_eye)
                    //设置显示密码
                    binding.etPwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
                } else {
                    binding.ivHide.setImageResource(R.mipmap.am_icon_eyeoff)
                    //设置隐藏密码
                    binding.etPwd.transformationMethod = PasswordTransformationMethod.getInstance()
                }
            }
            R.id.iv_clear2 -> {
                binding.etCode.text.clear()
            }
            R.id.iv_clear3 -> {
                binding.etPwd.text.clear()
            }
            R.id.tv_done -> {
                // The password goes through Md5Tool.hashKey before it is set, so only that value
                // reaches the presenter. codeInvalid carries the same string that the code request
                // passes.
                val registerModel = RegisterPhoneEntity()
                registerModel.telephone = phone
                registerModel.code = binding.etCode.text.toString()
                registerModel.password = (Md5Tool.hashKey(binding.etPwd.text.toString()))
                registerModel.codeInvalid = "10_3_"
                PhoneRegisterPresenter(this, registerModel).getPhoneRegister()
            }
            R.id.tv_code -> {
                // Reading the presenter's result is the only call made on it, and its value is
                // discarded.
                CodeGraphPresenter(this, phone, "10_3_").result
            }
        }
    }

    override fun getCodeGraphSuccess(codeRes: ResultEntity?) {
    }

    private val mTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

        }

        // Runs for both fields. Empty text hides both clear icons and leaves the done button as it
        // was. Otherwise inputType picks the icon, and the done button gets the full-colour
        // background only when both fields hold text; for example, code "1234" with an empty
        // password keeps the faded one.
        override fun onTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {
            if (p0.isNullOrEmpty()) {
                binding.ivClear2.visibility = View.GONE
                binding.ivClear3.visibility = View.GONE
            } else {
                when (inputType) {
                    1 -> {
                        binding.ivClear2.visibility = View.VISIBLE
                        binding.ivClear3.visibility = View.GONE
                    }
                    2 -> {
                        binding.ivClear2.visibility = View.GONE
                        binding.ivClear3.visibility = View.VISIBLE
                    }
                }

                if (binding.etCode.text.toString().length > 0 && binding.etPwd.text.toString().length > 0) {
                    binding.tvDone.setBackgroundResource(R.drawable.main_color_10_shape_bg)
                } else {
                    binding.tvDone.setBackgroundResource(R.drawable.main_haif_color_10_shape_bg)
                }
            }
        }

        override fun afterTextChanged(p0: Editable?) {
        }

    }

    /**
     * Shows the reason as an error toast; a null reason shows nothing.
     */
    override fun onFailure(reason: String?, url: String?) {
        reason?.let {
            RxToast.error(it)
        }
    }

    /**
     * Shows only a non-null message; errorCode and step are ignored.
     */
    override fun onError(errorCode: Int, message: String?, step: Int) {
        message?.let {
            RxToast.error(it)
        }

    }
}
