/*
 * Turns Paho MqttCallback events into DeliveryInformationLinstener calls. Each arrived message is
 * forwarded unchanged, and each lost connection is reported with its cause text. A counter of
 * losses seen while NetWorkHelper reports the network available triggers a reconnect request, and
 * each completed delivery resets that counter to zero.
 */
package com.galbetro.amdoxteachingassistantor.socket.mqtt

import android.util.Log
import com.galbetro.amdoxteachingassistantor.utils.NetWorkHelper
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.MqttCallback
import org.eclipse.paho.client.mqttv3.MqttMessage

class MqttConnetionLinstener(callback: DeliveryInformationLinstener) : MqttCallback {
    private val callback: DeliveryInformationLinstener
    var counts: Int = 0
    init {
        this.callback = callback
    }
    companion object {
        private const val TAG = "MqttConnetionLinstener"
    }

    override fun connectionLost(cause: Throwable) {
        //连接丢失，重连
        Log.e(TAG, "连接异常:" + cause.message)
        // The check runs before the increment, so the request fires on the loss that arrives with
        // exactly ten already counted. Later losses skip it until deliveryComplete resets counts.
        if (counts == 10) {
            callback.onMqttReconnectCallBack()
        }
        if (NetWorkHelper.getInstance().checkNetworkAvailable()) {
            counts++
        }
        callback.onDisConnect(cause.message.toString())
    }

    override fun messageArrived(topic: String, message: MqttMessage) {
        callback.DeliveryInformationCallBack(message = message)
    }

    override fun deliveryComplete(token: IMqttDeliveryToken) {
        counts = 0
    }

}
