// Stand-in for MVVMSmart's utils.ToastUtils (no registry serves MVVMSmart): shows a Toast on the main thread.
package com.wzq.mvvmsmart.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;
import com.wzq.mvvmsmart.base.BaseApplicationMVVM;

public final class ToastUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ToastUtils() {
    }

    public static void showShort(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showLong(CharSequence text) {
        show(text, Toast.LENGTH_LONG);
    }

    private static void show(CharSequence text, int duration) {
        Runnable r = () -> Toast.makeText((BaseApplicationMVVM.getInstance() != null ? BaseApplicationMVVM.getInstance() : Utils.getApp()), text, duration).show();
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else MAIN.post(r);
    }
}
