/*
 * First step of signing in or signing up: the user types a phone number and taps next, and a
 * CheckPhonePresenter reports back through getPhoneStateSuccess or onFailure. If the success flag
 * is true, the number goes on to LoginInByPhoneActivity. If it is false, or the check fails, a
 * dialog offers to send an SMS code, and confirming it opens RegisterActivity with the number
 * under the "phone" key that RegisterActivity reads. The number is kept in the phone field, which
 * each tap of next sets and the callbacks read.
 */
package com.galbetro.amdoxteachingassistantor.activitys

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.galbetro.amdoxteachingassistantor.R
import com.galbetro.amdoxteachingassistantor.activitys.base.BaseActivity
import com.galbetro.amdoxteachingassistantor.databinding.ActivityRegisterLoginBinding
import com.galbetro.amdoxteachingassistantor.entity.ResultEntity
import com.galbetro.amdoxteachingassistantor.mvp.contract.CheckPhoneContract
import com.galbetro.amdoxteachingassistantor.mvp.present.CheckPhonePresenter
import com.galbetro.amdoxteachingassistantor.utils.StatusBarUtils
import com.galbetro.amdoxteachingassistantor.views.dialog.BaseDialog
import com.galbetro.amdoxteachingassistantor.views.dialog.WaitDialog
import com.galbetro.amdoxteachingassistantor.views.windows.DialogManger
import com.kitso.kt.RxActivityTool
import com.kitso.kt.RxBarTool
import com.kitso.kt.TLog

class RegisterOrLoginAcountActivity : BaseActivity(), View.OnClickListener, CheckPhoneContract.View {
    lateinit var binding: ActivityRegisterLoginBinding
    /**
     * Toggled by iv_content to switch the checkbox image; no other branch reads it.
     */
    var isAgree = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RxBarTool.setStatusBarColor(this, R.color.white)
        StatusBarUtils.setTextDark(this, true)
        binding = ActivityRegisterLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        RxActivityTool.addActivity(this)
    }

    /**
     * Created in initData, then dismissed when the user confirms the SMS dialog or an error
     * arrives.
     */
    private var waitDialog: BaseDialog? = null


    /**
     * Holds the number from the last tap of next. The callbacks read it, so it must be set before
     * the check starts.
     */
    var phone: String = ""

    override fun initData() {

        // The null check stops repeated initData calls from building a second dialog.
        if (waitDialog == null) {
            waitDialog = WaitDialog.Builder(this@RegisterOrLoginAcountActivity)
                    .setMessage(getString(R.string.common_loading))
                    .create()
        }

    }

    private val mTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

        }

        // Empty input hides the clear icon and gives next the faded background; any text shows the
        // icon and the full-colour background.
        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            if (p0.toString().isNullOrEmpty()) {
                binding.ivClear.visibility = View.GONE
                binding.tvNext.setBackgroundResource(R.drawable.main_haif_color_10_shape_bg)
            } else {
                binding.ivClear.visibility = View.VISIBLE
                binding.tvNext.setBackgroundResource(R.drawable.main_color_10_shape_bg)
            }

        }

        override fun afterTextChanged(p0: Editable?) {
        }

    }

    override fun initView() {
        binding.ivClear.setOnClickListener(this)
        binding.ivBack.setOnClickListener(this)
        binding.tvNext.setOnClickListener(this)
        binding.ivContent.setOnClickListener(this)
        binding.etContent.addTextChangedListener(mTextWatcher)
        binding.tvAgreement1.setOnClickListener(this)
        binding.tvAgreement2.setOnClickListener(this)
    }

    override fun onClick(p0: View?) {
        when (p0!!.id) {
            R.id.iv_back -> {
                finish()
            }
            R.id.iv_clear -> {
                binding.etContent.text.clear()
            }
            R.id.tv_next -> {
                // phone is assigned before the presenter runs, because both result callbacks put
                // this value into their dialog or bundle.
                phone = binding.etContent.text.toString()
                val bundle = Bundle()
                bundle.putString("phone", phone)
                // Reading phoneState is the only call made on the new presenter, and its value is
                // discarded.
                CheckPhonePresenter(this@RegisterOrLoginAcountActivity, phone).phoneState
            }
            R.id.iv_content -> {
                isAgree = !isAgree
                if (isAgree) {
                    binding.ivContent.setImageResource(R.mipmap.am_icon_signin_radio2)
                } else {
                    binding.ivContent.setImageResource(R.mipmap.ic_unselected)
                }
            }
            R.id.tv_agreement1 -> {
                val bundle = Bundle()
                // Both agreement items open AgreementActivity with a page address under the
                // "police" key.
                bundle.putString("police", "https://docs.edu-vendor.example/protocol/androidUserAgreement?cType=1")
                RxActivityTool.skipActivity(this, AgreementActivity::class.java, bundle, false)
            }
            R.id.tv_agreement2 -> {
                val bundle = Bundle()
                bundle.putString("police", "https://docs.edu-vendor.example/protocol/androidPrivacyAgreement?cType=1")
                RxActivityTool.skipActivity(this, AgreementActivity::class.java, bundle, false)
            }
        }
    }

    override fun getPhoneStateSuccess(entity: ResultEntity?) {
        // A null entity leaves the screen unchanged.
        entity?.let {
            if (it.success) {
                //代表这个手机号已经注册
                val bundle = Bundle()
                bundle.putString("phone", phone)
                RxActivityTool.skipActivity(this, LoginInByPhoneActivity::class.java, bundle, false)
            } else {
                //代表这个手机号码可以注册
                DialogManger.getInstance().showAskDialog(this@RegisterOrLoginAcountActivity,
                        "正在注册账号",
                        "我们将发送短信验证码到", phone, "取消", "确认发送", object : DialogManger.AskClickCallBack {
                    // Confirming dismisses the wait dialog and opens RegisterActivity, which needs
                    // the phone extra; cancelling only logs.
                    override fun onAskSureCallBack() {
                        waitDialog?.dismiss()
                        val bundle = Bundle()
                        bundle.putString("phone", phone)
                        RxActivityTool.skipActivity(mContext, RegisterActivity::class.java, bundle, false)
                    }

                    override fun onAskCancleCallBack() {
                        TLog.e("取消了")
                    }
                })
            }
        }
    }

    /**
     * A failed check is handled like an unregistered number: the same send-code dialog appears, so
     * the user can still go on to register.
     */
    override fun onFailure(reason: String?, url: String?) {
        DialogManger.getInstance().showAskDialog(this@RegisterOrLoginAcountActivity,
                "正在注册账号",
                "我们将发送短信验证码到", phone, "取消", "确认发送", object : DialogManger.AskClickCallBack {
            override fun onAskSureCallBack() {
                waitDialog?.dismiss()
                val bundle = Bundle()
                bundle.putString("phone", phone)
                RxActivityTool.skipActivity(mContext, RegisterActivity::class.java, bundle, false)
            }

            override fun onAskCancleCallBack() {
                TLog.e("取消了")
            }
        })
    }

    /**
     * Errors only dismiss the wait dialog; no message is shown.
     */
    override fun onError(errorCode: Int, message: String?, step: Int) {
        waitDialog?.dismiss()
    }


}
