package com.quasalor.pt.bean

data class MineData(
        var memberStatus: Boolean,//是否为会员
        var expireDate: String,//会员过期时间
        var numberDesc: String,//数量描述
        var amountDesc: String,//金额描述
        var balance: Double,//可用金额
        var lockBalance: Double,//不可用金额
        var dynamicList: MutableList<MineBean>//动态配置列表
) {
    //显示不可用余额模块
    fun getShowUnusableBalance(): Boolean {
        // The unusable-balance block shows only for a positive lockBalance; zero or negative hides
        // it.
        return lockBalance > 0
    }
}
