/*
 * Runs translation requests and keeps translation history for the real-time translation screen,
 * reporting each result to observers through setDataEvent under a string tag. Requests go directly
 * to AzureRequest when TranslateTokenManager reports no token, and through the app server
 * otherwise. Server replies are reshaped by translateViaServer into the Azure result shape so both
 * paths share the same result handling. Loading the history also reports usage counts and moves
 * the shared startTime marker forward.
 */
package com.quasalor.pt.ui.main

import com.common.frame.base.BaseViewModel
import com.common.frame.extension.flowIO
import com.common.frame.utils.TimeUtil
import com.hjq.toast.Toaster
import com.quasalor.pt.bean.TranslateBean
import com.quasalor.pt.bean.TranslationsBean
import com.quasalor.pt.bean.TranslationsData
import com.quasalor.pt.cache.isMember
import com.quasalor.pt.cache.startTime
import com.quasalor.pt.cache.translateAllCount
import com.quasalor.pt.db.TranslateManager
import com.quasalor.pt.http.NetManager
import com.quasalor.pt.http.azure.AzureRequest
import com.quasalor.pt.security.TranslateTokenManager
import com.quasalor.pt.security.TrialUsageManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

class RealTimeViewModel : BaseViewModel() {

    fun translate(
        text: String,
        from: String,
        to: String,
        billType: String = "voiceTrans",
        itemId: String
    ): Job = launchUI {
        val flow = flow {
            // Each request is limited to 15 seconds.
            withTimeout(15000) {
                if (!TranslateTokenManager.isTokenEnabled()) {
                    emit(AzureRequest.translate(text, from, to))
                } else {
                    emit(translateViaServer(text, from, to, billType))
                }
            }
        }.flowIO()
        flow.collect {
            // Only the first translation of the first result is used; a null or empty reply sends
            // no event.
            if (it != null && it.isNotEmpty()) {
                val translations = it[0].translations
                if (!translations.isNullOrEmpty()) {
                    // Non-members get the result flagged as free, while members add to the shared
                    // translateAllCount instead.
                    if (!isMember()) {
                        translations[0].isFree = true
                    } else {
                        translateAllCount++
                    }
                    // Observers receive the itemId paired with the translation so they can match
                    // it to the row that asked for it.
                    setDataEvent(itemId to translations[0], "translate")
                }
            }
        }
    }

    fun detect(
        text: String,
        fromLanguage: String,
        toLanguage: String,
        pendingItemId: String? = null
    ): Job = launchUI {
        if (TranslateTokenManager.isTokenEnabled()) {
            val flow = flow {
                withTimeout(15000) {
                    // The server path skips language detection and sends the languages as given,
                    // billed as "textTrans".
                    emit(translateViaServer(text, fromLanguage, toLanguage, "textTrans"))
                }
            }.flowIO()
            flow.collect {
                handleWordTranslateResult(it, text, fromLanguage, toLanguage, pendingItemId)
            }
        } else {
            val flow = flow {
                withTimeout(15000) {
                    emit(AzureRequest.detect(text))
                }
            }.flatMapConcat {
                if (!it.isNullOrEmpty()) {
                    val sourceSubLanguage = it[0].language.getSubLanguage()
                    val subFromLanguage = fromLanguage.getSubLanguage()
                    // When the detected language equals the chosen source language, the text goes
                    // to toLanguage; otherwise it is translated back into the source language.
                    // Example: from "zh-CN", to "en", detected "en": "en" differs from "zh", so
                    // the text is translated from "en" to "zh".
                    val targetLanguage = if (sourceSubLanguage == subFromLanguage) {
                        toLanguage
                    } else {
                        subFromLanguage
                    }
                    flowOf(AzureRequest.translate(text, sourceSubLanguage, targetLanguage))
                } else {
                    // An empty detection result becomes an empty list, which
                    // handleWordTranslateResult reports as a failure.
                    flowOf<MutableList<TranslationsData>>(ArrayList())
                }
            }.flowIO()
            flow.collect {
                handleWordTranslateResult(it, text, fromLanguage, toLanguage, pendingItemId)
            }
        }
    }

    private fun handleWordTranslateResult(
        results: List<TranslationsData>?,
        text: String,
        fromLanguage: String,
        toLanguage: String,
        pendingItemId: String? = null
    ) {
        // A failure is only reported when there is a pending item to mark.
        if (results.isNullOrEmpty() || results[0].translations.isNullOrEmpty()) {
            if (pendingItemId != null) {
                setDataEvent(pendingItemId, "wordTranslateFailed")
            }
            return
        }
        val translationData = results[0].translations!![0]
        val targetSubLanguage = translationData.to.getSubLanguage()
        val requestedSubLanguage = toLanguage.getSubLanguage()
        val sourceLanguage = if (targetSubLanguage == requestedSubLanguage) {
            fromLanguage
        } else {
            requestedSubLanguage
        }
        // Type 4 means the result went to the requested target; type 3 means it went the other
        // way. Example: toLanguage "en" with a result in "zh" gives type 3 and source language
        // "en".
        val translationType = if (targetSubLanguage == requestedSubLanguage) 4 else 3
        val bean = TranslateBean(
            text,
            translationData.text,
            translationType,
            sourceLanguage,
            targetSubLanguage,
            true
        )
        // Reusing the pending id lets observers replace the placeholder entry rather than add a
        // new one.
        if (pendingItemId != null) {
            bean.id = pendingItemId
        }
        if (!isMember()) {
            bean.isFree = true
        }
        setDataEvent(bean, "wordTranslate")
    }

    private suspend fun translateViaServer(
        text: String,
        from: String,
        to: String,
        billType: String
    ): MutableList<TranslationsData>? {
        val result = NetManager.translateText(from, to, text, billType)
        val data = result.data
        if (data != null) {
            // A blank translation returns null without any message to the user.
            val translatedText = data.text?.firstOrNull().orEmpty()
            if (translatedText.isBlank()) {
                return null
            }
            return mutableListOf(TranslationsData(mutableListOf(TranslationsBean(translatedText, to))))
        }
        // Error feedback is switched to the main thread because it shows UI.
        withContext(Dispatchers.Main) {
            // Error code -3 opens the pay prompt with the server's message; any other failure
            // shows that message, or a fixed fallback text when it is blank.
            if (result.errorCode == -3) {
                TrialUsageManager.showPayPrompt(result.errorMessage)
            } else {
                val errorMessage = result.errorMessage
                    ?.takeIf { it.isNotBlank() }
                    ?: "翻译失败，请稍后重试"
                Toaster.show(errorMessage)
            }
        }
        return null
    }

    fun getToSpeech(to: String, isSelectLanguage: Boolean) {
        request(NetManager.getToSpeech(to.getSubLanguage())) {
            // The same speech data goes out under a different tag depending on whether it was
            // asked for while choosing a language.
            if (isSelectLanguage) {
                setDataEvent(it, "getToSpeech")
            } else {
                setDataEvent(it, "startSpeech")
            }
        }
    }

    fun loadRecordList(): Job = launchUI {
        val recordList = TranslateManager.getAllData()
        // A null result from the database is treated as an empty history.
        setDataEvent(recordList ?: ArrayList<TranslateBean>(), "loadRecordList")
        postTranslateCount(recordList ?: ArrayList<TranslateBean>())
    }

    fun clearRecordList(): Job = launchUI {
        TranslateManager.deleteAll()
        // An empty list is sent under the load tag so observers clear the list with their usual
        // load handling.
        setDataEvent(ArrayList<TranslateBean>(), "loadRecordList")
    }

    // Reduces a language code to its first two letters; "wy"-prefixed codes keep the part after the prefix.
    fun String.getSubLanguage(): String {
        // Codes of two characters or fewer are returned unchanged.
        return if (length > 2) {
            val subLanguage = substring(0, 2)
            // The "wy" branch skips three characters, for example "wy-en" becomes "en", while
            // "zh-Hans" becomes "zh".
            if (subLanguage == "wy" && length >= 4) {
                substring(3, length)
            } else {
                subLanguage
            }
        } else {
            this
        }
    }

    private fun postTranslateCount(list: List<TranslateBean>) {
        // Usage is reported only when startTime is set and falls before today, so at most one
        // report is sent per day.
        if (list.isNotEmpty() && !TimeUtil.isToday(startTime) && startTime != 0L) {
            var voiceTranslateCharacters = 0
            var voiceTranslationCount = 0
            var textTranslateCharacters = 0
            var textTranslationCount = 0
            list.forEach {
                // Only paid, non-custom records made after startTime are counted. Word results
                // (types 3 and 4) count as text, and everything else counts as voice.
                if (!it.isCustom && !it.isFree && it.timestamp > startTime) {
                    if (it.type >= 3) {
                        textTranslationCount++
                        textTranslateCharacters += it.fromText.length
                    } else {
                        voiceTranslationCount++
                        voiceTranslateCharacters += it.fromText.length
                    }
                }
            }
            NetManager.saveAd("语音翻译使用量", voiceTranslateCharacters.toString(), voiceTranslationCount.toString())
            NetManager.saveAd("文本翻译使用量", textTranslateCharacters.toString(), textTranslationCount.toString())
            // Moving startTime to now makes the next report count only records created after this
            // one.
            startTime = System.currentTimeMillis()
        }
    }

}
