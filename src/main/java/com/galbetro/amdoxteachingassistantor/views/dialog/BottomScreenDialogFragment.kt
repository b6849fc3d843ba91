package com.galbetro.amdoxteachingassistantor.views.dialog

import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.galbetro.amdoxteachingassistantor.R
import com.galbetro.amdoxteachingassistantor.extension.click
import com.galbetro.amdoxteachingassistantor.utils.DensityUtils

/**
 * 投屏方式选择（0 公网，1 局域网）的底部对话框
 */
class BottomScreenDialogFragment(
    private val selectType: Int = 0,
    private val lisener: ScreenSelectLisener? = null
) : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        setStyle(STYLE_NORMAL, R.style.DialogTheme)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
        }
        root.addView(item(getString(R.string.public_network), selectType == 0) { select(0) })
        root.addView(item(getString(R.string.lan), selectType == 1) { select(1) })
        root.addView(View(context).apply {
            setBackgroundColor(Color.parseColor("#F5F5F5"))
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(context, 8f))
        })
        root.addView(item(getString(R.string.cancel), false) { dismiss() })
        return root
    }

    private fun item(text: String, selected: Boolean, onClick: () -> Unit): TextView {
        val context = requireContext()
        return TextView(context).apply {
            this.text = text
            gravity = Gravity.CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            setTextColor(if (selected) ContextCompat.getColor(context, R.color.mainColor) else Color.BLACK)
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(context, 52f))
            click { onClick() }
        }
    }

    private fun select(type: Int) {
        lisener?.screenSelect(type)
        dismiss()
    }

    override fun onStart() {
        dialog!!.window!!.apply {
            val layoutParams = attributes
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes = layoutParams
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.BottomAnimStyle)
        }
        super.onStart()
    }

    interface ScreenSelectLisener {
        fun screenSelect(type: Int)
    }
}
