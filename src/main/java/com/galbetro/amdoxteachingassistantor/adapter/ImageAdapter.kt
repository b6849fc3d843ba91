/*
 * Supplies banner pages that are full-size, center-cropped ImageViews with rounded corners, each
 * showing an ImageHolderBean's imageRes through Glide. onCreateHolder builds the view, onBindView
 * fills it, and ImageHolder keeps the view as its imageView.
 */
package com.galbetro.amdoxteachingassistantor.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.galbetro.amdoxteachingassistantor.entity.ImageHolderBean
import com.galbetro.amdoxteachingassistantor.views.banner.adapter.BannerAdapter
import com.galbetro.amdoxteachingassistantor.views.banner.util.BannerUtils
import com.bumptech.glide.Glide

/**
 * Banner的适配器
 */
class ImageAdapter(imageUrls: List<ImageHolderBean>) : BannerAdapter<ImageHolderBean, ImageAdapter.ImageHolder>(imageUrls) {
    override fun onBindViewHolder(holder: ImageHolder, position: Int) {
        TODO("Not yet implemented")
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): ImageHolder {
        // The parent must be non-null, since its context creates the view.
        val imageView = ImageView(parent!!.context)
        imageView.layoutParams = ViewGroup.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.MATCH_PARENT
        )
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        //通过裁剪实现圆角设置
        BannerUtils.setBannerRound(imageView, 20f)
        return ImageHolder(imageView)
    }

    override fun onBindView(
        holder: ImageHolder,
        data: ImageHolderBean,
        position: Int,
        size: Int
    ) {
        // Loading imageRes into holder.imageView replaces any image left in a recycled holder.
        Glide.with(holder.itemView)
            .load(data.imageRes)
            .into(holder.imageView)
    }

    class ImageHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The cast holds because onCreateHolder always passes an ImageView.
         */
        var imageView: ImageView = view as ImageView
    }
}
