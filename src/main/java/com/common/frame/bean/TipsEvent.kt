package com.common.frame.bean

/**
 * 提示弹窗事件：tips 为 html 文本，button 为按钮文字
 */
data class TipsEvent(val tips: String?, val button: CharSequence)
