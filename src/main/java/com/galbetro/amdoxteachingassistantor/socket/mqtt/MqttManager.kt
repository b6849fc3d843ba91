/*
 * Keeps one process-wide MqttManager and a shared CmdClient in its companion, so connection checks
 * and teardown go through static members. creatConnect takes the client held by App.instance. Only
 * when that is null does it build a CmdClient from the broker URL and record the URL as App's
 * clientHost. Both publish overloads send only while the client reports connected. They pass
 * CmdClient.publish the toString() text of an MqttMessage built from the payload.
 */
package com.galbetro.amdoxteachingassistantor.socket.mqtt

import android.util.Log
import com.galbetro.amdoxteachingassistantor.App
import com.galbetro.amdoxteachingassistantor.webrtc.CmdClient
import com.kitso.kt.TLog
import io.livekit.android.sample.ConnectConfig
import org.eclipse.paho.client.mqttv3.MqttException
import org.eclipse.paho.client.mqttv3.MqttMessage

class MqttManager private constructor() {

    companion object {
        private const val TAG = "MqttManager"
        @JvmField var mInstance: MqttManager? = null
        var client: CmdClient? = null
            private set
        /**
         * Double-checked locking: the outer check avoids taking the lock once the instance exists.
         * The inner check stops two threads that both saw null from each building a manager.
         */
        fun getMInstance(): MqttManager? {
            if (mInstance == null) {
                synchronized(MqttManager::class.java) {
                    if (mInstance == null) {
                        mInstance = MqttManager()
                    }
                }
            }
            return mInstance
        }

        /**
         * Tears down only when a manager exists. If disConnect throws, the exception is logged and
         * mInstance stays set, because the reset line is skipped.
         */
        fun release() {
            try {
                if(mInstance != null){
                    disConnect()
                    mInstance = null
                }
            } catch (e: java.lang.Exception) {
                Log.e(TAG, "release : $e")
            }
        }
        @Throws(MqttException::class)
        fun disConnect(){
            // The listener is cleared before destroy(). A client that exists but is not connected
            // is neither detached nor destroyed, and client itself is not cleared here.
            if(client != null){
                if(client!!.isConnected){
                    client!!.listener = null
                    client!!.destroy()
                    TLog.e("释放了")
                }
            }
        }
        fun isConnected() : Boolean{
            if(client != null){
                if(client!!.isConnected){
                    return true
                }
            }
            return false
        }
        /**
         * Property form of isConnected(). It is exposed to Java as connected() because a getter
         * named isConnected would clash with the function of the same JVM signature.
         */
        val isConnected @JvmName("connected") get() = isConnected()
    }

    fun creatConnect(brokerUrl: String?) {
        try {
            client = App.instance.cmdClient
            createSocket(brokerUrl)
        } catch (e: MqttException) {
            TLog.e(TAG, "creatConnect : ${e.message}")
        }
    }

    private fun createSocket(url: String?) {
        try {
            // Keeps the client already taken from App.instance. A new CmdClient is built only when
            // App had none.
            if (client == null) {
                client = CmdClient(url)
                App.instance.clientHost = url
            }
        } catch (e: Exception) {

        }
    }

    private fun doConnect(subscribeTopic: String?) {
        if (client == null)
            return
        try {
            TLog.e( "MQTT连接成功")
            TLog.e( "订阅：$subscribeTopic")
            TLog.e( "发送：${ConnectConfig.sendTopic}")
        } catch (e: Exception) {
            Log.e(TAG, "doConnect : ${e.message}")
        }
    }

    fun publish(topicName: String?, qos: Int, payload: ByteArray?) {
        // Returns silently when client is null or disconnected, because a null safe-call result is
        // not equal to true.
        if (client?.isConnected != true) return
        val mqttMessage = MqttMessage(payload)
        mqttMessage.payload = payload
        mqttMessage.qos = qos
        try {
            client?.publish(mqttMessage.toString())
        } catch (e: MqttException) {
            Log.e(TAG, "publish : $e")
        }
    }

    fun publish(topicName: String?, qos: Int, payload: String) {
        if (client?.isConnected == true) {
            // Same path as the ByteArray overload, with the text encoded by String.toByteArray,
            // which uses UTF-8.
            val mqttMessage = MqttMessage(payload.toByteArray())
            try {
                client?.publish(mqttMessage.toString())
            } catch (e: MqttException) {
                Log.e(TAG, "publish : $e")
            }
        }
    }
}
