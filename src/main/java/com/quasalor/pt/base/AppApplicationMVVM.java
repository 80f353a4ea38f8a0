/*
 * Keeps the application context in a static field and records a preference flag at start-up. SDK
 * set-up is kept out of onCreate and runs only when init() is called. init starts the recorder,
 * crash reporting, UMeng analytics with automatic page collection, and the ad manager, in that
 * order.
 */
package com.quasalor.pt.base;

import android.content.Context;

import com.blankj.utilcode.util.SPUtils;
import com.quasalor.pt.utils.TTAdManagerHolder;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.wzq.mvvmsmart.base.BaseApplicationMVVM;

import tech.oom.idealrecorder.IdealRecorder;

public class AppApplicationMVVM extends BaseApplicationMVVM {
    /**
     * A public static string set to "1.0.6"; it is not read in this class.
     */
    public static  String ver = "1.0.6";
    public static  String channel = "huawei";//渠道名
    /**
     * Left at its default of 0 unless other code assigns it.
     */
    public static int CUTTINGMETHOD;//截取方法

    // 属性申明
    public static Context mContext;


    @Override
    public void onCreate() {
        super.onCreate();

        // Holds the application context, not an activity, so it stays valid for the whole process.
        mContext = getApplicationContext();


        // Writes 1 under the key "diyici" on every launch, replacing any earlier value.
        SPUtils.getInstance().put("diyici", 1);



    }

    /**
     * The SDK set-up, run once the user has accepted the privacy agreement.
     */
    public void init() {
        //声音录制
        IdealRecorder.getInstance().init(this);

        //腾讯bugly异常上报
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);


        /***
         * 应用打点
         */
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY"
                , "fanyi", UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_PUSH_SECRET");

        // 页面收集模式为自动模式
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);


        // Last step of init; the Application itself is passed as the context.
        TTAdManagerHolder.init(this);
    }


}
