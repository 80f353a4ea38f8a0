/*
 * Context helpers that report the runtime class name and open a browser, the home screen, another
 * app or Wi-Fi settings. They also build android.resource URIs for raw resources.
 */
package com.common.frame.extension

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

import com.common.frame.utils.Utils

/**
 * 获取当前Context的类名
 */
inline val Context.simpleName: String
    get() = this::class.java.simpleName

/**
 * 函数写法的 simpleName
 */
@JvmName("simpleNameOf")
fun Context.getSimpleName(): String = simpleName

/**
 * 使用浏览器打开网页
 */
inline fun Context.openExternalBrowser(url: String) {
    startActivity(Intent().apply {
        action = Intent.ACTION_VIEW
        data = Uri.parse(url)
    })
}

/**
 * 返回到手机桌面
 */
inline fun Context.backToDesktop() {
    val intent = Intent(Intent.ACTION_MAIN)
    intent.addCategory(Intent.CATEGORY_HOME)
    startActivity(intent)
}

/**
 * 打开另一个应用
 */
@SuppressLint("QueryPermissionsNeeded")
inline fun Context.openApp(packageName: String) {
    // getLaunchIntentForPackage returns null when the package has no launchable activity or is not
    // visible to this app, and then nothing starts.
    packageManager.getLaunchIntentForPackage(packageName)?.let { startActivity(it) }
}

/**
 * 打开wifi设置页面
 */
inline fun Context?.openWifiSetting() {
    this ?: return
    val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
    this.startActivity(intent)
}

/**
 * 打开raw下资源
 */
fun Context?.getRawPath(redId: Int): String {
    return "android.resource://${this?.packageName ?: Utils.app.packageName}/${redId}"
}
