// Stand-in for EasyFloat (com.lzf.easyfloat): what happens to a float window.
package com.lzf.easyfloat.interfaces

import android.view.MotionEvent
import android.view.View

interface OnFloatCallbacks {

    /** The float was added ([isCreated] true, with its view) or could not be ([msg] says why). */
    fun createdResult(isCreated: Boolean, msg: String?, view: View?)

    fun show(view: View)

    fun hide(view: View)

    fun dismiss()

    /** Every touch event that reaches the float. */
    fun touchEvent(view: View, event: MotionEvent)

    /** The float is being dragged. */
    fun drag(view: View, event: MotionEvent)

    fun dragEnd(view: View)
}
