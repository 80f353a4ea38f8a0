package com.quasalor.pt.utils

import net.sourceforge.pinyin4j.PinyinHelper

/**
 * Sidebar letters of language names: the first letter of the name's pinyin (Chinese) or of the name itself.
 */
object PinYinStringHelper {

    /** "A".."Z" for a name starting with a Latin letter or a Chinese character, "#" otherwise. */
    @JvmStatic
    fun getAlpha(name: String?): String {
        val first = name?.trim()?.firstOrNull() ?: return "#"
        val pinyin = PinyinHelper.toHanyuPinyinStringArray(first)?.firstOrNull()
        val letter = (pinyin?.firstOrNull() ?: first).uppercaseChar()
        return if (letter in 'A'..'Z') letter.toString() else "#"
    }

    /** Orders names by their letter, "#" after "Z"; names with the same letter keep their order. */
    @JvmStatic
    fun compareAlpha(a: String?, b: String?): Int {
        val x = getAlpha(a)
        val y = getAlpha(b)
        return if (x == "#" || y == "#") (x == "#").compareTo(y == "#") else x.compareTo(y)
    }
}
