/*
 * Installs a synthesis-completed handler that, on the main thread, stops the speaking animation
 * and, while translation is active, clicks ivStart again.
 */
package com.quasalor.pt.ui.main

import android.graphics.drawable.AnimationDrawable
import androidx.lifecycle.lifecycleScope
import com.common.frame.extension.launchMain
import com.quasalor.pt.recognizer.SpeechSynthesizerHelper

internal class SpeakListenerAction(
    private val fragment: RealTimeFragment,
    private val drawable: AnimationDrawable
) : (SpeechSynthesizerHelper.OnSpeechSynthesizerListener) -> Unit {
    override fun invoke(speak: SpeechSynthesizerHelper.OnSpeechSynthesizerListener) {
        speak.onSynthesisCompleted {
            fragment.lifecycleScope.launchMain {
                drawable.stop()
                // Rewinds to frame 0 so the animation rests on its first image once stopped.
                drawable.selectDrawable(0)
                if (fragment.isTranslate) {
                    fragment.binding.ivStart.performClick()
                }
            }
        }
    }
}
