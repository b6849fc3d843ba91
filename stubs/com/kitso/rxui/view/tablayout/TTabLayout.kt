// Stand-in for the RxUI library (com.kitso.rxui): a tab strip bound to a ViewPager; one tab per page (its page title),
// tapping a tab shows that page, and an indicator under the current tab follows the scrolling.
package com.kitso.rxui.view.tablayout

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager

open class TTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs), ViewPager.OnPageChangeListener {

    private var viewPager: ViewPager? = null
    private var scrollPosition = 0
    private var scrollOffset = 0f
    private val density = resources.displayMetrics.density
    private val indicatorPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = SELECTED_COLOR }
    private val indicatorRect = RectF()

    /** Index of the selected tab. */
    var currentTab = 0
        private set

    init {
        orientation = HORIZONTAL
        setWillNotDraw(false)
    }

    /** Builds one tab per page of [viewPager]'s adapter and follows its page changes. */
    fun setViewPager(viewPager: ViewPager) {
        this.viewPager?.removeOnPageChangeListener(this)
        this.viewPager = viewPager
        viewPager.addOnPageChangeListener(this)
        removeAllViews()
        val adapter = viewPager.adapter
        val count = adapter?.count ?: 0
        for (i in 0 until count) {
            val tab = TextView(context)
            tab.text = adapter?.getPageTitle(i)
            tab.gravity = Gravity.CENTER
            tab.textSize = 15f
            tab.setOnClickListener { setCurrentTab(i, true) }
            addView(tab, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        }
        currentTab = viewPager.currentItem
        scrollPosition = currentTab
        scrollOffset = 0f
        updateTabStyles()
    }

    fun setCurrentTab(index: Int, smoothScroll: Boolean) {
        val pager = viewPager
        if (pager != null) {
            pager.setCurrentItem(index, smoothScroll)
        } else {
            select(index)
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        scrollPosition = position
        scrollOffset = positionOffset
        invalidate()
    }

    override fun onPageSelected(position: Int) {
        select(position)
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    private fun select(index: Int) {
        currentTab = index
        scrollPosition = index
        scrollOffset = 0f
        updateTabStyles()
    }

    private fun updateTabStyles() {
        for (i in 0 until childCount) {
            val tab = getChildAt(i) as TextView
            val selected = i == currentTab
            tab.setTextColor(if (selected) SELECTED_COLOR else UNSELECTED_COLOR)
            tab.typeface = if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val tab = getChildAt(scrollPosition) ?: return
        var center = (tab.left + tab.right) / 2f
        val next = getChildAt(scrollPosition + 1)
        if (next != null && scrollOffset > 0f) {
            center += ((next.left + next.right) / 2f - center) * scrollOffset
        }
        val halfWidth = INDICATOR_WIDTH_DP * density / 2
        val height = INDICATOR_HEIGHT_DP * density
        indicatorRect.set(center - halfWidth, this.height - height, center + halfWidth, this.height.toFloat())
        canvas.drawRoundRect(indicatorRect, height / 2, height / 2, indicatorPaint)
    }

    private companion object {
        const val INDICATOR_WIDTH_DP = 20
        const val INDICATOR_HEIGHT_DP = 3
        val SELECTED_COLOR = Color.parseColor("#1486FA")
        val UNSELECTED_COLOR = Color.parseColor("#999999")
    }
}
