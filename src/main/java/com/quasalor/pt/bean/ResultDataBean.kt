package com.quasalor.pt.bean

/**
 * Envelope of every APIService answer: code is kept as a String ("200", "0", "-3"...), a numeric code is read as text.
 */
data class ResultDataBean<T>(var code: String = "", var message: String = "", var data: T? = null)
