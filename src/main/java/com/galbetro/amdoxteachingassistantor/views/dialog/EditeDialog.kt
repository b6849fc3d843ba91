/*
 * Builds a centered dialog with an edit field, confirm and cancel, from the ui_dialog layout on
 * top of BaseDialog.Builder. The constructor sets the content, the iOS-style animation and the
 * gravity, and registers both buttons as click targets. The setters then fill the title, the
 * button labels and an optional custom view, each returning the builder as B so that subclasses
 * keep chaining. A confirm click reaches the onClick override, which forwards it to the registered
 * ComfirmClick, and the caller reads the typed text back through getEditextStr.
 */
package com.galbetro.amdoxteachingassistantor.views.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes

import com.galbetro.amdoxteachingassistantor.R
import com.galbetro.amdoxteachingassistantor.views.dialog.action.AnimAction

/**
 * 创建一个确定取消对话框
 */

class EditeDialog {

    /**
     * The self-typed parameter B lets each setter return the concrete subclass; the cast this as B
     * holds only if a subclass passes itself as B.
     */
    open class Builder<B : Builder<B>>(context: Context) : BaseDialog.Builder<B>(context) {

        private var comfirmClick: ComfirmClick? = null
        private var autoDismiss = true

        /**
         * Views are looked up lazily, on first use after init has set the content view; a missing
         * id leaves the property null, and its setters then do nothing.
         */
        private val containerLayout: ViewGroup? by lazy { findViewById(R.id.ll_ui_container) }
        private val titleView: TextView?       by lazy { findViewById(R.id.tv_ui_title) }
        private val cancelView: TextView?      by lazy { findViewById(R.id.tv_ui_cancel) }
        private val lineView: View?            by lazy { findViewById(R.id.v_ui_line) }
        private val confirmView: TextView?     by lazy { findViewById(R.id.tv_ui_confirm) }

        private val editText : EditText? by lazy { findViewById(R.id.editext) }

        init {
            setContentView(R.layout.ui_dialog)
            setAnimStyle(AnimAction.ANIM_IOS)
            setGravity(Gravity.CENTER)
            // Resolving these lazy views here needs setContentView to run first; clicks on both
            // buttons then go to onClick below.
            setOnClickListener(cancelView, confirmView)
        }

        fun setComfirmClick(comfirmClick: ComfirmClick):B{
            this.comfirmClick = comfirmClick
            return this as B
        }

        fun setCustomView(@LayoutRes id: Int): B {
            return setCustomView(LayoutInflater.from(context).inflate(id, containerLayout, false))
        }

        fun setCustomView(view: View?): B {
            // Index 1 places the custom view second in the container; the layout-id overload
            // inflates with attachToRoot false, so the view is added only here.
            containerLayout?.addView(view, 1)
            return this as B
        }

        fun setTitle(@StringRes id: Int): B {
            return setTitle(getString(id))
        }

        fun setTitle(text: CharSequence?): B {
            titleView?.text = text
            return this as B
        }

        fun setCancel(@StringRes id: Int): B {
            return setCancel(getString(id))
        }

        fun setCancel(text: CharSequence?): B {
            cancelView?.text = text
            // The separator is hidden when the cancel text is null or empty: setCancel("") gives
            // GONE, and setCancel("No") gives VISIBLE.
            lineView?.visibility = if (text == null || "" == text.toString()) View.GONE else View.VISIBLE
            return this as B
        }

        fun setConfirm(@StringRes id: Int): B {
            return setConfirm(getString(id))
        }

        fun setConfirm(text: CharSequence?): B {
            confirmView?.text = text
            return this as B
        }

        fun setAutoDismiss(dismiss: Boolean): B {
            autoDismiss = dismiss
            return this as B
        }

        /**
         * Dismisses only while autoDismiss is true, which is the default; after
         * setAutoDismiss(false) this call does nothing.
         */
        fun autoDismiss() {
            if (autoDismiss) {
                dismiss()
            }
        }

        override fun onClick(view: View) {
            // The base handler runs first; only the confirm view then fires the callback, so a
            // cancel click reaches only the base handler.
            super.onClick(view)
            when (view) {
                confirmView -> {
                    comfirmClick?.click()
                }
            }
        }

        /**
         * @return 获取编辑框的字符
         */
        fun getEditextStr():String{
            // If the edit view is absent, editText?.text is null and toString yields the text
            // "null", not an empty string.
            return editText?.text.toString()
        }

    }

    interface ComfirmClick{
        fun click()
    }

}
