/*
 * Reinitialises the speech recognizer with the fragment's current source and target languages,
 * plus the refreshed credential's token and region.
 */
package com.quasalor.pt.ui.main

import com.quasalor.pt.recognizer.SpeechRecognizerHelper
import com.quasalor.pt.security.AzureCredential

internal suspend fun refreshSessionRecognizer(fragment: RealTimeFragment, refreshed: AzureCredential) {
    SpeechRecognizerHelper.resetInit(fragment.fromLanguage, fragment.toLanguage, refreshed.token, refreshed.region)
}
