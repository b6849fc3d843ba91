package com.galbetro.amdoxteachingassistantor.views.dialog.action

import com.galbetro.amdoxteachingassistantor.R

/**
 * 对话框的窗口动画
 */
object AnimAction {
    /** iOS 风格的缩放动画 */
    val ANIM_IOS = R.style.IOSAnimStyle
}
