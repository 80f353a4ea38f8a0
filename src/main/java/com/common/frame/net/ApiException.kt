package com.common.frame.net

/**
 * 请求失败：code 为接口返回的结果码（网络异常、超时等没有结果码时为 null），msg 为提示
 */
class ApiException(val code: Int?, val msg: String) : Exception(msg)
