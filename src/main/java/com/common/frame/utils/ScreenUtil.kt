/*
 * Converts between dp and px using the display density, and reads the screen size in pixels from
 * the Application unless a context is given.
 */
package com.common.frame.utils

import android.content.Context

/**
 * 屏幕尺寸与 dp/px 换算
 */
object ScreenUtil {

    /**
     * Adding 0.5 before truncating rounds positive values to the nearest integer: 10 dp at density
     * 2.75 is 27.5, which becomes 28 px.
     */
    fun dip2px(context: Context, dp: Float): Int =
        (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    fun dip2px(context: Context, dp: Int): Int = dip2px(context, dp.toFloat())

    fun pxToDp(context: Context, px: Int): Int =
        (px / context.resources.displayMetrics.density + 0.5f).toInt()

    fun getScreenWidth(context: Context = Utils.app): Int = context.resources.displayMetrics.widthPixels

    fun getScreenHeight(context: Context = Utils.app): Int = context.resources.displayMetrics.heightPixels
}
