package com.quasalor.pt.recognizer

import com.common.frame.extension.debugLog
import com.common.frame.extension.tryCatch
import com.microsoft.cognitiveservices.speech.SpeechConfig
import com.microsoft.cognitiveservices.speech.SpeechSynthesisEventArgs
import com.microsoft.cognitiveservices.speech.SpeechSynthesizer
import com.microsoft.cognitiveservices.speech.util.EventHandler
import com.quasalor.pt.cache.getSpeechTranslateKey
import com.quasalor.pt.cache.getSpeechTranslateServiceRegion
import com.quasalor.pt.security.TranslateTokenManager

/**
 * 功能 example
 * <pre>
 *     val helper = SpeechSynthesizerHelper()
 *     helper.init(voiceName)
 *     helper.speak("这是一段文本") {
 *         onSynthesisStarted {
 *         }
 *         onSynthesisCompleted {
 *         }
 *         onSynthesisCanceled {
 *         }
 *     }
 *     helper.stopSpeak()
 *
 * </pre>
 */
class SpeechSynthesizerHelper {

    private val TAG = "SpeechSynthesizerHelper"

    private var speechConfig: SpeechConfig? = null

    private var synthesizer: SpeechSynthesizer? = null

    private val lock = Any()


    /** 单调递增的播放代数；每次 [init]、[speak] 或 [stopSpeak] 都会 +1。
     * [speak] 播放结束后据此判断本次播放是否已被取代。
     */
    @Volatile
    private var speakGeneration = 0

    private var listener: OnSpeechSynthesizerListener? = null

    /**
     * Created once and shared so that removeEventListener receives the same instance that
     * addEventListener registered.
     */
    private val onCompletedListener by lazy {
        EventHandler<SpeechSynthesisEventArgs> { _, _ ->
            val callback = synchronized(lock) { listener?.onSynthesisCompleted }
            callback?.invoke()
            debugLog("SynthesisCompleted ", TAG)
        }
    }

    /**
     * Initialize the Azure Speech SDK.
     * @param authToken Authorization token; when null or blank the subscription key is used.
     */
    fun init(voiceName: String, authToken: String? = null, region: String? = null) {
        synchronized(lock) {
            tryCatch {
                debugLog("voiceName：$voiceName ", TAG)
                // Bump the generation so an in-flight speak sees itself superseded.
                speakGeneration++

                // Detach listeners + cancel + release the old resources (if any).
                synthesizer?.SynthesisCompleted?.removeEventListener(onCompletedListener)
                // Stops playback before releaseInternal closes the objects it is using.
                tryCatch { synthesizer?.StopSpeakingAsync() }
                releaseInternal()
                listener = null

                val actualRegion = region?.takeIf { it.isNotBlank() } ?: getSpeechTranslateServiceRegion()

                // Without a token, fall back to the subscription key only when not in token mode,
                // the session is still valid and both key and region are set; otherwise skip.
                if (authToken.isNullOrBlank() &&
                    (TranslateTokenManager.useTokenMode
                        || TranslateTokenManager.isSessionExpired()
                        || getSpeechTranslateKey().isBlank() || actualRegion.isBlank())
                ) {
                    // Leaves synthesizer null, so a later speak stores its listener and then
                    // returns without playing until init succeeds.
                    return@tryCatch
                }

                // Prefer the token path whenever we have one.
                speechConfig = if (!authToken.isNullOrBlank()) {
                    SpeechConfig.fromAuthorizationToken(authToken, actualRegion)
                } else {
                    SpeechConfig.fromSubscription(getSpeechTranslateKey(), actualRegion)
                }
                speechConfig?.speechSynthesisLanguage = voiceName
                val created = SpeechSynthesizer(speechConfig)
                synthesizer = created
                synthesizer?.SynthesisStarted?.addEventListener { _, _ ->
                    val callback = synchronized(lock) { listener?.onSynthesisStarted }
                    callback?.invoke()
                    debugLog("SynthesisStarted ", TAG)
                }
                synthesizer?.Synthesizing?.addEventListener { _, _ ->
                    debugLog("Synthesizing ", TAG)
                }
                synthesizer?.SynthesisCompleted?.addEventListener(onCompletedListener)
                synthesizer?.SynthesisCanceled?.addEventListener { _, _ ->
                    val callback = synchronized(lock) {
                        if (synthesizer !== created) return@synchronized null
                        // A canceled synthesizer is closed and dropped, so speak returns early
                        // until init is called again.
                        tryCatch {
                            // Stop and close the canceled synthesizer.
                            synthesizer?.StopSpeakingAsync()
                            synthesizer?.close()
                        }
                        synthesizer = null
                        // Cancellation is reported to callers through onSynthesisCompleted and
                        // clears the listener.
                        val cb = listener?.onSynthesisCompleted
                        listener = null
                        cb
                    }
                    callback?.invoke()
                    debugLog("SynthesisCanceled ", TAG)
                }
            }
        }
    }

    /**
     * Start speech synthesis.
     * @param text The text to be synthesized.
     * @param listener Callback to listen for synthesis lifecycle events.
     */
    fun speak(text: String, listener: OnSpeechSynthesizerListener.() -> Unit) {
        var ourGeneration: Int
        val synth: SpeechSynthesizer
        // The synthesizer is captured under the lock, so a concurrent release can't null it during
        // this call.
        synchronized(lock) {
            val onSpeechSynthesizerListener = OnSpeechSynthesizerListener()
            listener.invoke(onSpeechSynthesizerListener)
            this.listener = onSpeechSynthesizerListener
            // The new listener is already installed even when this returns with no synthesizer.
            synth = synthesizer ?: return
            // Bump the generation before releasing the lock.
            speakGeneration++
            ourGeneration = speakGeneration
        }

        tryCatch {
            // Blocks until playback ends, outside the lock, so stopSpeak or init can take the lock
            // and stop it.
            synth.SpeakTextAsync(text)?.get()?.close()
        }

        // If a stopSpeak (or another speak / init) came in while we were blocked on .get(),
        // this speak has been superseded; only log it.
        if (ourGeneration != speakGeneration) {
            debugLog("speak superseded gen=$ourGeneration current=$speakGeneration", TAG)
        }
    }

    /**
     * Immediately stop the current speech synthesis and **fully tear down** both the synthesizer
     * and the speechConfig.
     */
    fun stopSpeak() {
        debugLog("stopSpeak ", TAG)
        synchronized(lock) {
            speakGeneration++
            listener = null
            tryCatch { synthesizer?.StopSpeakingAsync() }
            releaseInternal()
        }
    }

    /**
     * Close synthesizer + speechConfig. Caller is responsible for holding [lock] if needed.
     */
    private fun releaseInternal() {
        // Failures while closing are swallowed and logged by tryCatch rather than rethrown.
        tryCatch {
            synthesizer?.SynthesisCompleted?.removeEventListener(onCompletedListener)
            synthesizer?.close()
            speechConfig?.close()
        }
        // The references are cleared even when closing fails, so closed objects are never reused.
        synthesizer = null
        speechConfig = null
    }


    /**
     * Receiver for the speak DSL; each builder call replaces the previously set action.
     */
    class OnSpeechSynthesizerListener {
        var onSynthesisStarted: (() -> Unit)? = null
        var onSynthesisCompleted: (() -> Unit)? = null
        var onSynthesisCanceled: (() -> Unit)? = null
        fun onSynthesisStarted(action: () -> Unit) {
            onSynthesisStarted = action
        }

        fun onSynthesisCompleted(action: () -> Unit) {
            onSynthesisCompleted = action
        }

        fun onSynthesisCanceled(action: () -> Unit) {
            onSynthesisCanceled = action
        }
    }
}
