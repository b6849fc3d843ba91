/*
 * Lists RespDirListBean entries by resourceName and passes taps on root_view to the
 * ItemClickLisener given at construction.
 */
package com.galbetro.amdoxteachingassistantor.adapter

import android.view.View
import com.galbetro.amdoxteachingassistantor.R
import com.galbetro.amdoxteachingassistantor.entity.RespDirListBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class DirListAdapter(list: List<RespDirListBean>, lisener: ItemClickLisener) : BaseQuickAdapter<RespDirListBean, BaseViewHolder>(R.layout.item_selectfolder, list) {

    interface ItemClickLisener {
        fun click(position: Int);
    }


    var lisener: ItemClickLisener? = null;

    /**
     * Holds the id of the most recently tapped entry. It stays 0 until the first tap and is set
     * before click() runs, so the listener can read it from the adapter.
     */
    var id: Int = 0

    init {
        this.lisener = lisener
    }

    override fun convert(helper: BaseViewHolder?, item: RespDirListBean?) {
        helper?.setText(R.id.name_tv, item?.resourceName)
        helper?.setText(R.id.date_tv, "11-22")
        helper?.setOnClickListener(R.id.root_view, object : View.OnClickListener {
            override fun onClick(v: View?) {
                // A null item gets no action on tap.
                if (item != null) {
                    this@DirListAdapter.id = item.id
                    lisener?.click(helper.adapterPosition)
                }
            }
        })
    }


}
