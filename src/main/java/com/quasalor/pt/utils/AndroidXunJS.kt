/*
 * Exposes methods that JavaScript in a WebView page can call through @JavascriptInterface, and
 * each one acts on the Activity passed in. getEventData gathers device, network, user and channel
 * values into an EventJson and returns it as a JSON string. The other methods start the login,
 * personal-centre or VIP screens, or close the page. Android runs these interface methods on a
 * WebView background thread, not on the main thread.
 */
package com.quasalor.pt.utils

import android.app.Activity
import android.content.Intent
import android.webkit.JavascriptInterface
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.NetworkUtils
import com.quasalor.pt.cache.getAndroidId
import com.quasalor.pt.cache.getImei
import com.quasalor.pt.cache.getMac
import com.quasalor.pt.cache.getUserId
import com.quasalor.pt.cache.isLogin
import com.quasalor.pt.ui.login.LoginActivity
import com.quasalor.pt.ui.settings.PersonalCenterActivity
import com.quasalor.pt.ui.vip.VipActivity
import com.wzq.mvvmsmart.event.Message
import com.wzq.mvvmsmart.utils.SPUtils
import java.util.Date
import org.greenrobot.eventbus.EventBus

/**
 * mActivity is both the Context used to build each Intent and the screen that closePage finishes.
 */
class AndroidXunJS(var mActivity: Activity) {
    /**
     * 埋点数据参数
     */
    @JavascriptInterface
    fun getEventData(): String? {
        val androidId: String = getAndroidId()
        val userId: String = getUserId()
        val channel: String = AppUtil.getChannel()
        val networkType: String = NetworkUtils.getNetworkType().name
        val sdkVersionName = DeviceUtils.getSDKVersionName()
        val event_time = Date().time.toString()
        val mac = getMac()
        val imei = getImei()
        val androidId1 = getAndroidId()
        val manufacturer: String = DeviceUtils.getManufacturer()
        val model: String = DeviceUtils.getModel()
        val oaid = SPUtils.getInstance().getString("oaid")
        // The arguments are positional, so their order must match EventJson's constructor. The
        // fixed strings and empty slots are passed exactly as they stand.
        val eventJson = EventJson(
            "",
            androidId,
            userId,
            "h5",
            "",
            "jiudian",
            "click",
            "支付",
            "首頁",
            "",
            channel,
            networkType,
            sdkVersionName,
            event_time,
            "",
            "",
            mac,
            imei,
            "",
            androidId1,
            manufacturer,
            model,
            "com.quasalor.pt",
            oaid
        )
        // If serialization throws, the stack trace is printed and JavaScript receives null instead
        // of a JSON string.
        return try {
            GsonUtils.toJson(eventJson)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 关闭H5页面
     */
    @JavascriptInterface
    fun closePage() {
        try {
            // When no login is recorded, LoginActivity is started before this page finishes, so
            // the login screen opens as the page closes.
            if (!isLogin()) {//未登录
                val intent = Intent(mActivity, LoginActivity::class.java)
                mActivity.startActivity(intent)
            }
            mActivity.finish()
            // The message is posted after finish() is requested, so any registered EventBus
            // subscribers receive Message(5) while this activity is finishing.
            EventBus.getDefault().post(Message(5))
        } catch (e: Exception) {
            // Any exception, including one from startActivity, is printed and swallowed, so the
            // JavaScript call always returns normally.
            e.printStackTrace()
        }
    }

    /**
     * 个人中心
     */
    @JavascriptInterface
    fun toAppMe() {
        val intent = Intent(mActivity, PersonalCenterActivity::class.java)
        mActivity.startActivity(intent)
    }

    /**
     * 支付
     */
    @JavascriptInterface
    fun toAppPay() {
        val intent = Intent(mActivity, VipActivity::class.java)
        mActivity.startActivity(intent)
    }


    @JavascriptInterface
    fun getUserInfo(): String? {
        return null
    }

}
