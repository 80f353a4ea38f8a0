/*
 * Toggles voice translation. If the start button is selected, it stops; otherwise it syncs
 * membership expiry, runs the trial check on the IO dispatcher, and then starts.
 */
package com.quasalor.pt.ui.main

import androidx.lifecycle.lifecycleScope
import com.hjq.toast.Toaster
import com.quasalor.pt.cache.appInfo
import com.quasalor.pt.cache.isFirstGrantedAudioPermission
import com.quasalor.pt.cache.syncMembershipExpiry
import com.quasalor.pt.http.NetManager
import com.quasalor.pt.security.TrialUsageManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** 开始/停止语音翻译（含首次授权与会员校验）。 */
internal class VoiceTranslateStarter(
    private val fragment: RealTimeFragment,
    private val freeTotalTime: Int,
) : () -> Unit {
    override fun invoke() {
        // The flag is cleared before the toast so the notice and the NetManager report happen only
        // once.
        if (isFirstGrantedAudioPermission) {
            isFirstGrantedAudioPermission = false
            Toaster.showLong(appInfo.dataDictionary.topdesc)
            NetManager.save("开启权限")
        }
        fragment.lifecycleScope.launch {
            val binding = fragment.binding
            // The selected state of ivStart marks a running translation, so this call acts as
            // stop.
            if (binding.ivStart.isSelected) {
                fragment.stopTranslate()
                return@launch
            }
            syncMembershipExpiry()
            val allowed = withContext(Dispatchers.IO) {
                TrialUsageManager.ensureVoiceTransTrialBeforeStart()
            }
            // Also drops the start if the coroutine was cancelled during the IO check.
            if (!allowed || !isActive) return@launch
            fragment.startVoiceTranslate(freeTotalTime)
        }
    }
}
