package com.quasalor.pt.ui.main

import android.graphics.drawable.AnimationDrawable
import com.hjq.toast.Toaster
import com.quasalor.pt.security.TranslateTokenManager
import com.quasalor.pt.security.TrialUsageManager

internal suspend fun stopSpeechAnimation(drawable: AnimationDrawable) {
    drawable.stop()
    // Frame 0 is selected after stopping so the animation rests on its first frame instead of
    // wherever it halted.
    drawable.selectDrawable(0)
    // Error code -3 is answered with the pay prompt instead of a toast
    if (TranslateTokenManager.lastAzureTokenErrorCode == -3) {
        TrialUsageManager.showPayPrompt(TranslateTokenManager.lastAzureTokenError)
    } else {
        Toaster.show(TranslateTokenManager.formatTokenError("语音服务未就绪，请稍后重试"))
    }
}
