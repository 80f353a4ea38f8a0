/*
 * Input filter that removes Han characters from typed or pasted text.
 */
package com.common.frame.widget

import android.text.InputFilter
import android.text.Spanned

/**
 * 过滤掉输入中的中文字符
 */
class ChineseFilter : InputFilter {

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val text = source.subSequence(start, end)
        val kept = text.filterNot { Character.UnicodeScript.of(it.code) == Character.UnicodeScript.HAN }
        // Returning null keeps the input as typed; otherwise the stripped text replaces it, so
        // "a中b" becomes "ab".
        return if (kept.length == text.length) null else kept
    }
}
