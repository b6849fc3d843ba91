/*
 * Renders upload transfer entries as four row kinds: in-progress file rows, finished file rows,
 * and a title row for each group. BaseMultiItemQuickAdapter picks the row kind from the item type
 * each entity reports. convert binds a whole row, showing a Glide thumbnail for image or video
 * paths and a generic file icon otherwise, with sizes formatted in K or M. updateProgrees patches
 * the views of an in-progress row already on screen, without rebinding it. The title rows only
 * read the counters and the bulk-button flag, so the host must set these before those rows are
 * bound.
 */
package com.galbetro.amdoxteachingassistantor.adapter

import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.galbetro.amdoxteachingassistantor.R
import com.galbetro.amdoxteachingassistantor.entity.UploadTranmissionEntity
import com.galbetro.amdoxteachingassistantor.utils.MediaFile
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.kitso.kt.TLog
import java.text.DecimalFormat

class TransmissionAdapter(list: MutableList<UploadTranmissionEntity>) :
    BaseMultiItemQuickAdapter<UploadTranmissionEntity, BaseViewHolder>(list) {

    /**
     * Shown in the finished title row; a new value appears only after that row is bound again.
     */
    var finishNumber:Int = 0//完成个数
    /**
     * Shown in the in-progress title row; like finishNumber, it takes effect only on rebind.
     */
    var nofinishNumber:Int = 0//未完成个数
    /**
     * 0 gives the bulk button the continue-all label, and any other value gives it the pause-all
     * label.
     */
    var uploadContinueOrTimeout:Int = 0//全部继续按钮:0全部继续，1全部暂停

    /**
     * Item types 1 and 2 are the in-progress and finished file rows, and 3 and 4 are their title
     * rows; each entity must report one of these types.
     */
    init {
        addItemType(2,R.layout.item_transmission_finish)//已完成项
        addItemType(1,R.layout.item_transmission_nofinish)//传输中项
        addItemType(4,R.layout.transmission_finish_title_layout)//已完成标题
        addItemType(3,R.layout.transmission_nofinish_title_layout)//传输中标题
    }

    override fun convert(helper: BaseViewHolder?, item: UploadTranmissionEntity) {
        TLog.w("aliyunUpload_size:"+data!!.size)
        when(helper?.itemViewType){
            1 ->{
                // Image and video paths both load the file itself; the view's current drawable
                // serves as placeholder, so the old thumbnail stays visible while the new one
                // loads.
                if(item.tranmissionEntity?.path?.let { MediaFile.isImageFileType(it) } == true){
                    Glide.with(mContext)
                        .load(item?.tranmissionEntity?.path).dontAnimate()
                        .placeholder(helper.getView<ImageView>(R.id.iv).drawable)
                        .into(helper.getView(R.id.iv))
                }else if(item.tranmissionEntity?.path?.let { MediaFile.isVideoFileType(it) } == true){
                    Glide.with(mContext)
                        .load(item?.tranmissionEntity?.path).dontAnimate()
                        .placeholder(helper.getView<ImageView>(R.id.iv).drawable)
                        .into(helper.getView(R.id.iv))
                }else{
                    Glide.with(mContext)
                        .load(R.mipmap.ic_file2)
                        .into(helper.getView(R.id.iv))
                }
                helper.setText(R.id.name_tv,item?.tranmissionEntity?.fileName)
                var seerbar:ProgressBar? = helper.getView(R.id.seerbar)
                // Converts bytes to megabytes; currentSize and totalSize must be non-null, or the
                // !! throws.
                var currentSize = (item?.tranmissionEntity?.currentSize?.toFloat()!! / (1024 * 1024)).toFloat()
                var totalSize = (item?.tranmissionEntity?.totalSize!!.toFloat() / (1024 * 1024)).toFloat()
                var sizeStr = "M"
                // Below 1 MB, both values switch to kilobytes so they share one unit, e.g. a total
                // of 512000 bytes gives 500K and 256000 bytes gives 250K.
                if(totalSize<1){
                    totalSize = item?.tranmissionEntity?.totalSize!!.toFloat() / 1024
                    currentSize = item?.tranmissionEntity?.currentSize?.toFloat()!! / 1024
                    sizeStr = "K"
                }
                // The pattern groups thousands and keeps at most two decimals, e.g. 1536.5 becomes
                // "1,536.5".
                helper.setText(R.id.progress_tv,
                    DecimalFormat("###,###,###.##").format(currentSize).toString() +sizeStr+ " / "+DecimalFormat("###,###,###.##").format(totalSize).toString() +sizeStr)

                // A zero total is never used as a divisor, and zero progress needs no division.
                if(item?.tranmissionEntity?.currentSize == 0L || item?.tranmissionEntity?.totalSize == 0L ){
                    seerbar?.progress = 0
                }else {
                    TLog.w("aliyunUpload-currentSize" + item?.tranmissionEntity?.currentSize +"totalSize:"+ item.tranmissionEntity!!.totalSize)
                    // Both values are in the same unit, so the ratio is unit-free, e.g. 250K/500K
                    // gives 0.5, which sets the progress to 50.
                    var press = (currentSize)/totalSize
                    TLog.w("aliyunUpload-press" + press)
                    seerbar?.progress = (press*100).toInt()
                }

                // IsProcesSing 1 shows the play icon; any other value shows the suspend icon.
                if(item.tranmissionEntity!!.IsProcesSing == 1){
                    helper.setImageResource(R.id.play_iv, R.mipmap.am_icon_work_folder_play)
                }else{
                    helper.setImageResource(R.id.play_iv, R.mipmap.am_icon_work_folder_suspend)
                }

                // The click reaches the base adapter's child-click callback, where the host
                // toggles the transfer.
                helper.addOnClickListener(R.id.play_iv)
            }
            2 ->{
                // The delete button is registered before the thumbnail and text are bound.
                helper.addOnClickListener(R.id.delete_tv)
                if(item.tranmissionEntity?.path?.let { MediaFile.isImageFileType(it) } == true){
                    Glide.with(mContext).load(item?.tranmissionEntity?.path).into(helper.getView(R.id.image))
                }else if(item.tranmissionEntity?.path?.let { MediaFile.isVideoFileType(it) } == true){
                    Glide.with(mContext).load(item?.tranmissionEntity?.path).into(helper.getView(R.id.image))
                }else{
                    Glide.with(mContext)
                        .load(R.mipmap.ic_file2)
                        .into(helper.getView(R.id.image))
                }
                helper.setText(R.id.filename_tv,item?.tranmissionEntity?.fileName)
                // Only the total is shown, using the same M/K rule, e.g. 3145728 bytes gives "3M".
                var totalSize = item?.tranmissionEntity?.totalSize!!.toFloat()
                var sizeStr = "M"
                totalSize = totalSize / (1024*1024)
                if(totalSize<1){
                    totalSize = item?.tranmissionEntity?.totalSize!!.toFloat()
                    totalSize = totalSize / (1024)
                    sizeStr = "K"
                }
                helper.setText(R.id.date_tv, DecimalFormat("###,###,###.##").format(totalSize).toString() +sizeStr+".上传到：资料库")
            }
            // The finished title row also registers the clear-all button.
            4 -> helper.setText(R.id.finish_number_tv,"已完成："+finishNumber)
                .addOnClickListener(R.id.clear_all_tv)
            // The in-progress title row shows the count and registers the bulk-continue and
            // cancel-all buttons.
            3 -> {
                if(uploadContinueOrTimeout==0){
                    helper.setText(R.id.continu_all_tv,"全部继续")
                }else{
                    helper.setText(R.id.continu_all_tv,"全部暂停")
                }

                helper.setText(R.id.number_tv,"正在传输："+nofinishNumber)
                    .addOnClickListener(R.id.continu_all_tv)
                    .addOnClickListener(R.id.cancel_all_tv)
            }
        }
    }

    /**
     * Repeats the size, icon and progress logic of the in-progress branch of convert on views
     * looked up by position. position must be the adapter position of an in-progress row.
     */
    fun updateProgrees(uploadTranmissionEntity: UploadTranmissionEntity, position: Int){

        var progress:TextView? = getViewByPosition(position,R.id.progress_tv) as TextView?
        if(progress == null){return}
        var playView:ImageView? = getViewByPosition(position,R.id.play_iv) as ImageView
        var seerbar:ProgressBar? = getViewByPosition(position,R.id.seerbar) as ProgressBar

        var currentSize = (uploadTranmissionEntity?.tranmissionEntity?.currentSize!!.toFloat() / (1024 * 1024)).toFloat()
        var totalSize = (uploadTranmissionEntity?.tranmissionEntity?.totalSize!!.toFloat() / (1024 * 1024)).toFloat()
        var sizeStr = "M"
        // Same K/M switch as convert: both sizes drop to kilobytes when the total is under 1 MB.
        if(uploadTranmissionEntity?.tranmissionEntity?.totalSize!!.toFloat() / (1024 * 1024)<1){
            totalSize = uploadTranmissionEntity?.tranmissionEntity?.totalSize!!.toFloat() / 1024
            currentSize = uploadTranmissionEntity?.tranmissionEntity?.currentSize!!.toFloat() / 1024
            sizeStr = "K"
        }

        if(uploadTranmissionEntity.tranmissionEntity!!.IsProcesSing == 1){
            playView?.setImageResource(R.mipmap.am_icon_work_folder_play)
        }else{
            playView?.setImageResource(R.mipmap.am_icon_work_folder_suspend)
        }

        progress?.text = DecimalFormat("###,###,###.##").format(currentSize).toString() +sizeStr+ " / "+ DecimalFormat("###,###,###.##").format(totalSize) .toString()+sizeStr
        // Same zero guard as convert, so progress is only computed from a non-zero total.
        if(uploadTranmissionEntity?.tranmissionEntity?.currentSize == 0L || uploadTranmissionEntity?.tranmissionEntity?.totalSize == 0L ){
            seerbar?.progress = 0
        }else {
            TLog.w("aliyunUpload-currentSize" + uploadTranmissionEntity?.tranmissionEntity?.currentSize +"totalSize:"+ uploadTranmissionEntity.tranmissionEntity!!.totalSize)

            var press = currentSize/totalSize
            TLog.w("aliyunUpload-press" + press)
            seerbar?.progress = (press*100).toInt()
        }
    }
}
