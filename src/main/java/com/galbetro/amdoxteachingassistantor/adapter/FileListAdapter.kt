/*
 * Binds file-browser rows from GetFileListBean.Bean items. Folders get a fixed icon, and files get
 * a thumbnail or type icon loaded by Glide. Row and menu taps go to the ItemClickLisener given at
 * construction, and a row tap on a folder first stores that folder's id in id.
 */
package com.galbetro.amdoxteachingassistantor.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView

import com.galbetro.amdoxteachingassistantor.App
import com.galbetro.amdoxteachingassistantor.R
import com.galbetro.amdoxteachingassistantor.entity.GetFileListBean
import com.galbetro.amdoxteachingassistantor.utils.MediaFile
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class FileListAdapter(
    context: Context,
    list: List<GetFileListBean.Bean>,
    lisener: ItemClickLisener
) : BaseQuickAdapter<GetFileListBean.Bean, BaseViewHolder>(R.layout.itemt_layout_floder_list, list) {
    var lisener: ItemClickLisener? = lisener

    // 最后点击的文件夹 id
    var id: Int = 0

    override fun convert(helper: BaseViewHolder, item: GetFileListBean.Bean) {
        val iv: View = helper.getView(R.id.image)
        if (item.isFolder == 1) {
            helper.setText(R.id.date_tv, item.times).setText(R.id.filename_tv, item.resourceName as CharSequence?)
            (iv as ImageView).setImageResource(R.mipmap.ic_file)
        } else {
            // Files show their name joined directly with the suffix, for example resourceName "a"
            // and fileSuffix ".txt" give "a.txt". The date line is times, then "  | ", then
            // fileSizeDisplay.
            helper.setText(R.id.filename_tv, item.resourceName + item.fileSuffix)
                .setText(R.id.date_tv, item.times + "  | " + item.fileSizeDisplay)
            // Image and video files load their own path as the thumbnail, while other files load
            // iconPath with the app-wide image options.
            if (MediaFile.isImageFileType(item.path) || MediaFile.isVideoFileType(item.path)) {
                Glide.with(mContext).load(item.path).into((iv as ImageView))
            } else {
                Glide.with(mContext).load(item.iconPath).apply(App.instance.imageOption).into((iv as ImageView))
            }
        }
        helper.setOnClickListener(R.id.root_view) {
            if (item.isFolder == 1)
                id = item.id
            // adapterPosition is read at tap time rather than bind time, so it follows later list
            // changes. It is NO_POSITION if the row is no longer bound.
            lisener?.click(helper.adapterPosition, iv)
        }
        helper.setOnClickListener(R.id.menu_iv) {
            lisener?.menuClick(helper.adapterPosition)
        }
    }

    interface ItemClickLisener {
        fun click(position: Int, iv: View)
        fun menuClick(position: Int)
    }
}
