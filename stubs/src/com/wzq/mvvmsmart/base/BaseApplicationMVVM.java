// Stand-in for MVVMSmart's base.BaseApplicationMVVM (no registry serves MVVMSmart): an Application that keeps itself reachable.
package com.wzq.mvvmsmart.base;

import android.app.Application;

public class BaseApplicationMVVM extends Application {
    private static Application instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static Application getInstance() {
        return instance;
    }
}
