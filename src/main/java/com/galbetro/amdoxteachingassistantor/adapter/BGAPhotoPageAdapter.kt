package com.galbetro.amdoxteachingassistantor.adapter

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.galbetro.amdoxteachingassistantor.R
import com.galbetro.amdoxteachingassistantor.entity.ImageInfo
import com.galbetro.amdoxteachingassistantor.views.wight.imageuk.photoview.PhotoViewAttacher
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/**
 * 大图浏览的适配器：每页一张可缩放的图片，单击回调 OnViewTapListener
 */
class BGAPhotoPageAdapter(private val mOnViewTapListener: PhotoViewAttacher.OnViewTapListener, private val data: List<ImageInfo>?) : PagerAdapter() {

    override fun getCount(): Int = data?.size ?: 0

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val imageView = ImageView(container.context)
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        PhotoViewAttacher(imageView).setOnViewTapListener(mOnViewTapListener)
        val options = RequestOptions()
                .placeholder(R.mipmap.am_placeholder)
                .error(R.mipmap.am_placeholder)
        Glide.with(container.context).load(Uri.parse(data!![position].uri)).apply(options).into(imageView)
        return imageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    //图片改了之后重新加载各页
    override fun getItemPosition(`object`: Any): Int = POSITION_NONE

    /**
     * 第 position 张图片已被裁剪替换，刷新显示
     */
    fun setStatus(position: Int) {
        notifyDataSetChanged()
    }
}
