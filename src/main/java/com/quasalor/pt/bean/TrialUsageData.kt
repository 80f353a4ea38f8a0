package com.quasalor.pt.bean

/**
 * 试用额度数据 Bean
 */
data class TrialUsageData(
    val tranType: String? = null,
    val limit: Int = 0,
    val used: Int = 0,
    val remaining: Int = 0
)
