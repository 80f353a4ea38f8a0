package com.quasalor.pt.pay

/** The result map of Alipay's payV2: resultStatus, result and memo. */
class PayResult(rawResult: Map<String, String>?) {
    val resultStatus: String? = rawResult?.get("resultStatus")
    val result: String? = rawResult?.get("result")
    val memo: String? = rawResult?.get("memo")

    override fun toString() = "resultStatus={$resultStatus};memo={$memo};result={$result}"
}
