/*
 * Converts between dp and px through ScreenUtil, defaulting to Utils.app as context so callers
 * need not pass one.
 */
package com.common.frame.extension

import android.content.Context
import com.common.frame.utils.ScreenUtil
import com.common.frame.utils.Utils

/**
 * dp转为px
 */
fun Int.dpToPx(context: Context = Utils.app): Int {
    return ScreenUtil.dip2px(context, this)
}

/**
 * px转为dp
 */
fun Int.pxToDp(context: Context = Utils.app): Int {
    return ScreenUtil.pxToDp(context, this)
}

/**
 * dp转为px
 */
fun Float.dpToPx(context: Context = Utils.app): Int {
    return ScreenUtil.dip2px(context, this)
}
