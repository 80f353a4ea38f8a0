package com.quasalor.pt.utils;

import android.app.Activity;
import android.content.Context;

/**
 * The app's name for the frame's status bar helpers (com.common.frame.utils.StatusBarUtil).
 */
public class StatusBarUtil {

    public static void setTranslucentStatus(Activity activity) {
        com.common.frame.utils.StatusBarUtil.setTranslucentStatus(activity);
    }

    /** dark = true gives dark icons (for a light background). */
    public static void setStatusBarDarkTheme(Activity activity, boolean dark) {
        com.common.frame.utils.StatusBarUtil.setStatusBarDarkTheme(activity, dark);
    }

    public static int getStatusBarHeight(Context context) {
        return com.common.frame.utils.StatusBarUtil.getStatusBarHeight(context);
    }
}
