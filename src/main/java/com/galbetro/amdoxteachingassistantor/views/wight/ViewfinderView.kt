package com.galbetro.amdoxteachingassistantor.views.wight

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

/**
 * 扫码取景框：中间 240dp 的方框外变暗，四角描边，一条扫描线上下移动
 */
class ViewfinderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val density = resources.displayMetrics.density
    private val frameSize = 240 * density
    private val frame = RectF()
    private val maskPaint = Paint().apply { color = Color.parseColor("#60000000") }
    private val cornerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#1486FA")
        style = Paint.Style.STROKE
        strokeWidth = 4 * density
    }
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var lineFraction = 0f
    private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 2000
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
        addUpdateListener {
            lineFraction = it.animatedValue as Float
            invalidate()
        }
    }

    fun resumeAnimator() {
        if (!animator.isStarted) animator.start() else animator.resume()
    }

    fun pauseAnimator() {
        animator.pause()
    }

    fun stopAnimator() {
        animator.cancel()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val size = minOf(frameSize, w.toFloat(), h.toFloat())
        frame.set((w - size) / 2, (h - size) / 2, (w + size) / 2, (h + size) / 2)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val w = width.toFloat()
        val h = height.toFloat()
        canvas.drawRect(0f, 0f, w, frame.top, maskPaint)
        canvas.drawRect(0f, frame.bottom, w, h, maskPaint)
        canvas.drawRect(0f, frame.top, frame.left, frame.bottom, maskPaint)
        canvas.drawRect(frame.right, frame.top, w, frame.bottom, maskPaint)

        val corner = 20 * density
        with(frame) {
            canvas.drawLine(left, top, left + corner, top, cornerPaint)
            canvas.drawLine(left, top, left, top + corner, cornerPaint)
            canvas.drawLine(right, top, right - corner, top, cornerPaint)
            canvas.drawLine(right, top, right, top + corner, cornerPaint)
            canvas.drawLine(left, bottom, left + corner, bottom, cornerPaint)
            canvas.drawLine(left, bottom, left, bottom - corner, cornerPaint)
            canvas.drawLine(right, bottom, right - corner, bottom, cornerPaint)
            canvas.drawLine(right, bottom, right, bottom - corner, cornerPaint)
        }

        val lineY = frame.top + frame.height() * lineFraction
        linePaint.shader = LinearGradient(
            frame.left, lineY, frame.right, lineY,
            intArrayOf(Color.TRANSPARENT, Color.parseColor("#1486FA"), Color.TRANSPARENT),
            null, Shader.TileMode.CLAMP
        )
        canvas.drawRect(frame.left, lineY - density, frame.right, lineY + density, linePaint)
    }
}
