/*
 * Shared helpers: a debuggable-build check on the application info, a per-view double-click filter
 * that keeps the last accepted click time in the view's tag, and a landscape test for orientation
 * constants.
 */
package com.common.frame.base

import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.view.View
import com.common.frame.utils.Utils

/**
 * 是否debug模式
 */
fun isDebug() = try {
    (Utils.app.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
} catch (e: Exception) {
    false
}

/**
 * 是否点击两次
 */
fun isDoubleClick(v: View, ignoreTime: Int = 300): Boolean {
    val viewTagTime = v.getTag(v.id)
    val viewTimeStamp = (viewTagTime as Long?) ?: 0L
    val currentTimeStamp = System.currentTimeMillis()
    // The tag is keyed by the view's id, and a missing tag reads as 0. With the default of 300,
    // clicks at 1000 and 1200 ms go like this: the first passes and stores 1000, and the second is
    // only 200 apart, so it returns true and keeps 1000.
    return if (currentTimeStamp - viewTimeStamp >= ignoreTime) {
        v.setTag(v.id, currentTimeStamp)
        false
    } else {
        true
    }
}

/**
 * 判断屏幕方向是否是横屏
 */
fun isLandscape(flag: Int) =
    (flag == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) || (flag == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE)
