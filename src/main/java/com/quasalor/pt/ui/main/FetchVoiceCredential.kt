/*
 * Requests the "voiceTrans" Azure credential from TranslateTokenManager; the result may be null.
 */
package com.quasalor.pt.ui.main

import com.quasalor.pt.security.AzureCredential
import com.quasalor.pt.security.TranslateTokenManager

internal suspend fun fetchVoiceCredential(): AzureCredential? = TranslateTokenManager.ensureAzureToken("voiceTrans")
