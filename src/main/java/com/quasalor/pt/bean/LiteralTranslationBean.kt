package com.quasalor.pt.bean

/**
 * Literal (word by word) translation answer: the translated lines.
 */
data class LiteralTranslationBean(var text: MutableList<String> = mutableListOf())
