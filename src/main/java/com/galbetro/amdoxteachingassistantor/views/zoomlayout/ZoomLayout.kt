package com.galbetro.amdoxteachingassistantor.views.zoomlayout

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.FrameLayout
import android.widget.ImageView
import kotlin.math.abs

/**
 * 可双指缩放、拖动的布局：缩放和平移作用在所有子 View 上；画笔模式下不处理手势，触摸交给子 View
 */
class ZoomLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    interface ZoomLayoutGestureListener {
        /** 0 向左，1 向右，2 向下，3 向上 */
        fun onScrollDirection(direction: Int)
        fun onScrollBegin()
        fun onScrollDone()
        fun onScaleGestureBegin()
        fun onDoubleTap()
    }

    private var listener: ZoomLayoutGestureListener? = null
    private var drawMode = false
    private var scale = MIN_SCALE
    private var transX = 0f
    private var transY = 0f
    private var scrolling = false
    private var animator: ValueAnimator? = null

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            listener?.onScaleGestureBegin()
            return true
        }

        override fun onScale(detector: ScaleGestureDetector): Boolean {
            zoomTo(scale * detector.scaleFactor, detector.focusX, detector.focusY)
            return true
        }
    })

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            if (scaleDetector.isInProgress) return false
            if (!scrolling) {
                scrolling = true
                listener?.onScrollBegin()
                listener?.onScrollDirection(
                    if (abs(distanceX) >= abs(distanceY)) {
                        if (distanceX > 0) 0 else 1
                    } else {
                        if (distanceY < 0) 2 else 3
                    }
                )
            }
            transX -= distanceX
            transY -= distanceY
            applyTransform()
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            listener?.onDoubleTap()
            return true
        }
    })

    fun setZoomLayoutGestureListener(listener: ZoomLayoutGestureListener?) {
        this.listener = listener
    }

    /**
     * 显示新的图片：恢复原始大小
     */
    @Suppress("UNUSED_PARAMETER")
    fun setImageRes(imageView: ImageView) {
        animator?.cancel()
        scale = MIN_SCALE
        transX = 0f
        transY = 0f
        applyTransform()
    }

    /**
     * 画笔模式：为 true 时手势交给子 View（画板），不缩放
     */
    fun setDrawMode(drawMode: Boolean) {
        this.drawMode = drawMode
    }

    /**
     * 以屏幕坐标 (x, y) 为中心缩放到 scale；已是该倍数时恢复原始大小
     */
    fun setScale(scale: Float, x: Int, y: Int) {
        val location = IntArray(2)
        getLocationOnScreen(location)
        val focusX = (x - location[0]).toFloat()
        val focusY = (y - location[1]).toFloat()
        val target = if (abs(this.scale - scale) < 0.01f) MIN_SCALE else scale
        animator?.cancel()
        animator = ValueAnimator.ofFloat(this.scale, target).apply {
            duration = 250
            addUpdateListener { zoomTo(it.animatedValue as Float, focusX, focusY) }
            start()
        }
    }

    private fun zoomTo(newScale: Float, focusX: Float, focusY: Float) {
        val target = newScale.coerceIn(MIN_SCALE, MAX_SCALE)
        // 焦点下的内容位置保持不动
        transX = focusX - (focusX - transX) * target / scale
        transY = focusY - (focusY - transY) * target / scale
        scale = target
        applyTransform()
    }

    private fun applyTransform() {
        transX = transX.coerceIn(width * (1 - scale), 0f)
        transY = transY.coerceIn(height * (1 - scale), 0f)
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.pivotX = -child.left.toFloat()
            child.pivotY = -child.top.toFloat()
            child.scaleX = scale
            child.scaleY = scale
            child.translationX = transX
            child.translationY = transY
        }
    }

    // 非画笔模式下子 View 不处理手势，全部由这里缩放拖动
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = !drawMode

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (drawMode) return false
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            animator?.cancel()
        }
        // 放大时自己拖动；原始大小时左右滑动交给 ViewPager 翻页
        parent?.requestDisallowInterceptTouchEvent(scale > MIN_SCALE || event.pointerCount > 1)
        scaleDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
            if (scrolling) {
                scrolling = false
                listener?.onScrollDone()
            }
        }
        return true
    }

    companion object {
        private const val MIN_SCALE = 1f
        private const val MAX_SCALE = 4f
    }
}
