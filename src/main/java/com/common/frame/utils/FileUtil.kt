/*
 * Reads a whole file into memory and returns it as single-line Base64.
 */
package com.common.frame.utils

import android.util.Base64
import java.io.File

object FileUtil {

    /**
     * 图片文件转 Base64（不换行）
     */
    fun imageToBase64(path: String): String = Base64.encodeToString(File(path).readBytes(), Base64.NO_WRAP)
}
