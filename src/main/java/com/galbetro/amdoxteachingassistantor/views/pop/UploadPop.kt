/*
 * Shows a focusable popup that slides in from the bottom with five upload actions and forwards
 * each tapped row to UploadClickLisener. The constructor inflates the layout, and setPop wires the
 * rows. The photo, media and document rows first report a number through uploadType and then call
 * their own method. The capture and add-directory rows each call a single method. No row here
 * calls dismiss. showPop measures the content and drops it below an anchor view.
 */
package com.galbetro.amdoxteachingassistantor.views.pop

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import com.galbetro.amdoxteachingassistantor.R

class UploadPop(context: Context, uploadClickLisener: UploadClickLisener) : PopupWindow() {
    var mContext: Context? = context
    var mContendView: View? = null
    var uploadClickLisener: UploadClickLisener? = uploadClickLisener
    init {
        // Inflated with a null parent, so the size comes from setmesure rather than from the
        // layout root.
        mContendView = (mContext!!
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
            R.layout.pop_layout_upload, null
        )
        contentView = mContendView
        setPop()
    }

    private fun setPop() {
        // A non-null background lets this focusable popup close on an outside touch or on the back
        // key.
        setBackgroundDrawable(BitmapDrawable())
        setmesure()
        setAnimationStyle(R.style.BottomAnimStyle)
        isFocusable = true
        mContendView?.let { it ->
            val photo_llt = it.findViewById<LinearLayout>(R.id.photo_llt)
            // uploadType always runs before the matching upload call, so a listener can store the
            // type and read it inside uploadPhoto, uploadMedia or uploadDoc.
            photo_llt?.setOnClickListener {
                uploadClickLisener?.uploadType(1)
                uploadClickLisener?.uploadPhoto()
            }
        }

        mContendView?.let { it ->
            val photo_llt = it.findViewById<LinearLayout>(R.id.media_llt)
            photo_llt?.setOnClickListener {
                uploadClickLisener?.uploadType(2)
                uploadClickLisener?.uploadMedia()
            }
        }
        mContendView?.let { it ->
            val photo_llt = it.findViewById<LinearLayout>(R.id.doc_llt)
            photo_llt?.setOnClickListener {
                uploadClickLisener?.uploadType(3)
                uploadClickLisener?.uploadDoc()
            }
        }
        mContendView?.let { it ->
            val capture_llt = it.findViewById<LinearLayout>(R.id.capture_llt)
            // Capture and add-directory do not call uploadType, so any type a listener stored from
            // an earlier tap is left as it was.
            capture_llt?.setOnClickListener {
                uploadClickLisener?.cature()
            }
        }
        mContendView?.let { it ->
            val adddir_llt = it.findViewById<LinearLayout>(R.id.adddir_llt)
            adddir_llt?.setOnClickListener {
                uploadClickLisener?.addDir()
            }
        }
    }

    /**
     * Full window width; showPop later replaces this height with the measured one.
     */
    fun setmesure() {
        height = LinearLayout.LayoutParams.WRAP_CONTENT
        width = LinearLayout.LayoutParams.MATCH_PARENT
    }

    /**
     * Acts on the pop argument and sets its height from an unspecified measure of the content. It
     * shows nothing below SDK 24.
     */
    fun showPop(pop: PopupWindow, anchor: View) {
        val location = IntArray(2)
        anchor.getLocationInWindow(location)
        // 显示在控件的下方
        pop.contentView.measure(0,0)
        pop.height =pop.contentView.measuredHeight
        if (Build.VERSION.SDK_INT >= 24) {
            pop.showAsDropDown(anchor,0,0,0)
        }
    }

    interface UploadClickLisener{
        fun uploadType(type : Int)  // 1:照片 2：多媒体 3：文件
        fun uploadPhoto()
        fun uploadMedia()
        fun uploadDoc()
        fun cature()
        fun addDir()
    }
}
