package com.common.frame.bean

/**
 * 自定义 Toast 的内容与时长（Toast.LENGTH_SHORT / LENGTH_LONG）
 */
data class ToastBean(val msg: String?, val duration: Int)
