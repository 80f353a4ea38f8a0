/*
 * Holds token, endpoint and signing fields; each one is nullable and defaults to null, so any
 * subset can be given.
 */
package com.quasalor.pt.bean

data class TranslateTokenData(
    val token: String? = null,
    val region: String? = null,
    val endpoint: String? = null,
    val expireAt: Long? = null,
    val sessionId: String? = null,
    val appKey: String? = null,
    val salt: String? = null,
    val curtime: String? = null,
    val sign: String? = null,
    val signType: String? = null
)
