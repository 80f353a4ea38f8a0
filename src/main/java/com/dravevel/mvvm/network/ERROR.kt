/*
 * Request error kinds, each pairing a code from 1000 to 1003 with its message.
 */
package com.dravevel.mvvm.network

/**
 * 请求错误类型：key 为错误码，value 为提示
 */
enum class ERROR(val key: Int, val value: String) {
    UNKNOWN(1000, "未知错误"),
    PARSE_ERROR(1001, "数据解析错误"),
    NETWORK_ERROR(1002, "网络错误，请检查网络连接"),
    TIMEOUT_ERROR(1003, "网络连接超时，请稍后重试")
}
