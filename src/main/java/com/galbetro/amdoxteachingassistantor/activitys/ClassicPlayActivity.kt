/*
 * Shows a web page full-screen in landscape mode. onCreate forces landscape and fullscreen, then
 * inflates the binding. initData relies on that binding: it reads the required "link" extra, makes
 * the back button close the screen, and sets up the WebView. It then loads the link. Of the load
 * callbacks, only onPageStarted does anything: it makes the WebView visible.
 */
package com.galbetro.amdoxteachingassistantor.activitys

import android.os.Bundle
import android.view.View
import com.galbetro.amdoxteachingassistantor.activitys.base.BaseActivity
import com.galbetro.amdoxteachingassistantor.databinding.ActivityClassicPlayBinding
import com.kitso.kt.RxBarTool
import com.kitso.kt.RxDeviceTool
import com.kitso.kt.RxWebViewTool
import com.kitso.kt.interfaces.OnWebViewLoad

class ClassicPlayActivity : BaseActivity() {

    lateinit var binding: ActivityClassicPlayBinding
     var link:String = ""
    override fun initView() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RxDeviceTool.setLandscape(this)
        RxBarTool.FLAG_FULLSCREEN(this)
        binding = ActivityClassicPlayBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initData() {
        // The !! makes this throw if the starting Intent has no "link" string extra, so every
        // caller must supply one.
        link=intent.getStringExtra("link")!!
        binding.ivBack.setOnClickListener {
            finish()
        }

        RxWebViewTool.initWebView(this,binding.webview,object :
            OnWebViewLoad {
            override fun onPageStarted() {
                // Making the view visible when a page starts loading is the only reaction to load
                // events; the other callbacks below are left empty.
                binding.webview?.visibility = View.VISIBLE
            }

            override fun onPageFinished() {
            }

            override fun onProgressChanged(newProgress: Int) {
            }

            override fun onReceivedTitle(title: String) {
            }

            override fun shouldOverrideUrlLoading() {
            }
        })
        // Loading begins only after initWebView has attached the listener, so onPageStarted is
        // seen for this first page.
        binding.webview.loadUrl(link)
    }

}
