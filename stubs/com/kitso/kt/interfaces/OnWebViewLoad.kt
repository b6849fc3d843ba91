// Stand-in for the RxTool utility library (com.kitso.kt): callbacks of a WebView set up by RxWebViewTool.
package com.kitso.kt.interfaces

interface OnWebViewLoad {
    fun onPageStarted()

    fun onReceivedTitle(title: String)

    fun onProgressChanged(newProgress: Int)

    fun shouldOverrideUrlLoading()

    fun onPageFinished()
}
