/*
 * Parcelable language record in which every field has a default, so it can be built with no
 * arguments.
 */
package com.quasalor.pt.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LanguageBean(
    var id: Int = 0,
    var locale: String = "",
    var name: String = "",
    var target: String = "",
    var clickshow: String = "",
    var hot: Int? = 0,
    var localeName: String = "",
    var language: String = ""
) : Parcelable {
}
