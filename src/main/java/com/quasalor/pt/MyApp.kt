package com.quasalor.pt

import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.DeviceUtils
import com.common.frame.extension.postEvent
import com.common.frame.lifecycle.ActivityManager
import com.common.frame.utils.Utils
import com.hjq.toast.Toaster
import com.quasalor.pt.ad.AdManager
import com.quasalor.pt.base.AppApplicationMVVM
import com.quasalor.pt.cache.androidId
import com.quasalor.pt.cache.imei
import com.quasalor.pt.constant.EventString
import com.quasalor.pt.utils.AppUtil
import com.wzq.mvvmsmart.event.Message
import org.greenrobot.eventbus.EventBus

/**
 * The application. What needs no consent is set up at start; [init] runs once the user has
 * accepted the privacy agreement (SplashActivity, WelcomeActivity).
 */
class MyApp : AppApplicationMVVM() {

    companion object {
        @JvmField
        var instance: MyApp? = null

        @JvmStatic
        fun getInstance(): MyApp = instance!!

        val ver: String get() = AppApplicationMVVM.ver

        var CUTTINGMETHOD: Int
            get() = AppApplicationMVVM.CUTTINGMETHOD
            set(value) { AppApplicationMVVM.CUTTINGMETHOD = value }

        var showBubbleTips = true
        var playFromRecord = ""
        var playToRecord = ""
    }

    override fun onCreate() {
        instance = this
        Utils.init(this)
        com.blankj.utilcode.util.Utils.init(this)
        registerActivityLifecycleCallbacks(ActivityManager)
        Toaster.init(this)
        super.onCreate()
    }

    /**
     * Starts the SDKs (the set-up of [AppApplicationMVVM.init]), the ads' page tracking and the
     * device ids, then tells the waiting start screen to go on ("adLoad").
     */
    override fun init() {
        super.init()
        AdManager.init(this)
        androidId = DeviceUtils.getAndroidID()
        imei = AppUtil.getIMEI()
        // Posted on the next loop turn: the start screen subscribes after the call that ran init().
        Handler(Looper.getMainLooper()).post {
            EventString.AD_LOAD.postEvent()
            EventBus.getDefault().post(Message(0, EventString.AD_LOAD, 0, 0, null))
        }
    }
}
