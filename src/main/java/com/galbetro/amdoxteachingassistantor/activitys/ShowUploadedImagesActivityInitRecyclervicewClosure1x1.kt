/*
 * When the dialog is confirmed, this closes every activity tracked by AppActivityManager and sends
 * a playFinish command afterwards through the given activity. Cancel does nothing.
 */
package com.galbetro.amdoxteachingassistantor.activitys

import android.os.Handler
import com.galbetro.amdoxteachingassistantor.entity.cmd.Commands
import com.galbetro.amdoxteachingassistantor.utils.AppActivityManager
import com.galbetro.amdoxteachingassistantor.views.windows.DialogManger2

class ShowUploadedImagesActivityInitRecyclervicewClosure1x1(private val activity: ShowUploadedImagesActivity) :
    DialogManger2.AskClickCallBack {
    override fun onAskSureCallBack() {
        val handler1 = Handler()
        // The posted block runs 1000 ms later on the creating thread's looper, so
        // finishAllActivity below runs before playFinish is sent.
        handler1.postDelayed({
            val commands = Commands()
            commands.cmd = "playFinish"
            activity.sendCmd(commands)
        }, 1000)
        AppActivityManager.finishAllActivity()
    }

    override fun onAskCancleCallBack() {}
}
