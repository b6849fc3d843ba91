/*
 * Wraps a TokenData payload with the code and msg strings beside it.
 */
package com.galbetro.amdoxteachingassistantor.entity

data class TokenResponse(
    val code: String,
    val data: TokenData,
    val msg: String
)
