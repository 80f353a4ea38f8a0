package com.quasalor.pt.bean

/**
 * Body of event/save for a page or click event; the keys are those of AdEventBean.
 */
data class SaveBean(
    var udid: String?, var userId: String?, var url: String?, var efrom: String?, var etype: String?,
    var title: String?, var mode: String?, var referer: String?, var channel: String?, var networktype: String?,
    var systemname: String?, var systemversion: String?, var productversion: String?, var mac: String?,
    var imei: String?, var idfa: String?, var deviceBrand: String?, var deviceModel: String?,
    var androidId: String?, var oaid: String?
)
