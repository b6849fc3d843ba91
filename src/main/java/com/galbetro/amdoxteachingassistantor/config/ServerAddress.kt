package com.galbetro.amdoxteachingassistantor.config

import com.galbetro.amdoxteachingassistantor.utils.SharedPreferencesUtils
import java.net.URI

/**
 * 代码中写死的长连接地址（批注、文件传输）：设置了服务器地址（ServerConfig）时，改连到服务器给出的电脑端地址
 * （登录用户的 webSocketLink 的主机与端口，没有时用服务器地址），路径与参数不变；没有设置时原样使用
 */
object ServerAddress {
    @JvmStatic
    fun rewrite(url: String): String {
        val server = ServerConfig.serverAddress ?: return url
        val target = URI(SharedPreferencesUtils.get().userInfo?.webSocketLink?.ifEmpty { null } ?: server)
        val scheme = if (target.scheme == "https" || target.scheme == "wss") "wss" else "ws"
        val uri = URI(url)
        return scheme + "://" + target.rawAuthority + (uri.rawPath ?: "") + (uri.rawQuery?.let { "?$it" } ?: "")
    }
}
