/*
 * Shows the same file rows with a checkbox and keeps the chosen beans in selectList. A selection
 * can change in two ways: by pressing the checkbox, or by tapping the row, which the adapter
 * handles as its own child-click listener. Each change reports the new checked state through
 * CheckListenner. Binding sets every checkbox from selectList membership, so recycled rows show
 * the right state.
 */
package com.galbetro.amdoxteachingassistantor.adapter

import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView

import com.galbetro.amdoxteachingassistantor.App
import com.galbetro.amdoxteachingassistantor.R
import com.galbetro.amdoxteachingassistantor.entity.GetFileListBean
import com.galbetro.amdoxteachingassistantor.utils.MediaFile
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class FileListSelectAdapter(
    context: Context,
    list: List<GetFileListBean.Bean>,
    checkListenner: CheckListenner
) : BaseQuickAdapter<GetFileListBean.Bean, BaseViewHolder>(R.layout.itemt_layout_floder_list, list),
    BaseQuickAdapter.OnItemChildClickListener {
    var checkListenner: CheckListenner? = checkListenner
    /**
     * Membership tests use the Bean's equals, so contains and remove depend on how Bean defines
     * equality.
     */
    var selectList: MutableList<GetFileListBean.Bean> = arrayListOf()
    init {
        setOnItemChildClickListener(this)
    }

    override fun convert(helper: BaseViewHolder, item: GetFileListBean.Bean) {
        // Registers root_view so its taps reach onItemChildClick, which toggles that row's
        // selection.
        helper.addOnClickListener(R.id.root_view)
        val imageView = helper.getView<ImageView>(R.id.image)
        val checkBox = helper.getView<CheckBox>(R.id.checkbox)
        checkBox.isChecked = selectList.contains(item)
        checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView?.isPressed!!) {
                if (isChecked) {
                    selectList.add(item)
                } else {
                    selectList.remove(item)
                }
            }
            checkListenner?.check(isChecked)
        }
        checkBox.visibility = View.VISIBLE

        if (item.isFolder == 1) {
            helper.setText(R.id.date_tv, item.times)
                .setText(R.id.filename_tv, item.resourceName)
            imageView.setImageResource(R.mipmap.ic_file)
        } else {
            if (MediaFile.isImageFileType(item.path)) {
                Glide.with(mContext).load(item.path).apply(App.instance.imageOption).into(imageView)
            } else if (MediaFile.isVideoFileType(item.path)) {
                Glide.with(mContext).load(item.path).apply(App.instance.imageOption).into(imageView)
            } else {
                Glide.with(mContext).load(item.iconPath).apply(App.instance.imageOption).into(imageView)
            }
            helper.setText(R.id.date_tv, item.times + "  | " + item.fileSizeDisplay)
                .setText(R.id.filename_tv, item.resourceName + item.fileSuffix)
        }
    }

    /**
     * Replaces the selection with every item currently in data. Clearing first keeps any item from
     * appearing twice.
     */
    fun selectAll() {
        selectList.clear()
        selectList.addAll(data)
    }

    interface CheckListenner {
        fun check(isChecked: Boolean)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        if (view != null) {
            if (view.id == R.id.root_view) {
                // Toggles the tapped bean. For example, a bean already in selectList is removed
                // and check(false) is sent. notifyItemChanged then rebinds the row so its checkbox
                // follows selectList.
                val bean = data[position]
                if (selectList.contains(bean)) {
                    selectList.remove(bean)
                    checkListenner?.check(false)
                } else {
                    selectList.add(bean)
                    checkListenner?.check(true)
                }
                notifyItemChanged(position)
            }
        }
    }
}
