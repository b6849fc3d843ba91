// Stand-in for the RxUI library (com.kitso.rxui): dialog with a title (hidden until shown by callers), a text field and
// the buttons "确定" (sureView, left) and "取消" (cancelView, right).
package com.kitso.rxui.view.dialog

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

class RxDialogEditSureCancel(context: Context) : RxDialog(context) {
    val titleView: TextView = newText(16f, Color.BLACK)
    val editText: EditText = EditText(context)
    val sureView: TextView = newText(16f, Color.parseColor("#1486FA"))
    val cancelView: TextView = newText(16f, Color.GRAY)

    init {
        titleView.visibility = View.GONE
        titleView.setPadding(dp(20), dp(20), dp(20), 0)
        editText.id = android.R.id.edit // a name to find it by
        editText.setSingleLine()
        editText.setPadding(dp(12), dp(10), dp(12), dp(10))
        sureView.text = "确定"
        cancelView.text = "取消"
        sureView.setOnClickListener { dismiss() }
        cancelView.setOnClickListener { cancel() }
        card.addView(
            titleView,
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )
        card.addView(
            editText,
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                setMargins(dp(20), dp(16), dp(20), dp(20))
            }
        )
        card.addView(divider(false))
        card.addView(buttonRow(sureView, cancelView))
    }
}
