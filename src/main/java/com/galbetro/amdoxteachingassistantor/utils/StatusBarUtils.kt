package com.galbetro.amdoxteachingassistantor.utils

import android.app.Activity
import android.view.View

object StatusBarUtils {
    /**
     * 状态栏文字设为深色（dark = true）或浅色
     */
    fun setTextDark(activity: Activity, dark: Boolean) {
        val decorView = activity.window.decorView
        val flags = decorView.systemUiVisibility
        decorView.systemUiVisibility = if (dark) {
            flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }
}
