/*
 * Groups a phone number, password and verification code details for registration; every field
 * starts as an empty string, never null.
 */
package com.galbetro.amdoxteachingassistantor.entity

class RegisterPhoneEntity {
    /**
     * 手机号码
     */
    var telephone: String = ""
    /**
     *  密码
     */
    var password: String = ""
    /**
     * 验证码
     */
    var code: String = ""
    /**
     * 验证码类型
     */
    var codeType: String = ""
    /**
     *验证码id
     */
    var codeInvalid: String = ""
}
