package com.quasalor.pt.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 用户信息
 */
@Parcelize
data class UserBean(
    var headImage: String = "",
    val memberStatus: Boolean = false,
    val token: String = "",
    val udid: String = "",
    val userId: String = "0",
    val userName: String = "",
    var pop: Boolean = false,
    var popAmount: String = "",
    var relationId: String? = null,
    var inviteCode: String = "",
) : Parcelable
