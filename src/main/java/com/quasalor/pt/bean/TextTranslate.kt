package com.quasalor.pt.bean

/**
 * Text translation answer: the translated lines and the source-language key the server detected.
 */
data class TextTranslate(var text: MutableList<String>? = null, var key: String = "")
