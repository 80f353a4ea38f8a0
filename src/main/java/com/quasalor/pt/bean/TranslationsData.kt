/*
 * Wraps a mutable list of TranslationsBean entries; the list itself may be null.
 */
package com.quasalor.pt.bean

class TranslationsData(var translations: MutableList<TranslationsBean>?)
