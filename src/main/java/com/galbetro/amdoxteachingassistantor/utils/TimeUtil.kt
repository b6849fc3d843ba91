package com.galbetro.amdoxteachingassistantor.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeUtil {
    /**
     * 毫秒时间戳转成 时:分
     */
    fun stampToDate(stamp: String): String {
        return SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(stamp.toLong()))
    }
}
