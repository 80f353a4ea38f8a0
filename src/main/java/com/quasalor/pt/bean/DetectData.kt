/*
 * Mutable data class pairing a language string and a score string with two support flags.
 */
package com.quasalor.pt.bean

data class DetectData(
    var language: String,
    var score: String,
    var isTranslationSupported: Boolean,
    var isTransliterationSupported: Boolean
)
