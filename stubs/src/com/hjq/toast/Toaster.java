// Stand-in for the Toaster library's com.hjq.toast.Toaster (no registry serves it): one Toast at a time, shown on the main thread.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

public final class Toaster {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Application app;
    private static Toast current;

    private Toaster() {
    }

    public static void init(Application application) {
        app = application;
    }

    public static void show(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void show(Object object) {
        show(object != null ? object.toString() : "null", Toast.LENGTH_SHORT);
    }

    public static void showShort(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showLong(CharSequence text) {
        show(text, Toast.LENGTH_LONG);
    }

    public static void cancel() {
        runOnMain(() -> {
            if (current != null) current.cancel();
            current = null;
        });
    }

    private static void show(CharSequence text, int duration) {
        if (TextUtils.isEmpty(text)) return;
        runOnMain(() -> {
            if (current != null) current.cancel();
            // Without init this stub falls back to Utils.getApp(), unlike Toaster, which throws
            // IllegalStateException when it was not initialized.
            current = Toast.makeText(app != null ? app : Utils.getApp(), text, duration);
            current.show();
        });
    }

    private static void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else MAIN.post(r);
    }
}
