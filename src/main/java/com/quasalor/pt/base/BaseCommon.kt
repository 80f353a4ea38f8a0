/*
 * Kotlin extension helpers for dp-to-pixel conversion, telling single from double taps on a view,
 * opening the app's system settings page, appending colored or clickable runs to a
 * SpannableStringBuilder, debug logging and a class-name property for contexts. The functions
 * don't depend on each other. The two span helpers return the same builder, so calls can be
 * chained.
 */
package com.quasalor.pt.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.annotation.ColorRes
import com.quasalor.pt.utils.Res
import com.quasalor.pt.widget.ClickableSpan

fun Context.dip2px(dpValue: Float): Int {
    val scale = this.resources.displayMetrics.density
    // Adding 0.5 before truncating rounds to the nearest pixel: 10dp at density 2.625 gives 26.25
    // + 0.5 = 26.75, which becomes 26.
    return (dpValue * scale + 0.5f).toInt()
}

/**
 * A second touch within 300 ms counts as a double click and cancels the pending single click.
 */
fun View.addTouchListener(doubleClick: View.() -> Unit, onclick: View.() -> Unit) {
    // The runnable and the listener share this counter; 0 means no tap is pending.
    var clickCount = 0
    val clickRunnable = Runnable {
        clickCount = 0
        onclick.invoke(this)
    }
    this.setOnTouchListener { v, event ->
        if (event.action == MotionEvent.ACTION_DOWN) {
            if (clickCount == 0) {
                clickCount++
                this.postDelayed(clickRunnable, 300)
            } else {
                clickCount = 0
                doubleClick.invoke(this)
                this.removeCallbacks(clickRunnable)
            }
        }
        // Returning false leaves the event unconsumed, so the view's own touch and click handling
        // still runs.
        false
    }
}

fun Activity.openSetting(code: Int = 0) {
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
    intent.data = Uri.fromParts("package", this.packageName, null)
    // The request code comes back to onActivityResult when the user returns, and it defaults to 0.
    this.startActivityForResult(intent, code)
}

fun SpannableStringBuilder.appendClickable(
    text: CharSequence?,
    color: Int? = null,
    isUnderLineText: Boolean = false,
    onclick: View.() -> Unit
): SpannableStringBuilder {
    val clickableSpan = ClickableSpan(color, isUnderLineText, onclick)
    val start = this.length
    this.append(text)
    val end = this.length
    // INCLUSIVE_EXCLUSIVE: text later inserted at the start of the range takes the span, but text
    // appended at its end does not.
    this.setSpan(clickableSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}

fun SpannableStringBuilder.appendForegroundColor(
    text: CharSequence?,
    @ColorRes color: Int
): SpannableStringBuilder {
    // Here color must be a resource id, as the ColorRes annotation marks, and Res.getColor
    // resolves it.
    val foregroundColorSpan = ForegroundColorSpan(Res.getColor(color))
    val start = this.length
    this.append(text)
    val end = this.length
    this.setSpan(foregroundColorSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}

fun String.debugLog(tag: String = "@@") {
    Log.d(tag, this)
}

val Context.simpleName: String
    get() = this.javaClass.simpleName
