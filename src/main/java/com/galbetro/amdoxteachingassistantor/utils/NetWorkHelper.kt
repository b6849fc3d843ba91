package com.galbetro.amdoxteachingassistantor.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.galbetro.amdoxteachingassistantor.App

class NetWorkHelper private constructor() {

    /**
     * 是否有可用网络
     */
    fun checkNetworkAvailable(): Boolean {
        val capabilities = capabilities(App.instance) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /**
     * 是否连着 WiFi
     */
    fun isWifi(context: Context): Boolean {
        return capabilities(context)?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
    }

    private fun capabilities(context: Context): NetworkCapabilities? {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return cm.getNetworkCapabilities(cm.activeNetwork)
    }

    companion object {
        private val helper by lazy { NetWorkHelper() }

        fun getInstance(): NetWorkHelper = helper
    }
}
