/*
 * First step of a password change: it verifies the signed-in user's phone by SMS code before
 * opening UpdataPwd2Activity. Tapping the countdown view asks SendCodePresenter to send a code to
 * the stored phone, and a successful send starts a one-minute countdown on that view. Tapping next
 * with a typed code asks UpdataPhoneValidataPresenter to check it. On success the same code is
 * handed to the next screen and this one finishes. The text watcher only toggles the next button's
 * look and clickability.
 */
package com.galbetro.amdoxteachingassistantor.activitys

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.galbetro.amdoxteachingassistantor.R
import com.galbetro.amdoxteachingassistantor.activitys.base.BaseActivity
import com.galbetro.amdoxteachingassistantor.databinding.ActivityUpdataPwdBinding
import com.galbetro.amdoxteachingassistantor.entity.ResultEntity
import com.galbetro.amdoxteachingassistantor.mvp.contract.SendCodeContract
import com.galbetro.amdoxteachingassistantor.mvp.contract.UpdataPhoneValidataContract
import com.galbetro.amdoxteachingassistantor.mvp.present.SendCodePresenter
import com.galbetro.amdoxteachingassistantor.mvp.present.UpdataPhoneValidataPresenter
import com.galbetro.amdoxteachingassistantor.utils.SharedPreferencesUtils
import com.galbetro.amdoxteachingassistantor.utils.StatusBarUtils
import com.kitso.kt.RxActivityTool
import com.kitso.kt.RxBarTool
import com.kitso.kt.RxTool
import com.kitso.kt.view.RxToast

class UpdataPwdActivity : BaseActivity(), View.OnClickListener, SendCodeContract.View,
    UpdataPhoneValidataContract.View {
    lateinit var binding: ActivityUpdataPwdBinding
    /**
     * Display form of the phone number, taken from the phone extra and used only in the notice
     * text. phoneNumber is the one sent in requests.
     */
    var hidePwd: String = ""
    var phoneNumber: String = ""
    var code: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RxBarTool.setStatusBarColor(this, R.color.white);
        StatusBarUtils.setTextDark(this, true);
        RxActivityTool.addActivity(this)
        binding = ActivityUpdataPwdBinding.inflate(layoutInflater)
        setContentView(binding.root)



    }

    override fun initData() {
        // Requires a stored user: the !! throws if userInfo is null, before the title is set.
        phoneNumber = SharedPreferencesUtils.get()?.userInfo!!.phone
        binding.titleLayout.tvTitle.text = getString(R.string.mine_pwd)
        // Calling toString on a missing extra yields the text "null" rather than failing.
        hidePwd = intent.getStringExtra("phone").toString()

        binding.tvNotice.text =
            "给手机号" + hidePwd + "发送验证码，进行身份验证"
    }

    override fun initView() {
        binding.titleLayout.ivBack.setOnClickListener(this)
        binding.tvCountDown.setOnClickListener(this)
        binding.tvNext.setOnClickListener(this)
        binding.tvNoCode.setOnClickListener(this)
        binding.etCode.addTextChangedListener(mTextWatcher)
    }


    private val mTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (s.toString().isEmpty()) {
                binding.tvNext.isClickable = false
                binding.tvNext.setBackgroundResource(R.drawable.main_haif_color_10_shape_bg)
            } else {
                binding.tvNext.isClickable = true
                binding.tvNext.setBackgroundResource(R.drawable.main_color_10_shape_bg)
            }
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    override fun getResultSuccess(resultEntity: ResultEntity?) {
        // The total is 1000 * 60 = 60000 ms in 1000 ms steps, so the view counts down through 60
        // ticks. R.string.code2 is passed as its text.
        RxTool.countDown(binding.tvCountDown, 1000 * 60, 1000, getString(R.string.code2))
    }

    override fun UpdataPhoneValidataSuccess(resultEntity: ResultEntity?) {

        // code was saved in the field when next was tapped. The value verified here is therefore
        // the one forwarded under the key code, which UpdataPwd2Activity reads.
        var bundle = Bundle()
        bundle.putString("code",code)
        RxActivityTool.skipActivityAndFinish(
            this,
            UpdataPwd2Activity::class.java,
            bundle,
            false
        )
    }

    override fun onFailure(reason: String?, url: String?) {
        reason?.let { RxToast.error(it) }
    }

    override fun onError(errorCode: Int, message: String?, step: Int) {
        message?.let { RxToast.error(it) }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> {
                finish()
            }

            R.id.tv_count_down -> {
                // Asks for a code for the stored phoneNumber with the fixed "10_1_" value. The
                // countdown only starts in getResultSuccess, after a successful send.
                SendCodePresenter(this,phoneNumber,"10_1_").result
            }

            R.id.tv_next -> {
                // Stored in the field rather than a local, because UpdataPhoneValidataSuccess
                // forwards it later.
                code = binding.etCode.text.toString()
                if (code.isEmpty()) {
                    val message: String = getString(R.string.phoneValiatacode)
                    RxToast.info(message)

                    return
                }else{
                    // The same "10_1_" value as the send request accompanies the phone and code,
                    // and the outcome is handled by UpdataPhoneValidataSuccess, onFailure or
                    // onError.
                    UpdataPhoneValidataPresenter(this,phoneNumber,code,"10_1_").updataPhoneValidata
                }



            }

            // Opens NoCodeInfoActivity with skipActivity, not the AndFinish variant used
            // elsewhere.
            R.id.tv_noCode -> {
                RxActivityTool.skipActivity(
                    this,
                    NoCodeInfoActivity::class.java,
                    null,
                    false
                )
            }
        }
    }


}
