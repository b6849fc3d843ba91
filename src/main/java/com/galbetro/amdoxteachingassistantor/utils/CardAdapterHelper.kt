package com.galbetro.amdoxteachingassistantor.utils

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * 卡片画廊：每张卡片比列表窄，两侧露出相邻卡片的一部分
 */
class CardAdapterHelper {
    private val pagePadding = 15f
    private val showLeftCardWidth = 15f

    fun onCreateViewHolder(parent: ViewGroup, itemView: View) {
        val lp = itemView.layoutParams as RecyclerView.LayoutParams
        lp.width = parent.width - DensityUtils.dp2px(parent.context, 2 * (pagePadding + showLeftCardWidth))
        itemView.layoutParams = lp
    }

    fun onBindViewHolder(itemView: View, position: Int, itemCount: Int) {
        val padding = DensityUtils.dp2px(itemView.context, pagePadding)
        itemView.setPadding(padding, 0, padding, 0)
        val leftMargin = if (position == 0) padding + DensityUtils.dp2px(itemView.context, showLeftCardWidth) else 0
        val rightMargin = if (position == itemCount - 1) padding + DensityUtils.dp2px(itemView.context, showLeftCardWidth) else 0
        val lp = itemView.layoutParams as RecyclerView.LayoutParams
        if (lp.leftMargin != leftMargin || lp.rightMargin != rightMargin) {
            lp.setMargins(leftMargin, 0, rightMargin, 0)
            itemView.layoutParams = lp
        }
    }
}
