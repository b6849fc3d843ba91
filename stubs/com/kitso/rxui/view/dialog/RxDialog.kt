// Stand-in for the RxUI library (com.kitso.rxui): common frame of the RxUI dialogs, a rounded white card on a
// transparent window, four fifths of the screen wide, its views built in code.
package com.kitso.rxui.view.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView

open class RxDialog(context: Context) : Dialog(context) {
    protected val card = LinearLayout(context)

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        card.orientation = LinearLayout.VERTICAL
        card.background = GradientDrawable().apply {
            setColor(Color.WHITE)
            cornerRadius = dp(10).toFloat()
        }
        setContentView(card)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(context.resources.displayMetrics.widthPixels / 5 * 4, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    protected fun dp(value: Int): Int = (value * context.resources.displayMetrics.density + 0.5f).toInt()

    protected fun newText(textSize: Float, color: Int): TextView = TextView(context).apply {
        gravity = Gravity.CENTER
        this.textSize = textSize
        setTextColor(color)
    }

    /** A thin grey line; [vertical] for the one between the two buttons. */
    protected fun divider(vertical: Boolean): View = View(context).apply {
        setBackgroundColor(Color.parseColor("#E5E5E5"))
        layoutParams = if (vertical) {
            LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT)
        } else {
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1)
        }
    }

    /** The bottom row: [left] | [right], each half of the width. */
    protected fun buttonRow(left: TextView, right: TextView): LinearLayout = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        for (button in listOf(left, right)) {
            button.setPadding(0, dp(14), 0, dp(14))
            button.layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
        }
        addView(left)
        addView(divider(true))
        addView(right)
    }
}
