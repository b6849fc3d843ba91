package com.galbetro.amdoxteachingassistantor.utils

import android.os.Build

object DeviceUtil {
    /**
     * 本机名称（未设置设备名时使用）
     */
    @JvmField
    val DEVICE_NAME: String = Build.MODEL ?: "Android"
}
