/*
 * Binds rows of OpenedClassicEntity items showing the resource name and a Glide-loaded cover. The
 * placeholder image is used both while loading and when loading fails. Only the play icon is
 * clickable; it reports the row's adapter position, read at click time, to the ContentListener
 * passed by the caller.
 */
package com.galbetro.amdoxteachingassistantor.adapter

import android.app.Dialog
import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.galbetro.amdoxteachingassistantor.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class OpenedClassicAdapter(mContext: Context, data: List<com.galbetro.amdoxteachingassistantor.entity.OpenedClassicEntity>, private val mOnClickListener: ContentListener,private val dialog:Dialog) :
    BaseQuickAdapter<com.galbetro.amdoxteachingassistantor.entity.OpenedClassicEntity, BaseViewHolder>(R.layout.adapter_classic_opend,data){
    override fun convert(
        helper: BaseViewHolder,
        item: com.galbetro.amdoxteachingassistantor.entity.OpenedClassicEntity
    ) {
        val ivPlay = helper.getView<ImageView>(R.id.iv_image_play)
        val image = helper.getView<ImageView>(R.id.iv_image_path)
        helper.getView<TextView>(R.id.tv_classicName).text = item.resourceName
        val options = RequestOptions()
            .placeholder(R.mipmap.am_placeholder)
            .error(R.mipmap.am_placeholder)
            .centerInside()
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        // DiskCacheStrategy.RESOURCE keeps the decoded, center-inside result on disk rather than
        // the original download, so later binds of the same cover can be served from that result.
        Glide.with(mContext)
            .load(item.coverPath)
            .apply(options)
            .into(image)
        ivPlay.setOnClickListener {
            mOnClickListener.setListener(helper.position)
        }
    }

    interface ContentListener{
        fun setListener(position:Int)
    }
}
