package com.galbetro.amdoxteachingassistantor.views.wight

import android.content.Context
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 数据与界面不一致时（RecyclerView 的 Inconsistency detected）不崩溃的 LinearLayoutManager
 */
class WrappedLinearLayoutManager : LinearLayoutManager {

    constructor(context: Context?) : super(context)

    constructor(context: Context?, orientation: Int, reverseLayout: Boolean) : super(context, orientation, reverseLayout)

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            Log.e("WrappedLinearLayoutManager", "onLayoutChildren: $e")
        }
    }
}
