package com.galbetro.amdoxteachingassistantor.net

import com.google.gson.annotations.SerializedName

/**
 * 服务器每个响应的外层：state 为 2 表示出错（code 为错误说明），106 表示登录已过期
 */
class ApiResp<T> {
    var state: Int = 0
    var code: String = ""
    var message: String? = null
    @SerializedName("success")
    var isSuccess: Boolean = false
    var data: T? = null
}
