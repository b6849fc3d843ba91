package com.galbetro.amdoxteachingassistantor.utils

import java.security.MessageDigest

object Md5Tool {
    /**
     * 字符串的 MD5（32位小写十六进制）
     */
    fun hashKey(key: String): String {
        val digest = MessageDigest.getInstance("MD5").digest(key.toByteArray(Charsets.UTF_8))
        return digest.joinToString("") { "%02x".format(it) }
    }
}
