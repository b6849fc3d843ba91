/*
 * Lets the user choose a password for an account, either for a phone number alone or to finish a
 * third-party sign-in, and then registers it. initData reads the launch extras and picks one of
 * two modes, and initView wires the clicks and the input watcher. On submit, onClick builds a
 * RegisterRequestEntity from the mode's saved fields and passes it to RegisterPresenter. The
 * presenter reports back through RegisterSuccess, onFailure or onError, and a success saves the
 * user and opens MainActivity.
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
import com.galbetro.amdoxteachingassistantor.databinding.ActivityWechatSetPwdBinding
import com.galbetro.amdoxteachingassistantor.entity.LoginEntity
import com.galbetro.amdoxteachingassistantor.entity.LoginResponesEntity
import com.galbetro.amdoxteachingassistantor.entity.RegisterRequestEntity
import com.galbetro.amdoxteachingassistantor.mvp.contract.DoLoginContract
import com.galbetro.amdoxteachingassistantor.mvp.contract.PhoneRegisterContract
import com.galbetro.amdoxteachingassistantor.mvp.contract.RegisterContract
import com.galbetro.amdoxteachingassistantor.mvp.present.RegisterPresenter
import com.galbetro.amdoxteachingassistantor.utils.CheckPassword
import com.galbetro.amdoxteachingassistantor.utils.Md5Tool
import com.galbetro.amdoxteachingassistantor.utils.SharedPreferencesUtils
import com.galbetro.amdoxteachingassistantor.utils.StatusBarUtils
import com.kitso.kt.RxActivityTool
import com.kitso.kt.RxBarTool
import com.kitso.kt.view.RxToast

class WechatSetPwdActivity : BaseActivity(), View.OnClickListener, DoLoginContract.View,
    RegisterContract.View, PhoneRegisterContract.View {

    lateinit var binding: ActivityWechatSetPwdBinding

    /**
     * Set from the "isKey" extra and read again in onClick, so the submit path always matches the
     * mode chosen at launch.
     */
    var isKeyOne = false
    var loginEntity: LoginEntity? = null
    var responesEntity: LoginResponesEntity? = null
    private var phoneNumber: String? = ""
    /**
     * Starts true, so the first tap on the eye icon sets it to false and applies the masking
     * transformation.
     */
    var isHide = true
    var code: String? = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RxBarTool.setStatusBarColor(this, R.color.white)
        StatusBarUtils.setTextDark(
            this, true
        )
        binding = ActivityWechatSetPwdBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Registering with RxActivityTool puts this screen among the activities that
        // finishAllActivity acts on after a successful login or registration.
        RxActivityTool.addActivity(this)
    }

    override fun initData() {
        isKeyOne = intent.getBooleanExtra("isKey", false)
        // In phone mode only the number is read. In the other mode the "key", "user" and "code"
        // extras must all be present, because the non-null casts throw otherwise.
        if (isKeyOne) phoneNumber = intent.getStringExtra("phone")
        else {
            responesEntity = intent.getSerializableExtra("key") as LoginResponesEntity
            loginEntity = intent.getSerializableExtra("user") as LoginEntity
            code = intent.getStringExtra("code") as String
        }

    }

    override fun initView() {
        binding.ivBack.setOnClickListener(this)
        binding.ivHide.setOnClickListener(this)
        binding.ivClear.setOnClickListener(this)
        binding.tvForget.setOnClickListener(this)
        binding.tvLogin.setOnClickListener(this)
        binding.etContent.addTextChangedListener(textWatcher)
    }

    /**
     * The user is saved only when a response is present. A null response still leads on to
     * MainActivity.
     */
    override fun LoginSuccess(responesEntity: LoginResponesEntity?) {
        responesEntity?.let {
            SharedPreferencesUtils.get()?.saveUser(
                it
            )
        }
        RxActivityTool.skipActivity(this, MainActivity::class.java, null, false)
        RxActivityTool.finishAllActivity()

    }

    override fun RegisterSuccess(responesEntity: LoginResponesEntity?) {
        // Unlike LoginSuccess, a null response fails here at the non-null assertion before any
        // navigation happens.
        SharedPreferencesUtils.get()?.saveUser(responesEntity!!)
        RxActivityTool.finishAllActivity()
        RxActivityTool.skipActivity(this, MainActivity::class.java, null, false)
    }

    override fun phoneRegisterSuccess(resultEntity: LoginResponesEntity?) {

    }


    /**
     * A property initializer, so the watcher already exists when initView attaches it to the
     * input.
     */
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
            // The clear icon and the filled button background follow whether the field is
            // non-empty. For example, deleting the last character hides the icon and switches back
            // to the half-colour background.
            if (text!!.length > 0) {
                binding.ivClear.visibility = View.VISIBLE
                binding.tvLogin.setBackgroundResource(R.drawable.main_color_10_shape_bg)
            } else {
                binding.ivClear.visibility = View.GONE
                binding.tvLogin.setBackgroundResource(R.drawable.main_haif_color_10_shape_bg)
            }
        }

        override fun afterTextChanged(p0: Editable?) {}

    };

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.iv_back -> finish()
            R.id.iv_clear -> binding.etContent.text.clear()
            // With isHide true, HideReturnsTransformationMethod shows the typed characters. With
            // it false, PasswordTransformationMethod masks them, and the icon changes to match.
            R.id.iv_hide -> {
                isHide = !isHide
                if (isHide) {
                    binding.ivHide.setImageResource(R.mipmap.am_icon_eye)
                    binding.etContent.transformationMethod = HideReturnsTransformationMethod.getInstance()
                } else {
                    binding.ivHide.setImageResource(R.mipmap.am_icon_eyeoff)
                    binding.etContent.transformationMethod =
                        PasswordTransformationMethod.getInstance()
                }
            }
            // Forwards phoneNumber, which stays the empty string unless the screen was opened in
            // phone mode.
            R.id.tv_forget -> {
                val bundle = Bundle()
                bundle.putString("phone", phoneNumber)
                RxActivityTool.skipActivity(this, ResetPwdActivity::class.java, bundle, false)
            }
            R.id.tv_login -> {
                val entity = RegisterRequestEntity()
                // The text is validated in plain form and only then hashed, so the server receives
                // Md5Tool.hashKey output rather than the typed password.
                if (CheckPassword.isContainAll(binding.etContent.text.toString())) {
                    // Phone mode sends the number and a codeType. The other mode copies the
                    // identity fields of loginEntity and the verification code from the launch
                    // extras.
                    if (isKeyOne) {
                        entity.telephone = phoneNumber!!
                        entity.codeType = "1"
                        entity.password = Md5Tool.hashKey(binding.etContent.text.toString())
                    } else {
                        entity.telephone = loginEntity!!.telephone
                        entity.code = code!!
                        entity.password = Md5Tool.hashKey(binding.etContent.text.toString())
                        entity.openid = loginEntity!!.openid
                        entity.userName = loginEntity!!.userName
                        entity.userIconPath = loginEntity!!.userIconPath
                    }
                    // Both modes set this same codeInvalid value before sending.
                    entity.codeInvalid = "10_4_"
                    // Reading the register property is what sends the request. Each tap builds a
                    // new presenter, so repeated taps send repeated requests.
                    RegisterPresenter(this, entity).register
                } else RxToast.error(getString(R.string.validata1))
            }
        }
    }

    /**
     * A null reason shows no toast at all.
     */
    override fun onFailure(reason: String?, url: String?) {
       reason?.let {
           RxToast.error(reason)
       }
    }

    /**
     * Only the message is shown. errorCode and step are ignored.
     */
    override fun onError(errorCode: Int, message: String?, step: Int) {
     message?.let {
         RxToast.error(message)
     }
    }

}
