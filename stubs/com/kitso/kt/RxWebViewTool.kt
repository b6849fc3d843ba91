// Stand-in for the RxTool utility library (com.kitso.kt): configures a WebView and reports its loading through OnWebViewLoad.
package com.kitso.kt

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.kitso.kt.interfaces.OnWebViewLoad

object RxWebViewTool {
    @SuppressLint("SetJavaScriptEnabled")
    fun initWebView(context: Context, webView: WebView, onWebViewLoad: OnWebViewLoad) {
        val settings = webView.settings
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.setSupportZoom(true)
        settings.builtInZoomControls = true
        settings.displayZoomControls = false
        settings.cacheMode =
            if (RxNetTool.isNetworkAvailable(context)) WebSettings.LOAD_DEFAULT else WebSettings.LOAD_CACHE_ELSE_NETWORK
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                onWebViewLoad.onProgressChanged(newProgress)
            }

            override fun onReceivedTitle(view: WebView, title: String?) {
                super.onReceivedTitle(view, title)
                onWebViewLoad.onReceivedTitle(title ?: "")
            }
        }
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                onWebViewLoad.shouldOverrideUrlLoading()
                return false
            }

            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                onWebViewLoad.onPageStarted()
            }

            override fun onPageFinished(view: WebView, url: String?) {
                super.onPageFinished(view, url)
                onWebViewLoad.onPageFinished()
            }
        }
    }
}
