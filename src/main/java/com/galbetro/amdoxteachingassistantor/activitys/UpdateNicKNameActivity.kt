/*
 * Edits the signed-in user's name. The field is prefilled from the stored user info, and
 * confirming sends the new name through UpdataUserInfoPresenter together with the stored user id
 * and head image URL. On a non-null reply the stored user info is updated with the new name,
 * result code 9530 is set and the screen closes. A text watcher shows the clear button only while
 * the field has text.
 */
package com.galbetro.amdoxteachingassistantor.activitys

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import com.galbetro.amdoxteachingassistantor.R
import com.galbetro.amdoxteachingassistantor.activitys.base.BaseActivity
import com.galbetro.amdoxteachingassistantor.databinding.ActivityUpdataNicknameBinding
import com.galbetro.amdoxteachingassistantor.entity.UpdataUserInfoRequestEntity
import com.galbetro.amdoxteachingassistantor.entity.UpdataUserInfoResponesEntity
import com.galbetro.amdoxteachingassistantor.mvp.contract.UpdataUserInfoContract
import com.galbetro.amdoxteachingassistantor.mvp.present.UpdataUserInfoPresenter
import com.galbetro.amdoxteachingassistantor.utils.SharedPreferencesUtils
import com.galbetro.amdoxteachingassistantor.utils.StatusBarUtils
import com.google.gson.Gson
import com.kitso.kt.RxBarTool
import com.kitso.kt.TLog
import com.kitso.kt.view.RxToast

class UpdateNicKNameActivity : BaseActivity(), View.OnClickListener, UpdataUserInfoContract.View {
    lateinit var binding: ActivityUpdataNicknameBinding
    /**
     * Name last submitted. UpdataUserInfoSuccess writes this value into the stored user, not the
     * field's current text.
     */
    var content=""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RxBarTool.setStatusBarColor(this, R.color.white);
        StatusBarUtils.setTextDark(this, true);
        binding = ActivityUpdataNicknameBinding.inflate(layoutInflater)
        setContentView(binding.root)

    }

    override fun initData() {
        binding.titleLayout.tvTitle.text = getString(R.string.mine_updata)
    }

    override fun initView() {
        if (SharedPreferencesUtils.get()!!.userInfo!=null) {
            val username = SharedPreferencesUtils.get()!!.userInfo!!.userName
            // The text is set before the watcher is added below, so this prefill does not change
            // ivClose visibility.
            binding.etNickName.text = Editable.Factory.getInstance().newEditable(username)//将该值赋给EditText
        }
        binding.titleLayout.ivBack.setOnClickListener(this)
        binding.tvSure.setOnClickListener(this)
        binding.ivClose.setOnClickListener(this)
        binding.etNickName.addTextChangedListener(mTextWatcher)
    }

    private val mTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (s.toString().isEmpty()) {
                binding.ivClose.visibility=View.GONE
            } else {
                binding.ivClose.visibility=View.VISIBLE

            }
        }
        override fun afterTextChanged(s: Editable?) {}
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> {
                finish()
            }

            R.id.iv_close -> {
                // Clearing fires the watcher, which hides the clear button again.
                binding.etNickName.text.clear()
            }
            R.id.tv_sure -> {
                content = binding.etNickName.text.toString()
                if (content.isEmpty()) {
                    val message: String = getString(R.string.mine_notice)
                    RxToast.info(message)

                    return
                }else{

                    val userInfo = SharedPreferencesUtils.get()?.userInfo
                    // userId and userIconPath are copied from the stored user so that only the
                    // name changes. Calling toString on a missing value gives the text "null".
                    val data = UpdataUserInfoRequestEntity().apply {
                        userId= userInfo?.userId.toString()
                        userName=content
                        userIconPath=userInfo?.userHeadUrl.toString()

                    }
                    // The request body is serialized only for logging; the entity object itself
                    // goes to the presenter.
                    val toJson = Gson().toJson(data)
                    TLog.e(toJson)
                    UpdataUserInfoPresenter(this,data).updataUserInfo

                }



            }

        }
    }

    override fun UpdataUserInfoSuccess(resultEntity: UpdataUserInfoResponesEntity?) {

        // A null reply is ignored: nothing is saved, shown or closed.
        if (resultEntity!=null){
            val userInfo = SharedPreferencesUtils.get()?.userInfo
            if (userInfo != null) {
                userInfo.userName=content
            }
            // The changed user object is handed to updataUser to be stored.
            SharedPreferencesUtils.get()?.updataUser(userInfo!!)
            // The caller receives 9530 as the result code, with no data intent attached.
            setResult(9530)
            Toast.makeText(this@UpdateNicKNameActivity, "修改成功", Toast.LENGTH_SHORT).show()
            finish()
        }


    }

    override fun onFailure(reason: String?, url: String?) {
        reason?.let { RxToast.error(it) }
    }

    override fun onError(errorCode: Int, message: String?, step: Int) {
        message?.let { RxToast.error(it) }
    }
}
