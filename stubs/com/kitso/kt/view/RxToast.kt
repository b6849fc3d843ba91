// Stand-in for the RxTool utility library (com.kitso.kt): toasts, shown on the main thread, each replacing the previous one.
package com.kitso.kt.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast
import com.kitso.kt.RxTool

object RxToast {
    private val mainHandler = Handler(Looper.getMainLooper())
    private var currentToast: Toast? = null

    @JvmStatic
    fun info(message: String) = show(RxTool.context, message, Toast.LENGTH_SHORT)

    @JvmStatic
    fun info(context: Context, message: String) = show(context, message, Toast.LENGTH_SHORT)

    @JvmStatic
    fun error(message: String) = show(RxTool.context, message, Toast.LENGTH_SHORT)

    @JvmStatic
    fun success(message: String) = show(RxTool.context, message, Toast.LENGTH_SHORT)

    @JvmStatic
    fun normal(context: Context, message: String) = show(context, message, Toast.LENGTH_SHORT)

    @JvmStatic
    fun showToast(resId: Int) {
        val context = RxTool.context
        if (context == null) {
            Log.w("RxToast", "no context for toast $resId")
            return
        }
        show(context, context.getString(resId), Toast.LENGTH_SHORT)
    }

    @JvmStatic
    fun showToast(context: Context, message: String, duration: Int) = show(context, message, duration)

    private fun show(context: Context?, message: String, duration: Int) {
        if (context == null) {
            Log.w("RxToast", "no context for toast: $message")
            return
        }
        val appContext = context.applicationContext ?: context
        val task = Runnable {
            currentToast?.cancel()
            currentToast = Toast.makeText(appContext, message, duration).also { it.show() }
        }
        if (Looper.myLooper() == Looper.getMainLooper()) task.run() else mainHandler.post(task)
    }
}
