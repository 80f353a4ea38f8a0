package com.quasalor.pt.bean

/**
 * A VIP plan row of the older plan list (OpenVipAdapter); PayBean carries the same fields.
 */
data class VipListBean(
    var id: String = "",
    var name: String = "",
    var money: String = "",
    var message: String = "",
    var giveDays: String = ""
)
