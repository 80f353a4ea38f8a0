/*
 * Adds identifying headers to every outgoing OkHttp request, then passes the rebuilt request down
 * the chain. Each call reads the device id and the current time. It hashes
 * "udid=<id>&timestamp=<ms>" plus a salt with MD5 into u_sign, and sends the timestamp alongside
 * so the two can be checked together. addHeader drops any header whose value is empty.
 */
package com.quasalor.pt.http

import android.text.TextUtils
import com.common.frame.utils.MD5Util
import com.quasalor.pt.cache.androidId
import com.quasalor.pt.cache.tokenEnabled
import com.quasalor.pt.cache.userId
import com.quasalor.pt.security.AppSignUtil
import com.quasalor.pt.utils.AppUtil
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class HeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val udid = androidId
        // The one timestamp value goes into both the signed string and u_timestamp, because
        // reading the clock twice could make them disagree.
        val timestamp = System.currentTimeMillis()
        // The salt directly follows the timestamp, without a separator
        val signStr = StringBuilder()
            .append("udid").append("=").append(udid)
            .append("&")
            .append("timestamp").append("=").append(timestamp)
            .append("SIGN_SALT_PLACEHOLDER").toString()
        // A null hash becomes empty, which addHeader then skips, so the request goes out without
        // u_sign.
        val sign = MD5Util.toMD5(signStr) ?: ""
        val builder = chain.request().newBuilder()
        addHeader(builder, "u_udid", udid)
        addHeader(builder, "u_efrom", "")
        addHeader(builder, "e_efrom", "ssfy")
        addHeader(builder, "u_userId", userId)
        addHeader(builder, "u_sysos", "android")
        addHeader(builder, "u_version", AppUtil.getAppVersionName())
        addHeader(builder, "u_timestamp", timestamp.toString())
        addHeader(builder, "u_sign", sign)

        addHeader(builder, "t_app_sign", AppSignUtil.getAppSignSha256())
        addHeader(builder, "t_package", AppUtil.getAppPackageName())
        addHeader(builder, "t_version_code", AppUtil.getAppVersionCode().toString())
        if (tokenEnabled) {
            addHeader(builder, "t_trial_v2", "1")
        }

        return chain.proceed(builder.build())
    }

    private fun addHeader(builder: Request.Builder?, key: String, value: String) {
        if (builder != null &&
            !TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)
        ) {
            builder.addHeader(key, value)
        }
    }
}
