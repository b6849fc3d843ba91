/*
 * Follows one download for a dialog. Each progress report becomes a whole percentage shown in
 * tv_progree and on progressBar, and a pause or error only raises a toast. Completion closes the
 * dialog, records the finished download and passes its file to manger for installing.
 */
package com.galbetro.amdoxteachingassistantor.views.windows

import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.galbetro.amdoxteachingassistantor.download.DownLoadListener
import com.galbetro.amdoxteachingassistantor.download.database.DataKeeper
import com.galbetro.amdoxteachingassistantor.download.database.SQLDownLoadInfo
import com.galbetro.amdoxteachingassistantor.views.wight.CustomProgressBar
import com.kitso.kt.view.RxToast
import java.text.DecimalFormat

internal class DialogManger2DownloadTask11(
    private val tv_progree: TextView,
    private val progressBar: CustomProgressBar,
    private val relativeLayout: RelativeLayout,
    private val dialog: Dialog,
    private val manger: DialogManger2,
    private val context: Context
) : DownLoadListener {
    override fun onStart(sqlDownLoadInfo: SQLDownLoadInfo?) {}
    override fun onProgress(sqlDownLoadInfo: SQLDownLoadInfo, isSupportBreakpoint: Boolean) {
        val downloadSize: Long = sqlDownLoadInfo.getDownloadSize()
        val fileSize: Long = sqlDownLoadInfo.getFileSize()
        // With no fraction digits the ratio is rounded to a whole number, e.g. 512 of 2048 bytes
        // gives 25.0, formatted "25", so one string feeds both the label and Integer.parseInt.
        val format = DecimalFormat()
        format.setMaximumFractionDigits(0)
        val progress: String = format.format(downloadSize * 100.0 / fileSize)
        println(progress)
        tv_progree.setText("$progress%")
        // Handler() binds to the looper of the thread calling onProgress, so the bar update is
        // queued on that thread after the label is already set.
        val handler = Handler()
        handler.post(Runnable { progressBar.setProgress(Integer.parseInt(progress)) })
    }

    override fun onStop(sqlDownLoadInfo: SQLDownLoadInfo?, isSupportBreakpoint: Boolean) {
        RxToast.info("下载已暂停")
    }

    override fun onError(sqlDownLoadInfo: SQLDownLoadInfo?) {
        RxToast.info("下载出错啦")
    }

    override fun onSuccess(sqlDownLoadInfo: SQLDownLoadInfo) {
        relativeLayout.setVisibility(View.GONE)
        dialog.dismiss()
        // The info is saved before installApk is called, so the record exists by the time
        // installation starts.
        DataKeeper.getInstnce().saveDownLoadInfo(sqlDownLoadInfo)
        manger.installApk(context, sqlDownLoadInfo.filePath)
    }
}
