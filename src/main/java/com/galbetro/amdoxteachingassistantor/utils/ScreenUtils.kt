package com.galbetro.amdoxteachingassistantor.utils

import android.content.Context

object ScreenUtils {
    /**
     * 屏幕高度（px）
     */
    fun getScreenHeight(context: Context): Int {
        return context.resources.displayMetrics.heightPixels
    }
}
