/*
 * Account deletion screen that asks the user to confirm, then sends the logout request through
 * DoLoginOutPresenter. On success it clears stored user info, closes every activity and opens
 * LoginActivity. onCreate sets a white status bar with dark text and inflates the binding.
 * initData and initView read binding, so they must run only after onCreate has assigned it.
 */
package com.galbetro.amdoxteachingassistantor.activitys

import android.os.Bundle
import android.view.View
import com.galbetro.amdoxteachingassistantor.R
import com.galbetro.amdoxteachingassistantor.activitys.base.BaseActivity
import com.galbetro.amdoxteachingassistantor.databinding.ActivityDeleteAccountBinding
import com.galbetro.amdoxteachingassistantor.entity.ResultEntity
import com.galbetro.amdoxteachingassistantor.mvp.contract.DoLoginOutContract
import com.galbetro.amdoxteachingassistantor.mvp.present.DoLoginOutPresenter
import com.galbetro.amdoxteachingassistantor.utils.SharedPreferencesUtils
import com.galbetro.amdoxteachingassistantor.utils.StatusBarUtils
import com.galbetro.amdoxteachingassistantor.views.windows.DialogManger
import com.galbetro.amdoxteachingassistantor.views.windows.DialogManger2
import com.kitso.kt.RxActivityTool
import com.kitso.kt.RxBarTool
import com.kitso.kt.view.RxToast

class DeleteAccountActivity : BaseActivity(), View.OnClickListener, DoLoginOutContract.View {

    /**
     * Assigned in onCreate; any read before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityDeleteAccountBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //这里设置状态栏背景颜色
        RxBarTool.setStatusBarColor(this, R.color.white)
        // Dark status-bar text keeps the icons readable against the white bar set above.
        StatusBarUtils.setTextDark(this, true)
        binding = ActivityDeleteAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)

    }

    override fun initData() {
        binding.titleLayout.tvTitle.text=getString(R.string.mine_delete)
    }

    override fun initView() {
        binding.titleLayout.ivBack.setOnClickListener(this)
        binding.tvQuit.setOnClickListener(this)
    }
     /**
      * The view is force-unwrapped, so a null view throws NullPointerException; ids other than
      * back and quit do nothing.
      */
     override fun onClick(view: View?) {
         when(view!!.id){
             R.id.iv_back ->finish()
             // The quit button only shows a confirmation dialog; the request starts only when the
             // dialog invokes onCallBack, and its content argument is unused.
             R.id.tv_quit-> (object : DialogManger.ClickCallBack1 {
                 override fun onCallBack(content: String?) {
                     // A new presenter is built for each confirmation with this activity as its
                     // view, so the outcome comes back through the contract callbacks below.
                     DoLoginOutPresenter(this@DeleteAccountActivity).loginOut
                 }
             }).let {
                 DialogManger.getInstance()
                     .showDialogQuit(this, "确定要注销吗？", "确认注销后将无法使用移动授课", "取消", "确定", it)
             }

         }
    }

    /**
     * responesEntity is not read; any success clears user info, finishes all activities, then
     * starts LoginActivity.
     */
    override fun loginOutSuccess(responesEntity: ResultEntity?) {
        SharedPreferencesUtils.get()?.clearUserInfo();
        RxActivityTool.finishAllActivity()
        RxActivityTool.skipActivity(mContext, LoginActivity::class.java,null, false)
    }

    /**
     * Both failure paths hide the wait dialog and show the text as an error toast; a null reason
     * or message skips the toast but still dismisses the dialog.
     */
    override fun onFailure(reason: String?, url: String?) {
        DialogManger2.getInstance().dissmissWaitDalog()
       reason?.let { RxToast.error(it) }
    }

    /**
     * errorCode and step are unused; only message reaches the user.
     */
    override fun onError(errorCode: Int, message: String?, step: Int) {
        DialogManger2.getInstance().dissmissWaitDalog()
        message?.let { RxToast.error(it) }
    }
}
