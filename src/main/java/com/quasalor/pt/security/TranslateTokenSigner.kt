/*
 * Produces a request signature by hashing the session key, a fixed salt and a pipe-joined message
 * with SHA-256, then returning it as lowercase hex. newNonce supplies the random nonce part.
 */
package com.quasalor.pt.security

import java.security.MessageDigest
import java.util.UUID

/**
 * 签名：SHA256(sessionKey + HMAC_SUFFIX + udid|tranType|timestamp|nonce)
 */
object TranslateTokenSigner {

    private const val HMAC_SUFFIX = "<TOKEN_SIGN_SALT>"

    fun sign(
        sessionKey: String,
        udid: String,
        tranType: String,
        timestamp: Long,
        nonce: String
    ): String {
        val key = sessionKey + HMAC_SUFFIX
        // Field order matters for the hash: udid "d1", tranType "azure", timestamp 1700 and nonce
        // "ab" give "d1|azure|1700|ab".
        val message = buildString {
            append(udid)
            append('|')
            append(tranType)
            append('|')
            append(timestamp)
            append('|')
            append(nonce)
        }
        val data = (key + message).toByteArray(Charsets.UTF_8)
        return sha256Hex(data)
    }

    /**
     * Gives 32 hex characters, the UUID string without its four hyphens.
     */
    fun newNonce(): String = UUID.randomUUID().toString().replace("-", "")

    private fun sha256Hex(input: ByteArray): String {
        val digest = MessageDigest.getInstance("SHA-256").digest(input)
        return buildString {
            // Each byte becomes two hex digits, so the 32-byte digest yields 64 characters.
            for (b in digest) append(String.format("%02x", b))
        }
    }
}
