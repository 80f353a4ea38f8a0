/*
 * Keeps one process-wide speech recognizer that detects which of two languages is spoken and
 * streams partial and final text to a callback and an optional listener. prepare builds the
 * config, language detection and recognizer from either an auth token or a subscription key. It
 * records the arguments it used so that an identical later call reuses the existing recognizer.
 * beginContinuousRecognition starts on whatever prepare left in place, stopRecognition pauses but
 * keeps the recognizer, and teardownRecognizer closes everything and clears all recorded state.
 */
package com.quasalor.pt.recognizer

import com.common.frame.extension.debugLog
import com.hjq.toast.Toaster
import com.microsoft.cognitiveservices.speech.AutoDetectSourceLanguageConfig
import com.microsoft.cognitiveservices.speech.AutoDetectSourceLanguageResult
import com.microsoft.cognitiveservices.speech.PropertyId
import com.microsoft.cognitiveservices.speech.ResultReason
import com.microsoft.cognitiveservices.speech.SpeechConfig
import com.microsoft.cognitiveservices.speech.SpeechRecognitionEventArgs
import com.microsoft.cognitiveservices.speech.SpeechRecognizer
import com.quasalor.pt.cache.applyTranslateKeysFromAppInfo
import com.quasalor.pt.cache.speechTranslateKey
import com.quasalor.pt.cache.speechTranslateServiceRegion
import com.quasalor.pt.security.TranslateTokenManager

/**
 * 微软语音识别 - 连续识别/生命周期友好封装
 * - 支持一次性 prepare() 准备识别器，稍后再调用 beginContinuousRecognition() 真正开始录音与推送
 * - 兼容原有 init()/resetInit() 调用点（会自动遵循 token 优先策略）
 */
object SpeechRecognizerHelper {

    private const val TAG = "SpeechRecognizerHelper"

    /**
     * These fields hold the inputs of the last successful prepare and are compared on the next
     * call to decide whether a rebuild is needed.
     */
    private var preparedFrom: String? = null
    private var preparedTo: String? = null
    private var preparedToken: String? = null
    private var preparedRegion: String? = null

    private var speechRecognizer: SpeechRecognizer? = null
    private var config: SpeechConfig? = null
    private var languageConfig: AutoDetectSourceLanguageConfig? = null
    // 回调函数类型：参数依次为原文、语言、是否最终结果
    private var callback: ((String, String, Boolean) -> Unit)? = null
    private var listener: OnRecognitionListener? = null
    /**
     * Set before the async start completes and cleared on failure, stop or teardown; resetInit
     * reads it to decide whether to restart.
     */
    private var isStartSpeech = false

    /**
     * 初始化识别器（连接、配置），此时不会真正开始识别。
     * 后续可多次调用 beginContinuousRecognition() 开始/恢复识别。
     *
     * @param from  源语言code（如 "zh-CN"、"en-US"）
     * @param to    目标语言code
     */
    @JvmStatic
    fun prepare(from: String, to: String, authToken: String? = null, region: String? = null): Boolean {
        // A blank explicit region falls back to the cached one, so region " " with cached
        // "eastasia" gives "eastasia".
        val targetRegion = (region ?: speechTranslateServiceRegion)?.takeIf { it.isNotBlank() } ?: speechTranslateServiceRegion
        // Blank and null tokens are treated alike, so both pick the key path and compare equal in
        // the reuse check.
        val actualToken = authToken?.takeIf { it.isNotBlank() }
        val isSame = speechRecognizer != null &&
                preparedFrom == from &&
                preparedTo == to &&
                preparedToken == actualToken &&
                preparedRegion == targetRegion
        // Calling prepare("zh-CN", "en-US") twice with the same token and region returns true the
        // second time and leaves a running recognizer untouched.
        if (isSame) return true
        // The old recognizer is closed before validation, so a call that then fails leaves nothing
        // prepared.
        teardownRecognizer()
        if (actualToken.isNullOrBlank()) {
            // In token mode a missing token counts as failure instead of falling back to the key.
            if (TranslateTokenManager.useTokenMode) {
                return false
            }
            applyTranslateKeysFromAppInfo()
            if (speechTranslateKey.isNullOrBlank() || targetRegion.isNullOrBlank()) {
                return false
            }
        }
        try {
            config = if (actualToken.isNullOrBlank()) {
                SpeechConfig.fromSubscription(speechTranslateKey, targetRegion)
            } else {
                SpeechConfig.fromAuthorizationToken(actualToken, targetRegion)
            }
            // Continuous language-id mode lets the detected language change within one session
            // instead of being fixed at its start.
            config?.setProperty(PropertyId.SpeechServiceConnection_LanguageIdMode, "Continuous")
            languageConfig = AutoDetectSourceLanguageConfig.fromLanguages(listOf(from, to))
            speechRecognizer = SpeechRecognizer(config, languageConfig)
            attachEventListeners()
            // The arguments are recorded only after the recognizer and its listeners exist, so the
            // reuse check never matches a half-built state.
            preparedFrom = from
            preparedTo = to
            preparedToken = actualToken
            preparedRegion = targetRegion
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            // 准备失败时释放已创建的对象（保持状态干净）
            teardownRecognizer()
            return false
        }
    }

    /** 兼容① 首次 init：准备识别器（token 优先，失败再尝试 key 兜底） */
    fun init(from: String, to: String, authToken: String? = null, region: String? = null) {
        // If the first prepare fails with no token given while tokens are enabled, a
        // token-specific message is shown. Otherwise prepare runs again with the same arguments.
        // When the first call succeeded, that second call is a reuse and returns true.
        if (!prepare(from, to, authToken, region) && (authToken.isNullOrBlank() && TranslateTokenManager.isTokenEnabled())) {
            Toaster.showShort(TranslateTokenManager.formatTokenError("语音服务暂不可用，请稍后重试"))
            return
        }
        if (!prepare(from, to, authToken, region)) {
            Toaster.showShort("语音服务暂不可用，请稍后重试")
        }
    }

    /** 兼容② 运行中切语言：如果正在识别，先停再准备；未识别则只准备 */
    fun resetInit(from: String, to: String, authToken: String? = null, region: String? = null) {
        // When idle, only the recognizer is swapped and starting is left to the caller.
        if (!isStartSpeech) {
            prepare(from, to, authToken, region)
        } else {
            // 这里选择停止后自动重启到新语言（如需只替换识别器不重新回调，可改为 stop 后不 begin）
            // 如果准备成功再开始，避免无效重启
            // Identical parameters keep the recognizer running, so it is started again only after a rebuild.
            if (prepare(from, to, authToken, region) && !isStartSpeech) {
                // Restarts with the callback already registered, so the same consumer receives
                // results in the new languages.
                beginContinuousRecognition(callback)
            }
        }
    }

    /**
     * 真正开始连续识别（复用已 prepare 的识别器）。
     * @param callback 可选，传入的回调会替换之前注册的 callback。
     */
    @JvmStatic
    fun beginContinuousRecognition(callback: ((String, String, Boolean) -> Unit)? = null): Boolean {
        val sr = speechRecognizer ?: return false
        // The argument replaces the old callback even when null, so a call with no argument leaves
        // only the listener receiving results.
        this.callback = callback
        return try {
            isStartSpeech = true
            // get() blocks the calling thread until the start completes or throws.
            sr.startContinuousRecognitionAsync()?.get()
            true
        } catch (e: Exception) {
            e.printStackTrace()
            isStartSpeech = false
            false
        }
    }

    /**
     * 兼容旧调用点：等同于 beginContinuousRecognition()
     */
    fun startRecognition(callback: ((String, String, Boolean) -> Unit)? = null) {
        beginContinuousRecognition(callback)
    }

    /** 停止识别（不释放识别器，保留 config/languageConfig 以便下次秒启） */
    fun stopRecognition() {
        // Because the callback is cleared before the stop, events that arrive during shutdown
        // reach only the listener.
        callback = null //抛弃识别内容
        isStartSpeech = false
        try {
            speechRecognizer?.stopContinuousRecognitionAsync()?.get()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** 兼容旧调用点：用于销毁识别器，释放资源 */
    fun release() {
        teardownRecognizer()
    }

    /** 同 [release] */
    fun releaseRecognizer() = release()

    /** 切换语言：以当前的 token/region 重新准备识别器 */
    fun updateLanguages(from: String, to: String) = prepare(from, to, preparedToken, preparedRegion)

    /** 注册识别结果监听器（保持与原接口一致） */
    fun setOnRecognitionListener(listener: OnRecognitionListener) {
        this.listener = listener
    }

    // ======= 内部工具 =======

    /** 注册识别事件监听（addEventListener 风格） */
    private fun attachEventListeners() {
        // 识别中（部分结果）
        speechRecognizer?.recognizing?.addEventListener({ _: Any?, e: SpeechRecognitionEventArgs ->
            val autoLanguage = AutoDetectSourceLanguageResult.fromResult(e.result).language
            // Partial results reach both consumers with the final flag false.
            callback?.invoke(e.result.text, autoLanguage, false)
            listener?.onRecognizing(e.result.text, autoLanguage)
            debugLog("recognizing: Text = ${e.result.text}", TAG)
            debugLog("recognizing: Language = $autoLanguage", TAG)
        })

        // 识别完成（最终结果）
        speechRecognizer?.recognized?.addEventListener({ _: Any?, e: SpeechRecognitionEventArgs ->
            val autoLanguage = AutoDetectSourceLanguageResult.fromResult(e.result).language
            // Only results with the RecognizedSpeech reason are forwarded, so other outcomes, such
            // as no match, produce no callback.
            if (e.result.reason == ResultReason.RecognizedSpeech) {
               callback?.invoke(e.result.text, autoLanguage, true)
                listener?.onRecognized(e.result.text, autoLanguage)
                debugLog("RECOGNIZED: Text = ${e.result.text}", TAG)
                debugLog("RECOGNIZED: Language = $autoLanguage", TAG)
            }
        })
    }

    /** 释放全部资源（识别器、配置） */
    private fun teardownRecognizer() {
        // Each step has its own try, so one failing close still lets the rest run and the fields
        // get cleared.
        try { speechRecognizer?.stopContinuousRecognitionAsync()?.get() } catch (_: Exception) {}
        try { speechRecognizer?.close() } catch (_: Exception) {}
        try { config?.close() } catch (_: Exception) {}
        try { languageConfig?.close() } catch (_: Exception) {}

        speechRecognizer = null
        config = null
        languageConfig = null
        preparedFrom = null
        preparedTo = null
        preparedToken = null
        preparedRegion = null
        isStartSpeech = false
    }

    /** 识别结果回调 */
    interface OnRecognitionListener {
        /** 识别中的中间结果 */
        fun onRecognizing(text: String, language: String)
        /** 识别最终结果 */
        fun onRecognized(text: String, language: String)
    }
}
