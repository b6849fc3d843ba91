// Stand-in for the RxUI library (com.kitso.rxui): full-screen dialog showing one image that can be pinched to zoom and
// is closed with a tap.
package com.kitso.rxui.view.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView

class RxDialogScaleView(context: Context) : Dialog(context) {
    private val imageView = ImageView(context)

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            override fun onScale(detector: ScaleGestureDetector): Boolean {
                val scale = (imageView.scaleX * detector.scaleFactor).coerceIn(1f, 5f)
                imageView.scaleX = scale
                imageView.scaleY = scale
                return true
            }
        })
        val tapDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                dismiss()
                return true
            }
        })
        imageView.setOnTouchListener(@SuppressLint("ClickableViewAccessibility") { _, event ->
            scaleDetector.onTouchEvent(event)
            tapDetector.onTouchEvent(event)
            true
        })
        setContentView(imageView)
        window?.setBackgroundDrawable(ColorDrawable(Color.BLACK))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    fun setImage(uri: Uri?) {
        imageView.setImageURI(uri)
    }
}
