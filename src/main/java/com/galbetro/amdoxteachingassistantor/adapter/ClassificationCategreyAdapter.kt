/*
 * Shows CategryClassicEntity items with the same chip layout and colours as the other
 * classification lists, and also draws selected chips in fake bold. A tap reports the row position
 * and the item's id to the caller's ContentListener. isCategrey only chooses which branch handles
 * the click, and each branch passes the same two values whether or not the item has children.
 */
package com.galbetro.amdoxteachingassistantor.adapter

import android.app.Activity
import android.widget.TextView
import com.galbetro.amdoxteachingassistantor.R
import com.galbetro.amdoxteachingassistantor.entity.CategryClassicEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 列表分类列表
 */
class ClassificationCategreyAdapter(mContext: Activity,data: MutableList<CategryClassicEntity>,private val   mOnClickListener : ClassificationCategreyAdapter.ContentListener,var isCategrey:Boolean,var ext2: String):
    BaseQuickAdapter<CategryClassicEntity, BaseViewHolder> (R.layout.adapter_classifintion_itme, data)  {
    var mContext: Activity = mContext

    override fun convert(helper: BaseViewHolder, item: CategryClassicEntity) {
        var tv_classicName = helper.getView<TextView>(R.id.tv_classicName)

        tv_classicName.text = item.cnCodeName

        if(!item.isSelected){
            tv_classicName.setBackgroundResource(R.drawable.grey_round_10_bg)
            tv_classicName.setTextColor(mContext.resources.getColor(R.color.mainColor))
            // Both branches set bold explicitly because a recycled view keeps its paint state, so
            // a chip that was selected before would otherwise stay bold.
            tv_classicName.paint.setFakeBoldText(false)

        }else{
            tv_classicName.setBackgroundResource(R.drawable.main_color_10_shape_e_bg)
            tv_classicName.setTextColor(mContext.resources.getColor(R.color.mainColorStyle))
            tv_classicName.paint.setFakeBoldText(true)//加粗
        }
        // The id comes from the bound item, while the position is read at tap time.
        helper.setOnClickListener(R.id.rootview){ v->
            if (isCategrey){
                if(item.children!=null && item.children!!.size>0){
                    mOnClickListener.setListener(helper.position,item.id)
                }else{
                    mOnClickListener.setListener(helper.position,item.id)
                }
            }else{
                var id=item.id
                mOnClickListener.setListener(helper.position,id)
            }
        }
    }
    interface ContentListener{
        fun setListener(position: Int,id:Int)
    }
}
