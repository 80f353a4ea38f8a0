/*
 * Relays each recognition result, with its language and final flag, to the fragment's
 * handleRecognitionResult on the main dispatcher, adding the free total time set at construction.
 */
package com.quasalor.pt.ui.main

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** 语音识别回调（主线程处理识别结果）。 */
internal class RecognitionCallback(
    private val fragment: RealTimeFragment,
    private val freeTotalTime: Int,
) : (String, String, Boolean) -> Unit {
    override fun invoke(text: String, language: String, isFinal: Boolean) {
        // Launched in the fragment's lifecycleScope, so pending work is cancelled when that
        // lifecycle ends.
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            fragment.handleRecognitionResult(text, language, isFinal, freeTotalTime)
        }
    }
}
