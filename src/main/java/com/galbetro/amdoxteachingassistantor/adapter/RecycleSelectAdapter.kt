/*
 * Multi-select version of the recycle list. Each row shows a checkbox whose state mirrors
 * selectList. Tapping either the checkbox or the row adds or removes the entry and reports the new
 * state to checkListenner. Row taps reach onItemChildClick because convert registers root_view as
 * a child-click view and init installs the adapter as its own child-click listener. After a row
 * tap the row is rebound so its checkbox catches up with selectList.
 */
package com.galbetro.amdoxteachingassistantor.adapter

import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView

import com.galbetro.amdoxteachingassistantor.R
import com.galbetro.amdoxteachingassistantor.entity.RespRecycleListBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class RecycleSelectAdapter(var context: Context, list: List<RespRecycleListBean.Bean>, checkListenner: FileListSelectAdapter.CheckListenner) :
        BaseQuickAdapter<RespRecycleListBean.Bean, BaseViewHolder>(R.layout.itemt_layout_floder_list, list),
        BaseQuickAdapter.OnItemChildClickListener {
    var checkListenner: FileListSelectAdapter.CheckListenner? = checkListenner
    var lisener: FileListAdapter.ItemClickLisener? = null
    /**
     * Selected entries, matched by Bean equality. The list outlives rebinds, so checkbox state is
     * restored from it each time a row is bound.
     */
    var selectList: MutableList<RespRecycleListBean.Bean> = ArrayList()

    override fun convert(helper: BaseViewHolder, item: RespRecycleListBean.Bean) {
        // Registers root_view so that row taps are routed to onItemChildClick.
        helper!!.addOnClickListener(R.id.root_view)
        val view:ImageView= helper!!.getView(R.id.image)
        val checkBox= helper!!.getView<CheckBox>(R.id.checkbox)
        checkBox!!.isChecked = selectList.contains(item)
        checkBox!!.setOnCheckedChangeListener(object :CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                // Only changes made by the user pressing the box edit selectList. The programmatic
                // isChecked set during binding leaves the list untouched.
                if (buttonView?.isPressed!!) {
                    if (isChecked) {
                        selectList.add(item!!)
                    } else {
                        selectList.remove(item!!)
                    }
                }
                // check is called with the new state whether or not the change came from a press.
                if (checkListenner != null) {
                    checkListenner!!.check(isChecked)
                }
            }

        })
        checkBox.visibility= View.VISIBLE
        // Folders show only their count. Files show size and days, for example "2MB | 7天".
        if (item!!.isFolder==1){
            helper.setText(R.id.date_tv,item.filesCount.toString() + "份课件")
            view.setImageResource(R.mipmap.ic_file)
        }else{
            helper.setText(R.id.date_tv,item.fileSizeDisplay + " | " + item.remainingDays + "天")
            view.setImageResource(R.mipmap.ic_file2)
        }
        helper.setText(R.id.filename_tv,item!!.resourceName)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        if (view?.id== R.id.root_view){
            val bean:RespRecycleListBean.Bean = data.get(position)
            if (selectList.contains(bean)){
                selectList.remove(bean)
                if (checkListenner!=null){
                    checkListenner!!.check(false)
                }
            }else{
                selectList.add(bean)
                if (checkListenner!=null){
                    checkListenner!!.check(true)
                }
            }
            // Rebinds the row so the checkbox reflects the updated selectList.
            notifyItemChanged(position)
        }
    }

    init {
        this.lisener= lisener
        // Without this, the root_view clicks registered in convert would have no handler.
        setOnItemChildClickListener(this)
    }


}
