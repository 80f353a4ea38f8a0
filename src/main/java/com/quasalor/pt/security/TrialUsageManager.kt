/*
 * Tracks how many free-trial uses each translation type has consumed on the device and reconciles
 * those counts with the server. Usage lives in three dedicated cached counters for the trial types
 * and in a JSON map for any other type; limits come from the data dictionary or fixed constants.
 * Server results never lower a local count: success merges by taking the larger value, and code -3
 * fills local usage up to the limit. Members bypass every count, and the check paths refresh
 * membership first. The async wrappers launch on a shared main-thread scope and report the outcome
 * through a Consumer.
 */
package com.quasalor.pt.security

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hjq.toast.Toaster
import com.quasalor.pt.cache.appInfo
import com.quasalor.pt.cache.freeTimes
import com.quasalor.pt.cache.isMember
import com.quasalor.pt.cache.pictureFreeTimes
import com.quasalor.pt.cache.syncMembershipExpiry
import com.quasalor.pt.cache.trialUsageExtra
import com.quasalor.pt.cache.wordFreeTimes
import com.quasalor.pt.http.NetManager
import com.quasalor.pt.manager.RouteManager
import java.util.function.Consumer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 本地试用次数与服务端试用状态协调：
 * - 本地以 [getLocalLimit] 为准兜底（含 freetimes、字典 texttimes 等）；
 * - 服务端成功返回后用 server used max-merge 回写本地；
 * - -3：写满本地上限。
 */
object TrialUsageManager {

    /**
     * Fixed limits for the two legacy types, which have no dictionary entry of their own.
     */
    private const val LEGACY_WORDS_TAKE_LIMIT = 3
    private const val LEGACY_VOICE_DISCERN_LIMIT = 3

    private val gson = Gson()
    /**
     * Every server call here treats these codes as success; -3 is handled separately as trial
     * exhausted.
     */
    private val successCodes = setOf(0, 200, 201, 202)
    /**
     * SupervisorJob keeps one failed launch from cancelling the others, and Main.immediate starts
     * callbacks at once when already on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * These two types consume through fetchUsageTimes and are skipped by server status sync.
     */
    @JvmStatic
    fun isLegacyPermissionType(tranType: String): Boolean =
        tranType == "voiceDiscern" || tranType == "wordsTake"

    @JvmStatic
    fun isTrialV2Type(tranType: String): Boolean =
        tranType == "voiceTrans" || tranType == "textTrans" || tranType == "photoTrans"

    @JvmStatic
    fun getLocalLimit(tranType: String): Int {
        // Unknown types fall back to freetimes, so they share the voice translation limit value.
        val dict = appInfo.dataDictionary
        val limit = when (tranType) {
            "voiceTrans" -> dict.freetimes
            "textTrans" -> dict.texttimes
            "photoTrans" -> dict.photoimes
            "wordsTake" -> LEGACY_WORDS_TAKE_LIMIT
            "voiceDiscern" -> LEGACY_VOICE_DISCERN_LIMIT
            else -> dict.freetimes
        }
        // A negative dictionary value becomes 0, which hasLocalRemaining treats as no trial at
        // all.
        return limit.coerceAtLeast(0)
    }

    /**
     * Any type other than the three trial types reads the trialUsageExtra map and defaults to 0
     * when absent.
     */
    @JvmStatic
    fun getLocalUsed(tranType: String): Int = when (tranType) {
        "voiceTrans" -> freeTimes
        "textTrans" -> wordFreeTimes
        "photoTrans" -> pictureFreeTimes
        else -> readExtraMap()[tranType] ?: 0
    }

    @JvmStatic
    fun getLocalRemaining(tranType: String): Int {
        // Int.MAX_VALUE stands for unlimited; for non-members, limit 5 and used 7 gives 0 rather
        // than -2.
        if (isMember) return Int.MAX_VALUE
        return (getLocalLimit(tranType) - getLocalUsed(tranType)).coerceAtLeast(0)
    }

    @JvmStatic
    fun hasLocalRemaining(tranType: String): Boolean {
        if (isMember) return true
        val limit = getLocalLimit(tranType)
        // With a zero limit the type is refused even when nothing has been used.
        if (limit <= 0) return false
        return getLocalUsed(tranType) < limit
    }

    @JvmStatic
    fun recordLocalUsage(tranType: String) {
        if (isMember) return
        setLocalUsed(tranType, getLocalUsed(tranType) + 1)
    }

    /** 与服务端返回的累计使用量对齐（取较大值，仅非会员） */
    @JvmStatic
    fun applyServerUsed(tranType: String, used: Int) {
        if (isMember) return
        // Max-merge: local 2 and server 1 keeps 2, local 2 and server 4 writes 4, and a negative
        // server value counts as 0.
        setLocalUsed(tranType, maxOf(getLocalUsed(tranType), used.coerceAtLeast(0)))
    }

    /** 试用耗尽：直接写满本地上限（仅非会员） */
    @JvmStatic
    fun markLocalExhausted(tranType: String, serverUsed: Int? = null) {
        if (isMember) return
        val limit = getLocalLimit(tranType)
        // Example: limit 5, local 2, server 3 writes 5; a local 7 stays 7, so hasLocalRemaining
        // becomes false either way.
        val used = maxOf(getLocalUsed(tranType), serverUsed ?: 0, limit)
        setLocalUsed(tranType, used)
    }

    /** Token 模式下用服务端状态回写本地（max-merge），不改变会员身份 */
    suspend fun syncAllFromServerIfTokenMode() {
        // Each call awaits the previous one, so the three types sync in sequence.
        if (isMember || !TranslateTokenManager.useTokenMode) return
        syncFromServer("voiceTrans")
        syncFromServer("textTrans")
        syncFromServer("photoTrans")
    }

    suspend fun syncFromServer(tranType: String) {
        if (isMember || isLegacyPermissionType(tranType)) return
        refreshTrialFromServer(tranType)
    }

    /**
     * 查询服务端试用状态，merge 已用量到本地；-3 时写满本地上限。
     * @return true 表示本地仍有剩余
     */
    suspend fun refreshTrialFromServer(tranType: String): Boolean {
        if (isMember) return true
        // This only queries status; consumption happens in ensureTokenModeTrial.
        val result = NetManager.getTrialStatus(tranType)
        return when {
            result.code in successCodes -> {
                // A success with null data leaves the local count unchanged.
                result.data?.let { applyServerUsed(tranType, it.used) }
                hasLocalRemaining(tranType)
            }
            result.code == -3 -> {
                markLocalExhausted(tranType, result.data?.used)
                false
            }
            else -> hasLocalRemaining(tranType)
        }
    }

    @JvmStatic
    fun ensureTrialAsync(tranType: String, callback: Consumer<Boolean?>) {
        scope.launch {
            // Outside token mode, or for a legacy type, the use is charged via fetchUsageTimes;
            // otherwise via consumeTrial.
            val ok = if (!TranslateTokenManager.useTokenMode || isLegacyPermissionType(tranType)) {
                ensureTrialPermission(tranType)
            } else {
                ensureTokenModeTrial(tranType)
            }
            callback.accept(ok)
        }
    }

    /**
     * 使用前校验：会员放行。
     *
     * - 本地耗尽 → 提示开通会员；
     * - 有本地剩余且为 Token 模式下的试用类型 → 查询服务端状态；
     *   - 服务端有剩余 → merge 本地后放行；
     *   - 服务端 -3 → 写满本地上限并提示开通会员；
     *   - 其他返回码 → 按当前本地状态判定。
     */
    suspend fun ensureTrialBeforeUse(tranType: String, promptIfExhausted: Boolean = true): Boolean {
        // Membership is refreshed first so an expired membership is not honoured.
        syncMembershipExpiry()
        if (isMember) return true

        // An exhausted local count refuses use without any network call.
        if (!hasLocalRemaining(tranType)) {
            if (promptIfExhausted) {
                withContext(Dispatchers.Main) {
                    showPayPrompt(null)
                }
            }
            return false
        }

        // Only token-mode trial types reach the server; everything else is decided locally.
        if (!TranslateTokenManager.useTokenMode || !isTrialV2Type(tranType)) {
            return hasLocalRemaining(tranType)
        }

        // Returns false on -3, or when the merged server count has used up the local limit.
        val remoteOk = refreshTrialFromServer(tranType)
        if (!remoteOk) {
            if (promptIfExhausted) {
                withContext(Dispatchers.Main) {
                    showPayPrompt(null)
                }
            }
            return false
        }

        return hasLocalRemaining(tranType)
    }

    /** 与 [ensureTrialBeforeUse]（语音翻译、提示耗尽）等价 */
    suspend fun ensureVoiceTransTrialBeforeStart(): Boolean =
        ensureTrialBeforeUse("voiceTrans", promptIfExhausted = true)

    @JvmStatic
    fun ensureVoiceTransTrialBeforeStartAsync(callback: Consumer<Boolean?>) {
        scope.launch {
            val ok = ensureVoiceTransTrialBeforeStart()
            callback.accept(ok)
        }
    }

    @JvmStatic
    fun ensureTrialBeforeUseAsync(tranType: String, callback: Consumer<Boolean?>) {
        scope.launch {
            callback.accept(ensureTrialBeforeUse(tranType, promptIfExhausted = true))
        }
    }

    @JvmStatic
    fun syncTrialStatusAsync(tranType: String, callback: Consumer<Boolean?>) {
        scope.launch {
            syncMembershipExpiry()
            if (isMember) {
                callback.accept(true)
                return@launch
            }
            // The server is queried only while something remains locally; an exhausted type stays
            // exhausted without a request.
            if (TranslateTokenManager.useTokenMode && isTrialV2Type(tranType) && hasLocalRemaining(tranType)) {
                syncFromServer(tranType)
            }
            callback.accept(hasLocalRemaining(tranType))
        }
    }

    @JvmStatic
    fun showPayPrompt(message: String?) {
        // A null or blank message uses the default text; the user is then routed to the VIP page.
        val msg = if (message.isNullOrBlank()) "请开通会员后重试！" else message
        Toaster.showLong(msg)
        RouteManager.tipsToVip()
    }

    /**
     * JvmOverloads gives Java a one-argument form with prompting on; the prompt is shown on the
     * calling thread.
     */
    @JvmStatic
    @JvmOverloads
    fun checkLocalTrial(tranType: String, promptIfExhausted: Boolean = true): Boolean {
        syncMembershipExpiry()
        if (isMember) return true
        if (hasLocalRemaining(tranType)) return true
        if (promptIfExhausted) {
            showPayPrompt(null)
        }
        return false
    }

    suspend fun ensureTrialPermission(tranType: String): Boolean {
        if (isMember) return true
        // checkLocalTrial already shows the prompt when the local count is exhausted.
        if (!checkLocalTrial(tranType)) return false

        // The local count is raised only after the server accepts the use.
        val result = NetManager.fetchUsageTimes(tranType)
        return when {
            result.code in successCodes -> {
                recordLocalUsage(tranType)
                true
            }
            result.code == -3 -> {
                markLocalExhausted(tranType, null)
                withContext(Dispatchers.Main) {
                    showPayPrompt(result.message)
                }
                false
            }
            else -> {
                withContext(Dispatchers.Main) {
                    showPayPrompt(result.message)
                }
                false
            }
        }
    }

    suspend fun ensureTokenModeTrial(tranType: String): Boolean {
        if (isMember) return true
        if (!checkLocalTrial(tranType)) return false
        if (!TranslateTokenManager.useTokenMode) return checkLocalTrial(tranType)

        val t2 = NetManager.consumeTrial(tranType)
        return when {
            t2.code in successCodes -> {
                val used = t2.data?.used
                // The server's used count is preferred; without it, one use is added locally.
                if (used != null) applyServerUsed(tranType, used) else recordLocalUsage(tranType)
                true
            }
            t2.code == -3 -> {
                markLocalExhausted(tranType, t2.data?.used)
                withContext(Dispatchers.Main) {
                    showPayPrompt(t2.message)
                }
                false
            }
            else -> {
                withContext(Dispatchers.Main) {
                    showPayPrompt(t2.message)
                }
                false
            }
        }
    }

    @JvmStatic
    fun checkLocalForTokenMode(tranType: String): Boolean = checkLocalTrial(tranType)

    /**
     * Records one local use for callers that charge the server themselves; does nothing for
     * members.
     */
    @JvmStatic
    fun confirmTokenModeUsage(tranType: String) {
        recordLocalUsage(tranType)
    }

    private fun setLocalUsed(tranType: String, value: Int) {
        when (tranType) {
            "voiceTrans" -> freeTimes = value
            "textTrans" -> wordFreeTimes = value
            "photoTrans" -> pictureFreeTimes = value
            else -> {
                // The whole map is rewritten as JSON each time, keeping other types' entries.
                val map = readExtraMap().toMutableMap()
                map[tranType] = value
                trialUsageExtra = gson.toJson(map)
            }
        }
    }

    private fun readExtraMap(): Map<String, Int> {
        return try {
            // A null parse result becomes an empty map, and malformed JSON is caught, so both read
            // as no usage.
            gson.fromJson(
                trialUsageExtra,
                object : TypeToken<Map<String, Int>>() {}.type
            ) ?: emptyMap()
        } catch (_: Exception) {
            emptyMap()
        }
    }
}
