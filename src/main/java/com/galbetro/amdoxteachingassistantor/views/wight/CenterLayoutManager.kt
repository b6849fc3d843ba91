package com.galbetro.amdoxteachingassistantor.views.wight

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * 平滑滚动时把目标条目停在列表中间
 */
class CenterLayoutManager(context: Context?, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout) {

    /**
     * lastPosition: 上次停留的条目, 跨过的条目越多滚得越快
     */
    fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, lastPosition: Int, position: Int) {
        val scroller = CenterSmoothScroller(recyclerView.context, Math.abs(position - lastPosition))
        scroller.targetPosition = position
        startSmoothScroll(scroller)
    }

    private class CenterSmoothScroller(context: Context, private val steps: Int) : LinearSmoothScroller(context) {
        override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int {
            return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2)
        }

        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            return super.calculateSpeedPerPixel(displayMetrics) / Math.max(1, steps)
        }
    }
}
