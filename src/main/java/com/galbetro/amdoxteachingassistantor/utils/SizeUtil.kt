/*
 * Converts raw numbers into display text or pixel counts. Byte sizes become two-decimal GB, MB or
 * KB strings, and millisecond durations become clock strings or whole seconds. dp and sp values
 * become pixels through the context's display metrics. Size units step by 1024, and no function
 * keeps state between calls.
 */
package com.galbetro.amdoxteachingassistantor.utils

import android.content.Context
import java.text.DecimalFormat

object SizeUtil {
    /**
     * 根据给定的字节转换成相应的字符串
     */
    @JvmStatic
    fun getSize(size: Long): String {
        // The first unit the size reaches wins, tested by whole division: for 1536, 1536 / 1024 =
        // 1 picks KB and 1536 / 1024f = 1.5 prints "1.50KB", while 1023 falls through to
        // "1023Byte".
        val decimalFormat = DecimalFormat("0.00")
        val gbSize: Long = 1024 * 1024 * 1024
        val mbSize: Long = 1024 * 1024
        val kbSize: Long = 1024
        return if (size / gbSize >= 1) {
            val tmpSize = size.toFloat() / gbSize
            decimalFormat.format(tmpSize.toDouble()) + "GB"
        } else if (size / mbSize >= 1) {
            val tmpSize = size.toFloat() / mbSize
            decimalFormat.format(tmpSize.toDouble()) + "MB"
        } else if (size / kbSize >= 1) {
            val tmpSize = size.toFloat() / kbSize
            decimalFormat.format(tmpSize.toDouble()) + "KB"
        } else {
            val tmpSize = size.toString()
            tmpSize + "Byte"
        }
    }

    /*
        * 将字节数转换成以MB为单位的字符串
        */
    fun getSizeMB(size: Long): String {
        // No unit suffix is added: 1572864 bytes returns "1.50".
        val decimalFormat = DecimalFormat("0.00")
        val mbSize: Long = 1024 * 1024
        val tmpSize = size.toFloat() / mbSize
        return decimalFormat.format(tmpSize.toDouble())
    }

    /**
     * 将视频的长读转换成字符串
     */
    fun formatDuration(duration: Long): String {
        if (duration <= 0) {
            return "00:00:00"
        }
        val timeBuffer = StringBuilder()
        // Example: 3725000 ms gives time 3725, hours 1, minutes 62 % 60 = 2, seconds 5, and
        // "01:02:05"; below one hour the hours part is left out, so 65000 ms gives "01:05".
        val time = duration / 1000
        val hours = (time / 60 / 60).toInt() % 60
        val minutes = (time / 60).toInt() % 60
        val seconds = time.toInt() % 60
        if (hours >= 1) {
            if (hours < 10) {
                timeBuffer.append("0").append(hours).append(":")
            } else {
                timeBuffer.append(hours).append(":")
            }
        }
        if (minutes < 10) {
            timeBuffer.append("0").append(minutes).append(":")
        } else {
            timeBuffer.append(minutes).append(":")
        }
        if (seconds < 10) {
            timeBuffer.append("0")
        }
        timeBuffer.append(seconds)
        return timeBuffer.toString()
    }

    /**
     * 将ms转换成s
     */
    fun formatSecondDuration(duration: Long): Int {
        var second = 0
        if (duration > 0) {
            // Keeps whole seconds and drops the remainder: 1999 ms gives 1.
            second = (duration / 1000).toInt()
        }
        return second
    }

    fun formatSecond(second: Int): String? {
        return if (second > 0) {
            formatDuration((second * 1000).toLong())
        } else null
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    fun dip2px(context: Context, dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds positive input to the nearest pixel: 10.3dp at
        // density 2.0 gives 21.1 and then 21.
        return (dpValue * scale + 0.5f).toInt()
    }

    /**
     * 根据手机的分辨率从 sp 的单位 转成为 px(像素)
     */
    fun sp2px(context: Context, spValue: Float): Int {
        val fontScale = context.resources.displayMetrics.scaledDensity
        return (spValue * fontScale + 0.5f).toInt()
    }

    fun mbToByte(size: Long): Long {
        // Example: 2 gives 2097152.
        return (size * 1024 * 1024)
    }
}
