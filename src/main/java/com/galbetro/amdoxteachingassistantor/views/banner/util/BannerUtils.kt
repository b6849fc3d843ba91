package com.galbetro.amdoxteachingassistantor.views.banner.util

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

object BannerUtils {
    /**
     * 通过裁剪给 View 设置圆角
     */
    fun setBannerRound(view: View, radius: Float) {
        view.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, radius)
            }
        }
        view.clipToOutline = true
    }
}
