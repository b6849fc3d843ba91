// Stand-in for the RxTool utility library (com.kitso.kt): screen size and orientation helpers.
package com.kitso.kt

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo

object RxDeviceTool {
    /** Screen width in pixels. */
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    /** Screen height in pixels. */
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    fun setPortrait(activity: Activity) {
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    fun setLandscape(activity: Activity) {
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }
}
