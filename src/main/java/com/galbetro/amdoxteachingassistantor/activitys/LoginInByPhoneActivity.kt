/*
 * Signs a user in by password for a phone number passed in by intent. onCreate inflates the
 * binding that initData, initView and the callbacks all read. Tapping login hashes the password
 * with Md5Tool and hands it to DoLoginPresenter behind a wait dialog. LoginSuccess, onFailure and
 * onError each close that dialog, and success stores the user and moves to MainActivity.
 */
package com.galbetro.amdoxteachingassistantor.activitys

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.galbetro.amdoxteachingassistantor.R
import com.galbetro.amdoxteachingassistantor.activitys.base.BaseActivity
import com.galbetro.amdoxteachingassistantor.databinding.ActivityLogin2Binding
import com.galbetro.amdoxteachingassistantor.entity.LoginResponesEntity
import com.galbetro.amdoxteachingassistantor.mvp.contract.DoLoginContract
import com.galbetro.amdoxteachingassistantor.mvp.present.DoLoginPresenter
import com.galbetro.amdoxteachingassistantor.utils.Md5Tool
import com.galbetro.amdoxteachingassistantor.utils.SharedPreferencesUtils
import com.galbetro.amdoxteachingassistantor.utils.StatusBarUtils
import com.galbetro.amdoxteachingassistantor.views.windows.DialogManger2
import com.kitso.kt.RxActivityTool
import com.kitso.kt.RxBarTool
import com.kitso.kt.view.RxToast

class LoginInByPhoneActivity:BaseActivity(),View.OnClickListener, DoLoginContract.View{
    lateinit var binding: ActivityLogin2Binding
    private var phoneNumber="";
    override fun initData(){
        // A missing "phone" extra makes the !! throw, and a number shorter than four characters
        // makes the slicing throw. For example, 12345678901 gives 123 and 8901, shown as
        // 123****8901.
        phoneNumber= intent.getStringExtra("phone")!!
        val phone_top=phoneNumber.subSequence(0,3)
        val phone_bottom=phoneNumber.subSequence(phoneNumber.length-4,phoneNumber.length)
        binding.tvPhone.text="正在以${phone_top}****${phone_bottom}登录"

    }
    override fun initView(){
        binding.ivBack.setOnClickListener(this)
        binding.ivHide.setOnClickListener(this)
        binding.ivClear.setOnClickListener(this)
        binding.tvForget.setOnClickListener(this)
        binding.tvLogin.setOnClickListener(this)
        binding.etContent.addTextChangedListener(textWatcher)
    }
    private val textWatcher:TextWatcher=object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            binding.apply {
                // A null s would make the !! throw. Non-empty text shows the clear icon and swaps
                // the login background; empty text hides the icon and restores the other
                // background.
                if (s?.isNotEmpty()!!){
                    ivClear.visibility=View.VISIBLE
                    tvLogin.setBackgroundResource(R.drawable.main_color_10_shape_bg)
                }else{
                    ivClear.visibility=View.GONE
                    tvLogin.setBackgroundResource(R.drawable.main_haif_color_10_shape_bg)

                }
            }
        }

        override fun afterTextChanged(s: Editable?) {

        }

    }

    override fun onClick(v: View){
        when(v.id){
            R.id.iv_back->{
                finish()
            }
            R.id.tv_login->{
                // Returns silently if the input method service is missing; otherwise the keyboard
                // is hidden before validation.
                val imm = binding.etContent.context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager? ?: return
                imm.hideSoftInputFromWindow(binding.etContent.windowToken, 2)
                // Only an exactly empty field is rejected, so whitespace still goes on to hashing.
                if (""==binding.etContent.text.toString()){
                    RxToast.info(getString(R.string.password_hide))
                    return
                }

                DialogManger2.getInstance().showWaitDialog(this@LoginInByPhoneActivity,"正在登录...")
                // Only the Md5Tool hash of the typed password reaches the presenter, and the
                // outcome comes back through this class's DoLoginContract.View callbacks.
                val mDoLoginPresenter = DoLoginPresenter(this@LoginInByPhoneActivity,phoneNumber, Md5Tool.hashKey(binding.etContent.text.toString()))
                mDoLoginPresenter.login
            }
            R.id.tv_forget->{
                val bundle=Bundle()
                // Uses the same "phone" key that initData reads.
                bundle.putString("phone", phoneNumber)
                RxActivityTool.skipActivity(this,ResetPwdActivity::class.java,bundle,false)
            }
            R.id.iv_clear->{
                binding.etContent.text.clear()
            }
            R.id.iv_hide->{
                // isHide starts true, so the first tap sets it false, masks the text and shows the
                // eye-off icon; the next tap reveals the text again.
                isHide=!isHide
                if (isHide){
                    binding.ivHide.setImageResource(R.mipmap.am_icon_eye)
                    //把密码显示出来
                    binding.etContent.transformationMethod = HideReturnsTransformationMethod.getInstance()
                }else{
                    binding.ivHide.setImageResource(R.mipmap.am_icon_eyeoff)
                    //把密码隐藏起来
                    binding.etContent.transformationMethod = PasswordTransformationMethod.getInstance()
                }
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RxBarTool.setStatusBarColor(this@LoginInByPhoneActivity,R.color.white)
        StatusBarUtils.setTextDark(this,true)
        // binding is lateinit, so reading it before this assignment throws.
        binding = ActivityLogin2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        RxActivityTool.addActivity(this@LoginInByPhoneActivity)

    }
    var isHide = true
    override fun LoginSuccess(loginResponesEntity: LoginResponesEntity?) {
        DialogManger2.getInstance().dissmissWaitDalog()
        // A null response skips saving but still navigates, as does a null SharedPreferencesUtils
        // instance.
        if(loginResponesEntity!=null){
            SharedPreferencesUtils.get()?.let {
                it.saveUser(loginResponesEntity)
            }
        }
        // Starts MainActivity first and then calls finishAllActivity; this activity was added to
        // RxActivityTool in onCreate.
        RxActivityTool.skipActivity(this,MainActivity::class.java,null,false)
        RxActivityTool.finishAllActivity()
    }

    /**
     * Closes the wait dialog and shows the message only when it is present; url is unused, and
     * onError likewise ignores code and method.
     */
    override fun onFailure(message: String?, url: String?) {
        DialogManger2.getInstance().dissmissWaitDalog()
        message?.let { RxToast.error(it) }
    }

    override fun onError(code: Int, message: String?, method: Int) {
        DialogManger2.getInstance().dissmissWaitDalog()
        message?.let { RxToast.error(it) }
    }
}
