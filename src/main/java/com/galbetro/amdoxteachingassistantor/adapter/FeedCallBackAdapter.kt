/*
 * Shows feedback pictures where an empty-string entry is drawn as a plus icon with 40 px padding
 * and no delete icon. Any other string is loaded by Glide as an image source, with no padding and
 * a visible delete icon. Taps on the row and on the delete icon go to two separate listeners, each
 * given the row's position.
 */
package com.galbetro.amdoxteachingassistantor.adapter

import android.view.View
import android.widget.ImageView
import com.galbetro.amdoxteachingassistantor.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class FeedCallBackAdapter(data: MutableList<String>?, private val mOnClickListener: ContentListener, private val mOnDeleteClickListener: OnDeleteClickListener) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.adapter_feedback, data) {
    interface ContentListener {
        fun setListener(position: Int)
    }

    interface OnDeleteClickListener {
        fun setListener(position: Int)
    }

    override fun convert(helper: BaseViewHolder, item: String) {
        val icon_IV = helper.getView<ImageView>(R.id.iv_picker)
        val icon_delIV = helper.getView<ImageView>(R.id.iv_del)
        // The same placeholder image also serves as the error image, and only the final decoded
        // resource is cached on disk.
        val options = RequestOptions()
                .placeholder(R.mipmap.am_placeholder)
                .error(R.mipmap.am_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        if ("" == item) {
            icon_IV.setPadding(40, 40, 40, 40)
            Glide.with(mContext)
                    .load(R.mipmap.am_icon_my_help_plus)
                    .apply(options)
                    .into(icon_IV)

            icon_delIV.setVisibility(View.GONE)
        } else {
            // Padding and delete visibility are set in both branches because a recycled row can
            // move between the plus entry and a picture entry.
            icon_IV.setPadding(0, 0, 0, 0)
            Glide.with(mContext)
                    .load(item)
                    .apply(options)
                    .into(icon_IV)
            icon_delIV.setVisibility(View.VISIBLE)
        }
        // helper.position is read when the click happens, so it gives the row's place at that
        // moment, not at bind time.
        icon_delIV.setOnClickListener { mOnDeleteClickListener.setListener(helper.position) }
        helper.setOnClickListener(R.id.rootview) { mOnClickListener.setListener(helper.position) }
    }
}
