package com.galbetro.amdoxteachingassistantor.utils

/**
 * 密码规则：8-16位，须同时包含字母和数字
 */
object CheckPassword {
    private const val MIN_LENGTH = 8
    private const val MAX_LENGTH = 16

    fun isContainAll(password: String): Boolean {
        if (password.length !in MIN_LENGTH..MAX_LENGTH) return false
        if (password.any { it.isWhitespace() }) return false
        val hasLetter = password.any { it in 'a'..'z' || it in 'A'..'Z' }
        val hasDigit = password.any { it in '0'..'9' }
        return hasLetter && hasDigit
    }
}
