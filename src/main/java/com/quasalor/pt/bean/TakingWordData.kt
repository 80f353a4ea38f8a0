/*
 * Groups source text, translated text and a language with its word list.
 */
package com.quasalor.pt.bean

data class TakingWordData (
    var lang: String,
    var src: String,//原始文本
    var dst: String,//翻译文本
    var list: MutableList<TakingWordBean>
        )
