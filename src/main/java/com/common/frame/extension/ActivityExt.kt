/*
 * Extensions that start activities with extras, return results, open this app's settings screen
 * and place fragments. The Pair and Map overloads pack their data into a Bundle through
 * arrayToBundle or mapToBundle from AnyExt. They then hand it to the Bundle overloads, which start
 * an Intent aimed at the given class. The nullable View and Context receivers first resolve a host
 * activity and do nothing when none is found.
 */
package com.common.frame.extension

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.common.frame.lifecycle.ActivityManager

/**
 * 跳转
 */
fun Activity.navigateTo(cls: Class<*>, map: Map<String, Any>) {
    navigateTo(cls, map.mapToBundle())
}

/**
 * 跳转
 */
fun View?.navigateTo(cls: Class<*>, vararg pair: Pair<String, Any?>) {
    this?.context.navigateTo(cls, *pair)
}

/**
 * 跳转
 */
fun View?.navigateTo(cls: Class<*>, bundle: Bundle? = null) {
    this?.context.navigateTo(cls, bundle)
}

/**
 * 跳转，非FragmentActivity时使用当前Activity
 */
fun Context?.navigateTo(cls: Class<*>, vararg pair: Pair<String, Any?>) {
    // A null receiver, or a context that is not a FragmentActivity, falls back to
    // ActivityManager.currentActivity; nothing starts only when that is null too.
    val context = this as? FragmentActivity ?: ActivityManager.currentActivity ?: return
    context.startActivity(Intent(context, cls).also {
        it.putExtras(arrayToBundle(pair))
    })
}

/**
 * 跳转，仅在FragmentActivity中生效
 */
fun Context?.navigateTo(cls: Class<*>, bundle: Bundle? = null) {
    // Unlike the Pair overload, this one has no fallback: a null receiver or a
    // non-FragmentActivity context silently starts nothing.
    val context = this as? FragmentActivity ?: return
    context.startActivity(Intent(this, cls).also {
        bundle?.let { b -> it.putExtras(b) }
    })
}

/**
 * 跳转，不可序列化的数据也可
 */
fun Activity.navigateForResult(
    requestCode: Int, cls: Class<*>, vararg pair: Pair<String, Any?>
) {
    navigateForResult(requestCode, cls, arrayToBundle(pair))
}

/**
 * 跳转
 */
fun Activity.navigateTo(cls: Class<*>, bundle: Bundle? = null) {
    this.startActivity(Intent(this, cls).also {
        bundle?.let { b -> it.putExtras(b) }
    })
}

/**
 * 跳转，不可序列化的数据也可
 */
fun Activity.navigateTo(cls: Class<*>, vararg pair: Pair<String, Any?>) {
    this.navigateTo(cls, arrayToBundle(pair))
}

/**
 * 跳转并等待结果
 */
fun Activity.navigateForResult(
    requestCode: Int, cls: Class<*>, bundle: Bundle? = null
) {
    this.startActivityForResult(Intent(this, cls).also {
        bundle?.let { b -> it.putExtras(b) }
    }, requestCode)
}

/***
 * 销毁当前activity并返回给前一个界面数据
 * @param intent Intent
 * @param resultCode Int
 * @receiver Activity
 */
fun Activity.finishWithResult(intent: Intent? = null, resultCode: Int = Activity.RESULT_OK) {
    // setResult must run before finish so the result reaches the caller; without an intent only
    // the result code is sent back.
    intent?.let { setResult(resultCode, it) } ?: setResult(resultCode)
    finish()
}

/**
 * 打开应用设置页面
 */
fun Activity.openSetting(code: Int = 0) {
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
    // Builds a URI of the form package:<this app's package name>, so the settings screen shows
    // this app's own details page.
    val uri: Uri = Uri.fromParts("package", packageName, null)
    intent.data = uri
    startActivityForResult(intent, code)
}

/**
 * 将fragment添加到容器
 */
fun FragmentActivity.addFragment(containerId: Int, fragment: Fragment) {
    // replace removes any fragment already in the container. commitAllowingStateLoss avoids the
    // exception thrown after state is saved, but this change can be lost if that state is later
    // restored.
    supportFragmentManager.beginTransaction().replace(containerId, fragment)
        .commitAllowingStateLoss()
}
