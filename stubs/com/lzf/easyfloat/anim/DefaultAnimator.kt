// Stand-in for EasyFloat (com.lzf.easyfloat): the float's show and dismiss animations (it fades in and out).
package com.lzf.easyfloat.anim

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View

open class DefaultAnimator {

    open fun enterAnim(view: View): Animator =
        ObjectAnimator.ofFloat(view, View.ALPHA, 0f, view.alpha).setDuration(DURATION)

    open fun exitAnim(view: View): Animator =
        ObjectAnimator.ofFloat(view, View.ALPHA, view.alpha, 0f).setDuration(DURATION)

    private companion object {
        const val DURATION = 300L
    }
}
