/*
 * Returns the Android version name, manufacturer and model as read by the utilcode DeviceUtils.
 */
package com.common.frame.utils

import com.blankj.utilcode.util.DeviceUtils

/**
 * 设备信息
 */
object DeviceUtil {

    fun getSDKVersionName(): String = DeviceUtils.getSDKVersionName()

    fun getManufacturer(): String = DeviceUtils.getManufacturer()

    fun getModel(): String = DeviceUtils.getModel()
}
