/*
 * Dismiss callback for DialogManger2 that moves the given PhonePushScreensActivity to
 * ConnectTypeActivity, ignoring the text view passed in.
 */
package com.galbetro.amdoxteachingassistantor.activitys

import android.widget.TextView
import com.galbetro.amdoxteachingassistantor.views.windows.DialogManger2
import com.kitso.kt.RxActivityTool

class PhonePushScreensActivityOnDisconnectClosure1x1(private val activity: PhonePushScreensActivity) : DialogManger2.onDissMissCallBack {
    override fun onDissMissCallBack(tvContent: TextView) {
        RxActivityTool.skipActivity(activity, ConnectTypeActivity::class.java)
    }
}
