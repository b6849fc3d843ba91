package com.galbetro.amdoxteachingassistantor.views.cropview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * 裁剪视图：居中显示图片，上面一个可拖动、可拉伸的裁剪框，取出框内的图片
 */
class CropImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    /** 裁剪框内的三分参考线 */
    enum class Guidelines {
        /** 不显示 */
        OFF,

        /** 拖动时显示 */
        ON_TOUCH,

        /** 一直显示 */
        ON
    }

    private val density = resources.displayMetrics.density
    private val touchRadius = 24 * density
    private val minCropSize = 48 * density
    private val bitmapPaint = Paint(Paint.FILTER_BITMAP_FLAG)
    private val dimPaint = Paint().apply { color = Color.parseColor("#AA000000") }
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = 2 * density
    }
    private val cornerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = 4 * density
    }
    private val guidelinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#AAFFFFFF")
        strokeWidth = 1 * density
    }

    private var bitmap: Bitmap? = null
    private val imageRect = RectF()
    private val cropRect = RectF()
    private var guidelines = Guidelines.ON_TOUCH

    // 拖动中的边：左、上、右、下；四个都为真表示整体移动
    private var dragLeft = false
    private var dragTop = false
    private var dragRight = false
    private var dragBottom = false
    private var lastX = 0f
    private var lastY = 0f
    private var touching = false

    fun setGuidelines(guidelines: Guidelines) {
        this.guidelines = guidelines
        invalidate()
    }

    fun setImageBitmap(bitmap: Bitmap?) {
        this.bitmap = bitmap
        layoutImage()
        invalidate()
    }

    /**
     * 裁剪框内的图片（原图像素）
     */
    fun getCroppedImage(): Bitmap? {
        val source = bitmap ?: return null
        if (imageRect.isEmpty) return null
        val scale = source.width / imageRect.width()
        val x = ((cropRect.left - imageRect.left) * scale).roundToInt().coerceIn(0, source.width - 1)
        val y = ((cropRect.top - imageRect.top) * scale).roundToInt().coerceIn(0, source.height - 1)
        val w = (cropRect.width() * scale).roundToInt().coerceIn(1, source.width - x)
        val h = (cropRect.height() * scale).roundToInt().coerceIn(1, source.height - y)
        return Bitmap.createBitmap(source, x, y, w, h)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        layoutImage()
    }

    private fun layoutImage() {
        val source = bitmap
        val availableWidth = (width - paddingLeft - paddingRight).toFloat()
        val availableHeight = (height - paddingTop - paddingBottom).toFloat()
        if (source == null || availableWidth <= 0 || availableHeight <= 0) {
            imageRect.setEmpty()
            cropRect.setEmpty()
            return
        }
        val scale = min(availableWidth / source.width, availableHeight / source.height)
        val w = source.width * scale
        val h = source.height * scale
        val left = paddingLeft + (availableWidth - w) / 2
        val top = paddingTop + (availableHeight - h) / 2
        imageRect.set(left, top, left + w, top + h)
        cropRect.set(imageRect)
        cropRect.inset(w * 0.1f, h * 0.1f)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val source = bitmap ?: return
        canvas.drawBitmap(source, null, imageRect, bitmapPaint)
        // 框外变暗
        canvas.drawRect(imageRect.left, imageRect.top, imageRect.right, cropRect.top, dimPaint)
        canvas.drawRect(imageRect.left, cropRect.bottom, imageRect.right, imageRect.bottom, dimPaint)
        canvas.drawRect(imageRect.left, cropRect.top, cropRect.left, cropRect.bottom, dimPaint)
        canvas.drawRect(cropRect.right, cropRect.top, imageRect.right, cropRect.bottom, dimPaint)
        if (guidelines == Guidelines.ON || (guidelines == Guidelines.ON_TOUCH && touching)) {
            val thirdW = cropRect.width() / 3
            val thirdH = cropRect.height() / 3
            for (i in 1..2) {
                canvas.drawLine(cropRect.left + thirdW * i, cropRect.top, cropRect.left + thirdW * i, cropRect.bottom, guidelinePaint)
                canvas.drawLine(cropRect.left, cropRect.top + thirdH * i, cropRect.right, cropRect.top + thirdH * i, guidelinePaint)
            }
        }
        canvas.drawRect(cropRect, borderPaint)
        val corner = 16 * density
        with(cropRect) {
            canvas.drawLine(left, top, left + corner, top, cornerPaint)
            canvas.drawLine(left, top, left, top + corner, cornerPaint)
            canvas.drawLine(right, top, right - corner, top, cornerPaint)
            canvas.drawLine(right, top, right, top + corner, cornerPaint)
            canvas.drawLine(left, bottom, left + corner, bottom, cornerPaint)
            canvas.drawLine(left, bottom, left, bottom - corner, cornerPaint)
            canvas.drawLine(right, bottom, right - corner, bottom, cornerPaint)
            canvas.drawLine(right, bottom, right, bottom - corner, cornerPaint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (bitmap == null || cropRect.isEmpty) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val x = event.x
                val y = event.y
                val nearX = y > cropRect.top - touchRadius && y < cropRect.bottom + touchRadius
                val nearY = x > cropRect.left - touchRadius && x < cropRect.right + touchRadius
                dragLeft = nearX && abs(x - cropRect.left) < touchRadius
                dragRight = nearX && !dragLeft && abs(x - cropRect.right) < touchRadius
                dragTop = nearY && abs(y - cropRect.top) < touchRadius
                dragBottom = nearY && !dragTop && abs(y - cropRect.bottom) < touchRadius
                if (!dragLeft && !dragRight && !dragTop && !dragBottom) {
                    if (!cropRect.contains(x, y)) return false
                    dragLeft = true; dragTop = true; dragRight = true; dragBottom = true
                }
                lastX = x
                lastY = y
                touching = true
                parent?.requestDisallowInterceptTouchEvent(true)
                invalidate()
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.x - lastX
                val dy = event.y - lastY
                lastX = event.x
                lastY = event.y
                if (dragLeft && dragTop && dragRight && dragBottom) moveBy(dx, dy) else resizeBy(dx, dy)
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                touching = false
                invalidate()
            }
        }
        return true
    }

    private fun moveBy(dx: Float, dy: Float) {
        val offsetX = dx.coerceIn(imageRect.left - cropRect.left, imageRect.right - cropRect.right)
        val offsetY = dy.coerceIn(imageRect.top - cropRect.top, imageRect.bottom - cropRect.bottom)
        cropRect.offset(offsetX, offsetY)
    }

    private fun resizeBy(dx: Float, dy: Float) {
        val minWidth = min(minCropSize, cropRect.width())
        val minHeight = min(minCropSize, cropRect.height())
        if (dragLeft) cropRect.left = (cropRect.left + dx).coerceIn(imageRect.left, cropRect.right - minWidth)
        if (dragRight) cropRect.right = (cropRect.right + dx).coerceIn(cropRect.left + minWidth, imageRect.right)
        if (dragTop) cropRect.top = (cropRect.top + dy).coerceIn(imageRect.top, cropRect.bottom - minHeight)
        if (dragBottom) cropRect.bottom = (cropRect.bottom + dy).coerceIn(cropRect.top + minHeight, imageRect.bottom)
    }
}
