/*
 * Binds each ResEntity.List row: Glide loads coverPath into the rounded icon, and previewSize and
 * title fill the two text views. Row taps go to the caller's ContentListener with only the
 * position, so the caller looks the item up in its own list.
 */
package com.galbetro.amdoxteachingassistantor.adapter

import android.app.Activity
import android.widget.TextView
import com.galbetro.amdoxteachingassistantor.R
import com.galbetro.amdoxteachingassistantor.entity.ResEntity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.makeramen.roundedimageview.RoundedImageView

/**
 * 列表标题
 */
class ClassicTitleContentAdapter(private val context: Activity, data: MutableList<ResEntity.List>,private val  mOnClickListener : ClassicTitleContentAdapter.ContentListener):
    BaseQuickAdapter<ResEntity.List, BaseViewHolder> (R.layout.adapter_classic_title_content_itme, data)  {
    override fun convert(helper: BaseViewHolder, item: ResEntity.List) {
        var tv_pages = helper.getView<TextView>(R.id.tv_pages)
        var tv_title = helper.getView<TextView>(R.id.tv_title)
        var iv_icon = helper.getView<RoundedImageView>(R.id.iv_icon)

        // The same placeholder shows while loading and on failure; centerInside fits the image
        // without cropping, and RESOURCE caches the transformed image on disk.
        val options = RequestOptions()
            .placeholder(R.mipmap.am_placeholder)
            .error(R.mipmap.am_placeholder)
            .centerInside()
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)

        // Glide.with(context) ties the request to the Activity's lifecycle.
        var bitmap = Glide.with(context).load(item.coverPath).apply(options)//将图片加载到imageview中
        bitmap.into(iv_icon)

        tv_pages.text = item.previewSize
        tv_title.text = item.title

        // The position is read when the tap happens, not when the row was bound.
        helper.setOnClickListener(R.id.rootview){ v->
            mOnClickListener.setListener(helper.position)
        }
    }
    interface ContentListener{
        fun setListener(position: Int)
    }
}
