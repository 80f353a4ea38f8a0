/*
 * Builds Azure Speech SDK configs for Java callers from either a token obtained through
 * TranslateTokenManager or the subscription key and region loaded from app info, depending on
 * isTokenEnabled. The synchronous creators return null when no usable credential exists. The async
 * variants deliver the same result through a callback. In token mode on the main thread, only the
 * cached credential is used instead of blocking.
 */
package com.quasalor.pt.security

import android.os.Looper
import com.microsoft.cognitiveservices.speech.SpeechConfig
import com.microsoft.cognitiveservices.speech.translation.SpeechTranslationConfig
import com.quasalor.pt.cache.applyTranslateKeysFromAppInfo
import com.quasalor.pt.cache.speechTranslateKey
import com.quasalor.pt.cache.speechTranslateServiceRegion
import kotlinx.coroutines.runBlocking

/**
 * Java 语音入口：按 Token 模式与 App-Key 直连两种模式统一构造 SpeechConfig。
 */
object AzureSpeechBridge {

    @JvmStatic
    fun useTokenMode(): Boolean = TranslateTokenManager.isTokenEnabled()

    @JvmStatic
    fun blockingAzureToken(tranType: String): AzureCredential? {
        if (!TranslateTokenManager.isTokenEnabled()) return null
        // runBlocking holds the calling thread until the token request finishes, so
        // resolveAzureCredential only takes this path off the main thread.
        return runBlocking { TranslateTokenManager.ensureAzureToken(tranType) }
    }

    @JvmStatic
    fun createSpeechConfig(tranType: String): SpeechConfig? {
        if (TranslateTokenManager.isTokenEnabled()) {
            val cred = resolveAzureCredential(tranType) ?: return null
            return SpeechConfig.fromAuthorizationToken(cred.token, cred.region)
        }
        // Refreshes speechTranslateKey and speechTranslateServiceRegion before they are read on
        // the next lines.
        applyTranslateKeysFromAppInfo()
        // If either value is blank, the method returns null instead of a config without
        // subscription credentials.
        if (speechTranslateKey.isBlank() || speechTranslateServiceRegion.isBlank()) return null
        return SpeechConfig.fromSubscription(speechTranslateKey, speechTranslateServiceRegion)
    }

    @JvmStatic
    fun createSpeechTranslationConfig(tranType: String): SpeechTranslationConfig? {
        if (TranslateTokenManager.isTokenEnabled()) {
            val cred = resolveAzureCredential(tranType) ?: return null
            return SpeechTranslationConfig.fromAuthorizationToken(cred.token, cred.region)
        }
        applyTranslateKeysFromAppInfo()
        if (speechTranslateKey.isBlank() || speechTranslateServiceRegion.isBlank()) return null
        return SpeechTranslationConfig.fromSubscription(
            speechTranslateKey,
            speechTranslateServiceRegion
        )
    }

    @JvmStatic
    fun fetchSpeechConfigAsync(tranType: String, callback: (SpeechConfig?) -> Unit) {
        if (!TranslateTokenManager.isTokenEnabled()) {
            // In key mode the callback runs synchronously on the caller's thread before this
            // method returns.
            callback(createSpeechConfig(tranType))
            return
        }
        // In token mode the callback runs whenever fetchAzureTokenAsync delivers, and a null
        // credential is passed on as a null config.
        TranslateTokenManager.fetchAzureTokenAsync(tranType) { cred ->
            if (cred == null) {
                callback(null)
                return@fetchAzureTokenAsync
            }
            callback(SpeechConfig.fromAuthorizationToken(cred.token, cred.region))
        }
    }

    @JvmStatic
    fun fetchSpeechTranslationConfigAsync(
        tranType: String,
        callback: (SpeechTranslationConfig?) -> Unit
    ) {
        if (!TranslateTokenManager.isTokenEnabled()) {
            callback(createSpeechTranslationConfig(tranType))
            return
        }
        TranslateTokenManager.fetchAzureTokenAsync(tranType) { cred ->
            if (cred == null) {
                callback(null)
                return@fetchAzureTokenAsync
            }
            callback(
                SpeechTranslationConfig.fromAuthorizationToken(cred.token, cred.region)
            )
        }
    }

    // 主线程上不阻塞，只取缓存凭证
    private fun resolveAzureCredential(tranType: String): AzureCredential? {
        // The current thread decides between a cache-only lookup and a blocking fetch.
        val onMainThread = Looper.getMainLooper().isCurrentThread
        return if (onMainThread) {
            // Returns null if nothing is cached yet, so the create methods then return null on the
            // main thread.
            TranslateTokenManager.getCachedAzureCredential(tranType)
        } else {
            blockingAzureToken(tranType)
        }
    }
}
