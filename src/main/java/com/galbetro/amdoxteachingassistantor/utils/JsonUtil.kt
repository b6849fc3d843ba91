package com.galbetro.amdoxteachingassistantor.utils

import org.json.JSONException
import org.json.JSONObject

object JsonUtil {
    /**
     * 往 JSONObject 放值，出错时忽略
     */
    fun jsonPut(json: JSONObject, key: String, value: Any?) {
        try {
            json.put(key, value)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
