/*
 * Implements DialogManger2.onDissMissCallBack with an empty body, so invoking it leaves the passed
 * TextView untouched.
 */
package com.galbetro.amdoxteachingassistantor.activitys

import android.widget.TextView
import com.galbetro.amdoxteachingassistantor.views.windows.DialogManger2

class ActivityResultDismissCallBack internal constructor() : DialogManger2.onDissMissCallBack {
    override fun onDissMissCallBack(tvContent: TextView) {
    }
}
