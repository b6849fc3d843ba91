// Stand-in for the RxTool utility library (com.kitso.kt): keeps the application context and runs countdowns on text views.
package com.kitso.kt

import android.content.Context
import android.os.CountDownTimer
import android.widget.TextView

object RxTool {
    /** The application context, taken from the first activity that registers with [RxActivityTool]. */
    internal var context: Context? = null

    /** Disables [textView] and shows the seconds left every [interval] ms; after [waitTime] ms it shows [hint] and is enabled again. */
    fun countDown(textView: TextView, waitTime: Long, interval: Long, hint: String) {
        textView.isEnabled = false
        object : CountDownTimer(waitTime, interval) {
            override fun onTick(millisUntilFinished: Long) {
                textView.text = "${millisUntilFinished / 1000} S"
            }

            override fun onFinish() {
                textView.isEnabled = true
                textView.text = hint
            }
        }.start()
    }
}
