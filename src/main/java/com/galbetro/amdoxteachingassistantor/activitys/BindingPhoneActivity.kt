/*
 * Verifies identity by sending an SMS code to the currently bound number, then opens
 * BindingPhone2Activity to enter a new one. The caller passes two numbers: "phone1" is the one
 * that receives the code and is validated, and "phone" is only shown in the notice text. Once the
 * entered code passes UpdataPhoneValidataPresenter, a new LoginResponesEntity is sent as "key".
 * The next screen picks its flow from that object's user field. The send button starts its
 * countdown after each successful request, and the watcher enables the next button only while a
 * code is typed.
 */
package com.galbetro.amdoxteachingassistantor.activitys

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.galbetro.amdoxteachingassistantor.R
import com.galbetro.amdoxteachingassistantor.activitys.base.BaseActivity
import com.galbetro.amdoxteachingassistantor.databinding.ActivityUpdataPhoneBinding
import com.galbetro.amdoxteachingassistantor.entity.LoginResponesEntity
import com.galbetro.amdoxteachingassistantor.entity.ResultEntity
import com.galbetro.amdoxteachingassistantor.mvp.contract.SendCodeContract
import com.galbetro.amdoxteachingassistantor.mvp.contract.UpdataPhoneValidataContract
import com.galbetro.amdoxteachingassistantor.mvp.present.SendCodePresenter
import com.galbetro.amdoxteachingassistantor.mvp.present.UpdataPhoneValidataPresenter
import com.galbetro.amdoxteachingassistantor.utils.StatusBarUtils
import com.kitso.kt.RxActivityTool
import com.kitso.kt.RxBarTool
import com.kitso.kt.RxTool
import com.kitso.kt.view.RxToast

class BindingPhoneActivity : BaseActivity(), View.OnClickListener, SendCodeContract.View,
    UpdataPhoneValidataContract.View {
    lateinit var binding: ActivityUpdataPhoneBinding
    /**
     * Number that receives the code and is validated. It comes from "phone1", and the user never
     * types it on this screen.
     */
    var phone = ""
    /**
     * Display form from "phone", used only in tvNotice.
     */
    var hidePwd = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RxBarTool.setStatusBarColor(this, R.color.white)
        StatusBarUtils.setTextDark(this, true)
        RxActivityTool.addActivity(this)
        binding = ActivityUpdataPhoneBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
    override fun initData() {
        binding.titleLayout.tvTitle.text = getString(R.string.mine_bind)
        // getStringExtra returns null when the extra is absent. toString() then turns it into the
        // text "null" rather than an empty string.
        phone = intent.getStringExtra("phone1").toString()
        hidePwd = intent.getStringExtra("phone").toString()
        binding.tvNotice.text = "给手机号${hidePwd}发送验证码，进行身份验证"
    }
    override fun initView() {
        binding.titleLayout.ivBack.setOnClickListener(this)
        binding.tvCountDown.setOnClickListener(this)
        binding.tvNext.setOnClickListener(this)
        binding.tvNoCode.setOnClickListener(this)
        binding.etCode.addTextChangedListener(mTextWatcher)
    }
    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.iv_back -> {
                finish()
            }
            R.id.tv_count_down -> {
                // No empty check is needed because the number is not typed here. "10_2_" is passed
                // through to SendCodePresenter as given.
                SendCodePresenter(this, phone, "10_2_").result
            }
            R.id.tv_next -> {
                val inputCode = binding.etCode.text.toString()
                if (inputCode.isEmpty()) {
                    RxToast.info(getString(R.string.phoneValiatacode))
                    return
                }
                // Submits the code with the same phone and "10_2_" used when the code was sent.
                UpdataPhoneValidataPresenter(this, phone, inputCode,"10_2_").updataPhoneValidata
            }
            R.id.tv_noCode -> {
                RxActivityTool.skipActivity(this, NoCodeInfoActivity::class.java, null, false)
            }
            else -> {}
        }
    }
    /**
     * Starts the countdown after any successful code request, using 60000 and 1000 ms as
     * BindingPhone2Activity does.
     */
    override fun getResultSuccess(resultEntity: ResultEntity?) {
        RxTool.countDown(binding.tvCountDown, 60000, 1000, getString(R.string.code2))
    }
    /**
     * Moves on whenever this callback fires, without reading resultEntity.
     */
    override fun UpdataPhoneValidataSuccess(resultEntity: ResultEntity?) {
        val bundle = Bundle()
        // The entity is freshly constructed and carries no "user" extra. BindingPhone2Activity
        // decides its branch from this object's user field.
        bundle.putSerializable("key", LoginResponesEntity())
        RxActivityTool.skipActivity(this, BindingPhone2Activity::class.java, bundle, true)
        finish()
    }
    /**
     * Both failure paths only show a toast, and only when a message is present.
     */
    override fun onFailure(reason: String?, url: String?) {
        reason?.let { RxToast.error(it) }
    }
    override fun onError(errorCode: Int, message: String?, step: Int) {
        message?.let { RxToast.error(it) }
    }
    /**
     * Same rule as in BindingPhone2Activity: tvNext can be clicked only while the code field has
     * text, and its background shows which state it is in.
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
