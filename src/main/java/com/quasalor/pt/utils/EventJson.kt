package com.quasalor.pt.utils

/**
 * The event record handed to the H5 pay page (AndroidXunJS.getEventData); the keys follow AdEventBean.
 */
data class EventJson(
    var id: String?, var udid: String?, var userId: String?, var source: String?, var url: String?,
    var efrom: String?, var etype: String?, var title: String?, var mode: String?, var referer: String?,
    var channel: String?, var networktype: String?, var systemversion: String?, var eventTime: String?,
    var productversion: String?, var idfa: String?, var mac: String?, var imei: String?, var innerMedia: String?,
    var androidId: String?, var deviceBrand: String?, var deviceModel: String?, var packageName: String?,
    var oaid: String?
)
