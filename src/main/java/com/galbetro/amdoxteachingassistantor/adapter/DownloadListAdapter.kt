/*
 * Shows a transfer list built from four row kinds, chosen by each entity's item type: a title and
 * rows for unfinished transfers, and a title and rows for finished ones. Unfinished rows show a
 * thumbnail, name, size text, progress bar and a play or pause icon; finished rows show a
 * thumbnail, name and file size. The counters and the continue-or-pause flag are plain fields set
 * from outside and read only when title rows bind, so the list must be refreshed after they
 * change. Delete, play and title-button taps are registered as child clicks for the adapter's
 * child-click listener.
 */
package com.galbetro.amdoxteachingassistantor.adapter

import android.widget.ImageView
import android.widget.ProgressBar
import com.galbetro.amdoxteachingassistantor.R
import com.galbetro.amdoxteachingassistantor.entity.DownloadTranmissionEntity
import com.galbetro.amdoxteachingassistantor.utils.MediaFile
import com.galbetro.amdoxteachingassistantor.views.SwipeLayout
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.kitso.kt.TLog
import java.text.DecimalFormat

class DownloadListAdapter(list:MutableList<DownloadTranmissionEntity>):
        BaseMultiItemQuickAdapter<DownloadTranmissionEntity, BaseViewHolder>(list){

    /**
     * Read only when the finished title row (type 4) is bound.
     */
    var finishNumber=0
    var nofinishNumber=0
    /**
     * A value of 0 makes the unfinished title's button read 全部继续 (continue all); any other value
     * makes it read 全部暂停 (pause all).
     */
    var downloadContinueOrTimeout = 0
    init {
        // 2: finished item, 1: unfinished item, 4: finished title, 3: unfinished title
        addItemType(2, R.layout.item_transmission_finish)
        addItemType(1, R.layout.item_transmission_nofinish)
        addItemType(4, R.layout.transmission_finish_title_layout)
        addItemType(3, R.layout.transmission_nofinish_title_layout)
    }

    override fun convert(helper: BaseViewHolder?, item: DownloadTranmissionEntity) {
        TLog.w("aliyunUpload_size:"+data.size)
        // 侧滑删除
        var swipeView= helper?.getView<SwipeLayout>(R.id.root_view)

        // Gives the entity a reference to the SwipeLayout it is bound to now; when rows are
        // recycled, the same view is later handed to other entities.
        item?.swipeLayout=swipeView

        // Registered for every row type, so a tap on delete_tv reaches the child-click listener
        // with that row's position.
        helper?.addOnClickListener(R.id.delete_tv)

        when(helper?.itemViewType){
            1->{
                // An image or video url is loaded straight into the thumbnail by Glide; any other
                // url, or none, shows the generic ic_file2 icon.
                if (item?.tranmissionEntity?.url!=null && MediaFile.isImageFileType(item?.tranmissionEntity?.url)){
                    Glide.with(mContext).load(item?.tranmissionEntity?.url).into(helper.getView<ImageView>(R.id.iv))
                }else if (item?.tranmissionEntity?.url!=null && MediaFile.isVideoFileType(item?.tranmissionEntity?.url)){
                    Glide.with(mContext).load(item?.tranmissionEntity?.url).into(helper.getView<ImageView>(R.id.iv))
                }else{
                    Glide.with(mContext).load(R.mipmap.ic_file2).into(helper.getView<ImageView>(R.id.iv))
                }

                helper?.setText(R.id.name_tv, item?.tranmissionEntity?.fileName)

                val progressBar=  helper?.getView<ProgressBar>(R.id.seerbar)

                // Byte counts become megabytes (1048576 bytes each). If the total is under 1 MB,
                // both values switch to kilobytes so the pair keeps one unit. Example: fileSize
                // 524288 and downFileSize 262144 give a 0.5 M total, so the text becomes 256K /
                // 512K. Both sizes must be non-null, or !! throws.
                var currentSize=item?.tranmissionEntity?.downFileSize!!.toFloat()/1048576
                var totalSize=item?.tranmissionEntity?.fileSize!!.toFloat()/1048576
                var aliyunUpload_size="M"
                if (totalSize<1){
                    aliyunUpload_size="K"
                    totalSize=item?.tranmissionEntity?.fileSize!!.toFloat()/1024
                    currentSize=item?.tranmissionEntity?.downFileSize!!.toFloat()/1024
                }

                // The pattern groups thousands and keeps at most two decimals, so 1572864 bytes
                // shows as 1.5M.
                helper?.setText(R.id.progress_tv,DecimalFormat("###,###,###.##").format(currentSize)+aliyunUpload_size+" / "+DecimalFormat("###,###,###.##").format(totalSize)+aliyunUpload_size)

                // A zero total would make the ratio NaN or infinite, so the bar is set to 0
                // instead.
                if (item?.tranmissionEntity?.downFileSize==0L || item?.tranmissionEntity?.fileSize==0L) {
                    progressBar?.setProgress(0)
                }else{
                    TLog.w("aliyunUpload-currentSize"+item?.tranmissionEntity?.downFileSize+"totalSize:"+item?.tranmissionEntity!!.fileSize)
                    // Both values share one unit, so the ratio equals the plain byte fraction:
                    // 256/512 gives 0.5, and the bar is set to 50.
                    var progress=currentSize.toFloat()/totalSize.toFloat()
                    TLog.w("aliyunUpload-press"+progress)
                    progressBar?.setProgress((progress*100).toInt())
                }

                // The icon follows isOnDownloading, which must be non-null.
                if (item?.tranmissionEntity?.isOnDownloading!!){
                    helper?.setImageResource(R.id.play_iv,R.mipmap.am_icon_work_folder_play)
                }else{
                    helper?.setImageResource(R.id.play_iv,R.mipmap.am_icon_work_folder_suspend)
                }

                helper?.addOnClickListener(R.id.play_iv)
            }
            2->{
                helper?.setText(R.id.filename_tv, item?.tranmissionEntity?.fileName)

                if (item?.tranmissionEntity?.url!=null && MediaFile.isImageFileType(item?.tranmissionEntity?.url)){
                    Glide.with(mContext).load(item?.tranmissionEntity?.url).into(helper.getView<ImageView>(R.id.image))
                }else if (item?.tranmissionEntity?.url!=null && MediaFile.isVideoFileType(item?.tranmissionEntity?.url)){
                    Glide.with(mContext).load(item?.tranmissionEntity?.url).into(helper.getView<ImageView>(R.id.image))
                }else{
                    Glide.with(mContext).load(R.mipmap.ic_file2).into(helper.getView<ImageView>(R.id.image))
                }

                // Uses the same unit rule on fileSize alone: 2097152 bytes shows 2M, and 512000
                // bytes is under 1 MB, so it shows 500K. Each is followed by the local-download
                // label.
                var size=item?.tranmissionEntity?.fileSize!!.toFloat()/1048576
                if (size >= 1) {
                    helper?.setText(R.id.date_tv, "${DecimalFormat("###,###,###.##").format(size)}M.下载到：本地")
                } else {
                    size = item?.tranmissionEntity?.fileSize!!.toFloat()/1024
                    helper?.setText(R.id.date_tv, "${DecimalFormat("###,###,###.##").format(size)}K.下载到：本地")
                }
            }

            4-> {
                helper?.setText(R.id.finish_number_tv, "已完成："+finishNumber)
                helper?.addOnClickListener(R.id.clear_all_tv)
            }

            3-> {
                if (downloadContinueOrTimeout==0){
                    helper?.setText(R.id.continu_all_tv, "全部继续")
                }else{
                    helper?.setText(R.id.continu_all_tv, "全部暂停")
                }

                helper?.setText(R.id.number_tv, "正在传输："+ nofinishNumber)

                helper?.addOnClickListener(R.id.continu_all_tv)
                helper?.addOnClickListener(R.id.cancel_all_tv)
            }
        }

    }
}
