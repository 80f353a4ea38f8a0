/*
 * Sets up the speech recognizer for the fragment's language pair, choosing a reset or a first
 * prepare by shouldHotSwap.
 */
package com.quasalor.pt.ui.main

import com.quasalor.pt.recognizer.SpeechRecognizerHelper
import com.quasalor.pt.security.AzureCredential

internal suspend fun resetRecognizer(fragment: RealTimeFragment, shouldHotSwap: Boolean, cred: AzureCredential?) {
    if (shouldHotSwap) {
        // A null cred passes a null token and region to either call.
        SpeechRecognizerHelper.resetInit(fragment.fromLanguage, fragment.toLanguage, cred?.token, cred?.region)
    } else {
        SpeechRecognizerHelper.prepare(fragment.fromLanguage, fragment.toLanguage, cred?.token, cred?.region)
    }
}
