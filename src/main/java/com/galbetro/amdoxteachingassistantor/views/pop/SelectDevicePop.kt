/*
 * Shows a focusable popup that slides in from the bottom and lists up to two device rows, teaching
 * and lesson preparation, using names and state from ConnectConfig. The constructor inflates the
 * layout, and setPop then fills it. ConnectConfig.terminalType decides which rows appear, and
 * currentType decides which row shows its selected check. Tapping a row dismisses the popup,
 * writes the new currentType back to ConnectConfig and passes that row's name to
 * SelectClickLisener. Callers then open it with showPop, which measures the content and drops it
 * below an anchor view.
 */
package com.galbetro.amdoxteachingassistantor.views.pop

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import com.galbetro.amdoxteachingassistantor.R
import io.livekit.android.sample.ConnectConfig

/**
 * All rows are filled and wired during construction, so ConnectConfig must be set before the popup
 * is created; later changes to terminalType or currentType do not reach an existing instance.
 */
class SelectDevicePop(context: Context, selectClickLisener: SelectClickLisener) : PopupWindow() {
    var mContext: Context? = context
    var mContendView: View? = null
    var selectClickLisener: SelectClickLisener? = selectClickLisener

    init {
        // Inflating with a null parent means the root's layout params are not applied, so the
        // window size comes from setmesure instead.
        mContendView = (mContext!!
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
            R.layout.pop_layout_select_device, null
        )
        // contentView and mContendView must be set before setPop, which finds every child view
        // through mContendView.
        contentView = mContendView
        setPop()
    }

    private fun setPop() {
        // A non-null background lets this focusable popup close on a touch outside it or on the
        // back key.
        setBackgroundDrawable(BitmapDrawable())
        setmesure()
        setAnimationStyle(R.style.BottomAnimStyle)
        isFocusable = true
        var ll_content = mContendView?.findViewById<RelativeLayout>(R.id.ll_content)
        var iv_selected = mContendView?.findViewById<ImageView>(R.id.iv_selected)
        var iv_selected_preparation = mContendView?.findViewById<ImageView>(R.id.iv_selected_preparation)
        var rl_content_preparation = mContendView?.findViewById<RelativeLayout>(R.id.rl_content_preparation)
        var tv_deviceName = mContendView?.findViewById<TextView>(R.id.tv_deviceName)
        var tv_deviceName_preparation = mContendView?.findViewById<TextView>(R.id.tv_deviceName_preparation)
        // 0: teaching only, 1: lesson preparation only, otherwise both
        when(ConnectConfig.terminalType){
            0 -> {
                ll_content!!.visibility = View.VISIBLE
                rl_content_preparation!!.visibility = View.GONE
                tv_deviceName!!.text = ConnectConfig.teachingBizName
            }
            1 -> {
                ll_content!!.visibility = View.GONE
                rl_content_preparation!!.visibility = View.VISIBLE
                tv_deviceName_preparation!!.text = ConnectConfig.lessonPreparationBizName
            }
            else -> {
                // Any other terminalType, for example 2, shows both rows, each with its own name.
                ll_content!!.visibility = View.VISIBLE
                rl_content_preparation!!.visibility = View.VISIBLE
                tv_deviceName!!.text = ConnectConfig.teachingBizName
                tv_deviceName_preparation!!.text = ConnectConfig.lessonPreparationBizName
            }
        }
        // A currentType other than 0 or 1 leaves both check icons at the visibility set in the
        // layout.
        if (ConnectConfig.currentType == 0){
            iv_selected!!.visibility = View.VISIBLE
            iv_selected_preparation!!.visibility = View.GONE
        }else if(ConnectConfig.currentType == 1){
            iv_selected!!.visibility = View.GONE
            iv_selected_preparation!!.visibility = View.VISIBLE
        }
        mContendView?.let { it ->
            val iv_close =it.findViewById<ImageView>(R.id.icon_quit)
            iv_close?.setOnClickListener {
                dismiss()
            }
        }

        mContendView?.let { it -> 
            val ll_content = it.findViewById<RelativeLayout>(R.id.ll_content)
            ll_content?.setOnClickListener { 
                dismiss()
                // currentType is updated before the listener runs, so the listener and any popup
                // built afterwards see the new selection.
                ConnectConfig.currentType = 0
                selectClickLisener?.selectDevice(ConnectConfig.teachingBizName)
            }
        }

        mContendView?.let { it ->
            val rl_content_preparation = it.findViewById<RelativeLayout>(R.id.rl_content_preparation)
            rl_content_preparation?.setOnClickListener {
                dismiss()
                ConnectConfig.currentType = 1
                selectClickLisener?.selectDevice(ConnectConfig.lessonPreparationBizName)
            }
        }

    }

    /**
     * Acts on the pop argument rather than on this instance. measure(0,0) is an unspecified
     * measure, so height becomes the content's natural height before the popup is shown under the
     * anchor with zero offsets.
     */
    fun showPop(pop: PopupWindow, anchor: View) {
            val location = IntArray(2)
            anchor.getLocationInWindow(location)
            // 显示在控件的下方
            pop.contentView.measure(0,0)
            pop.height =pop.contentView.measuredHeight
            // Below SDK 24 this method shows nothing.
            if (Build.VERSION.SDK_INT >= 24) {
                pop.showAsDropDown(anchor,0,0,0)
            }
    }

    /**
     * The popup spans the full window width, and showPop later replaces this height with the
     * measured value.
     */
    fun setmesure() {
        height = LinearLayout.LayoutParams.WRAP_CONTENT
        width = LinearLayout.LayoutParams.MATCH_PARENT
    }

    interface SelectClickLisener{
        /**
         * Receives the display name of the chosen row, after the popup is dismissed and
         * currentType is updated.
         */
        fun selectDevice(name: String)
    }
}
