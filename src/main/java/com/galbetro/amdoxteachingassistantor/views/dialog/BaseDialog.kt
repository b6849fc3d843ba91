package com.galbetro.amdoxteachingassistantor.views.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import android.app.Dialog
import com.galbetro.amdoxteachingassistantor.R

/**
 * 对话框基类，由 Builder 组装内容、位置和动画
 */
open class BaseDialog(context: Context, @StyleRes themeResId: Int = R.style.DialogTheme) :
    Dialog(context, themeResId) {

    @Suppress("UNCHECKED_CAST")
    open class Builder<B : Builder<B>>(val context: Context) : View.OnClickListener {
        private var dialog: BaseDialog? = null
        private var contentView: View? = null
        private var animStyle = 0
        private var gravity = Gravity.CENTER
        private var cancelable = true

        fun setContentView(@LayoutRes id: Int): B {
            return setContentView(LayoutInflater.from(context).inflate(id, FrameLayout(context), false))
        }

        fun setContentView(view: View): B {
            contentView = view
            return this as B
        }

        fun setAnimStyle(@StyleRes id: Int): B {
            animStyle = id
            return this as B
        }

        fun setGravity(gravity: Int): B {
            this.gravity = gravity
            return this as B
        }

        fun setCancelable(cancelable: Boolean): B {
            this.cancelable = cancelable
            return this as B
        }

        fun setOnClickListener(vararg views: View?): B {
            for (view in views) {
                view?.setOnClickListener(this)
            }
            return this as B
        }

        fun <V : View> findViewById(@IdRes id: Int): V? {
            return contentView?.findViewById(id)
        }

        fun getString(@StringRes id: Int): String {
            return context.getString(id)
        }

        /**
         * 创建对话框
         */
        open fun create(): BaseDialog {
            val view = checkNotNull(contentView) { "setContentView() first" }
            val dialog = BaseDialog(context)
            dialog.setContentView(view)
            dialog.setCancelable(cancelable)
            dialog.setCanceledOnTouchOutside(cancelable)
            dialog.window?.let { window ->
                val lp = view.layoutParams
                window.setLayout(
                    lp?.width ?: ViewGroup.LayoutParams.WRAP_CONTENT,
                    lp?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT
                )
                window.setGravity(gravity)
                if (animStyle != 0) window.setWindowAnimations(animStyle)
            }
            this.dialog = dialog
            return dialog
        }

        fun dismiss() {
            dialog?.dismiss()
        }

        override fun onClick(view: View) {
        }
    }
}
