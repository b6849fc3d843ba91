/*
 * Immutable value holding an apiKey, room and token together.
 */
package com.galbetro.amdoxteachingassistantor.entity

data class TokenData(
    val apiKey: String,
    val room: String,
    val token: String
)
