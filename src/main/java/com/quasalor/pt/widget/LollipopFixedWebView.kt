package com.quasalor.pt.widget

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.util.AttributeSet
import android.webkit.WebView

/**
 * WebView that can be inflated from XML on Android 5.0/5.1, where the WebView crashes when it is given the
 * AppCompat-wrapped context: there it is built on a plain configuration context instead.
 */
class LollipopFixedWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.webViewStyle
) : WebView(fixedContext(context), attrs, defStyleAttr) {

    companion object {
        private fun fixedContext(context: Context): Context =
            if (Build.VERSION.SDK_INT in Build.VERSION_CODES.LOLLIPOP..Build.VERSION_CODES.LOLLIPOP_MR1) context.createConfigurationContext(Configuration()) else context
    }
}
