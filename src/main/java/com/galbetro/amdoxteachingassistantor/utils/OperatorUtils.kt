package com.galbetro.amdoxteachingassistantor.utils

import android.content.Context
import android.telephony.TelephonyManager
import com.galbetro.amdoxteachingassistantor.App

object OperatorUtils {
    private val CHINA_MOBILE = setOf("46000", "46002", "46004", "46007", "46008")
    private val CHINA_UNICOM = setOf("46001", "46006", "46009")
    private val CHINA_TELECOM = setOf("46003", "46005", "46011")

    private fun telephonyManager(): TelephonyManager =
        App.instance.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

    /**
     * 是否插有可用的 SIM 卡
     */
    fun hasSim(): Boolean {
        return telephonyManager().simState == TelephonyManager.SIM_STATE_READY
    }

    /**
     * 运营商：-1 无sim卡，-2 数据流量未打开，1 中国移动，2 中国联通，3 中国电信，0 其他
     */
    fun getCellularOperatorType(): Int {
        if (!hasSim()) return -1
        val tm = telephonyManager()
        val dataEnabled = try {
            tm.isDataEnabled
        } catch (e: SecurityException) {
            true
        }
        if (!dataEnabled) return -2
        return when (tm.simOperator) {
            in CHINA_MOBILE -> 1
            in CHINA_UNICOM -> 2
            in CHINA_TELECOM -> 3
            else -> 0
        }
    }
}
