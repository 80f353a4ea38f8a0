package com.common.frame.bean

/**
 * ViewModel 发给页面的数据事件，页面在 handleEvent(action, result) 中处理
 */
data class Data(val action: String, val result: Any)
