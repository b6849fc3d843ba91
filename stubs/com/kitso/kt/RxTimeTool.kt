// Stand-in for the RxTool utility library (com.kitso.kt): time formatting.
package com.kitso.kt

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object RxTimeTool {
    private const val PATTERN = "yyyy-MM-dd HH:mm:ss"

    /** The moment [millis] (milliseconds since the epoch) as yyyy-MM-dd HH:mm:ss. */
    fun formatTime(millis: Long): String = SimpleDateFormat(PATTERN, Locale.getDefault()).format(Date(millis))

    /** The current time as yyyy-MM-dd HH:mm:ss. */
    fun getCurTimeString(): String = formatTime(System.currentTimeMillis())
}
