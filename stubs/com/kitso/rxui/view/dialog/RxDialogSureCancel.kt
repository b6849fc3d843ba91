// Stand-in for the RxUI library (com.kitso.rxui): dialog with a title, a message and the buttons "确定" (sureView, left)
// and "取消" (cancelView, right); both buttons close the dialog until callers set their own listeners.
package com.kitso.rxui.view.dialog

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

class RxDialogSureCancel(context: Context) : RxDialog(context) {
    val titleView: TextView = newText(16f, Color.BLACK)
    val contentView: TextView = newText(14f, Color.DKGRAY)
    val sureView: TextView = newText(16f, Color.parseColor("#1486FA"))
    val cancelView: TextView = newText(16f, Color.GRAY)

    init {
        titleView.text = "提示"
        titleView.setPadding(dp(20), dp(20), dp(20), 0)
        contentView.setPadding(dp(20), dp(14), dp(20), dp(20))
        contentView.setLineSpacing(dp(3).toFloat(), 1f)
        sureView.text = "确定"
        cancelView.text = "取消"
        sureView.setOnClickListener { dismiss() }
        cancelView.setOnClickListener { cancel() }
        val match = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        card.addView(titleView, match)
        card.addView(contentView, LinearLayout.LayoutParams(match))
        card.addView(divider(false))
        card.addView(buttonRow(sureView, cancelView))
    }

    fun setContent(content: String) {
        contentView.text = content
    }

    override fun setTitle(title: CharSequence?) {
        titleView.text = title
    }
}
