package com.galbetro.amdoxteachingassistantor.views.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.StringRes
import com.galbetro.amdoxteachingassistantor.utils.DensityUtils

/**
 * 加载中对话框
 */
class WaitDialog {

    class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {
        private val messageView = TextView(context)

        init {
            val padding = DensityUtils.dp2px(context, 20f)
            val size = DensityUtils.dp2px(context, 120f)
            val layout = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER
                minimumWidth = size
                minimumHeight = size
                setPadding(padding, padding, padding, padding)
                background = GradientDrawable().apply {
                    setColor(Color.parseColor("#99000000"))
                    cornerRadius = DensityUtils.dp2px(context, 8f).toFloat()
                }
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
            layout.addView(ProgressBar(context))
            messageView.setTextColor(Color.WHITE)
            messageView.textSize = 14f
            messageView.gravity = Gravity.CENTER
            messageView.setPadding(0, padding / 2, 0, 0)
            messageView.visibility = View.GONE
            layout.addView(messageView)
            setContentView(layout)
            setCancelable(false)
        }

        fun setMessage(@StringRes id: Int): Builder {
            return setMessage(getString(id))
        }

        fun setMessage(text: CharSequence?): Builder {
            messageView.text = text
            messageView.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
            return this
        }
    }
}
