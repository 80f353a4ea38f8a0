package com.quasalor.pt.utils

import android.view.View

/**
 * Clicks the view and shows it pressed for delay ms, as a real tap would (e.g. the shutter on a volume key).
 */
fun View.simulateClick(delay: Long = 100L) {
    performClick()
    isPressed = true
    invalidate()
    postDelayed({
        invalidate()
        isPressed = false
    }, delay)
}
