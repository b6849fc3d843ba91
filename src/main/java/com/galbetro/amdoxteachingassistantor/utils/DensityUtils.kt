package com.galbetro.amdoxteachingassistantor.utils

import android.content.Context
import android.content.res.Resources

object DensityUtils {
    /**
     * dp 转 px
     */
    fun dp2px(context: Context?, dpValue: Float): Int {
        val scale = (context?.resources ?: Resources.getSystem()).displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }
}
