/*
 * Formats numbers null-tolerantly: each overload returns "0" for null input and otherwise applies
 * DecimalFormat, while the String variant first strips spaces and commas and can truncate instead.
 */
package com.common.frame.extension

import java.math.BigDecimal
import java.text.DecimalFormat

fun Double?.format2F(): String{
    // With "#.##", 3.14159 gives "3.14" and 2.0 gives "2": at most two decimals, trailing zeros
    // dropped.
    return if (this == null) "0"else format("#.##")
}

fun Float?.format2F(): String{
    return if (this == null) "0"else format("#.##")
}

fun String?.format2F(): String{
    return if (this.isNullOrEmpty()) "0"else format("#.##")
}

fun BigDecimal?.format2F(): String{
    return if (this == null) "0" else format("#.##")
}


fun BigDecimal?.format(pattern: String): String{
    if (this == null) {
        return "0"
    }
    return DecimalFormat(pattern).format(this)
}

fun String?.format(pattern: String?= "#.##",floor:Boolean?=false): String{
    if (this.isNullOrBlank()) {
        return "0"
    }
    // " 1,234.5" becomes "1234.5" here, so grouped input still parses as a BigDecimal.
    val text =this.replace(" ","").replace(",","")
    // Truncation bypasses the pattern: "1234.56" returns "1234".
    if(floor==true) return text.floor()
    if(pattern.isNullOrEmpty()) return this
    val format = DecimalFormat(pattern)
    // Non-numeric text gives null here and falls through to "0".
    val money = text.toBigDecimalOrNull()
    if (money != null) {
        return try {
            format.format(money)
        } catch (e: Exception) {
            e.printStackTrace()
            "0"
        }
    }
    return "0"
}
fun String?.floor(): String{
    return if  (!isNullOrBlank()){
        split(".")[0]
    }else "0"
}
fun Double?.format(pattern: String): String{
    if (this == null) {
        return "0"
    }
    return DecimalFormat(pattern).format(this)
}

fun Float?.format(pattern: String): String{
    if (this == null) {
        return "0"
    }
    return DecimalFormat(pattern).format(this)
}
