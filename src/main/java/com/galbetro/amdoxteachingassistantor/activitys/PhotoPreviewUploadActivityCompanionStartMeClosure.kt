/*
 * Permission callback used when opening PhotoPreviewUploadActivity. When permission is granted, it
 * starts that activity for a result and passes the given type along. When permission is refused,
 * it may open the app's permission settings, and it always shows a toast.
 */
package com.galbetro.amdoxteachingassistantor.activitys

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.galbetro.amdoxteachingassistantor.R
import com.galbetro.amdoxteachingassistantor.views.camera.PermissionUtils
import com.kitso.kt.view.RxToast
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.Permission

class PhotoPreviewUploadActivityCompanionStartMeClosure(
    private val activity: Activity,
    private val type: PhotoPreviewUploadActivity.MongolianLayerType?,
    private val requestCode: Int
) : PermissionUtils.PermissionListener {
    override fun onSuccess(context: Context) {
        val intent = Intent(activity, PhotoPreviewUploadActivity::class.java)
        // The type is read back under the key "MongolianLayerType"; requestCode lets the caller's
        // onActivityResult tell this launch apart.
        intent.putExtra("MongolianLayerType", type)
        activity.startActivityForResult(intent, requestCode)
    }

    override fun onFailed(context: Context) {
        // Settings open only when both the camera and storage groups are permanently denied; if
        // only one is, the user just gets the toast.
        if (AndPermission.hasAlwaysDeniedPermission(
                context,
                *Permission.Group.CAMERA
            )
            && AndPermission.hasAlwaysDeniedPermission(
                context,
                *Permission.Group.STORAGE
            )
        ) {
            AndPermission.with(context).runtime().setting().start()
        }
        // The toast is shown in every failure case, including right after the settings screen is
        // opened.
        val info = context.getString(R.string.permission_camra_storage)
        RxToast.info(info)
    }
}
