package com.quasalor.pt.bean

import java.io.Serializable

/**
 * Photo translation answer of the old flow (passed on as an extra): source key/from/to, the recognised lines
 * (text), the translated words (words), and the target languages grouped by name for re-translation.
 */
data class PictureTranslationBean(
    var key: String = "",
    var from: String = "",
    var to: String = "",
    var text: MutableList<String> = mutableListOf(),
    var words: MutableList<String> = mutableListOf(),
    var listLang: MutableList<ListLangBean> = mutableListOf()
) : Serializable {
    data class ListLangBean(var name: String = "", var list: MutableList<ListBean> = mutableListOf()) : Serializable {
        /** type 1: translate the text into `to`; otherwise a literal translation. */
        data class ListBean(
            var toNativeName: String = "",
            var type: Int = 0,
            var from: String = "",
            var to: String = ""
        ) : Serializable
    }
}
