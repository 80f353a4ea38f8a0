/*
 * Builds a new OkHttpClient on each call, with 30-second connect, read and write timeouts and the
 * caller's interceptor added as an application interceptor.
 */
package com.common.frame.net

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

object RetrofitHelper {

    /**
     * 带 interceptor 的 OkHttpClient
     */
    @JvmStatic
    fun okHttpClient(interceptor: Interceptor): OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS)
        .addInterceptor(interceptor)
        .build()
}
