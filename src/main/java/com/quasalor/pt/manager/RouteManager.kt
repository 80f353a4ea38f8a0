/*
 * Gates features behind login and membership by acting on the current activity from
 * ActivityManager. login and preLogin open LoginActivity for logged-out users, and tipsToVip shows
 * a short notice before opening VipActivity. The object keeps one timestamp so that repeated
 * membership prompts within a second are ignored.
 */
package com.quasalor.pt.manager

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.common.frame.extension.navigateTo
import com.common.frame.extension.tryCatch
import com.common.frame.lifecycle.ActivityManager
import com.hjq.toast.Toaster
import com.quasalor.pt.cache.appInfo
import com.quasalor.pt.cache.isLogin
import com.quasalor.pt.ui.login.LoginActivity
import com.quasalor.pt.ui.vip.VipActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object RouteManager {
    /**
     * 登陆相关(可用作判断是否登陆 只引用登陆功能 只判断是否登陆)
     */
    fun login(context: LifecycleOwner? = ActivityManager.currentActivity as? FragmentActivity): Boolean {
        // Returns false whenever the user is logged out, even when context is null or neither an
        // Activity nor a Fragment; in that case no page opens.
        return if (!isLogin()) {
            if (context is Activity) {
                context.startActivity(Intent(context, LoginActivity::class.java))
            } else if (context is Fragment) {
                context.startActivity(Intent(context.context, LoginActivity::class.java))
            }
            false
        } else {
            true
        }
    }

    /**
     * 检测是否需要登陆页
     */
    fun preLogin(callback: (() -> Unit)? = null) {
        // The callback is skipped only when the prelogin flag is set and the user is logged out.
        // If there is then no current activity, nothing happens at all.
        if (appInfo.dataDictionary.prelogin && !isLogin()) {
            ActivityManager.currentActivity?.apply {
                startActivity(Intent(this, LoginActivity::class.java))
            }
        } else {
            callback?.invoke()
        }
    }

    /**
     * 跳转到会员页提示
     */
    var mLastToVipMills = 0L
    fun tipsToVip() {
        tryCatch {
            val current = System.currentTimeMillis()
            // Example: calls at 5000 and 5600 ms differ by 600, so the second is dropped. The
            // stamp updates even when no FragmentActivity is found.
            if (current - mLastToVipMills < 1000) return@tryCatch
            mLastToVipMills = current
            (ActivityManager.currentActivity as? FragmentActivity)?.apply {
                Toaster.showShort("请开通会员后继续使用")
                lifecycleScope.launch {
                    delay(1000)
                    Toaster.cancel()
                    navigateTo(VipActivity::class.java)
                }
            }
        }
    }
}
