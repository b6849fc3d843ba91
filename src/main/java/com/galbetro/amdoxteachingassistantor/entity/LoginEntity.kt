/*
 * Serializable login result holding a code, openid, unionid, user name, telephone and icon path.
 */
package com.galbetro.amdoxteachingassistantor.entity

import java.io.Serializable

class LoginEntity : Serializable {
    var code: String = ""
    var openid: String = ""
    var unionid: String = ""
    var userName: String = ""
    var telephone: String = ""
    var userIconPath: String = ""
}
