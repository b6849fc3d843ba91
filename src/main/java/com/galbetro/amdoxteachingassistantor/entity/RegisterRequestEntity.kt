/*
 * Registration request carrying an openid with phone, password, code and profile fields; strings
 * start empty and deviceType starts at 1.
 */
package com.galbetro.amdoxteachingassistantor.entity

class RegisterRequestEntity {
    var openid: String = ""
    var telephone: String = ""
    var password: String = ""
    var code: String = ""
    var userName: String = ""
    var userIconPath: String = ""//用户头像地址
    var codeType: String = ""
    var codeInvalid: String = ""
    var deviceType: Int = 1//设备类型
}
