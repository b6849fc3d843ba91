/*
 * Collects a phone number and an SMS code, then runs one of two flows, chosen in initData by
 * whether the incoming LoginResponesEntity has a user. If it does (isRegister), the code is
 * validated, then the number's state is checked. A success there links the account through
 * WechatBindingPresenter using loginEntity's openid and userName. Otherwise, or when either of two
 * specific requests fails, the screen hands off to WechatSetPwdActivity. In the other flow,
 * UpdataPhonePresenter changes the number, and on success the app returns to login. phoneNumber is
 * captured at click time and read by the later callbacks, so they all use the number typed when
 * the button was pressed.
 */
package com.galbetro.amdoxteachingassistantor.activitys

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.galbetro.amdoxteachingassistantor.R
import com.galbetro.amdoxteachingassistantor.activitys.base.BaseActivity
import com.galbetro.amdoxteachingassistantor.databinding.ActivityUpdataPhone2Binding
import com.galbetro.amdoxteachingassistantor.entity.LoginEntity
import com.galbetro.amdoxteachingassistantor.entity.LoginResponesEntity
import com.galbetro.amdoxteachingassistantor.entity.ResultEntity
import com.galbetro.amdoxteachingassistantor.mvp.contract.CheckPhoneContract
import com.galbetro.amdoxteachingassistantor.mvp.contract.SendCodeContract
import com.galbetro.amdoxteachingassistantor.mvp.contract.UpdataPhoneContract
import com.galbetro.amdoxteachingassistantor.mvp.contract.UpdataPhoneValidataContract
import com.galbetro.amdoxteachingassistantor.mvp.contract.WechatBindingContract
import com.galbetro.amdoxteachingassistantor.mvp.present.CheckPhonePresenter
import com.galbetro.amdoxteachingassistantor.mvp.present.SendCodePresenter
import com.galbetro.amdoxteachingassistantor.mvp.present.UpdataPhonePresenter
import com.galbetro.amdoxteachingassistantor.mvp.present.UpdataPhoneValidataPresenter
import com.galbetro.amdoxteachingassistantor.mvp.present.WechatBindingPresenter
import com.galbetro.amdoxteachingassistantor.utils.StatusBarUtils
import com.kitso.kt.RxActivityTool
import com.kitso.kt.RxBarTool
import com.kitso.kt.RxTool
import com.kitso.kt.view.RxToast

class BindingPhone2Activity : BaseActivity(), View.OnClickListener, SendCodeContract.View,
    UpdataPhoneContract.View, CheckPhoneContract.View, WechatBindingContract.View,
    UpdataPhoneValidataContract.View {
    /**
     * Bound in onCreate. The callbacks and the text watcher read it, so they rely on onCreate
     * having run first.
     */
    lateinit var binding: ActivityUpdataPhone2Binding
    /**
     * Set only in initData. onClick reads it to choose between the validation chain and the direct
     * update.
     */
    var isRegister = false
    /**
     * Non-null only in the isRegister flow. The WeChat binding and the hand-off to
     * WechatSetPwdActivity read it.
     */
    var loginEntity: LoginEntity? = null
    /**
     * Forwarded unchanged under "key" to WechatSetPwdActivity.
     */
    var responesEntity: LoginResponesEntity? = null
    var code = ""
    var phoneNumber = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RxBarTool.setStatusBarColor(this, R.color.white)
        StatusBarUtils.setTextDark(this, true)
        RxActivityTool.addActivity(this)
        binding = ActivityUpdataPhone2Binding.inflate(layoutInflater)
        setContentView(binding.root)
    }


    override fun initData() {

        // The caller must supply a LoginResponesEntity under "key"; a missing extra makes this
        // cast throw. Its user field alone decides which flow and title are used.
        responesEntity = intent.getSerializableExtra("key") as LoginResponesEntity
        if (responesEntity!!.user != null) {
            isRegister = true
            // In this branch a LoginEntity under "user" is also required. The cast throws if it is
            // absent, so loginEntity is non-null whenever isRegister is true.
            loginEntity = intent.getSerializableExtra("user") as LoginEntity
            binding.titleLayout.tvTitle.text = getString(R.string.bindPhone)
        } else {
            isRegister = false
            binding.titleLayout.tvTitle.text = getString(R.string.updataPhone)
        }
    }


    override fun initView() {
        binding.titleLayout.ivBack.setOnClickListener(this)
        binding.tvCountDown.setOnClickListener(this)
        binding.tvNext.setOnClickListener(this)
        binding.tvNoCode.setOnClickListener(this)
        binding.ivBack2.setOnClickListener(this)
        // The watcher controls whether tvNext can be clicked, based on the code field.
        binding.etCode.addTextChangedListener(mTextWatcher)
    }

    /**
     * Called after a code request succeeds, whatever resultEntity holds. It starts RxTool's
     * countdown on the send button with 60000 and 1000 ms.
     */
    override fun getResultSuccess(resultEntity: ResultEntity?) {
        RxTool.countDown(binding.tvCountDown, 60000, 1000, getString(R.string.code2))

    }

    /**
     * Only reached in the non-register flow. If success is false, nothing happens and the user
     * stays on this screen. A null entity throws at the !! operator.
     */
    override fun updataPhoneSuccess(resultEntity: ResultEntity?) {
        if (resultEntity!!.success) {
            // Every activity registered with RxActivityTool (as onCreate does) is finished before
            // login opens, so the back stack is cleared.
            RxActivityTool.finishAllActivity()
            RxActivityTool.skipActivity(this, LoginActivity::class.java, null, true)
        }

    }


    /**
     * A failure from either of the two named requests is not shown as an error. Instead it opens
     * WechatSetPwdActivity with the same bundle as the failed phone-state check. Any other failure
     * shows reason as a toast, or nothing if reason is null.
     */
    override fun onFailure(reason: String?, url: String?) {
        if (url == "https://cloud.example/cloudClass/resource/login/verificationTelephone") {
            val bundle = Bundle()
            // phoneNumber is the number captured at the last click, so the next screen receives
            // that number rather than the field's current text.
            loginEntity?.telephone = phoneNumber
            bundle.putSerializable("key", responesEntity)
            bundle.putSerializable("user", loginEntity)
            bundle.putString("code", binding.etCode.text.toString())
            // "isKey" is always false from this screen.
            bundle.putBoolean("isKey", false)
            RxActivityTool.skipActivity(this, WechatSetPwdActivity::class.java, bundle, true)
        } else if (url == "https://cloud.example/cloudClass/resource/login/loginWayUser") {
            val bundle = Bundle()
            loginEntity?.telephone = phoneNumber
            bundle.putSerializable("key", responesEntity)
            bundle.putSerializable("user", loginEntity)
            bundle.putString("code", binding.etCode.text.toString())
            bundle.putBoolean("isKey", false)
            RxActivityTool.skipActivity(this, WechatSetPwdActivity::class.java, bundle, true)
        } else {
            reason?.let { RxToast.error(it) }

        }

    }

    override fun onError(errorCode: Int, message: String?, step: Int) {
        message?.let { RxToast.error(it) }

    }

    /**
     * On success only this screen closes. Unlike updataPhoneSuccess, it does not finish the other
     * activities.
     */
    override fun wechatBindingSuccess(resultEntity: ResultEntity?) {
        if (resultEntity!!.success) {
            finish()
        }

    }

    /**
     * Only fires in the isRegister flow. Reading phoneState starts the state check for the same
     * phoneNumber, and its value is discarded.
     */
    override fun UpdataPhoneValidataSuccess(resultEntity: ResultEntity?) {
        if (resultEntity!!.success) {
            CheckPhonePresenter(this, phoneNumber).phoneState
        }


    }

    /**
     * A success leads to WeChat binding; a failure (success false) goes to WechatSetPwdActivity.
     * loginEntity!! holds here because this callback only follows the isRegister chain, where
     * initData required "user".
     */
    override fun getPhoneStateSuccess(resultEntity: ResultEntity?) {

        if (resultEntity!!.success) {

            WechatBindingPresenter(
                this,
                loginEntity!!.openid,
                phoneNumber,
                loginEntity!!.userName
            ).wechatBinding
        } else {
            val bundle = Bundle()
            loginEntity?.telephone = phoneNumber
            bundle.putSerializable("key", responesEntity)
            bundle.putSerializable("user", loginEntity)
            bundle.putString("code", binding.etCode.text.toString())
            bundle.putBoolean("isKey", false)
            RxActivityTool.skipActivity(this, WechatSetPwdActivity::class.java, bundle, true)

        }
    }


    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.iv_back -> {
                finish()
            }
            R.id.iv_back2 -> {
                finish()
            }
            // Reads the number at tap time and refuses to send a code when it is empty. "10_4_" is
            // passed through to SendCodePresenter as given.
            R.id.tv_count_down -> {
                phoneNumber = binding.etPhone.text.toString()

                if (phoneNumber == "") {
                    RxToast.info(getString(R.string.inputPhone))
                    return
                }
                SendCodePresenter(this, phoneNumber, "10_4_").result
            }
            // The code is checked before the number, so an empty code shows the code prompt even
            // when the number is also empty. phoneNumber is re-read here, so a number edited after
            // the code was sent replaces the earlier one.
            R.id.tv_next -> {
                val code = binding.etCode.text.toString()
                if (code == "") {
                    RxToast.info(getString(R.string.phoneValiatacode))
                    return
                }
                phoneNumber = binding.etPhone.text.toString()
                if (phoneNumber == "") {
                    RxToast.info(getString(R.string.inputPhone))
                    return
                }
                // Same two inputs, different presenter. The register flow passes "10_4_" to the
                // validation presenter, while the update presenter takes no such argument.
                if (isRegister) {
                    UpdataPhoneValidataPresenter(this, phoneNumber, code, "10_4_").updataPhoneValidata
                } else {
                    UpdataPhonePresenter(this, phoneNumber, code).updataPhone
                }
            }
            R.id.tv_noCode -> {
                RxActivityTool.skipActivity(this, NoCodeInfoActivity::class.java, null, false)
            }
            else -> {}
        }
    }

    /**
     * Listens for changes in the code field. An empty code makes tvNext unclickable with the faded
     * background; any text re-enables it with the full background.
     */
    private val mTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (s.toString().isEmpty()) {
                binding.tvNext.isClickable = false
                binding.tvNext.setBackgroundResource(R.drawable.main_haif_color_10_shape_bg)
            } else {
                binding.tvNext.isClickable = true
                binding.tvNext.setBackgroundResource(R.drawable.main_color_10_shape_bg)
            }
        }

        override fun afterTextChanged(s: Editable?) {
        }
    }

}
