/*
 * Shows captured photos, each with a delete icon. In preview mode a selected photo gets a 6.0
 * border in the main colour and other photos get none. A row tap and a delete-icon tap each report
 * the holder position through separate listeners, so the caller decides whether that position
 * means open or remove.
 */
package com.galbetro.amdoxteachingassistantor.adapter

import android.net.Uri
import android.view.View
import android.widget.ImageView

import com.galbetro.amdoxteachingassistantor.App
import com.galbetro.amdoxteachingassistantor.R
import com.galbetro.amdoxteachingassistantor.entity.ImageInfo
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.makeramen.roundedimageview.RoundedImageView

/**
 * 拍照上传图片的适配器
 */
class TakePhotoImageAdapter(data: List<ImageInfo>?, private val mOnClickListener: ContentListener,
                            private val mOnDeleteClickListener: OnDeleteClickListener, private val isPreviewModle: Boolean) : BaseQuickAdapter<ImageInfo, BaseViewHolder>(R.layout.adapter_takephoto_upload, data) {

    interface ContentListener {
        fun setListener(position: Int)
    }
    interface OnDeleteClickListener{
        fun setListener(position: Int)
    }

    override fun convert(helper: BaseViewHolder, item: ImageInfo) {
        val imageView = helper.getView<RoundedImageView>(R.id.iv_picker)
        val ivDel = helper.getView<ImageView>(R.id.iv_del)
        val options = RequestOptions()
                .placeholder(R.mipmap.am_placeholder)
                .error(R.mipmap.am_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)//缓存解码后的资源
        //显示图片
        imageView.setPadding(0, 0, 0, 0)
        Glide.with(mContext).load(Uri.parse(item.uri)).apply(options).into(imageView)
        // The delete icon is shown in both modes.
        ivDel.visibility = View.VISIBLE
        // isPreviewModle is fixed for the adapter's lifetime and set through the constructor.
        if (isPreviewModle){
            Glide.with(mContext).load(Uri.parse(item.uri)).apply(options).into(imageView)
            // isSelected is compared with true, so null counts as unselected.
            if (item.isSelected==true){
                imageView!!.borderColor = App.getInstance().resources.getColor(R.color.mainColorStyle)
                imageView!!.borderWidth = 6.0f
            }else{
                // Resetting the border matters because row views are recycled. Otherwise a row
                // reused from a selected photo would keep its border.
                imageView!!.borderColor = App.getInstance().resources.getColor(R.color.white)
                imageView!!.borderWidth =0.0f
            }
        }
        //点击事件
        ivDel.setOnClickListener { mOnDeleteClickListener.setListener(helper.position) }
        // Both listeners read helper.position at tap time.
        helper.setOnClickListener(R.id.rootview) { mOnClickListener.setListener(helper.position) }
    }
}
