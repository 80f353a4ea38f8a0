/*
 * Resolves colors and strings against the Application stored in Utils, so Utils.init must run
 * first; until then, reading the lateinit app throws.
 */
package com.common.frame.utils

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

/**
 * 通过 Application 读取资源
 */
object Res {

    @JvmStatic
    fun getColor(@ColorRes id: Int): Int = ContextCompat.getColor(Utils.app, id)

    @JvmStatic
    fun getString(@StringRes id: Int, vararg formatArgs: Any): String = Utils.app.getString(id, *formatArgs)
}
