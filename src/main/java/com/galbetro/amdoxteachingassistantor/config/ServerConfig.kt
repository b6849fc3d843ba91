package com.galbetro.amdoxteachingassistantor.config

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import java.io.InputStream

/**
 * 服务器地址：给出时（如 http://127.0.0.1:8080）所有请求改发到此地址；默认不给出，即用代码中的地址
 */
object ServerConfig {
    @JvmField
    var serverAddress: String? = System.getProperty("amdox.server")

    /** 给出服务器地址时，http(s) 地址改用它的协议、主机与端口，路径不变；否则原样返回 */
    @JvmStatic
    fun rewrite(url: String): String {
        val server = serverAddress?.toHttpUrlOrNull() ?: return url
        val http = url.toHttpUrlOrNull() ?: return url
        return http.newBuilder().scheme(server.scheme).host(server.host).port(server.port).build().toString()
    }

    /** 图片（Glide）的网络地址同样经过 rewrite */
    @JvmStatic
    fun rewriteImages(context: Context) {
        Glide.get(context).registry.replace(GlideUrl::class.java, InputStream::class.java, object : ModelLoaderFactory<GlideUrl, InputStream> {
            override fun build(factory: MultiModelLoaderFactory): ModelLoader<GlideUrl, InputStream> {
                val http = HttpGlideUrlLoader()
                return object : ModelLoader<GlideUrl, InputStream> by http {
                    override fun buildLoadData(model: GlideUrl, width: Int, height: Int, options: Options) =
                        http.buildLoadData(GlideUrl(rewrite(model.toStringUrl())), width, height, options)
                }
            }

            override fun teardown() {}
        })
    }
}
