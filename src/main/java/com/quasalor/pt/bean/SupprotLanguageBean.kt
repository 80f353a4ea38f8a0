package com.quasalor.pt.bean

/**
 * Speech language list (lang/speechtotexthot, lang/speechtosihot), the fields of LanguageData: hot languages and
 * the full list. Every String defaults to "" so a missing field reads as empty, never null.
 */
data class SupprotLanguageBean(
    var comm: MutableList<CommBean> = mutableListOf(),
    var hots: MutableList<HotsBean> = mutableListOf()
) {
    data class CommBean(
        var id: Int = 0, var locale: String = "", var name: String = "", var target: String = "",
        var clickshow: String = "", var hot: Int? = 0, var localeName: String = "", var language: String = ""
    )

    data class HotsBean(
        var id: Int = 0, var locale: String = "", var name: String = "", var target: String = "",
        var clickshow: String = "", var hot: Int? = 0, var localeName: String = "", var language: String = ""
    )
}
