/*
 * Keeps short-lived per-tranType credentials for the Azure and Youdao services, built on a
 * translate session held in the app cache. Callers go through ensureAzureToken or
 * ensureYoudaoToken, or their async wrappers that run on IO and answer on Main. Each one renews an
 * expired session, returns a cached credential unless it is within 60 seconds of expiry, and
 * otherwise fetches a new one through NetManager using signed headers. As a last resort it forces
 * a session renewal and retries once. A mutex serializes session renewal, volatile fields hold the
 * last Azure or session error for UI text, and scheduleAzureRefresh keeps one refresh loop per
 * tranType.
 */
package com.quasalor.pt.security

import com.common.frame.extension.debugLog
import com.quasalor.pt.cache.androidId
import com.quasalor.pt.cache.applySessionFromAppInfo
import com.quasalor.pt.cache.tokenEnabled
import com.quasalor.pt.cache.translateSessionExpireAt
import com.quasalor.pt.cache.translateSessionKey
import com.quasalor.pt.http.NetManager
import java.util.concurrent.ConcurrentHashMap
import java.util.function.Consumer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

object TranslateTokenManager {

    private const val TAG = "TranslateTokenManager"
    /**
     * Holds the message from the last failed session renewal or Azure fetch, or null after a
     * success. It is written only through recordAzureTokenError and clearAzureTokenError, and is
     * volatile because IO coroutines write it while Main reads it.
     */
    @JvmStatic
    @Volatile
    var lastAzureTokenError: String? = null
        private set

    @JvmStatic
    @Volatile
    var lastAzureTokenErrorCode: Int = 0
        private set

    @JvmStatic
    fun formatTokenError(fallback: String = "语音服务暂不可用，请稍后重试"): String {
        return lastAzureTokenError?.takeIf {
            it.isNotBlank()
        } ?: fallback
    }

    private fun clearAzureTokenError() {
        lastAzureTokenErrorCode = 0
        lastAzureTokenError = null
    }

    private fun recordAzureTokenError(code: Int, message: String?) {
        lastAzureTokenErrorCode = code
        lastAzureTokenError = message?.takeIf { it.isNotBlank() }
    }

    /**
     * A credential with expireAt 1000 counts as stale from second 940 onward.
     */
    private const val REFRESH_BEFORE_SECONDS = 60L
    /**
     * Both caches are keyed by tranType and are written from IO coroutines while
     * getCachedAzureCredential may read them from any thread. Renewing the session does not clear
     * them.
     */
    private val azureCache = ConcurrentHashMap<String, AzureCredential>()
    private val youdaoCache = ConcurrentHashMap<String, YoudaoCredential>()
    /**
     * At most one refresh loop per tranType; a new schedule cancels the previous job.
     */
    private val refreshJobs = ConcurrentHashMap<String, Job>()
    /**
     * Makes sure only one renewal through the mutex calls appInfo at a time.
     */
    private val sessionRenewMutex = Mutex()

    @JvmStatic
    val isTokenEnabled: Boolean
        get() = tokenEnabled

    @JvmStatic
    val isSessionExpired: Boolean
        get() {
            // This is false when tokens are off or there is no key, so "not expired" does not mean
            // usable. An expireAt of zero or less never expires; with expireAt 1700 and now 1700 s
            // the session is expired, because the check is >=.
            if (!tokenEnabled || translateSessionKey.isBlank()) return false
            val expireAt = translateSessionExpireAt
            return expireAt > 0L && (System.currentTimeMillis() / 1000L) >= expireAt
        }

    @JvmStatic
    val useTokenMode: Boolean
        get() {
            if (!tokenEnabled || translateSessionKey.isBlank()) return false
            val expireAt = translateSessionExpireAt
            // An expireAt of zero or less means a present key stays valid indefinitely.
            if (expireAt <= 0L) return true
            return System.currentTimeMillis() / 1000L < expireAt
        }

    // Function forms of the properties above, for the Kotlin callers that call them so.
    @JvmName("isTokenEnabledNow") fun isTokenEnabled() = isTokenEnabled
    @JvmName("isSessionExpiredNow") fun isSessionExpired() = isSessionExpired
    @JvmName("useTokenModeNow") fun getUseTokenMode() = useTokenMode
    @JvmName("lastAzureTokenErrorNow") fun getLastAzureTokenError() = lastAzureTokenError
    @JvmName("lastAzureTokenErrorCodeNow") fun getLastAzureTokenErrorCode() = lastAzureTokenErrorCode

    suspend fun renewSessionIfNeeded(): Boolean {
        // Returns true when token mode is off, so callers go on; the useTokenMode check in the
        // ensure methods then gives null.
        if (!tokenEnabled) return true
        if (!isSessionExpired) {
            return translateSessionKey.isNotBlank()
        }
        // The lock is taken only on the expired path, so valid sessions are never blocked behind a
        // renewal.
        return sessionRenewMutex.withLock {
            // Another caller may have renewed the session while we waited for the lock.
            if (!isSessionExpired) {
                return@withLock translateSessionKey.isNotBlank()
            }
            renewSessionFromStartup()
        }
    }

    suspend fun forceRenewSession(): Boolean {
        // When tokens are off and no key is stored, this tries a startup renewal without taking
        // the mutex. Its result is whatever useTokenMode reports after the app info is applied.
        if (!tokenEnabled && translateSessionKey.isBlank()) {
            return renewSessionFromStartup()
        }
        // Tokens off but a key is present: success is reported without any network call.
        if (!tokenEnabled) return true
        return sessionRenewMutex.withLock {
            renewSessionFromStartup()
        }
    }

    @JvmStatic
    fun forceRenewSessionAsync(callback: Consumer<Boolean>?) {
        // Each call starts its own IO scope, which is not tied to any lifecycle. Any thrown
        // exception becomes false, and the callback, if given, gets the result on Main.
        CoroutineScope(Dispatchers.IO).launch {
            val success = runCatching { forceRenewSession() }.getOrDefault(false)
            callback?.let {
                withContext(Dispatchers.Main) {
                    it.accept(success)
                }
            }
        }
    }

    private suspend fun renewSessionFromStartup(): Boolean {
        return try {
            val response = NetManager.appInfo()
            // Both 0 and 200 count as success, here and in the fetch methods.
            if (response.code != 0 && response.code != 200) {
                debugLog("session renew failed code=${response.code} msg=${response.message}", TAG)
                recordAzureTokenError(response.code, response.message?.takeIf { it.isNotBlank() } ?: "会话续期失败，请稍后重试")
                return false
            }
            val appInfo = response.data
            if (appInfo == null) {
                recordAzureTokenError(0, "会话续期失败，请稍后重试")
                return false
            }
            applySessionFromAppInfo(appInfo)
            // Success is judged after the app info is applied, so a response that leaves the key
            // blank or already expired still counts as a failure.
            val valid = useTokenMode
            if (valid) {
                clearAzureTokenError()
                debugLog("session renewed expireAt=${translateSessionExpireAt}", TAG)
            } else {
                recordAzureTokenError(0, "会话续期失败，请稍后重试")
            }
            valid
        } catch (e: Exception) {
            debugLog("session renew exception=${e.message}", TAG)
            recordAzureTokenError(0, "网络异常，请检查网络后重试")
            false
        }
    }

    suspend fun ensureAzureToken(tranType: String, forceRefresh: Boolean = false): AzureCredential? {
        // The session is renewed before the mode is checked, so an expired session gets one chance
        // to become valid.
        if (tokenEnabled && !renewSessionIfNeeded()) return null
        if (!useTokenMode) return null

        val cached = azureCache[tranType]
        // A cached credential is served only when it is not forced and has more than 60 seconds
        // left.
        if (!forceRefresh && cached != null && !shouldRefresh(cached.expireAt)) {
            return cached
        }
        // Try refreshing with the existing session id first, then fall back to a fresh token.
        val sessionId = cached?.sessionId?.takeIf { it.isNotBlank() }
        if (sessionId != null) {
            fetchAzureToken(tranType, sessionId)?.let { return it }
        }
        fetchAzureToken(tranType, null)?.let { return it }

        if (!tokenEnabled) return null
        if (!forceRenewSession()) return null
        return fetchAzureToken(tranType, null)
    }

    suspend fun ensureYoudaoToken(tranType: String): YoudaoCredential? {
        if (tokenEnabled && !renewSessionIfNeeded()) return null
        if (!useTokenMode) return null

        val cached = youdaoCache[tranType]
        // Youdao has neither a forced path nor a session-id refresh, so a stale entry goes
        // straight to a new fetch.
        if (cached != null && !shouldRefresh(cached.expireAt)) {
            return cached
        }
        fetchYoudaoToken(tranType)?.let { return it }

        if (!tokenEnabled) return null
        if (!forceRenewSession()) return null
        return fetchYoudaoToken(tranType)
    }

    @JvmStatic
    fun getCachedAzureCredential(tranType: String): AzureCredential? {
        // Never touches the network, and returns null inside the 60-second window, so the caller
        // must then use a fetch method.
        if (!useTokenMode) return null
        val cached = azureCache[tranType] ?: return null
        return if (!shouldRefresh(cached.expireAt)) cached else null
    }

    @JvmStatic
    fun prefetchAzureTokenAsync(tranType: String) {
        // Only the enabled flag is checked here; the result is dropped, but a success still fills
        // azureCache.
        if (!isTokenEnabled) return
        fetchAzureTokenAsync(tranType) {}
    }

    @JvmStatic
    fun fetchAzureTokenAsync(tranType: String, callback: (AzureCredential?) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            // Failures and exceptions both become null, and the callback always runs on Main.
            val credential = runCatching { ensureAzureToken(tranType, forceRefresh = false) }
                .getOrNull()
            withContext(Dispatchers.Main) {
                callback(credential)
            }
        }
    }

    @JvmStatic
    fun fetchYoudaoTokenAsync(tranType: String, callback: (YoudaoCredential?) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val credential = runCatching { ensureYoudaoToken(tranType) }
                .getOrNull()
            withContext(Dispatchers.Main) {
                callback(credential)
            }
        }
    }

    fun scheduleAzureRefresh(tranType: String, onRefresh: suspend (AzureCredential?) -> Unit) {
        // Cancels any earlier loop first. If nothing is cached it returns, leaving the cancelled
        // job in the map until cancelRefresh or clearCache.
        refreshJobs[tranType]?.cancel()
        if (azureCache[tranType] == null) return
        refreshJobs[tranType] = CoroutineScope(Dispatchers.IO).launch {
            while (isActive) {
                val current = azureCache[tranType] ?: break
                // Wake up shortly before the cached token expires.
                val delayMs = ((current.expireAt - System.currentTimeMillis() / 1000L - REFRESH_BEFORE_SECONDS) * 1000L)
                    .coerceAtLeast(0L)
                if (delayMs > 0L) {
                    delay(delayMs)
                }
                if (!isActive) break
                // forceRefresh skips the cache check, so every wake-up fetches from the network.
                val refreshed = ensureAzureToken(tranType, forceRefresh = true)
                // The loop ends at the first failure, and onRefresh is never called with null.
                if (refreshed == null) {
                    debugLog("azure refresh loop stopped tranType=$tranType", TAG)
                    break
                }
                // The loop waits for onRefresh on Main before it works out the next delay, which
                // comes from the entry that was just cached.
                withContext(Dispatchers.Main) {
                    onRefresh(refreshed)
                }
            }
        }
    }

    fun cancelRefresh(tranType: String) {
        refreshJobs.remove(tranType)?.cancel()
    }

    /**
     * Running loops end, and the next ensure call fetches again.
     */
    fun clearCache() {
        azureCache.clear()
        youdaoCache.clear()
        refreshJobs.values.forEach { it.cancel() }
        refreshJobs.clear()
    }

    private suspend fun fetchAzureToken(tranType: String, sessionId: String?): AzureCredential? {
        // Clears the error first, so a recorded error always comes from this attempt.
        clearAzureTokenError()
        val headers = buildSignedHeaders(tranType, sessionId)
        // A non-blank session id selects the refresh endpoint, and buildSignedHeaders adds it as a
        // header.
        val response = if (sessionId.isNullOrBlank()) {
            NetManager.getAzureToken(tranType, headers)
        } else {
            NetManager.refreshAzureToken(tranType, headers)
        }
        if (response.code != 0 && response.code != 200) {
            recordAzureTokenError(response.code, response.message)
            debugLog("azure token failed code=${response.code} msg=${response.message}", TAG)
            return null
        }
        val data = response.data ?: run {
            recordAzureTokenError(response.code, response.message)
            return null
        }
        val token = data.token?.trim().orEmpty()
        val region = data.region?.trim().orEmpty()
        val retSessionId = data.sessionId?.trim().orEmpty()
        val expireAt = data.expireAt ?: 0L
        // All four fields are needed; any one missing makes the whole response a failure, recorded
        // with the server code.
        if (token.isBlank() || region.isBlank() || retSessionId.isBlank() || expireAt <= 0L) {
            recordAzureTokenError(
                response.code,
                response.message ?: "语音服务暂不可用"
            )
            return null
        }
        clearAzureTokenError()
        val credential = AzureCredential(token, region, retSessionId, expireAt)
        azureCache[tranType] = credential
        debugLog("azure token cached tranType=$tranType expireAt=$expireAt", TAG)
        return credential
    }

    private suspend fun fetchYoudaoToken(tranType: String): YoudaoCredential? {
        // Youdao failures are not recorded in the error fields; the caller only sees null.
        val headers = buildSignedHeaders(tranType)
        val response = NetManager.getYoudaoToken(tranType, headers)
        val data = response.data ?: return null
        if (response.code != 0 && response.code != 200) {
            debugLog("youdao token failed code=${response.code} msg=${response.message}", TAG)
            return null
        }
        val appKey = data.appKey?.trim().orEmpty()
        val expireAt = data.expireAt ?: 0L
        // An appKey and a positive expiry are both required before anything is cached.
        if (appKey.isBlank() || expireAt <= 0L) return null
        val credential = YoudaoCredential(appKey, expireAt)
        youdaoCache[tranType] = credential
        debugLog("youdao token cached tranType=$tranType", TAG)
        return credential
    }

    @JvmStatic
    @JvmOverloads
    fun buildSignedHeaders(tranType: String, sessionId: String? = null): MutableMap<String, String> {
        // The signature covers the session key, androidId, tranType, a millisecond timestamp and a
        // fresh nonce. The session id is not part of it, and a blank key is still signed and sent.
        val sessionKey = translateSessionKey
        val androidId = androidId
        val timestamp = System.currentTimeMillis()
        val nonce = TranslateTokenSigner.newNonce()
        val sign = TranslateTokenSigner.sign(sessionKey, androidId, tranType, timestamp, nonce)
        // linkedMapOf keeps header order and returns a mutable map that callers can add to.
        return linkedMapOf(
            "t_session_key" to sessionKey,
            "t_timestamp" to timestamp.toString(),
            "t_nonce" to nonce,
            "t_sign" to sign,
        ).apply {
            if (!sessionId.isNullOrBlank()) {
                put("t_session_id", sessionId)
            }
        }
    }

    private fun shouldRefresh(expireAt: Long): Boolean {
        // An expiry of zero or less always counts as stale; with expireAt 1000, from 940 s onward
        // this returns true.
        if (expireAt <= 0L) return true
        return System.currentTimeMillis() / 1000L >= expireAt - REFRESH_BEFORE_SECONDS
    }
}
