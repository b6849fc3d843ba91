package com.galbetro.amdoxteachingassistantor.net

import com.galbetro.amdoxteachingassistantor.config.Constants
import com.galbetro.amdoxteachingassistantor.config.ServerConfig
import com.galbetro.amdoxteachingassistantor.entity.EvenMessage
import com.galbetro.amdoxteachingassistantor.net.api.HttpApi
import com.galbetro.amdoxteachingassistantor.utils.SharedPreferencesUtils
import okhttp3.OkHttpClient
import org.greenrobot.eventbus.EventBus
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.reflect.Type

/**
 * 网络请求：Retrofit + OkHttp，请求头带上登录后保存的 token
 */
object NetworkHelper {

    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .addInterceptor { chain ->
                val builder = chain.request().newBuilder()
                val token = SharedPreferencesUtils.get().userInfo?.token
                if (!token.isNullOrEmpty()) builder.header("token", token)
                chain.proceed(builder.build())
            }
            .addInterceptor { chain ->
                // 设置了服务器地址时，把请求改发到该地址
                val request = chain.request()
                chain.proceed(request.newBuilder().url(ServerConfig.rewrite(request.url.toString())).build())
            }
            .build()
    }

    @get:JvmName("aPIService")
    val aPIService: HttpApi by lazy {
        Retrofit.Builder()
            .baseUrl(Constants.BaseUrl)
            .client(client)
            .addConverterFactory(object : Converter.Factory() {
                // 106: 登录已过期，通知首页（EvenMessage type 1）清除用户并回到登录页
                override fun responseBodyConverter(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<ResponseBody, *> {
                    val gson = retrofit.nextResponseBodyConverter<Any>(this, returnType, annotations)
                    return Converter<ResponseBody, Any> { body ->
                        gson.convert(body).also { if ((it as? ApiResp<*>)?.state == 106) EventBus.getDefault().post(EvenMessage().apply { type = 1 }) }
                    }
                }
            })
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(HttpApi::class.java)
    }

    fun getAPIService(): HttpApi = aPIService
}
