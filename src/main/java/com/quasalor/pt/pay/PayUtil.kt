/*
 * Runs an Alipay payment from a FragmentActivity and turns the SDK's result status into
 * PayListener callbacks.
 */
package com.quasalor.pt.pay

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.alipay.sdk.app.PayTask
import com.common.frame.extension.debugLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object PayUtil {

    fun startAliPay(activity: FragmentActivity?, payString: String, payListener: PayListener? = null) {
        // With a null activity nothing launches and no callback fires. The coroutine is bound to
        // the activity's lifecycle, so if the activity is destroyed first, the result is dropped.
        activity?.lifecycleScope?.launch { // 启动协程
            // payV2 blocks until the payment flow returns, so it runs on the IO dispatcher instead
            // of the main thread.
            val result = withContext(Dispatchers.IO) { // 在IO线程执行支付
                PayResult(PayTask(activity).payV2(payString, true))
            }
            debugLog("aliPay : result = $result")
            when (result.resultStatus) {
                "9000" -> { // 支付成功
                    debugLog("aliPay : resultStatus = 9000 [支付成功]")
                    payListener?.paySuccess()
                }

                "8000" -> { // 正在支付结果确认中
                    // Status 8000 is only logged and no listener method fires, so the caller gets
                    // no further event from this call.
                    debugLog("aliPay : resultStatus = 8000 [正在处理结果中]")
                }

                "6001" -> { // 取消支付
                    debugLog("aliPay : resultStatus = 6001 [取消支付]")
                    payListener?.onPayCancel()
                }

                "6002" -> { // 网络连接出错
                    debugLog("aliPay : resultStatus = 6002 [网络连接出错]")
                    payListener?.payFail("aliPay : resultStatus = 6002 [网络连接出错]")
                }

                else -> { // 其他支付错误
                    // Every status not matched above reaches payFail, with this text as the
                    // message.
                    val resultStatus = "aliPay : resultStatus = ${result.resultStatus} [其他错误]"
                    debugLog(resultStatus)
                    payListener?.payFail(resultStatus)
                }
            }
        }
    }

}
