package com.galbetro.amdoxteachingassistantor.views.wight

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.galbetro.amdoxteachingassistantor.R

/**
 * 中粗字体：给文字加一圈描边
 */
class MediumBoldTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val mStrokeWidth: Float

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.MediumBold_TextView)
        mStrokeWidth = a.getFloat(R.styleable.MediumBold_TextView_strokeWidth, 1.0f)
        a.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        paint.style = Paint.Style.FILL_AND_STROKE
        paint.strokeWidth = mStrokeWidth
        super.onDraw(canvas)
    }
}
