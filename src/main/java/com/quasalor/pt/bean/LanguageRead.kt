package com.quasalor.pt.bean

/**
 * A voice of lang/toSpeech (the fields of LanguageBean): locale is what the speaker is set to, name is shown.
 */
data class LanguageRead(
    var id: Int = 0,
    var locale: String = "",
    var name: String = "",
    var target: String = "",
    var clickshow: String = "",
    var hot: Int? = 0,
    var localeName: String = "",
    var language: String = ""
)
