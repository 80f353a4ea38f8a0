/*
 * OkHttp interceptor that copies each outgoing request and adds the subscription key and region
 * headers from cached settings before passing it down the chain.
 */
package com.quasalor.pt.http.azure

import android.text.TextUtils
import com.quasalor.pt.cache.textTranslateKey
import com.quasalor.pt.cache.textTranslateServiceRegion
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class AzureHeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
        addHeader(request, "Ocp-Apim-Subscription-Key", textTranslateKey)
        addHeader(request, "Ocp-Apim-Subscription-Region", textTranslateServiceRegion)
        return chain.proceed(request.build())
    }

    /**
     * 添加请求头
     */
    private fun addHeader(builder: Request.Builder?, key: String, value: String) {
        // A null builder or an empty key or value adds nothing, so no blank header is sent.
        if (builder != null && !TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            builder.addHeader(key, value)
        }
    }
}
