/*
 * Callbacks through which incoming MQTT messages, disconnect errors and reconnect requests reach
 * the listener's owner.
 */
package com.galbetro.amdoxteachingassistantor.socket.mqtt

import org.eclipse.paho.client.mqttv3.MqttMessage

interface DeliveryInformationLinstener{
    fun DeliveryInformationCallBack(message: MqttMessage)

    //断开Mqtt连接回调
    fun onDisConnect(error: String)

    //尝试重连MQTT回调
    fun onMqttReconnectCallBack()
}
