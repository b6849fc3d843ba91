package com.galbetro.amdoxteachingassistantor.entity

import java.io.Serializable

//登录、注册返回的用户信息
class LoginResponesEntity : Serializable {
    var token: String? = null
    var telephone: String? = null
    var user: User? = null
    var mqtt: Mqtt? = null

    class User : Serializable {
        var userId: String? = null
        var userName: String? = null
        var nickName: String? = null
        var userIconPath: String? = null
        var telephone: String? = null
        var openid: String? = null
        var webSocketLink: String? = null
    }

    class Mqtt : Serializable {
        var clientId = ""
        var ipAddress = ""
        var userName = ""
        var password = ""
        var subscribeTopic = ""
        var sendTopic = ""
    }
}
