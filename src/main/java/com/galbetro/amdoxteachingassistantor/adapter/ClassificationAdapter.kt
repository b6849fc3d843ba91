/*
 * Shows each DictPhaseListEntity as a chip labelled with cnCodeName and styled from isSelected.
 * Unselected chips get a grey background with mainColor text, and selected chips get the
 * main-colour shape with mainColorStyle text. The adapter only reads isSelected, so the caller
 * must set the flags and refresh the adapter for a change to appear.
 */
package com.galbetro.amdoxteachingassistantor.adapter

import android.app.Activity
import android.widget.TextView
import com.galbetro.amdoxteachingassistantor.R
import com.galbetro.amdoxteachingassistantor.entity.DictPhaseListEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 列表分类列表
 */
class ClassificationAdapter(mContext: Activity,data: MutableList<DictPhaseListEntity>?,private val   mOnClickListener : ClassificationAdapter.ContentListener):
    BaseQuickAdapter<DictPhaseListEntity, BaseViewHolder> (R.layout.adapter_classifintion_itme, data)  {
    /**
     * Activity used to resolve the text colours.
     */
    var mContext: Activity = mContext

    override fun convert(helper: BaseViewHolder, item: DictPhaseListEntity) {
        var tv_classicName = helper.getView<TextView>(R.id.tv_classicName)

        tv_classicName.text = item.cnCodeName

        if(!item.isSelected){
            tv_classicName.setBackgroundResource(R.drawable.grey_round_10_bg)
            tv_classicName.setTextColor(mContext.resources.getColor(R.color.mainColor))

        }else{
            tv_classicName.setBackgroundResource(R.drawable.main_color_10_shape_e_bg)
            tv_classicName.setTextColor(mContext.resources.getColor(R.color.mainColorStyle))
        }
        // Taps report only the row position, read at tap time.
        helper.setOnClickListener(R.id.rootview){ v->

            mOnClickListener.setListener(helper.position)
        }
    }
    interface ContentListener{
        fun setListener(position: Int)
    }
}
