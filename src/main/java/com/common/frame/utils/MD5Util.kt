/*
 * Computes the MD5 of the text's UTF-8 bytes; %02x pads each of the 16 bytes to two digits, giving
 * 32 lowercase hex characters.
 */
package com.common.frame.utils

import java.security.MessageDigest

object MD5Util {

    /**
     * 32 位小写十六进制 MD5，失败时为 null
     */
    fun toMD5(text: String): String? = try {
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
    } catch (e: Exception) {
        null
    }
}
