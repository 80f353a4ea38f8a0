/*
 * Holds a Youdao app key together with its expiry value.
 */
package com.quasalor.pt.security

data class YoudaoCredential(
    val appKey: String,
    val expireAt: Long
)
