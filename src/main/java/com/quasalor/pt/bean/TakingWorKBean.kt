package com.quasalor.pt.bean

/**
 * Dictionary answer (lang/dictionary, lang/dictionaryImg), the fields of TakingWordData/TakingWordBean: the
 * language ("zh" or other), source and translated text, and one entry per word.
 */
data class TakingWorKBean(
    var lang: String = "",
    var src: String = "",
    var dst: String = "",
    var list: MutableList<ListBean> = mutableListOf()
) {
    data class ListBean(
        var wordName: String = "",
        var pinYin: String = "",
        var phEn: String = "",
        var phAm: String = "",
        var part: String = "",
        var listSymbols: MutableList<String> = mutableListOf(),
        var listMeans: MutableList<String> = mutableListOf(),
        var listExchange: MutableList<String> = mutableListOf(),
        var listCore: MutableList<String> = mutableListOf()
    )
}
