package com.common.frame.bean

/**
 * EventBus 事件，@BindEventListener 的页面在 onReceiveEvent(code, data) 中收到
 */
data class MessageEvent(val code: String, val data: Any? = null)
