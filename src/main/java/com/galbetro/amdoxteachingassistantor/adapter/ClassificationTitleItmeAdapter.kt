/*
 * Binds chapter entries to rows where the selected chapter gets a white background, mainColorStyle
 * text and fake-bold text, while unselected rows get the bg background, mainColor text and normal
 * weight. A tap only reports the row's position to the ContentListener. Nothing here changes
 * isSelected, so the caller must update the entities and refresh the list to move the highlight.
 */
package com.galbetro.amdoxteachingassistantor.adapter

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.galbetro.amdoxteachingassistantor.R
import com.galbetro.amdoxteachingassistantor.entity.ChapterEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class ClassificationTitleItmeAdapter(var context: Activity, data: MutableList<ChapterEntity>?, private val mOnClickListener: ContentListener) : BaseQuickAdapter<ChapterEntity, BaseViewHolder>(R.layout.adapter_classifintion_title_itme, data) {
    interface ContentListener {
        fun setListener(position: Int)
    }

    override fun convert(helper: BaseViewHolder, item: ChapterEntity) {
        val tvContent = helper.getView<TextView>(R.id.tv_classicName)
        val rootview = helper.getView<RelativeLayout>(R.id.rootview)
        val iv_selected = helper.getView<ImageView>(R.id.iv_selected)
        // The check image is hidden on every bind, so this list never shows it.
        iv_selected.setVisibility(View.GONE)
        tvContent.text = item.chapterName
        // isSelected must be non-null, or !! throws. Both branches set background, color and
        // weight, so a recycled row keeps none of its earlier look.
        if (!item.isSelected!!) {
            rootview.setBackgroundColor(mContext.resources.getColor(R.color.bg))
            tvContent.setTextColor(context.resources.getColor(R.color.mainColor))
            tvContent.paint.isFakeBoldText=false
        } else {
            rootview.setBackgroundColor(mContext.resources.getColor(R.color.white))
            tvContent.setTextColor(context.resources.getColor(R.color.mainColorStyle))
            tvContent.paint.isFakeBoldText=true
        }
        rootview.setOnClickListener { mOnClickListener.setListener(helper.position) }
    }
}
