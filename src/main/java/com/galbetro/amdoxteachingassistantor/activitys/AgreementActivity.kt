/*
 * Shows a web page whose address comes in the launching intent's "police" extra, under a white
 * status bar with dark text. onCreate inflates the view binding, sets it as content and registers
 * the activity with RxActivityTool. initView sets up the web view through RxWebViewTool, and
 * initData wires the back button and title and then loads the address. Both read binding, so they
 * must run after onCreate assigns it.
 */
package com.galbetro.amdoxteachingassistantor.activitys

import android.os.Bundle
import android.view.View
import com.galbetro.amdoxteachingassistantor.R
import com.galbetro.amdoxteachingassistantor.activitys.base.BaseActivity
import com.galbetro.amdoxteachingassistantor.databinding.ActivityAgreenmentBinding
import com.galbetro.amdoxteachingassistantor.utils.StatusBarUtils
import com.kitso.kt.RxActivityTool
import com.kitso.kt.RxBarTool
import com.kitso.kt.RxWebViewTool
import com.kitso.kt.interfaces.OnWebViewLoad

class AgreementActivity : BaseActivity() {
    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding:ActivityAgreenmentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RxBarTool.setStatusBarColor(this, R.color.white)
        StatusBarUtils.setTextDark(this, true)
        binding= ActivityAgreenmentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        RxActivityTool.addActivity(this)
    }

    override fun initData() {
        // The extra is required: a missing value makes getStringExtra return null, and the cast to
        // non-null String then throws.
        val url = intent.getStringExtra("police") as String
        binding.titleLayout.ivBack.setOnClickListener {
            finish()
        }
        binding.titleLayout.tvTitle.text=getString(R.string.login_read11)
        binding.webview.loadUrl(url)
    }

    override fun initView() {
        RxWebViewTool.initWebView(this, binding.webview, object : OnWebViewLoad {
            override fun shouldOverrideUrlLoading() {
            }

            // Makes the web view visible once a page starts loading; the other callbacks do
            // nothing.
            override fun onPageStarted() {
                binding.webview.visibility = View.VISIBLE
            }

            override fun onPageFinished() {
            }

            override fun onReceivedTitle(title: String) {
            }

            override fun onProgressChanged(newProgress: Int) {
            }
        })

    }
}
