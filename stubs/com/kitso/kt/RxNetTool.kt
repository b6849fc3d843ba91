// Stand-in for the RxTool utility library (com.kitso.kt): network state.
package com.kitso.kt

import android.content.Context
import android.net.ConnectivityManager

object RxNetTool {
    /** True when a connected network is available. */
    @Suppress("DEPRECATION")
    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return manager?.activeNetworkInfo?.isConnected == true
    }
}
