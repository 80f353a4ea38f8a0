/*
 * Starts voice recognition on the fragment, passing freeTotalTime through unchanged.
 */
package com.quasalor.pt.ui.main

internal suspend fun startVoiceTranslateResult(fragment: RealTimeFragment, freeTotalTime: Int) =
    fragment.connectVoiceRecognition(freeTotalTime)
