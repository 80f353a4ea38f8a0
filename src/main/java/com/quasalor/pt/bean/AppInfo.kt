/*
 * Holds app session state, settings and a data dictionary; only the session fields may be null.
 */
package com.quasalor.pt.bean

data class AppInfo(
    var sessionKey: String? = null,
    var sessionExpireAt: Long? = null,
    var tokenEnabled: Boolean? = null,
    var dataDictionary: DataDictionary,
    var popPage:Boolean,
    var paymendId:String,
    var isAdvert :Boolean,
    var maxSiTimes:Int,

)
