/*
 * Status bar helpers: the height comes from the system dimen status_bar_height, while transparency
 * and icon colour are handled by the utilcode BarUtils.
 */
package com.common.frame.utils

import android.app.Activity
import android.content.Context
import com.blankj.utilcode.util.BarUtils

/**
 * 状态栏
 */
object StatusBarUtil {

    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        // getIdentifier returns 0 when the resource is missing, and in that case the height is
        // reported as 0 instead of failing.
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    /**
     * 透明状态栏，内容延伸到状态栏下
     */
    @JvmStatic
    fun setTranslucentStatus(activity: Activity) {
        BarUtils.transparentStatusBar(activity)
    }

    /**
     * dark 为 true 时状态栏文字、图标为深色
     */
    @JvmStatic
    fun setStatusBarDarkTheme(activity: Activity, dark: Boolean) {
        BarUtils.setStatusBarLightMode(activity, dark)
    }
}
