/*
 * Listens for connectivity-change broadcasts, asks NetworkUtil for the current status code and
 * reports a connected or disconnected boolean to the callback given at construction. The last code
 * seen is kept in mType, and a broadcast carrying that same code is dropped, so the callback fires
 * only when the code changes.
 */
package com.galbetro.amdoxteachingassistantor.net.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import com.galbetro.amdoxteachingassistantor.interfaces.OnNetWorkChangedCallBack
import com.galbetro.amdoxteachingassistantor.utils.NetworkUtil

class NetworkChangeReceiver(var callback:OnNetWorkChangedCallBack) : BroadcastReceiver() {

    // Last connectivity status reported, -1 until the first change
    private var mType = -1

    override fun onReceive(context: Context, intent: Intent?) {
        if (ConnectivityManager.CONNECTIVITY_ACTION == intent!!.action) {
            val netWorkState = NetworkUtil.getConnectivityStatus(context)
            // 接口回调传过去状态的类型
            if (mType == netWorkState) {
                return
            }
            mType = netWorkState
            // Codes 1, 2 and 3 all report true, and any other code reports false.
            when (netWorkState) {
                1 -> callback.onNetWorkChangedCallBack(true)
                2 -> callback.onNetWorkChangedCallBack(true)
                3 -> callback.onNetWorkChangedCallBack(true)
                else -> callback.onNetWorkChangedCallBack(false)
            }
        }
    }
}
