package com.galbetro.amdoxteachingassistantor.views

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * 放 SwipeLayout 条目的列表：按下其他条目时收起已展开的菜单
 */
class SwipeRecylerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private val childRect = Rect()

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        if (e.actionMasked == MotionEvent.ACTION_DOWN) {
            for (i in 0 until childCount) {
                val child = getChildAt(i) as? SwipeLayout ?: continue
                if (!child.isOpen) continue
                child.getHitRect(childRect)
                if (!childRect.contains(e.x.toInt(), e.y.toInt())) child.close()
            }
        }
        return super.onInterceptTouchEvent(e)
    }
}
