// Stand-in for the RxTool utility library (com.kitso.kt): collects runtime permissions and requests the ones not yet granted.
package com.kitso.kt

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

object RxPermissionsTool {
    fun with(activity: Activity?): Builder = Builder(activity)

    class Builder(private val activity: Activity?) {
        private val permissions = mutableListOf<String>()

        fun addPermission(permission: String): Builder {
            if (!permissions.contains(permission)) {
                permissions.add(permission)
            }
            return this
        }

        fun initPermission() {
            val activity = activity ?: return
            val missing = permissions.filter {
                ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
            }
            if (missing.isNotEmpty()) {
                ActivityCompat.requestPermissions(activity, missing.toTypedArray(), 1)
            }
        }
    }
}
