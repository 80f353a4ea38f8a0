/*
 * A clickable text span that forwards taps to a lambda and styles the linked text with an optional
 * color and optional underline.
 */
package com.quasalor.pt.widget

import android.text.TextPaint
import android.view.View
import com.quasalor.pt.utils.Res

class ClickableSpan(private val color: Int? = null, private val isUnderLineText: Boolean = false, private val onclick: (View) -> Unit) : android.text.style.ClickableSpan() {
    override fun onClick(widget: View) {
        onclick.invoke(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        // The super call is skipped, so the paint never gets the default link color; with a null
        // color the text keeps its current color.
        color?.let {
            ds.color = Res.getColor(color)
        }
        // This is always assigned, so the default false removes the underline that clickable text
        // usually gets.
        ds.isUnderlineText = isUnderLineText
    }
}
