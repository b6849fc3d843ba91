/*
 * Binds ClassificationItmeEntity items as selectable chips labelled with classObjectName, using
 * the same layout and selected/unselected styling as the other classification adapters. Selection
 * lives in each item's isSelected flag, which this adapter reads but never changes. The
 * ContentListener is told only the tapped position, so updating the flags and refreshing the list
 * is up to the caller.
 */
package com.galbetro.amdoxteachingassistantor.adapter

import android.app.Activity
import android.widget.TextView
import com.galbetro.amdoxteachingassistantor.R
import com.galbetro.amdoxteachingassistantor.entity.ClassificationEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 列表分类列表
 */
class ClassificationItmeAdapter(var context: Activity, data: MutableList<ClassificationEntity.ClassificationItmeEntity>?, private val   mOnClickListener : ClassificationItmeAdapter.ContentListener):
    BaseQuickAdapter<ClassificationEntity.ClassificationItmeEntity, BaseViewHolder> (R.layout.adapter_classifintion_itme, data)  {
    override fun convert(helper: BaseViewHolder, item: ClassificationEntity.ClassificationItmeEntity) {
        var tv_classicName = helper.getView<TextView>(R.id.tv_classicName)

        tv_classicName.setText(item.classObjectName)

        if(!item.isSelected){
            tv_classicName.setBackgroundResource(R.drawable.grey_round_10_bg)
            tv_classicName.setTextColor(context.resources.getColor(R.color.mainColor))

        }else{
            tv_classicName.setBackgroundResource(R.drawable.main_color_10_shape_e_bg)
            tv_classicName.setTextColor(context.resources.getColor(R.color.mainColorStyle))
        }
        // helper.position is evaluated inside the lambda, at tap time.
        helper.setOnClickListener(R.id.rootview){ v->

            mOnClickListener.setListener(helper.position)
        }
    }
    interface ContentListener{
        fun setListener(position: Int)
    }
}
