package com.galbetro.amdoxteachingassistantor.views.wight.imageuk.photoview

import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.ImageView

/**
 * 让 ImageView 可以双指缩放、拖动、双击放大，单击回调 OnViewTapListener
 */
class PhotoViewAttacher(private val imageView: ImageView) : View.OnTouchListener, View.OnLayoutChangeListener {

    interface OnViewTapListener {
        fun onViewTap(view: View?, x: Float, y: Float)
    }

    private val baseMatrix = Matrix()
    private val suppMatrix = Matrix()
    private val drawMatrix = Matrix()
    private val displayRect = RectF()
    private var onViewTapListener: OnViewTapListener? = null
    private var fittedDrawable: Drawable? = null

    private val scaleDetector = ScaleGestureDetector(imageView.context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val target = (getScale() * detector.scaleFactor).coerceIn(MIN_SCALE, MAX_SCALE)
            val factor = target / getScale()
            suppMatrix.postScale(factor, factor, detector.focusX, detector.focusY)
            applyMatrix()
            return true
        }
    })

    private val gestureDetector = GestureDetector(imageView.context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            if (scaleDetector.isInProgress) return false
            suppMatrix.postTranslate(-distanceX, -distanceY)
            applyMatrix()
            return true
        }

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            onViewTapListener?.onViewTap(imageView, e.x, e.y)
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            val target = if (getScale() < MID_SCALE) MID_SCALE else MIN_SCALE
            val factor = target / getScale()
            suppMatrix.postScale(factor, factor, e.x, e.y)
            applyMatrix()
            return true
        }
    })

    init {
        imageView.setOnTouchListener(this)
        imageView.addOnLayoutChangeListener(this)
        imageView.scaleType = ImageView.ScaleType.MATRIX
        update()
    }

    fun setOnViewTapListener(listener: OnViewTapListener?) {
        onViewTapListener = listener
    }

    /**
     * 图片或控件大小变了之后重新居中适配
     */
    fun update() {
        val drawable = imageView.drawable
        fittedDrawable = drawable
        val viewWidth = imageView.width - imageView.paddingLeft - imageView.paddingRight
        val viewHeight = imageView.height - imageView.paddingTop - imageView.paddingBottom
        baseMatrix.reset()
        suppMatrix.reset()
        if (drawable != null && drawable.intrinsicWidth > 0 && drawable.intrinsicHeight > 0 && viewWidth > 0 && viewHeight > 0) {
            baseMatrix.setRectToRect(
                RectF(0f, 0f, drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat()),
                RectF(0f, 0f, viewWidth.toFloat(), viewHeight.toFloat()),
                Matrix.ScaleToFit.CENTER
            )
        }
        applyMatrix()
    }

    private fun getScale(): Float {
        val values = FloatArray(9)
        suppMatrix.getValues(values)
        return values[Matrix.MSCALE_X]
    }

    /**
     * 限制拖动范围：图片比控件小时居中，大时不露出边
     */
    private fun applyMatrix() {
        val drawable = imageView.drawable
        if (drawable != null) {
            drawMatrix.set(baseMatrix)
            drawMatrix.postConcat(suppMatrix)
            displayRect.set(0f, 0f, drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
            drawMatrix.mapRect(displayRect)
            val viewWidth = (imageView.width - imageView.paddingLeft - imageView.paddingRight).toFloat()
            val viewHeight = (imageView.height - imageView.paddingTop - imageView.paddingBottom).toFloat()
            val dx = when {
                displayRect.width() <= viewWidth -> (viewWidth - displayRect.width()) / 2 - displayRect.left
                displayRect.left > 0 -> -displayRect.left
                displayRect.right < viewWidth -> viewWidth - displayRect.right
                else -> 0f
            }
            val dy = when {
                displayRect.height() <= viewHeight -> (viewHeight - displayRect.height()) / 2 - displayRect.top
                displayRect.top > 0 -> -displayRect.top
                displayRect.bottom < viewHeight -> viewHeight - displayRect.bottom
                else -> 0f
            }
            suppMatrix.postTranslate(dx, dy)
        }
        drawMatrix.set(baseMatrix)
        drawMatrix.postConcat(suppMatrix)
        imageView.imageMatrix = drawMatrix
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            // 放大后由图片自己处理拖动，不让 ViewPager 翻页
            v.parent?.requestDisallowInterceptTouchEvent(getScale() > MIN_SCALE)
        }
        scaleDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        return true
    }

    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop || imageView.drawable !== fittedDrawable) {
            update()
        }
    }

    companion object {
        private const val MIN_SCALE = 1f
        private const val MID_SCALE = 2.5f
        private const val MAX_SCALE = 4f
    }
}
