// Stand-in for MVVMSmart's utils.SPUtils (no registry serves MVVMSmart): the app's SharedPreferences file "spUtils"
// (the same default file blankj's SPUtils uses).
package com.wzq.mvvmsmart.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;
import com.wzq.mvvmsmart.base.BaseApplicationMVVM;

public final class SPUtils {
    private static final SPUtils INSTANCE = new SPUtils();

    private SPUtils() {
    }

    public static SPUtils getInstance() {
        return INSTANCE;
    }

    private static SharedPreferences sp() {
        Context app = BaseApplicationMVVM.getInstance() != null ? BaseApplicationMVVM.getInstance() : Utils.getApp();
        return app.getSharedPreferences("spUtils", Context.MODE_PRIVATE);
    }

    public void put(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    /**
     * An int can be stored here, but this stub has no getInt to read it back, unlike the library's
     * SPUtils.
     */
    public void put(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        return sp().getString(key, defaultValue);
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return sp().getBoolean(key, defaultValue);
    }
}
