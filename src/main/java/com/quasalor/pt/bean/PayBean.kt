package com.quasalor.pt.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One VIP plan of payment/list. apppay marks a subscription plan with a trial (period days for trialAmount, then
 * strmoney); defaultshow == 1 marks the preselected plan.
 */
@Parcelize
data class PayBean(
    var id: String = "",
    var name: String = "",
    var money: String = "",
    var message: String = "",
    var giveDays: String = "",
    var button: String = "",
    var apppay: Boolean = false,
    var defaultshow: Int = 0,
    var period: Int = 0,
    var trialAmount: String = "",
    var strmoney: String = ""
) : Parcelable
