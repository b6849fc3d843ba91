/*
 * Binds rows of cloud resource items for a browse or move screen. Each row shows the name, plus an
 * icon and a date line chosen by the folder flag or resourceType. Outside move mode, a "more"
 * button opens DialogManger's bottom dialog, wired to the rename and delete callbacks. When
 * isSelectedMode is on, rows show a checkbox reflecting item.isSelected instead of the more
 * button. Row taps go to ContentListener with the adapter position, leaving selection toggling and
 * data changes to the caller.
 */
package com.galbetro.amdoxteachingassistantor.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.galbetro.amdoxteachingassistantor.R
import com.galbetro.amdoxteachingassistantor.entity.QueryClassicEntity.ListItme
import com.galbetro.amdoxteachingassistantor.interfaces.CloudClassicDeleteDirCallBack
import com.galbetro.amdoxteachingassistantor.interfaces.CloudClassicReNameCallBack
import com.galbetro.amdoxteachingassistantor.views.windows.DialogManger
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

@SuppressLint("CheckResult", "SetTextI18n")
class MoveNewAdapter(
    private val context: Activity,
    data: MutableList<ListItme>,
    private val isMove: Boolean,
    private val mOnClickListener: ContentListener,
    var callBack: CloudClassicReNameCallBack,
    var deleteDirCallBack: CloudClassicDeleteDirCallBack
) : BaseQuickAdapter<ListItme, BaseViewHolder>(R.layout.adapter_mainclassic_itme, data) {

    // 是否是选择模式
    var isSelectedMode = false

    override fun convert(helper: BaseViewHolder, item: ListItme) {
        helper.setText(R.id.tv_classicName, item.resourceName)
        val more = helper.getView<ImageView>(R.id.iv_share)
        val iv_ppt = helper.getView<ImageView>(R.id.im_ppt)
        // Views are recycled, so the more button is reset to hidden with an empty click handler
        // before isMove decides whether to restore it.
        more.visibility = View.GONE
        more.setOnClickListener { }
        if (!isMove) {
            more.visibility = View.VISIBLE
            more.setOnClickListener {
                // The position passed to the dialog is read when the button is tapped, not when
                // the row was bound.
                DialogManger.getInstance().showBottomDialog(context, item, callBack,deleteDirCallBack,helper.position)
            }
        }
        // This runs after the isMove block, so selection mode hides the more button even when move
        // mode is off.
        if (isSelectedMode){
            helper.getView<ImageView>(R.id.iv_select).visibility = View.VISIBLE
            helper.getView<ImageView>(R.id.iv_share).visibility = View.GONE
            if (item.isSelected){
                helper.getView<ImageView>(R.id.iv_select).setImageResource(R.mipmap.am_icon_checkbox1)
            }else{
                helper.getView<ImageView>(R.id.iv_select).setImageResource(R.mipmap.am_icon_checkbox2)
            }

        }else{
            helper.getView<ImageView>(R.id.iv_select).visibility = View.GONE
        }
        when {
            item.isFolder == 1 -> {
                iv_ppt.setImageResource(R.mipmap.ic_file)
                helper.getView<TextView>(R.id.tv_date).text = item.times
            }
            item.resourceType == 3 -> {
                iv_ppt.setImageResource(R.mipmap.ic_file2)
                helper.getView<TextView>(R.id.tv_date).text = "${item.times} | ${item.fileSizeName}"
            }
            item.resourceType == 8 -> {
                iv_ppt.setImageResource(R.mipmap.am_icon_file_teachingplan)
                helper.getView<TextView>(R.id.tv_date).text = "${item.times} | ${item.fileSizeName}"
            }
        }
        helper.setOnClickListener(R.id.rootview) {
            mOnClickListener.setListener(helper.position)
        }
    }

    interface ContentListener {
        fun setListener(position: Int)
    }
}
