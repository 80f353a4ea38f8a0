/*
 * A factory object that builds a new SpeechSynthesizerHelper on every invocation.
 */
package com.quasalor.pt.ui.main

import com.quasalor.pt.recognizer.SpeechSynthesizerHelper

internal object NewSpeechSynthesizerHelper : () -> SpeechSynthesizerHelper {
    override fun invoke() = SpeechSynthesizerHelper()
}
