// Stand-in for the RxTool utility library (com.kitso.kt): unit conversion.
package com.kitso.kt

import android.content.res.Resources

object RxImageTool {
    /** Converts [dpValue] to pixels with the screen density. */
    fun dp2px(dpValue: Float): Int = (dpValue * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
