/*
 * Pairs text with a target `to` value; all fields are mutable, and isFree defaults to false.
 */
package com.quasalor.pt.bean

data class TranslationsBean(var text: String, var to: String, var isFree: Boolean = false)
