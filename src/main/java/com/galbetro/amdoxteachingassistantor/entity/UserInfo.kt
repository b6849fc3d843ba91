/*
 * Mutable holder of a user's session and profile strings, DtoList relation entries and optional
 * MqttInfo connection settings. The strings default to empty, and the list and mqtt default to
 * null.
 */
package com.galbetro.amdoxteachingassistantor.entity

import java.io.Serializable

class UserInfo {
    var token = ""
    var userName = ""
    var nickName = ""
    var userHeadUrl = ""
    var userId = ""
    var obj = ""
    var subObj = ""
    var phone = ""
    var relateDtoList: List<DtoList>? = null
    var openId = ""
    var petName = ""
    var webSocketLink = ""
    var mqtt: MqttInfo ?= null


    class DtoList {
        var id: String = ""
        var userId: String = ""
        var createBy: String = ""
        var createTime: String = ""
        var dictDataConfigId: String = ""
        var dictDataConfigName: String = ""
    }
    /**
     * Only this nested class implements Serializable; UserInfo itself and DtoList do not.
     */
    class MqttInfo : Serializable {
        var clientId = ""
        var ipAddress = ""
        var userName = ""
        var password = ""
        var subscribeTopic = ""
        var sendTopic = ""
    }
}
