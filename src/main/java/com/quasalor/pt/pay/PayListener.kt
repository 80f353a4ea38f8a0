/*
 * Default payment-event callbacks that only write debug logs. Callers subclass it and override the
 * events they handle, and PayUtil invokes these methods as it maps payment results.
 */
package com.quasalor.pt.pay

import com.common.frame.extension.debugLog

/**
 * Pay 监听
 */
open class PayListener {
    /**
     * 支付中-开始调起支付
     */
    open fun paying() {
        debugLog("pay : paying")
    }

    /**
     * 支付成功
     */
    open fun paySuccess() {
        debugLog("pay : paySuccess")
    }

    /**
     * 支付失败
     */
    open fun payFail(msg: String) {
        debugLog("pay : payFail = $msg")
    }

    open fun payError(throwable: Throwable) {
        debugLog("pay : payError = $throwable")
    }

    /**
     * 支付取消
     */
    open fun onPayCancel() {
        debugLog("pay : onPayCancel")
    }

    /**
     * 支付平台是否被唤醒
     * @param plat 支付平台 1:微信
     * @param awakenState 是否成功被唤醒
     */
    open fun awakenPlat(plat: Int, awakenState: Boolean) {
        // Any plat value other than 1 is logged under the second platform name, not just the other
        // known platform.
        val platName = if (plat == 1) "微信" else "支付宝"
        debugLog("plat : $platName , awakenState = $awakenState")
    }

    /**
     * 检查结果中
     */
    open fun checkResulting() {
        debugLog("pay : checkResulting")
    }
}
