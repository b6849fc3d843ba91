/*
 * Handles both buttons of a DialogManger2 ask dialog for ShowUploadedImagesActivity by sending a
 * Commands object through the activity's sendCmd.
 */
package com.galbetro.amdoxteachingassistantor.activitys

import com.galbetro.amdoxteachingassistantor.entity.cmd.Commands
import com.galbetro.amdoxteachingassistantor.views.windows.DialogManger2
import com.kitso.kt.view.RxToast

class ShowUploadedImagesActivityContentReceiverOnReceiveClosure2(private val activity: ShowUploadedImagesActivity) :
    DialogManger2.AskClickCallBack {
    /**
     * Cancel sends playFinish, shows an info toast, then finishes the activity, so the command is
     * sent before the screen closes.
     */
    override fun onAskCancleCallBack() {
        val commands = Commands()
        commands.cmd = "playFinish"
        activity.sendCmd(commands)
        RxToast.info("电脑端已退出拍照上传")
        activity.finish()
    }

    override fun onAskSureCallBack() {
        val commands2 = Commands()
        commands2.cmd = "zoomMax"
        activity.sendCmd(commands2)
    }
}
