package com.galbetro.amdoxteachingassistantor.views.camera

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.OvershootInterpolator

/**
 * 带回弹效果的旋转动画
 */
class AnimSpring private constructor(private val view: View) {

    /**
     * 从 fromDegrees 转到 toDegrees，结尾略微回弹
     */
    fun startRotateAnim(fromDegrees: Float, toDegrees: Float) {
        ObjectAnimator.ofFloat(view, View.ROTATION, fromDegrees, toDegrees).apply {
            duration = 500
            interpolator = OvershootInterpolator()
            start()
        }
    }

    companion object {
        fun getInstance(view: View): AnimSpring = AnimSpring(view)
    }
}
