/*
 * Carries one ad event as a data record: the caller supplies the event and user fields, while
 * device, network, app and cached identifier fields fill in from defaults at construction.
 */
package com.quasalor.pt.bean

import com.common.frame.utils.DeviceUtil
import com.common.frame.utils.NetworkUtil
import com.quasalor.pt.cache.androidId as cachedAndroidId
import com.quasalor.pt.cache.imei as cachedImei
import com.quasalor.pt.cache.mac as cachedMac
import com.quasalor.pt.utils.AppUtil

/**
 * Default arguments run at each construction, so networktype reflects the network at that moment,
 * and udid and androidId both read the same cached Android ID.
 */
data class AdEventBean(
    var userId: String,
    var oaid: String,
    var title: String,
    var innerMedia: String,
    var outerMedia: String,
    var referer: String,
    var mode: String,
    var power: String,
    var etype: String,
    var idfa: String = "",
    var url: String = "",
    val efrom: String = "",
    val udid: String = cachedAndroidId,
    val channel: String = AppUtil.getChannel(),
    val networktype: String = NetworkUtil.getNetworkType().name,
    val systemname: String = "android",
    val systemversion: String = DeviceUtil.getSDKVersionName(),
    val productversion: String = AppUtil.getAppVersionName(),
    val mac: String = cachedMac,
    val imei: String = cachedImei,
    val deviceBrand:String=DeviceUtil.getManufacturer(),
    val deviceModel:String=DeviceUtil.getModel(),
    val androidId:String=cachedAndroidId
)
