package com.galbetro.amdoxteachingassistantor.views.wight

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.galbetro.amdoxteachingassistantor.R

/**
 * 跑马灯：文字比控件宽时一直向左滚动，首尾相隔 space
 */
class MarqueeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val space: Float
    private val speed: Float
    private var offset = 0f

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.MarqueeTextView)
        space = a.getDimension(R.styleable.MarqueeTextView_space, 50 * resources.displayMetrics.density)
        speed = a.getFloat(R.styleable.MarqueeTextView_speed, 1f)
        a.recycle()
        setSingleLine()
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        offset = 0f
    }

    /**
     * 从头开始滚动
     */
    fun restartScroll() {
        offset = 0f
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val content = text?.toString() ?: ""
        val textWidth = paint.measureText(content)
        val available = width - paddingLeft - paddingRight
        if (textWidth <= available) {
            super.onDraw(canvas)
            return
        }
        paint.color = currentTextColor
        val baseline = baseline.toFloat()
        canvas.save()
        canvas.clipRect(paddingLeft, 0, width - paddingRight, height)
        val x = paddingLeft - offset
        canvas.drawText(content, x, baseline, paint)
        canvas.drawText(content, x + textWidth + space, baseline, paint)
        canvas.restore()
        offset += speed
        if (offset >= textWidth + space) offset = 0f
        postInvalidateOnAnimation()
    }
}
