package com.common.frame.bean

/**
 * 接口返回的统一结构：code 为结果码，message 为提示，data 为数据
 */
data class HttpResponse<T>(val code: Int = 0, val message: String? = null, val data: T? = null)
