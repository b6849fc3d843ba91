/*
 * Carries bizId, bizName and deviceName; only bizId is non-null.
 */
package com.galbetro.amdoxteachingassistantor.entity

class WebSocketEntity {
    var bizId = ""
    var bizName: String? = ""
    var deviceName: String? = ""
}
