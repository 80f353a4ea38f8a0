/*
 * Shows the stored text as a toast through the application context, cancelling the previous toast
 * first so rapid calls replace it instead of queueing. Null text shows as empty.
 */
package com.common.frame.widget

import android.content.Context
import android.widget.Toast

/**
 * 复用同一个 Toast：setText 后 showToast(Toast.LENGTH_SHORT / LENGTH_LONG)
 */
class CustomToast(private val context: Context) {

    private var text: CharSequence? = null
    private var toast: Toast? = null

    fun setText(msg: CharSequence?) {
        text = msg
    }

    fun showToast(duration: Int) {
        toast?.cancel()
        toast = Toast.makeText(context.applicationContext, text ?: "", duration).also { it.show() }
    }
}
