package com.galbetro.amdoxteachingassistantor.utils

object ListUtils {
    fun isEmpty(list: Collection<*>?): Boolean {
        return list == null || list.isEmpty()
    }
}
