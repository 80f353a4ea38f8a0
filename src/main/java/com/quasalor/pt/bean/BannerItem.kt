/*
 * Holds an optional view and a flag; the class is open, so subclasses can extend it.
 */
package com.quasalor.pt.bean

import android.view.View

open class BannerItem(
    var adView: View? = null,
    var isAdd: Boolean = false
)
