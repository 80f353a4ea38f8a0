package com.quasalor.pt.constant

import com.quasalor.pt.cache.appInfo
import com.quasalor.pt.cache.isMember
import com.quasalor.pt.cache.syncMembershipExpiry
import com.quasalor.pt.security.TrialUsageManager

object Constant {

    /** The privacy agreement page of the startup config. */
    val privateAgree: String
        get() = appInfo.dataDictionary.privateAgree

    /**
     * Runs [onAllowed] for a member or while [used] is below the free [limit]; otherwise shows the
     * pay prompt for the function [name].
     */
    fun canTranslate(name: String, used: Int, limit: Int, onAllowed: () -> Unit) {
        syncMembershipExpiry()
        if (isMember || used < limit) {
            onAllowed()
        } else {
            TrialUsageManager.showPayPrompt("${name}免费次数已用完，请开通会员后重试！")
        }
    }
}
