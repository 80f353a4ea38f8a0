/*
 * Inspects each response without consuming it. The body is fully buffered and a copy is decoded as
 * the HttpResponse envelope. A code of 666 shows the server message as a toast and posts a
 * "logout" MessageEvent on EventBus, and the original response is returned either way.
 */
package com.quasalor.pt.http

import com.common.frame.bean.HttpResponse
import com.common.frame.bean.MessageEvent
import com.common.frame.extension.tryCatch
import com.google.gson.Gson
import com.hjq.toast.Toaster
import okhttp3.Interceptor
import okhttp3.Response
import org.greenrobot.eventbus.EventBus
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets

class ResponseInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response: Response = chain.proceed(chain.request())
        tryCatch(block = {
            val responseBody = response.body
            if (responseBody != null) {
                val source = responseBody.source()
                source.request(Long.MAX_VALUE) // Buffer the entire body.
                val buffer = source.buffer()
                var charset: Charset = StandardCharsets.UTF_8

                val contentType = responseBody.contentType()
                if (contentType != null) {
                    // The charset declared in Content-Type wins; UTF-8 is used only when it names
                    // none.
                    charset = contentType.charset(charset)!!
                }
                // Reading from a clone leaves the buffered bytes in place, so the caller still
                // receives the whole body.
                val body = buffer.clone().readString(charset)
                val json = Gson().fromJson<HttpResponse<*>>(body, HttpResponse::class.java)
                if (json.code == 666) {
                    Toaster.show(json.message)
                    EventBus.getDefault().post(MessageEvent("logout"))
                }
            }
        })
        return response
    }
}
