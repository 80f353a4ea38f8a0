package com.common.frame.extension

fun List<String>.listToString(separator: String): String {
    if (isEmpty()) return ""
    val sb = StringBuilder()
    // Each element gets the separator appended, then the trailing separator is cut.
    for (i in indices) {
        sb.append(this[i]).append(separator)
    }
    return sb.toString().substring(0, sb.toString().length - separator.length)
}
