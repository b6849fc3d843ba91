package com.galbetro.amdoxteachingassistantor.extension

import android.view.View

private const val CLICK_INTERVAL = 500L
private var lastClickTime = 0L

/**
 * 点击事件，500ms 内的重复点击被忽略
 */
fun <T : View> T.click(block: (T) -> Unit) {
    setOnClickListener {
        val now = System.currentTimeMillis()
        if (now - lastClickTime >= CLICK_INTERVAL) {
            lastClickTime = now
            block(this)
        }
    }
}
