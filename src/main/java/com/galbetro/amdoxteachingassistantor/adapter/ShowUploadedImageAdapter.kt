/*
 * Shows uploaded images, one per row. Each row loads item.uri with Glide, showing the placeholder
 * while loading and on error, and keeps the decoded resource in the disk cache. Tapping a row
 * reports the holder position through ContentListener.
 */
package com.galbetro.amdoxteachingassistantor.adapter

import android.net.Uri

import com.galbetro.amdoxteachingassistantor.R
import com.galbetro.amdoxteachingassistantor.entity.ImageInfo
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.makeramen.roundedimageview.RoundedImageView

/**
 * 上传图片的适配器
 */
class ShowUploadedImageAdapter(data: List<ImageInfo>?, private val mOnClickListener: ContentListener)
    : BaseQuickAdapter<ImageInfo, BaseViewHolder>(R.layout.adapter_upload_image, data) {

    interface ContentListener {
        /**
         * Receives the holder position read when the tap happens, not when the row was bound.
         */
        fun setListener(position: Int)
    }

    override fun convert(helper: BaseViewHolder, item: ImageInfo) {
        val imageView = helper.getView<RoundedImageView>(R.id.iv_picker)
        // The same placeholder covers both loading and failed loads.
        val options = RequestOptions()
                .placeholder(R.mipmap.am_placeholder)
                .error(R.mipmap.am_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)//缓存解码后的资源
        //显示图片
        Glide.with(mContext).load(Uri.parse(item.uri)).apply(options).into(imageView)

        //点击事件
        helper.setOnClickListener(R.id.rootview) { mOnClickListener.setListener(helper.position) }
    }

}
