/*
 * Mutable data class holding one word's name, pinyin, two phonetic strings, part and four string
 * lists.
 */
package com.quasalor.pt.bean

data class TakingWordBean(
    var wordName: String,
    var pinYin:String,
    var phEn: String,
    var phAm: String,
    var part: String,
    var listSymbols: MutableList<String>,
    var listMeans: MutableList<String>,
    var listExchange: MutableList<String>,
    var listCore: MutableList<String>
)
