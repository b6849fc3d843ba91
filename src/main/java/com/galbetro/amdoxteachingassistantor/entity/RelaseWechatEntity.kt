/*
 * Wraps a single userId string, which starts empty.
 */
package com.galbetro.amdoxteachingassistantor.entity

class RelaseWechatEntity {
    var userId: String = ""
}
