/*
 * A WebSocketClient callback that only logs events: the address on success, the error text on
 * failure, and the message on disconnect, ignoring the remote flag.
 */
package com.galbetro.amdoxteachingassistantor.activitys

import com.galbetro.amdoxteachingassistantor.socket.WebSocketClient
import com.kitso.kt.TLog

class ShowUploadedImagesActivityInitDataClosure1x1 : WebSocketClient.Callback {
    override fun onConnectSuccess(address: String) {
        TLog.e("批注Web连接成功" + address)
    }

    override fun onConnectFailed(errorMessage: String) {
        TLog.e("批注Web连接失败" + errorMessage)
    }

    override fun onDisconnect(remote: Boolean, mssage: String) {
        TLog.e("批注Web断开" + mssage)
    }
}
