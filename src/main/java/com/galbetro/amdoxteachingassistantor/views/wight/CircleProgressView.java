package com.galbetro.amdoxteachingassistantor.views.wight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import com.galbetro.amdoxteachingassistantor.R;

/**
 * 圆环进度条，进度 0-100
 */
public class CircleProgressView extends View {
    private final Paint backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rectF = new RectF();
    private final int progStartColor;
    private final int progEndColor;
    private int progress;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircularProgressView);
        backPaint.setStyle(Paint.Style.STROKE);
        backPaint.setStrokeCap(Paint.Cap.ROUND);
        backPaint.setStrokeWidth(a.getDimension(R.styleable.CircularProgressView_backWidth, 5 * density));
        backPaint.setColor(a.getColor(R.styleable.CircularProgressView_backColor, Color.parseColor("#E6E6E6")));
        progPaint.setStyle(Paint.Style.STROKE);
        progPaint.setStrokeCap(Paint.Cap.ROUND);
        progPaint.setStrokeWidth(a.getDimension(R.styleable.CircularProgressView_progWidth, 5 * density));
        int progColor = a.getColor(R.styleable.CircularProgressView_progColor, Color.parseColor("#1486FA"));
        progPaint.setColor(progColor);
        progStartColor = a.getColor(R.styleable.CircularProgressView_progStartColor, progColor);
        progEndColor = a.getColor(R.styleable.CircularProgressView_progFirstColor, progColor);
        progress = a.getInteger(R.styleable.CircularProgressView_progress, 0);
        a.recycle();
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float stroke = Math.max(backPaint.getStrokeWidth(), progPaint.getStrokeWidth());
        float size = Math.min(w - getPaddingLeft() - getPaddingRight(), h - getPaddingTop() - getPaddingBottom()) - stroke;
        float left = getPaddingLeft() + (w - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (h - getPaddingTop() - getPaddingBottom() - size) / 2;
        rectF.set(left, top, left + size, top + size);
        if (progStartColor != progEndColor) {
            progPaint.setShader(new SweepGradient(rectF.centerX(), rectF.centerY(), progStartColor, progEndColor));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawArc(rectF, 0, 360, false, backPaint);
        canvas.drawArc(rectF, -90, 360f * progress / 100, false, progPaint);
    }
}
