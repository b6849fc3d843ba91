package com.galbetro.amdoxteachingassistantor.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Looper
import android.text.format.Formatter
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import java.io.File
import java.util.Locale

/**
 * 显示已下载的文件：图片直接显示，文本文件显示内容，其它文件显示文件名与大小
 */
class SuperFileView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private var mBitmap: Bitmap? = null

    /**
     * 载入要显示的文件（可在下载线程中调用）
     */
    fun displayFile(file: File) {
        val text = if (isTextFile(file)) file.readText() else null
        val bitmap = if (text == null) decodeImage(file) else null
        runOnUi {
            onStopDisplay()
            mBitmap = bitmap
            val content: View = when {
                bitmap != null -> ImageView(context).apply {
                    scaleType = ImageView.ScaleType.FIT_CENTER
                    setImageBitmap(bitmap)
                }
                text != null -> ScrollView(context).apply {
                    addView(TextView(context).apply {
                        val padding = (16 * resources.displayMetrics.density).toInt()
                        setPadding(padding, padding, padding, padding)
                        setText(text)
                    })
                }
                else -> TextView(context).apply {
                    gravity = Gravity.CENTER
                    setText(file.name + "\n" + Formatter.formatFileSize(context, file.length()))
                }
            }
            addView(content, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
    }

    fun show() {
        runOnUi { visibility = View.VISIBLE }
    }

    /**
     * 停止显示，释放图片
     */
    fun onStopDisplay() {
        removeAllViews()
        mBitmap?.recycle()
        mBitmap = null
    }

    private fun runOnUi(action: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) action() else post(action)
    }

    /**
     * 按屏幕大小缩小解码，不是图片时返回 null
     */
    private fun decodeImage(file: File): Bitmap? {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(file.absolutePath, options)
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null
        }
        val metrics = resources.displayMetrics
        val maxSide = maxOf(metrics.widthPixels, metrics.heightPixels, 1)
        var sampleSize = 1
        while (maxOf(options.outWidth, options.outHeight) / sampleSize > maxSide * 2) {
            sampleSize *= 2
        }
        options.inJustDecodeBounds = false
        options.inSampleSize = sampleSize
        return BitmapFactory.decodeFile(file.absolutePath, options)
    }

    private fun isTextFile(file: File): Boolean {
        return file.extension.lowercase(Locale.ROOT) in TEXT_SUFFIXES && file.length() <= MAX_TEXT_SIZE
    }

    companion object {
        private val TEXT_SUFFIXES = setOf("txt", "log", "csv", "json", "xml", "md", "html", "htm")
        private const val MAX_TEXT_SIZE = 1024 * 1024L
    }
}
