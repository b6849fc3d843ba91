package com.galbetro.amdoxteachingassistantor.views.refresh

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.scwang.smartrefresh.layout.api.RefreshFooter
import com.scwang.smartrefresh.layout.api.RefreshLayout

/**
 * 上拉加载更多的底部：与下拉刷新头同一个动画，上拉时跟着手指走，加载时循环播放
 */
class RefreshLottieFoot @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), RefreshFooter {

    private val animation = RefreshLottieHeader(context).also { addView(it) }

    override fun getView(): View = this

    override fun onPullingUp(percent: Float, offset: Int, footerHeight: Int, extendHeight: Int) =
        animation.onPullingDown(percent, offset, footerHeight, extendHeight)

    override fun onStartAnimator(layout: RefreshLayout, footerHeight: Int, extendHeight: Int) =
        animation.onStartAnimator(layout, footerHeight, extendHeight)

    override fun onFinish(layout: RefreshLayout, success: Boolean): Int = animation.onFinish(layout, success)
}
