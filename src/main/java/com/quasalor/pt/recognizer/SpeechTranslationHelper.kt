/*
 * Wraps one shared speech translation recognizer that listens to the default microphone, detects
 * which of two languages is spoken and reports the text with its translation into the other. init
 * closes any previous recognizer and builds a new one from the cached key and region, sending
 * partial and final results to the same callback. startRecognition and stopRecognition set that
 * callback and a running flag, which resetInit reads to rebuild and restart. init must run before
 * startRecognition.
 */
package com.quasalor.pt.recognizer

import com.common.frame.extension.debugLog
import com.microsoft.cognitiveservices.speech.AutoDetectSourceLanguageConfig
import com.microsoft.cognitiveservices.speech.AutoDetectSourceLanguageResult
import com.microsoft.cognitiveservices.speech.PropertyId
import com.microsoft.cognitiveservices.speech.audio.AudioConfig
import com.microsoft.cognitiveservices.speech.translation.SpeechTranslationConfig
import com.microsoft.cognitiveservices.speech.translation.TranslationRecognizer
import com.quasalor.pt.cache.speechTranslateKey
import com.quasalor.pt.cache.speechTranslateServiceRegion
import java.net.URI

object SpeechTranslationHelper {

    /**
     * Kept so the next init can close the objects the recognizer was built from.
     */
    private var speechTranslationConfig: SpeechTranslationConfig? = null
    private var languageConfig: AutoDetectSourceLanguageConfig? = null
    private var translationRecognizer: TranslationRecognizer? = null

    /**
     * Set between startRecognition and stopRecognition; resetInit rebuilds only while it is true.
     */
    private var isStartSpeech = false
    private var callback: ((sourceStr: String, translationStr: String, language: String, isRecognized: Boolean) -> Unit)? =
        null

    /**
     * Created on first use and shared by every recognizer that init builds; it is not closed here.
     */
    private val audioConfig: AudioConfig by lazy { AudioConfig.fromDefaultMicrophoneInput() }

    fun init(from: String, to: String) {
        // Waits for the old session to stop, then closes the recognizer before the configs it was
        // created from.
        translationRecognizer?.stopContinuousRecognitionAsync()?.get()
        translationRecognizer?.close()
        translationRecognizer = null
        speechTranslationConfig?.close()
        speechTranslationConfig = null
        languageConfig?.close()
        languageConfig = null

        val endpoint = "wss://${speechTranslateServiceRegion}.stt.speech.azure.cn/speech/universal/v2"
        speechTranslationConfig = SpeechTranslationConfig.fromEndpoint(URI(endpoint), speechTranslateKey)
        // Both languages are targets, so whichever one is detected, a translation into the other
        // exists for the listeners to pick.
        speechTranslationConfig?.addTargetLanguage(from)
        speechTranslationConfig?.addTargetLanguage(to)

        // Sets the properties id (mode) for spoken language ID (possible values: at-start, continuous).
        speechTranslationConfig?.setProperty(
            PropertyId.SpeechServiceConnection_LanguageIdMode,
            "Continuous"
        )

        // Candidate spoken languages for detection, the same pair as the targets.
        languageConfig =
            AutoDetectSourceLanguageConfig.fromLanguages(
                listOf(
                    to,
                    from
                )
            )

        translationRecognizer = TranslationRecognizer(
            speechTranslationConfig,
            languageConfig,
            audioConfig
        )

        // Final results for a completed phrase, reported with isRecognized true.
        translationRecognizer?.recognized?.addEventListener { _, result ->
            val languageResult = AutoDetectSourceLanguageResult.fromResult(result.result)
            debugLog(
                "recognized: result=${result.result}",
                "SpeechTranslationHelper"
            )
            debugLog(
                "recognized: Text=${result.result.text}",
                "SpeechTranslationHelper"
            )
            debugLog(
                "recognized: language=${languageResult!!.language}",
                "SpeechTranslationHelper"
            )
            val sourceName =
                result.result.properties.getProperty(PropertyId.SpeechServiceConnection_AutoDetectSourceLanguageResult)
            var resultString = ""
            for (item in result.result.getTranslations()) {
                debugLog(
                    "recognized: language=${item.key},text=${item.value}",
                    "SpeechTranslationHelper"
                )
                // Keeps a translation whose key does not contain the detected language. If several
                // match, the last one wins; if none match, the text stays empty. For example,
                // detected "en" with keys "en" and "de" passes on the "de" text.
                if (item.key.contains(sourceName).not()) {
                    resultString = item.value
                }
            }
            callback?.invoke(
                result.result.text,
                resultString,
                sourceName,
                true
            )
        }
        // Interim results during speech use the same selection but report isRecognized false.
        translationRecognizer?.recognizing?.addEventListener { _, result ->
            debugLog(
                "recognizing: result=${result.result}",
                "SpeechTranslationHelper"
            )
            debugLog(
                "recognizing: Text=${result.result.text}",
                "SpeechTranslationHelper"
            )
            val languageResult =
                AutoDetectSourceLanguageResult.fromResult(result.result)
            debugLog(
                "recognizing: language=${languageResult!!.language}",
                "SpeechTranslationHelper"
            )
            val sourceName =
                result.result.properties.getProperty(PropertyId.SpeechServiceConnection_AutoDetectSourceLanguageResult)
            var resultString = ""
            for (item in result.result.getTranslations()) {
                debugLog(
                    "recognizing: language=${item.key},text=${item.value}",
                    "SpeechTranslationHelper"
                )
                if (item.key.contains(sourceName).not()) {
                    resultString = item.value
                }
            }
            callback?.invoke(
                result.result.text,
                resultString,
                sourceName,
                false
            )
        }
    }

    /**
     * init stops the old session, so a restart is needed to keep listening; the existing callback
     * is kept.
     */
    fun resetInit(from: String, to: String) {
        if (isStartSpeech) {
            init(from, to)
            translationRecognizer?.startContinuousRecognitionAsync()?.get()
        }
    }

    /**
     * Blocks until the session has started; if init has not run, only the flag and callback
     * change.
     */
    fun startRecognition(callback: ((sourceStr: String, translationStr: String, language: String, isRecognized: Boolean) -> Unit)? = null) {
        this.callback = callback
        isStartSpeech = true
        translationRecognizer?.startContinuousRecognitionAsync()?.get()
    }

    fun stopRecognition() {
        // Cleared first, so events that arrive while stopping find no callback and are dropped.
        callback = null
        isStartSpeech = false
        translationRecognizer?.stopContinuousRecognitionAsync()?.get()
    }

    /**
     * Longer codes are cut to two characters, so "en-US" becomes "en". When they start with "wy"
     * and have at least four characters, the text from index 3 on is returned: "wy-abc" gives
     * "abc", while "wyx" gives "wy".
     */
    fun getSubLanguage(language: String): String {
        var result = language
        if (result.length > 2) {
            val temp = result.substring(0, 2)
            if (temp == "wy" && result.length >= 4){
                result = result.substring(3,result.length)
            }else{
                result = temp
            }
        }
        return result
    }
}
