package com.galbetro.amdoxteachingassistantor.views.camera

import android.content.Context
import com.yanzhenjie.permission.AndPermission

object PermissionUtils {

    interface PermissionListener {
        fun onSuccess(context: Context)
        fun onFailed(context: Context)
    }

    /**
     * 申请权限组，全部允许时回调 onSuccess，否则 onFailed
     */
    fun applicationPermissions(context: Context, listener: PermissionListener, vararg permissions: Array<String>) {
        if (AndPermission.hasPermissions(context, *permissions)) {
            listener.onSuccess(context)
            return
        }
        AndPermission.with(context)
            .runtime()
            .permission(*permissions)
            .onGranted { listener.onSuccess(context) }
            .onDenied { listener.onFailed(context) }
            .start()
    }
}
