/*
 * Bitmap helpers that round corners through the utilcode ImageUtils and decode Base64 text into a
 * bitmap.
 */
package com.common.frame.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import com.blankj.utilcode.util.ImageUtils

object BitmapUtil {

    /**
     * 圆角图片，radius 为 px
     */
    fun getRoundedCornerBitmap(bitmap: Bitmap, radius: Int): Bitmap =
        ImageUtils.toRoundCorner(bitmap, radius.toFloat())

    /**
     * Base64（可带 data:image/...;base64, 前缀）转图片，无法解码时为 null
     */
    fun base64ToBitmap(base64: String): Bitmap? = try {
        // substringAfter returns the whole string when the "base64," marker is missing, so plain
        // Base64 passes unchanged. Malformed Base64 throws IllegalArgumentException and yields
        // null, and bytes that are not an image also give null.
        val bytes = Base64.decode(base64.substringAfter("base64,"), Base64.DEFAULT)
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    } catch (e: IllegalArgumentException) {
        null
    }
}
