package com.quasalor.pt.utils

import android.content.Context
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdManager
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.common.frame.extension.debugLog

/** Starts the ad SDK once per process and hands out its manager. */
object TTAdManagerHolder {

    private const val TAG = "TTAdManagerHolder"

    /** The same id as AdManager.APP_ID, kept here so that the Application does not load AdManager. */
    private const val APP_ID = "5145650"

    private var sInit = false

    @JvmStatic
    fun get(): TTAdManager = TTAdSdk.getAdManager()

    @JvmStatic
    fun init(context: Context) {
        if (sInit) return
        TTAdSdk.init(
            context.applicationContext,
            TTAdConfig.Builder()
                .appId(APP_ID)
                .appName(context.applicationInfo.loadLabel(context.packageManager).toString())
                .useMediation(true)
                .debug(false)
                .supportMultiProcess(false)
                .build()
        )
        TTAdSdk.start(object : TTAdSdk.Callback {
            override fun success() {
                "ad sdk started".debugLog(TAG)
            }

            override fun fail(code: Int, msg: String?) {
                "ad sdk start failed: $code $msg".debugLog(TAG)
            }
        })
        sInit = true
    }
}
