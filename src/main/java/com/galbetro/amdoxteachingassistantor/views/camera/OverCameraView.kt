package com.galbetro.amdoxteachingassistantor.views.camera

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.hardware.Camera
import android.util.AttributeSet
import android.util.Log
import android.view.View

/**
 * 相机预览上层：画手动对焦框，并把触摸点换算成相机的对焦区域
 */
@Suppress("DEPRECATION")
class OverCameraView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = 3 * resources.displayMetrics.density
    }
    private val focusSize = 80 * resources.displayMetrics.density
    private var touchFocusRect: RectF? = null
    private var isFoucuing = false

    /**
     * 在 (x, y) 处画对焦框并让相机对该区域对焦
     */
    fun setTouchFoucusRect(camera: Camera?, autoFocusCallback: Camera.AutoFocusCallback, x: Float, y: Float) {
        val half = focusSize / 2
        touchFocusRect = RectF(x - half, y - half, x + half, y + half)
        isFoucuing = true
        invalidate()
        if (camera == null || width == 0 || height == 0) return
        // 相机对焦区域的坐标范围是 -1000..1000；预览旋转了 90 度，视图的纵向对应传感器的横向
        val area = Rect(
            toCameraCoordinate(y - half, height), -toCameraCoordinate(x + half, width),
            toCameraCoordinate(y + half, height), -toCameraCoordinate(x - half, width)
        )
        try {
            val parameters = camera.parameters
            if (parameters.maxNumFocusAreas > 0) {
                parameters.focusAreas = listOf(Camera.Area(area, 1000))
            }
            if (parameters.maxNumMeteringAreas > 0) {
                parameters.meteringAreas = listOf(Camera.Area(area, 1000))
            }
            parameters.focusMode = Camera.Parameters.FOCUS_MODE_AUTO
            camera.parameters = parameters
            camera.cancelAutoFocus()
            camera.autoFocus(autoFocusCallback)
        } catch (e: Exception) {
            Log.e(TAG, "setTouchFoucusRect: $e")
        }
    }

    private fun toCameraCoordinate(value: Float, size: Int): Int {
        return (value / size * 2000 - 1000).toInt().coerceIn(-1000, 1000)
    }

    fun setFoucuing(foucuing: Boolean) {
        isFoucuing = foucuing
    }

    /**
     * 去掉对焦框
     */
    fun disDrawTouchFocusRect() {
        touchFocusRect = null
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val rect = touchFocusRect ?: return
        paint.color = if (isFoucuing) Color.WHITE else Color.GREEN
        canvas.drawRect(rect, paint)
    }

    companion object {
        private const val TAG = "OverCameraView"
    }
}
