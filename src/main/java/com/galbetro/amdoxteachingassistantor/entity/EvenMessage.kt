/*
 * Event payload whose only content is an integer `type`, starting at 0.
 */
package com.galbetro.amdoxteachingassistantor.entity

/**
 * 描述：信息通信
 */
class EvenMessage {
    var type: Int? = 0
}
