/*
 * Reads app and device facts through the application context in Utils.app. These are a reflected
 * IMEI, a channel name, channel substring checks, a manufacturer check, and a package's version
 * name and code. getChannel tries three sources in order and falls back to a fixed default. The
 * channel checks and getVideoTranslationChannel call getChannel again on every use, with no
 * caching. The IMEI and version lookups catch their failures and return an empty string or -1
 * instead of throwing.
 */
package com.quasalor.pt.utils

import android.content.Context
import android.content.pm.PackageManager
import android.telephony.TelephonyManager
import android.text.TextUtils
import com.bytedance.hume.readapk.HumeSDK
import com.common.frame.extension.tryCatch
import com.common.frame.utils.DeviceUtil
import com.common.frame.utils.Utils
import com.tencent.vasdolly.helper.ChannelReaderUtil
import java.util.Locale
import java.util.Objects

object AppUtil {

    fun getIMEI(): String {
        // 1.获取TelephonyManager（该管理者可以管理与电话相关的东西）
        var imei: String = ""
        try {
            // getImei is found and invoked by reflection on the runtime class. Any failure leaves
            // imei empty, for example a missing method, a denied permission, or a null result
            // failing the String cast.
            val tm = Utils.app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // 2.反射调用getImei()
            val method = tm.javaClass.getMethod("getImei")
            imei = method.invoke(tm) as String
            // 3.返回结果
        } catch (e: Exception) {
        }
        return imei
    }


    /**
     * 获取渠道标识
     */
    fun getChannel(): String {
        // The sources are tried in order: HumeSDK, then the manifest metadata, then
        // ChannelReaderUtil. Each later source is read only if the earlier result is null or
        // empty.
        var channel = HumeSDK.getChannel(Utils.app)
        if (TextUtils.isEmpty(channel)) {
            channel = getMetaDataChannel()
        }
        if (TextUtils.isEmpty(channel)) {
            channel = ChannelReaderUtil.getChannel(Utils.app)
        }
        // This last check also treats whitespace-only values as missing, unlike the two isEmpty
        // checks above. For example, a channel of " " becomes the default.
        if (channel.isNullOrBlank()) {
            channel = "guanfang"
        }
        return channel
    }

    /**
     * 视频翻译字幕特殊渠道标识处理
     */
    fun getVideoTranslationChannel(): String {
        // For a channel of "abc" this returns "ssfy-abc".
        return "ssfy-${getChannel()}"
    }

    //获取原有渠道标识
    private fun getMetaDataChannel(): String {
        var channel = ""
        val packageManager = Utils.app.packageManager
        tryCatch {
            val applicationInfo =
                packageManager.getApplicationInfo(
                    Utils.app.packageName,
                    PackageManager.GET_META_DATA
                )
            // This reads the MTA_CHANNEL metadata entry. A missing metaData bundle or entry throws
            // inside the tryCatch block before channel is assigned.
            channel = Objects.requireNonNull<Any>(applicationInfo.metaData.get("MTA_CHANNEL"))
                .toString()
        }
        return channel
    }

    /**
     * 判断vivo渠道
     * @return
     */
    fun isViVo(): Boolean {
        getChannel().let {
            // This is a substring match, so any channel containing the text counts, including
            // prefixed or suffixed names.
            if (it.contains("vivo")) {
                return true
            }
        }
        return false
    }

    fun isHuaWei(): Boolean {
        return getChannel().contains("huawei")
    }

    fun isXiaoMi(): Boolean {
        return getChannel().contains("xiaomi")
    }

    /**
     * 判断小米设备
     * @return
     */
    fun isXiaoMiDevice(): Boolean {
        // The manufacturer is lowercased before comparison, so its case does not matter. This
        // checks the device itself, not the channel.
        return DeviceUtil.getManufacturer().lowercase(Locale.getDefault()) == "xiaomi"
    }

    /**
     * Return the application's package name.
     *
     * @return the application's package name
     */
    fun getAppPackageName(): String = Utils.app.packageName

    /**
     * Return the application's version name.
     *
     * @return the application's version name
     */
    fun getAppVersionName(): String {
        return getAppVersionName(Utils.app.packageName)
    }

    /**
     * Return the application's version name.
     *
     * @param packageName The name of the package.
     * @return the application's version name
     */
    fun getAppVersionName(packageName: String): String {
        // A blank or whitespace-only name returns "" without querying PackageManager.
        if (isSpace(packageName)) return ""
        try {
            val pi = Utils.app.packageManager.getPackageInfo(packageName, 0)
            // Flag 0 asks for no extra package data. A null versionName also yields "".
            return pi?.versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            return ""
        }

    }

    /**
     * Return the application's version code.
     *
     * @return the application's version code
     */
    fun getAppVersionCode(): Int {
        return getAppVersionCode(Utils.app.packageName)
    }

    /**
     * Return the application's version code.
     *
     * @return the application's version code
     */
    fun getAppVersionCode(packageName: String): Int {
        if (isSpace(packageName)) return -1
        try {
            val pi = Utils.app.packageManager.getPackageInfo(packageName, 0)
            // -1 means either a blank name or a package that PackageManager could not find.
            return pi?.versionCode ?: -1
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            return -1
        }

    }

    /**
     * Returns true for null, empty, or all-whitespace text. It stops at the first non-whitespace
     * character, so " a" returns false at index 1.
     */
    private fun isSpace(s: String?): Boolean {
        if (s == null) return true
        var i = 0
        val len = s.length
        while (i < len) {
            if (!Character.isWhitespace(s[i])) {
                return false
            }
            ++i
        }
        return true
    }


}
