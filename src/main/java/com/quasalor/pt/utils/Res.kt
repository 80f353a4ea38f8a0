package com.quasalor.pt.utils

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.Utils

/**
 * Resource look-ups through the application context.
 */
object Res {
    @JvmStatic
    fun getColor(@ColorRes id: Int): Int = ContextCompat.getColor(Utils.getApp(), id)
}
