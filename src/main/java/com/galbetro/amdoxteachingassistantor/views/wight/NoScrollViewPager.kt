/*
 * A ViewPager whose swiping can be turned off. When isScrollable is false, both touch handling and
 * interception return false, so the pager neither pages by swipe nor takes touches from its
 * children.
 */
package com.galbetro.amdoxteachingassistantor.views.wight

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class NoScrollViewPager(context: Context,attrs: AttributeSet):ViewPager(context,attrs){

    private var isScrollable = true

    fun setScrollable(scrollable: Boolean) {
        isScrollable = scrollable
    }

    fun isScrollable(): Boolean {
        return isScrollable
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if (isScrollable) super.onTouchEvent(ev) else false
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (isScrollable) super.onInterceptTouchEvent(ev) else false
    }
}
