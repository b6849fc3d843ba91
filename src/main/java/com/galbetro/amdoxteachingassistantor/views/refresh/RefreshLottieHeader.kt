package com.galbetro.amdoxteachingassistantor.views.refresh

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.airbnb.lottie.LottieDrawable
import com.galbetro.amdoxteachingassistantor.R
import com.galbetro.amdoxteachingassistantor.databinding.LoadingLottieBinding
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout

/**
 * 下拉刷新头：下拉时动画跟着手指走，刷新时循环播放
 */
class RefreshLottieHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), RefreshHeader {

    private val binding = LoadingLottieBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.loadingLottie.setAnimation(R.raw.am_loading)
        binding.loadingLottie.repeatCount = LottieDrawable.INFINITE
    }

    override fun getView(): View = this

    override fun onPullingDown(percent: Float, offset: Int, headerHeight: Int, extendHeight: Int) {
        if (!binding.loadingLottie.isAnimating) {
            binding.loadingLottie.progress = percent.coerceIn(0f, 1f)
        }
    }

    override fun onStartAnimator(layout: RefreshLayout, headerHeight: Int, extendHeight: Int) {
        binding.loadingLottie.playAnimation()
    }

    override fun onFinish(layout: RefreshLayout, success: Boolean): Int {
        binding.loadingLottie.cancelAnimation()
        return FINISH_DELAY
    }

    companion object {
        private const val FINISH_DELAY = 300
    }
}
