// Stand-in for the RxTool utility library (com.kitso.kt): log helper over android.util.Log.
package com.kitso.kt

import android.util.Log

object TLog {
    private const val TAG = "TLog"

    @JvmStatic
    fun e(msg: Any?) {
        Log.e(TAG, msg.toString())
    }

    @JvmStatic
    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }

    @JvmStatic
    fun w(msg: Any?) {
        Log.w(TAG, msg.toString())
    }
}
