/*
 * Binds recycle-bin entries into list rows. Folders show their file count and days left with a
 * folder icon. Files show their size and days left, and that text is coloured when exactly one day
 * remains. convert wires taps on the row and on the menu icon to the listener given to the
 * constructor, passing the adapter position. Tapping a folder row first stores its id in the id
 * field, so the caller can read which folder was opened.
 */
package com.galbetro.amdoxteachingassistantor.adapter

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.galbetro.amdoxteachingassistantor.R
import com.galbetro.amdoxteachingassistantor.entity.RespRecycleListBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class RecycleListAdapter(var context: Context, list: List<RespRecycleListBean.Bean>,
                                               lisener: FileListAdapter.ItemClickLisener) : BaseQuickAdapter<RespRecycleListBean.Bean, BaseViewHolder>(R.layout.itemt_layout_floder_list, list) {

    /**
     * Nullable even though the constructor argument is not, so the click handlers below check it
     * for null before calling it.
     */
    var lisener: FileListAdapter.ItemClickLisener? = lisener

    /**
     * Id of the last tapped folder. It stays 0 until a folder is tapped, and file taps leave it
     * unchanged.
     */
    var id: Int=0

    override fun convert(helper: BaseViewHolder, item: RespRecycleListBean.Bean) {
        val view:View = helper!!.getView<View>(R.id.image)
        if (item!!.isFolder==1){
            // Example: filesCount 3 and remainingDays 5 give "3份课件 | 剩余5天".
            helper.setText(R.id.date_tv,item.filesCount.toString()+"份课件 | 剩余"+item.remainingDays+"天")
            (view as ImageView).setImageResource(R.mipmap.ic_file)
        }else{
            val date_tv = helper.getView<TextView>(R.id.date_tv)
            val text = item.fileSizeDisplay+" | 剩余"+item.remainingDays+"天,即将删除"
            date_tv.text = text
            // Spans are applied only when the value is exactly 1; any other value keeps the plain
            // text set above.
            if (item.remainingDays==1){
                val subColor = ForegroundColorSpan(context!!.resources.getColor(R.color.subColor))
                // Everything after the first "|", for example " 剩余1天,即将删除" from "1.2MB |
                // 剩余1天,即将删除".
                val substring = text.substring(text.indexOf("|") + 1)
                val red = ForegroundColorSpan(context!!.resources.getColor(R.color.red))
                val sb = SpannableStringBuilder(date_tv.text)
                sb.setSpan(subColor, 0, substring.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // The red span runs from text.length minus substring.length to the end, which is
                // exactly the part after "|".
                sb.setSpan(red, text!!.length - substring.length, text!!.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                date_tv.text = sb
            }
            (view as ImageView).setImageResource(R.mipmap.ic_file2)
        }
        helper.setText(R.id.filename_tv,item!!.resourceName)
        helper.setOnClickListener(R.id.root_view) { _: View? ->
            if (item.isFolder==1){
                // Throws if a folder entry has a null id.
                id = item.id!!
            }
            if (lisener != null) {
                // The view passed on is the icon ImageView captured in this bind, not the tapped
                // root view.
                lisener!!.click(helper.adapterPosition,view)
            }
        }
        helper.setOnClickListener(R.id.menu_iv
        ) { view: View? ->
            if (lisener != null) {
                lisener!!.menuClick(helper.adapterPosition)
            }
        }
    }


    interface ItemClickLisener {
        fun click(position: Int)
        fun menuClick(position: Int)
    }

}
