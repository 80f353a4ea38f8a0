/*
 * WebView that takes part in vertical nested scrolling. Each move first offers its distance to the
 * parent, then lets the page scroll, and finally passes back to the parent whatever the page did
 * not use.
 */
package com.common.frame.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView
import androidx.core.view.ViewCompat

/**
 * 可嵌套滑动的 WebView：竖直滑动先交给嵌套滑动的父布局（如 CoordinatorLayout）消费，剩余的由网页滚动
 */
class NestedScrollWebView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.webViewStyle
) : WebView(context, attrs, defStyleAttr) {

    private var lastY = 0
    private var nestedOffsetY = 0
    private val consumed = IntArray(2)
    private val offset = IntArray(2)

    init {
        isNestedScrollingEnabled = true
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        val event = MotionEvent.obtain(ev)
        // nestedOffsetY adds up how far the parent moved this view during the gesture. Applying it
        // to the copied event keeps the page's coordinates steady while the view itself shifts.
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) nestedOffsetY = 0
        event.offsetLocation(0f, nestedOffsetY.toFloat())
        val y = ev.y.toInt()
        val handled = when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastY = y
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL)
                super.onTouchEvent(event)
            }
            MotionEvent.ACTION_MOVE -> {
                // The value is positive when the finger moves up: lastY 500 and y 480 give 20, and
                // if the parent consumes 12, 8 remain for the page.
                var dy = lastY - y
                if (dispatchNestedPreScroll(0, dy, consumed, offset)) {
                    dy -= consumed[1]
                    event.offsetLocation(0f, offset[1].toFloat())
                    nestedOffsetY += offset[1]
                }
                lastY = y - offset[1]
                val oldY = scrollY
                val result = super.onTouchEvent(event)
                val scrolled = scrollY - oldY
                // dy minus what the page scrolled goes to the parent as unconsumed, so once the
                // page reaches its end the rest moves the parent.
                if (dispatchNestedScroll(0, scrolled, 0, dy - scrolled, offset)) {
                    event.offsetLocation(0f, offset[1].toFloat())
                    nestedOffsetY += offset[1]
                    lastY -= offset[1]
                }
                result
            }
            else -> {
                stopNestedScroll()
                super.onTouchEvent(event)
            }
        }
        event.recycle()
        return handled
    }
}
