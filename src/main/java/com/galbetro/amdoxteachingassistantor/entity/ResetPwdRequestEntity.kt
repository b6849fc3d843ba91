/*
 * Holds the phone, password and verification code for a password reset; all start empty.
 */
package com.galbetro.amdoxteachingassistantor.entity

class ResetPwdRequestEntity {
    var telephone: String = ""
    var password: String = ""
    var code: String = ""
}
