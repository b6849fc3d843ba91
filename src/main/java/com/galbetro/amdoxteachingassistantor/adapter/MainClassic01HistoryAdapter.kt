/*
 * Shows the saved search records as a list, one keyWord per row, and reports a row tap to
 * ContentListener with the adapter position read at tap time. Looking up the record from that
 * position is left to the listener.
 */
package com.galbetro.amdoxteachingassistantor.adapter

import com.galbetro.amdoxteachingassistantor.R
import com.galbetro.amdoxteachingassistantor.room.SearchRecordEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 搜索历史记录列表
 */
class MainClassic01HistoryAdapter(
    data: MutableList<SearchRecordEntity>?,
    private val mOnClickListener: ContentListener
) : BaseQuickAdapter<SearchRecordEntity, BaseViewHolder>(R.layout.adapter_record_itme, data) {
    interface ContentListener {
        fun setListener(position: Int)
    }

    /**
     * 展示列表数据
     */
    override fun convert(helper: BaseViewHolder, item: SearchRecordEntity) {
        helper.setText(R.id.tv_recordName, item.keyWord)
        helper.setOnClickListener(
            R.id.rootview
        ) { mOnClickListener.setListener(helper.position) }

    }


}
