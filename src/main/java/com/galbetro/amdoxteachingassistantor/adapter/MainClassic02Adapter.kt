/*
 * Binds ClassicEntity items to the same row layout as the main courseware list, showing name, date
 * and size, a checkbox image from isSelected and checkbox visibility from show. Row taps go to
 * ContentListener by position, read when the tap happens. Selection and select mode are changed by
 * writing flags into the items and rebinding the whole list.
 */
package com.galbetro.amdoxteachingassistantor.adapter

import android.view.View
import android.widget.ImageView
import com.galbetro.amdoxteachingassistantor.R
import com.galbetro.amdoxteachingassistantor.entity.ClassicEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 主页经典课件Adaper
 */
class MainClassic02Adapter(data: MutableList<ClassicEntity>?,private val mOnClickListener: MainClassic02Adapter.ContentListener) : BaseQuickAdapter<ClassicEntity, BaseViewHolder>(R.layout.adapter_mainclassic_itme,data) {
    interface ContentListener {
        fun setListener(position: Int)
    }
    /**
     * 展示列表数据
     */
    override fun convert(helper: BaseViewHolder, item: ClassicEntity) {
        helper.setText(R.id.tv_classicName,item!!.classicName)
        helper.setText(R.id.tv_date,item!!.date+"   |   "+item!!.size)

        helper.getView<ImageView>(R.id.iv_share).setOnClickListener {

        }

        helper.setOnClickListener(R.id.rootview, View.OnClickListener {
            mOnClickListener.setListener(helper.position)
        })
        if (item.isSelected) {
            helper.getView<ImageView>(R.id.iv_select).setImageResource(R.mipmap.ic_selected)
        } else {
            helper.getView<ImageView>(R.id.iv_select).setImageResource(R.mipmap.ic_unselected)
        }
        if (item.show) {
            helper.getView<ImageView>(R.id.iv_select).visibility = View.VISIBLE
        } else {
            helper.getView<ImageView>(R.id.iv_select).visibility = View.GONE
        }
    }

    /**
     * Returns the adapter's own backing list, so the caller sees the current isSelected and show
     * flags.
     */
    fun getDatas(): List<ClassicEntity> {
        return data
    }

    /**
     * 刷新单个数据
     */
    fun refreshByItme(index: Int) {
        // Single choice: clears every flag and then marks index, so exactly one row stays
        // selected. An index outside data throws before the rebind.
        for (i in data.indices) {
            data[i].isSelected=false
        }
        data[index].isSelected=true
        notifyDataSetChanged()
    }
    /**
     * 刷新全部数据
     * @param b
     */
    fun refreshByAll(b: Boolean) {
        for (i in data.indices) {
            data[i].isSelected=b
        }
        notifyDataSetChanged()
    }
    /**
     * 展示选择框
     * @param show
     */
    fun showSelectView(show: Boolean) {
        for (i in data.indices) {
           data[i].show = show
        }
        notifyDataSetChanged()
    }
}
