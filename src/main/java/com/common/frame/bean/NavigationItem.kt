package com.common.frame.bean

/**
 * 底部导航项：选中/未选中图标、文字，以及红点和红点上的文字
 */
data class NavigationItem(
    val selectIcon: Int,
    val normalIcon: Int,
    val text: CharSequence,
    var showRedDot: Boolean = false,
    var redDotText: Any = ""
)
