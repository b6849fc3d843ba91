// Stand-in for the RxTool utility library (com.kitso.kt): a RecyclerView decoration that leaves [space] pixels around items.
package com.kitso.kt

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class RxRecyclerViewDividerTool(private val space: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = space
        outRect.right = space
        outRect.bottom = space
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = space
        }
    }
}
