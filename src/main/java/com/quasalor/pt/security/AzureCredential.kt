/*
 * Holds a token with its region, session id and expiry time.
 */
package com.quasalor.pt.security

data class AzureCredential(
    val token: String,
    val region: String,
    val sessionId: String,
    val expireAt: Long
)
