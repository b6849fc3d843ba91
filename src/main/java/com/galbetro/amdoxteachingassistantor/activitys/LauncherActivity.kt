/*
 * Launch screen that routes the user to the main or login screen. On creation it closes a
 * duplicate launcher copy, installs a back handler and sets the layout. initView shows an
 * agreement dialog on first run; accepting it, or any later run, calls startMain. startMain posts
 * a delayed jump on the shared handler, which onDestroy clears.
 */
package com.galbetro.amdoxteachingassistantor.activitys

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.OnBackPressedCallback
import com.galbetro.amdoxteachingassistantor.R
import com.galbetro.amdoxteachingassistantor.activitys.base.BaseActivity
import com.galbetro.amdoxteachingassistantor.databinding.ActivityLauncherBinding
import com.galbetro.amdoxteachingassistantor.utils.SharedPreferencesUtils
import com.galbetro.amdoxteachingassistantor.utils.StatusBarUtils
import com.galbetro.amdoxteachingassistantor.views.windows.DialogManger2
import com.kitso.kt.RxActivityTool
import com.kitso.kt.RxBarTool
import com.orhanobut.logger.Logger

class LauncherActivity : BaseActivity() {
    lateinit var binding: ActivityLauncherBinding
    /**
     * Bound to the main looper so the delayed routing runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //设置状态栏字体黑色
        RxBarTool.setStatusBarColor(this, R.color.white)
        StatusBarUtils.setTextDark(this, true)
//防止APP重复开启
        if (!isTaskRoot) {
            val intent = intent
            if (intent != null) {
                val action = intent.action
                // A non-root activity launched with MAIN plus LAUNCHER means the app's task
                // already exists, so this copy finishes at once.
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER)
                    && Intent.ACTION_MAIN == action
                ) {
                    Logger.e("出问题了");
                    finish()
                    return
                }
            }
        }
        //返回时关闭协议弹窗并结束页面
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Both branches finish; the open agreement dialog is dismissed first so it does
                // not outlive the page.
                if (DialogManger2.instance.isAgreementShowing()) {
                    DialogManger2.instance.dismissAgreementDialog()
                    finish()
                } else {
                    finish()
                }
            }
        })
        binding = ActivityLauncherBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initView() {
        val sharedPreferencesUtils = SharedPreferencesUtils.get()
        // A missing key reads as true (first run), but a null preferences instance yields false
        // and skips the dialog.
        val boolean = sharedPreferencesUtils?.getBoolean("isFirst", true) ?: false
        if (boolean) {
            DialogManger2.instance.showAgreementDialog(
                this,
                object : DialogManger2.AskClickCallBack {
                    override fun onAskCancleCallBack() {
                        finish()
                    }

                    override fun onAskSureCallBack() {
                        // The flag is cleared only on accept, so cancelling shows the dialog again
                        // next launch.
                        SharedPreferencesUtils.get()?.putBoolean("isFirst", false)
                        startMain()
                    }
                })

        } else {
            startMain()
        }
    }

    override fun initData() {

    }

    override fun onDestroy() {
        // Drops the pending routing so it cannot start another screen after this one is gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }




    fun startMain(){
        var activity=this;
        handler
            .postDelayed({
                var userInfo = SharedPreferencesUtils.get()?.userInfo
                if (userInfo!=null){
                    RxActivityTool.skipActivityAndFinish(activity, MainActivity::class.java, null, false, false);
                }else{
                    RxActivityTool.skipActivityAndFinish(activity, LoginActivity::class.java, null, false, false)
                }
                activity.finish()
            }, 2000);
    }
}
