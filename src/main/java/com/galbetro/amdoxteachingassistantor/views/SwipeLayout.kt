package com.galbetro.amdoxteachingassistantor.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.OverScroller
import kotlin.math.abs

/**
 * 侧滑菜单布局：第一个子 View 是内容，其余子 View 依次排在内容右侧作为菜单，左滑露出
 */
class SwipeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private val minFlingVelocity = ViewConfiguration.get(context).scaledMinimumFlingVelocity
    private val scroller = OverScroller(context)
    private var velocityTracker: VelocityTracker? = null
    private var downX = 0f
    private var downY = 0f
    private var lastX = 0f
    private var isDragging = false
    private var menuWidth = 0

    /** 菜单是否已展开 */
    var isOpen = false
        private set

    /** 是否正在拖动或滑动动画中 */
    val isAction: Boolean
        get() = isDragging || !scroller.isFinished

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (childCount == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        val content = getChildAt(0)
        measureChild(content, widthMeasureSpec, heightMeasureSpec)
        val width = resolveSize(content.measuredWidth + paddingLeft + paddingRight, widthMeasureSpec)
        val height = resolveSize(content.measuredHeight + paddingTop + paddingBottom, heightMeasureSpec)
        val contentHeightSpec = MeasureSpec.makeMeasureSpec(height - paddingTop - paddingBottom, MeasureSpec.EXACTLY)
        content.measure(
            MeasureSpec.makeMeasureSpec(width - paddingLeft - paddingRight, MeasureSpec.EXACTLY),
            contentHeightSpec
        )
        menuWidth = 0
        for (i in 1 until childCount) {
            val menu = getChildAt(i)
            if (menu.visibility == View.GONE) continue
            val lp = menu.layoutParams
            val menuWidthSpec = if (lp.width >= 0) {
                MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
            } else {
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            }
            menu.measure(menuWidthSpec, contentHeightSpec)
            menuWidth += menu.measuredWidth
        }
        setMeasuredDimension(width, height)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        if (childCount == 0) return
        val content = getChildAt(0)
        var left = paddingLeft
        content.layout(left, paddingTop, left + content.measuredWidth, paddingTop + content.measuredHeight)
        left += content.measuredWidth
        for (i in 1 until childCount) {
            val menu = getChildAt(i)
            if (menu.visibility == View.GONE) continue
            menu.layout(left, paddingTop, left + menu.measuredWidth, paddingTop + menu.measuredHeight)
            left += menu.measuredWidth
        }
        if (scrollX > menuWidth) scrollTo(menuWidth, 0)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                lastX = ev.x
                isDragging = false
                if (!scroller.isFinished) scroller.abortAnimation()
                // 展开时点在内容上：拦截，抬起时收起
                if (isOpen && ev.x + scrollX < width) return true
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - downX
                val dy = ev.y - downY
                if (abs(dx) > touchSlop && abs(dx) > abs(dy) && menuWidth > 0) {
                    startDrag(ev)
                    return true
                }
            }
        }
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain()
        velocityTracker!!.addMovement(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                lastX = event.x
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                if (!isDragging && abs(event.x - downX) > touchSlop && menuWidth > 0) startDrag(event)
                if (isDragging) {
                    val target = (scrollX + (lastX - event.x)).toInt().coerceIn(0, menuWidth)
                    scrollTo(target, 0)
                    lastX = event.x
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val tracker = velocityTracker!!
                tracker.computeCurrentVelocity(1000)
                val velocityX = tracker.xVelocity
                if (isDragging) {
                    when {
                        velocityX < -minFlingVelocity * 4 -> open()
                        velocityX > minFlingVelocity * 4 -> close()
                        scrollX > menuWidth / 2 -> open()
                        else -> close()
                    }
                } else if (isOpen) {
                    close()
                }
                isDragging = false
                tracker.recycle()
                velocityTracker = null
            }
        }
        return true
    }

    private fun startDrag(ev: MotionEvent) {
        isDragging = true
        lastX = ev.x
        parent?.requestDisallowInterceptTouchEvent(true)
    }

    /** 展开菜单 */
    fun open() {
        isOpen = true
        smoothScrollTo(menuWidth)
    }

    /** 收起菜单 */
    fun close() {
        isOpen = false
        smoothScrollTo(0)
    }

    private fun smoothScrollTo(x: Int) {
        scroller.startScroll(scrollX, 0, x - scrollX, 0, 200)
        postInvalidateOnAnimation()
    }

    override fun computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.currX, 0)
            postInvalidateOnAnimation()
        }
    }
}
