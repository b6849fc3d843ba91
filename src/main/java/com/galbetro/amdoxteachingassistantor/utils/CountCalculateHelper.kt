/*
 * Turns a count and a total into a whole-number percentage by rounding the ratio to two decimals
 * first, and offers a lazily created shared instance.
 */
package com.galbetro.amdoxteachingassistantor.utils

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * 百分比计算
 */
class CountCalculateHelper {
    /**
     * 百分比计算
     * @param num  数量
     * @param total  总数
     * @return 百分比(返回int型)
     */
    fun Calculate(num: Int, total: Int): Int {
        // A zero total yields 0 instead of dividing by zero.
        if (total == 0) return 0
        val result = num.toDouble() / total.toDouble()
        // 保留两位小数后换算为百分比
        val df = DecimalFormat("#.00", DecimalFormatSymbols(Locale.US))
        return Math.round(df.format(result).toDouble() * 100).toInt()
    }

    companion object {
        private var countCalculateHelper: CountCalculateHelper? = null
        fun getInstance(): CountCalculateHelper {
            if (countCalculateHelper == null) {
                countCalculateHelper = CountCalculateHelper()
            }
            return countCalculateHelper!!
        }
    }
}
