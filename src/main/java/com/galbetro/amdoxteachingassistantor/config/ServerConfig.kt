package com.galbetro.amdoxteachingassistantor.config

/**
 * 服务器地址：给出时（如 http://127.0.0.1:8080）所有请求改发到此地址；默认不给出，即用代码中的地址
 */
object ServerConfig {
    @JvmField
    var serverAddress: String? = System.getProperty("amdox.server")
}
