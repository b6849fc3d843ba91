/*
 * Binds a strip of page thumbnails from ClassicReadyEntity.DtoList items. Each cell loads
 * item.filePath through Glide, shows a 1-based index badge, and swaps background drawables on its
 * draw frame and badge according to item.isSelected. Tapping the cell root sends the adapter
 * position to the ContentListener. The highlight changes only when isSelected changes and the row
 * is bound again.
 */
package com.galbetro.amdoxteachingassistantor.adapter

import android.annotation.SuppressLint
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.galbetro.amdoxteachingassistantor.R
import com.galbetro.amdoxteachingassistantor.entity.ClassicReadyEntity.DtoList
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

@SuppressLint("SetTextI18n")
class PreviewClassic2Adapter(data: List<DtoList>, private val mOnClickListener: ContentListener) :
    BaseQuickAdapter<DtoList, BaseViewHolder>(R.layout.adapter_preview2_itme, data) {
    override fun convert(helper: BaseViewHolder, item: DtoList) {
        val image = helper.getView<ImageView>(R.id.iv_image)
        val relChapter = helper.getView<RelativeLayout>(R.id.rl_index)
        val tvChapterIndex = helper.getView<TextView>(R.id.tv_index)
        val relRoot = helper.getView<RelativeLayout>(R.id.rootview)
        val relDraw = helper.getView<RelativeLayout>(R.id.rl_draw)

        val options = RequestOptions()
            .placeholder(R.mipmap.am_placeholder)
            .error(R.mipmap.am_placeholder)
            .centerInside()
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        Glide.with(mContext)
            .load(item.filePath)
            .apply(options)
            .into(image)
        // Position 0 shows "1"; the value is fixed at bind time, so a row moved without rebinding
        // keeps its old number.
        tvChapterIndex.text = "${helper.position+1}"
        // In the selected case the highlight goes on relDraw and the badge. The unselected case
        // resets both to draw_circle_translase and also clears the root background.
        if (item.isSelected) {
            relDraw.setBackgroundResource(R.drawable.main_style_color_shape_bg)
            relChapter.setBackgroundResource(R.drawable.circle_main_style)
        } else {
            relRoot.background = null
            relChapter.setBackgroundResource(R.drawable.draw_circle_translase)
            relDraw.setBackgroundResource(R.drawable.draw_circle_translase)
        }
        helper.setOnClickListener(
            R.id.rootview
        ) { mOnClickListener.setListener(helper.position) }
    }

    interface ContentListener {
        fun setListener(position: Int)
    }
}
