// Stand-in for EasyFloat (com.lzf.easyfloat): a floating view added to the WindowManager as an overlay window, which
// the user can drag and which settles on the nearer screen side; floats are kept by tag until dismissed.
package com.lzf.easyfloat

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import com.lzf.easyfloat.anim.DefaultAnimator
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern
import com.lzf.easyfloat.interfaces.OnFloatCallbacks
import com.lzf.easyfloat.permission.PermissionUtils
import kotlin.math.abs

class EasyFloat private constructor() {

    class Builder internal constructor(private val context: Context) {

        internal var layoutView: View? = null
        internal var tag: String? = null
        internal var dragEnable = true
        internal var callbacks: OnFloatCallbacks? = null
        internal var gravity = Gravity.TOP or Gravity.START
        internal var offsetX = 0
        internal var offsetY = 0
        internal var animator: DefaultAnimator? = null

        fun setLayout(layoutView: View): Builder = apply { this.layoutView = layoutView }

        /** Floats of this stand-in are always [ShowPattern.ALL_TIME] overlay windows. */
        fun setShowPattern(showPattern: ShowPattern): Builder = this

        /** Floats of this stand-in always settle as [SidePattern.RESULT_HORIZONTAL]. */
        fun setSidePattern(sidePattern: SidePattern): Builder = this

        fun setTag(floatTag: String?): Builder = apply { tag = floatTag }

        fun setDragEnable(dragEnable: Boolean): Builder = apply { this.dragEnable = dragEnable }

        fun registerCallbacks(callbacks: OnFloatCallbacks): Builder = apply { this.callbacks = callbacks }

        fun setGravity(gravity: Int, offsetX: Int = 0, offsetY: Int = 0): Builder = apply {
            this.gravity = gravity
            this.offsetX = offsetX
            this.offsetY = offsetY
        }

        fun setAnimator(floatAnimator: DefaultAnimator?): Builder = apply { animator = floatAnimator }

        fun show() {
            val view = layoutView
            when {
                view == null -> callbacks?.createdResult(false, "No layout set", null)
                !PermissionUtils.checkPermission(context) ->
                    callbacks?.createdResult(false, "No permission to draw over other apps", null)
                floats.containsKey(tag ?: DEFAULT_TAG) ->
                    callbacks?.createdResult(false, "A float with this tag is already shown", null)
                else -> {
                    val window = FloatWindow(context.applicationContext, this, view)
                    floats[tag ?: DEFAULT_TAG] = window
                    window.show()
                }
            }
        }
    }

    /** One float: its window frame, its position and its drag handling. */
    @SuppressLint("ViewConstructor")
    private class FloatWindow(context: Context, private val config: Builder, private val view: View) :
        FrameLayout(context) {

        private val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        private val params = WindowManager.LayoutParams().apply {
            @Suppress("DEPRECATION")
            type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            } else {
                WindowManager.LayoutParams.TYPE_PHONE
            }
            format = PixelFormat.RGBA_8888
            flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
            width = WindowManager.LayoutParams.WRAP_CONTENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
            gravity = config.gravity
            x = config.offsetX
            y = config.offsetY
        }
        private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        private var downX = 0f
        private var downY = 0f
        private var lastX = 0f
        private var lastY = 0f
        private var dragging = false

        fun show() {
            (view.parent as? ViewGroup)?.removeView(view)
            addView(view, view.layoutParams ?: LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
            windowManager.addView(this, params)
            config.callbacks?.createdResult(true, null, view)
            config.animator?.enterAnim(view)?.start()
            config.callbacks?.show(view)
        }

        fun dismiss() {
            val exit = config.animator?.exitAnim(view)
            if (exit == null) {
                remove()
                return
            }
            exit.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) = remove()
            })
            exit.start()
        }

        private fun remove() {
            if (isAttachedToWindow) windowManager.removeViewImmediate(this)
            config.callbacks?.dismiss()
        }

        override fun dispatchTouchEvent(event: MotionEvent): Boolean {
            config.callbacks?.touchEvent(view, event)
            return super.dispatchTouchEvent(event)
        }

        override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downX = event.rawX; downY = event.rawY
                    lastX = downX; lastY = downY
                    dragging = false
                }
                MotionEvent.ACTION_MOVE -> if (!dragging) startDragIfMoved(event)
            }
            return dragging
        }

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouchEvent(event: MotionEvent): Boolean {
            when (event.actionMasked) {
                MotionEvent.ACTION_MOVE -> if (dragging) drag(event) else startDragIfMoved(event)
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (dragging) {
                    dragging = false
                    config.callbacks?.dragEnd(view)
                    settle()
                }
            }
            return true
        }

        private fun startDragIfMoved(event: MotionEvent) {
            if (!config.dragEnable || (abs(event.rawX - downX) < touchSlop && abs(event.rawY - downY) < touchSlop)) {
                return
            }
            dragging = true
            lastX = event.rawX; lastY = event.rawY
            // from here on the window is placed by its top-left corner on the screen
            val location = IntArray(2)
            getLocationOnScreen(location)
            params.gravity = Gravity.TOP or Gravity.START
            params.x = location[0]
            params.y = location[1]
            windowManager.updateViewLayout(this, params)
        }

        private fun drag(event: MotionEvent) {
            val screen = resources.displayMetrics
            params.x = (params.x + (event.rawX - lastX).toInt()).coerceIn(0, maxOf(0, screen.widthPixels - width))
            params.y = (params.y + (event.rawY - lastY).toInt()).coerceIn(0, maxOf(0, screen.heightPixels - height))
            lastX = event.rawX; lastY = event.rawY
            windowManager.updateViewLayout(this, params)
            config.callbacks?.drag(view, event)
        }

        /** Slides to the nearer of the left and right screen edges. */
        private fun settle() {
            val right = maxOf(0, resources.displayMetrics.widthPixels - width)
            val target = if (params.x + width / 2 < resources.displayMetrics.widthPixels / 2) 0 else right
            ValueAnimator.ofInt(params.x, target).apply {
                duration = 200
                addUpdateListener {
                    if (isAttachedToWindow) {
                        params.x = it.animatedValue as Int
                        windowManager.updateViewLayout(this@FloatWindow, params)
                    }
                }
            }.start()
        }
    }

    companion object {
        private const val DEFAULT_TAG = "default"
        private val floats = mutableMapOf<String, FloatWindow>()

        @JvmStatic
        fun with(activity: Context): Builder = Builder(activity)

        /** Dismisses the float of this tag (or the one shown without a tag). */
        @JvmStatic
        @JvmOverloads
        fun dismiss(tag: String? = null) {
            floats.remove(tag ?: DEFAULT_TAG)?.dismiss()
        }
    }
}
