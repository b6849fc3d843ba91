// Stand-in for the RxTool utility library (com.kitso.kt): string values in SharedPreferences.
package com.kitso.kt

import android.content.Context

object RxSPTool {
    private const val FILE_NAME = "config"

    fun putContent(context: Context, key: String, content: String) {
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().putString(key, content).apply()
    }
}
