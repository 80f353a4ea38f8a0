package com.common.frame.listener

/**
 * 标注的 Activity/Fragment 会自动注册 EventBus，并在 onReceiveEvent 中收到 MessageEvent
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class BindEventListener
