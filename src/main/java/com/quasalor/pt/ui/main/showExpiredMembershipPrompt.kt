/*
 * Shows TrialUsageManager's pay prompt with a fixed membership-expired message.
 */
package com.quasalor.pt.ui.main

import com.quasalor.pt.security.TrialUsageManager

/** 会员到期提示并引导续费。 */
internal suspend fun showExpiredMembershipPrompt() {
    TrialUsageManager.showPayPrompt("会员已到期，请续费后重试")
}
