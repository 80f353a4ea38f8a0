/*
 * Gates a login action on agreement consent: a ticked checkbox runs the callback at once,
 * otherwise a tips dialog with clickable agreement links asks first.
 */
package com.quasalor.pt.manager

import android.content.Intent
import android.widget.CheckBox
import androidx.core.text.buildSpannedString
import androidx.fragment.app.FragmentActivity
import com.common.frame.extension.appendClickable
import com.quasalor.pt.R
import com.quasalor.pt.cache.appInfo
import com.quasalor.pt.ui.web.WebViewActivity
import com.quasalor.pt.widget.CommonTipsDialog

object DialogManager {
    /**
     * 登录 协议提示
     * @param activity FragmentActivity
     * @param view CheckBox
     * @param callback 回调
     */
    fun showLoginTipsDialog(activity: FragmentActivity, view: CheckBox, callback: () -> Unit){
        if (view.isChecked){
            callback.invoke()
        } else {
            CommonTipsDialog().also {
                val spanned = buildSpannedString {
                    append("我已阅读并同意")
                    // Each link opens WebViewActivity with the agreement URL from the cached app
                    // info passed under the "url" extra.
                    appendClickable("《服务协议》", R.color.theme){ activity.startActivity(Intent(activity, WebViewActivity::class.java).putExtra("url", appInfo.dataDictionary.userAgree)) }
                    append("及")
                    appendClickable("《隐私协议》", R.color.theme){ activity.startActivity(Intent(activity, WebViewActivity::class.java).putExtra("url", appInfo.dataDictionary.privateAgree)) }
                }
                // Only the right button ticks the box and then invokes the callback, so a later
                // attempt skips the dialog.
                it.setSpanned(spanned).setLeftText("取消").setRightText("继续").setRightCallback {
                    view.isChecked = true
                    callback.invoke()
                }
            }.show(activity)
        }
    }
}
