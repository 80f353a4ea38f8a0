/*
 * Appends text with a span covering exactly the appended range and returns the builder so calls
 * can be chained.
 */
package com.common.frame.extension

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.annotation.ColorRes
import com.quasalor.pt.widget.ClickableSpan

/**
 * 添加可点击Spannable
 */
fun SpannableStringBuilder.appendClickable(
    text: CharSequence?,
    @ColorRes color: Int? = null,
    isUnderLineText: Boolean = false,
    onclick: (view: View) -> Unit,
): SpannableStringBuilder {
    val clickableSpan = ClickableSpan(
        color,
        isUnderLineText,
        onclick,
    )
    // Length is read before appending, so with "Hi " (length 3) already present, appending "link"
    // spans [3, 7).
    val startIndex = length
    append(text)
    // INCLUSIVE_EXCLUSIVE lets text inserted at the span start join it, while text added at its
    // end stays outside.
    setSpan(clickableSpan, startIndex, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}

/**
 * 添加前景色Spannable
 */
fun SpannableStringBuilder.appendForegroundColor(
    text: CharSequence?,
    @ColorRes color: Int,
): SpannableStringBuilder {
    val colorSpan = ForegroundColorSpan(color.getColor())
    val startIndex = length
    append(text)
    setSpan(colorSpan, startIndex, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}
