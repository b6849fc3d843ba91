/*
 * Upload callback for PreviewSelectedImagesActivity that runs once for each finished file. On
 * success it writes the returned url and path into the next ImageInfo, updates the remaining-count
 * text and the circular progress, and collects the url. When no uploads remain, it waits one
 * second, closes the dialog, sends a commentsMode command with the screen size, and opens a result
 * screen. On failure it shows an error toast and closes the dialog.
 */
package com.galbetro.amdoxteachingassistantor.activitys

import android.os.Bundle
import android.os.Handler
import android.util.Log
import com.galbetro.amdoxteachingassistantor.Aliyun.AliyunUploadClient
import com.galbetro.amdoxteachingassistantor.entity.cmd.Commands
import com.galbetro.amdoxteachingassistantor.utils.CountCalculateHelper
import com.google.gson.Gson
import com.kitso.kt.RxActivityTool
import com.kitso.kt.RxDeviceTool
import com.kitso.kt.TLog
import com.kitso.kt.view.RxToast
import com.orhanobut.logger.Logger
import java.util.concurrent.atomic.AtomicReference

class PreviewSelectedImagesActivityInitViewRequestClosure4x1(
    private val activity: PreviewSelectedImagesActivity,
    private val paths: AtomicReference<ArrayList<String>?>,
    private val urls: AtomicReference<ArrayList<String>?>
) : AliyunUploadClient.CallBack {
    override fun uploadSuccess(url: String?, uploadPath: String?) {
        TLog.e("uploadSuccess:" + url + "   " + uploadPath)
        // Views and counters are changed only inside this posted block, so successes are applied
        // one at a time on the main thread.
        activity.runOnUiThread(Runnable {
            // max is the index of the next entry, so the nth success to arrive fills the nth
            // ImageInfo, whichever file actually finished.
            activity.imageInfoList!![activity.max].uri = uploadPath
            activity.imageInfoList!![activity.max].url = url
            activity.max++
            activity.progressing--
            activity.mProgressTv!!.text =
                activity.progressing.toString() + " 个文件正在上传"
            // The progress is derived from the finished count max and the total maxSize, for
            // example 2 finished out of 4.
            val res = CountCalculateHelper.getInstance()!!.Calculate(activity.max, activity.maxSize)
            Log.e(activity.TAG, "uploadSuccess: $res")
            activity.mCircleProgress!!.progress = res
            // A url is collected only when it is non-null and the path list is not empty.
            if (!(url == null || paths.get()!!.size <= 0)) {
                urls.get()!!.add(url)
            }
            // progressing starts at the path count, so 3 files count down 3, 2, 1, 0; resetting
            // max lets a later batch start again at index 0.
            if (activity.progressing == 0) {
                activity.max = 0
                activity.mProgressTv!!.text = "上传已完成"
                // The one-second delay keeps the "upload finished" text visible before the dialog
                // closes and the screen changes.
                Handler().postDelayed({
                    activity.mDialog!!.dismiss()
                    val commands = Commands()
                    commands.cmd = "commentsMode"
                    commands.w = RxDeviceTool.getScreenWidth(activity).toString()
                    commands.h = RxDeviceTool.getScreenHeight(activity).toString()
                    Logger.e("已发送指令：" + Gson().toJson(commands))
                    activity.sendCmd(commands)
                    // A single image goes to ActionUploadedImagesActivity under the key "paths";
                    // several go to ShowUploadedImagesActivity under the key "data". Both carry
                    // the collected urls as JSON under "urls".
                    if (activity.imageInfoList!!.size == 1) {
                        val bundle = Bundle()
                        bundle.putString("paths", Gson().toJson(activity.imageInfoList))
                        bundle.putString("urls", Gson().toJson(urls.get()))
                        RxActivityTool.skipActivity(
                            activity,
                            ActionUploadedImagesActivity::class.java,
                            bundle,
                            true
                        )
                    } else {
                        val s = Gson().toJson(activity.imageInfoList)
                        val bundle = Bundle()
                        bundle.putString("data", s)
                        bundle.putString("urls", Gson().toJson(urls.get()))
                        RxActivityTool.skipActivity(
                            activity,
                            ShowUploadedImagesActivity::class.java,
                            bundle,
                            true
                        )
                    }
                }, 1000)
            }
        })
    }

    override fun onfaild(reason: String?) {
        TLog.e("uploadOnfaild")
        // Only the dialog is closed here; max and progressing keep the values they had when the
        // failure arrived.
        RxToast.error("上传出错！请重新再试！")
        activity.mDialog!!.dismiss()
    }
}
