/*
 * Binds search-history rows for a list of ResEntity.List items. Each row shows the title with the
 * first case-sensitive match of the item's keyword tinted, a slash-joined path built from the
 * first three chapterPath names, and a cover image loaded through Glide. A tap on the row root
 * reports the row's adapter position to the ContentListener supplied by the caller, which decides
 * what happens next.
 */
package com.galbetro.amdoxteachingassistantor.adapter

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.galbetro.amdoxteachingassistantor.R
import com.galbetro.amdoxteachingassistantor.entity.ResEntity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.makeramen.roundedimageview.RoundedImageView

class MainClassic02HistoryAdapter(data: List<ResEntity.List>, private val mOnClickListener: ContentListener) :
    BaseQuickAdapter<ResEntity.List, BaseViewHolder>(R.layout.adapter_record_content_itme,data){
    override fun convert(
        helper: BaseViewHolder,
        item: ResEntity.List
    ) {
        // 设置关键字高亮显示
        if ("" != item.keyWord) {
            // Only the first occurrence is tinted; for title "Math lesson" and keyword "less", i
            // is 5 and the span covers indices 5 to 9.
            val i = item.title?.indexOf(item.keyWord, ignoreCase = false)
            val title = SpannableStringBuilder(item.title)
            val span = ForegroundColorSpan(Color.parseColor("#2C97DE"))
            // indexOf returns -1 when the keyword is absent, and the title is then shown untinted.
            if (i!! >= 0) {
                title.setSpan(span, i, i + item.keyWord.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            helper.setText(R.id.tv_classicName,title)
        }else{
            helper.setText(R.id.tv_classicName,item.title)
        }
        // Each missing path level is rendered by the string template as the text null, so a
        // two-level path ends in "/null".
        helper.setText(R.id.tv_classicContent, "${item.chapterPath?.getOrNull(0)?.name?.trim()}/${item.chapterPath?.getOrNull(1)?.name?.trim()}/${item.chapterPath?.getOrNull(2)?.name?.trim()}")

        helper.getView<TextView>(R.id.tv_des).visibility = View.GONE
        val view = helper.getView<RoundedImageView>(R.id.iv_icon)
        val options = RequestOptions()
            .placeholder(R.mipmap.am_placeholder)
            .error(R.mipmap.am_placeholder)
            .centerInside()
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        Glide.with(mContext)
            .load(item.coverPath)
            .apply(options)
            .into(view)



        // helper.position is read when the click happens, not at bind time, so it reflects the
        // row's current place in the list.
        helper.setOnClickListener(R.id.rootview) {
            mOnClickListener.setListener(helper.position)
        }
    }
    interface ContentListener {
        fun setListener(position: Int)
    }
}
