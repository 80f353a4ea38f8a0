/*
 * Starts the ad SDK with the app ID, the app's label as its name, mediation on and single-process
 * mode, then logs whether the start succeeded. get reads the manager straight from the SDK and
 * never calls init itself.
 */
package com.quasalor.pt.utils

import android.content.Context
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdManager
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.common.frame.extension.debugLog
import com.quasalor.pt.ad.AdManager

/** Starts the ad SDK once per process and hands out its manager. */
object TTAdManagerHolder {

    private var sInit = false

    @JvmStatic
    fun get(): TTAdManager = TTAdSdk.getAdManager()

    @JvmStatic
    fun init(context: Context) {
        // Later calls return here, so settings from any later context are ignored.
        if (sInit) return
        TTAdSdk.init(
            context.applicationContext,
            TTAdConfig.Builder()
                .appId(AdManager.APP_ID)
                .appName(context.applicationInfo.loadLabel(context.packageManager).toString())
                .useMediation(true)
                .debug(false)
                .supportMultiProcess(false)
                .build()
        )
        TTAdSdk.start(object : TTAdSdk.Callback {
            override fun success() {
                "ad sdk started".debugLog(AdManager.TAG)
            }

            override fun fail(code: Int, msg: String?) {
                "ad sdk start failed: $code $msg".debugLog(AdManager.TAG)
            }
        })
        // The flag is set once start has been requested, not when success arrives, so a failed
        // start is not retried by another init.
        sInit = true
    }
}
