/*
 * Adds String helpers for copying to the clipboard with a toast, logging under a default tag, JSON
 * pretty-printing and Base64 encoding.
 */
package com.common.frame.extension

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.Base64
import android.util.Log
import com.common.frame.utils.Utils
import com.hjq.toast.Toaster
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

fun String.copy(tips: String = "已复制") {
    (Utils.app.getSystemService(
        Context.CLIPBOARD_SERVICE
    ) as ClipboardManager)
        .setPrimaryClip(ClipData.newPlainText("Label", this))
    Toaster.show(tips)
}

fun String.debugLog(tag: String = "@@") {
    Log.d(tag, this)
}

/**
 * 不在 String 上调用的写法：debugLog(msg, tag)
 */
@JvmName("debugLogMsg")
fun debugLog(msg: String, tag: String = "@@") {
    // The JvmName is needed because this and String.debugLog both compile to debugLog(String,
    // String).
    msg.debugLog(tag)
}

fun String.errorLog(tag: String = "@@") {
    Log.e(tag, this)
}

fun String.formatJson(indentSpaces: Int = 4): String {
    try {
        // Only the first non-whitespace character decides: "{" parses as an object, "[" as an
        // array, anything else returns the text unchanged, as do empty input and malformed JSON.
        for (char in this) {
            return when (char) {
                '{' -> {
                    JSONObject(this).toString(indentSpaces)
                }

                '[' -> {
                    JSONArray(this).toString(indentSpaces)
                }

                else -> {
                    if (char.isWhitespace()) {
                        continue
                    } else {
                        this
                    }
                }
            }
        }
    } catch (e: JSONException) {
        e.printStackTrace()
    }
    return this
}

fun String.toBase64Encode(): String {
    // DEFAULT adds line breaks every 76 characters and a trailing newline; the bytes are UTF-8.
    return Base64.encodeToString(this.toByteArray(), Base64.DEFAULT)
}
