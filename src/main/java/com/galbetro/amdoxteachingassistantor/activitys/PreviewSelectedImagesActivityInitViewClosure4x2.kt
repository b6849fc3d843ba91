/*
 * Upload-progress callback that gives PreviewSelectedImagesActivity the dialog, its progress text
 * and its circle view. It also seeds the activity's counters from the number of paths to upload.
 */
package com.galbetro.amdoxteachingassistantor.activitys

import android.app.Dialog
import android.widget.TextView
import com.galbetro.amdoxteachingassistantor.views.wight.CircleProgressView
import com.galbetro.amdoxteachingassistantor.views.windows.DialogManger2
import java.util.concurrent.atomic.AtomicReference

class PreviewSelectedImagesActivityInitViewClosure4x2(
    private val activity: PreviewSelectedImagesActivity,
    private val paths: AtomicReference<ArrayList<String>?>
) : DialogManger2.onUpLoadProgress {
    override fun onLoadProgress(progressTv: TextView, circleProgress: CircleProgressView, dialog: Dialog) {
        activity.mCircleProgress = circleProgress
        activity.mProgressTv = progressTv
        activity.mDialog = dialog
        // Both counters start at the path count, so 3 paths give progressing 3 and maxSize 3. A
        // null list throws here.
        activity.progressing = paths.get()!!.size
        activity.maxSize = paths.get()!!.size
    }
}
