/*
 * Shows a fixed-size progress dialog, optionally with custom tip text, built from the
 * custom_progress_dialog_view layout, and closes it on request.
 */
package com.quasalor.pt.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.quasalor.pt.R;

/**
 * Keeps a single dialog in a static field. Each show first dismisses the previous dialog, so at
 * most one is on screen and dismissDialog closes it.
 */
public class DialogUtils {

    private static Dialog dialog;

    /**
     * Touching outside the dialog does not dismiss it. The dialog is sized after show(): on a 1080
     * x 2000 display it becomes 324 px wide and 300 px tall.
     */
    public static void showdialog(Context context) {
        dismissDialog();
        dialog = new Dialog(context,R.style.DialogTheme);
        View inflate = View.inflate(context, R.layout.custom_progress_dialog_view, null);
        dialog.setContentView(inflate);
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        Display d = dialog.getWindow().getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高

        WindowManager.LayoutParams p = dialog.getWindow().getAttributes(); // 获取对话框当前的参数值

        p.height = (int) (d.getHeight() * 0.15); // 高度设置为屏幕的0.15

        p.width = (int) (d.getWidth() * 0.3); // 宽度设置为屏幕的0.3

        dialog.getWindow().setAttributes(p);     //设置生效
    }
    /**
     * Same as showdialog, except that it sets the tip text.
     */
    public static void showdialogtwo(Context context,String toast) {
        dismissDialog();
        dialog = new Dialog(context,R.style.DialogTheme);
        View inflate = View.inflate(context, R.layout.custom_progress_dialog_view, null);
        dialog.setContentView(inflate);
        ((TextView)inflate.findViewById(R.id.tvTip)).setText(toast);
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        Display d = dialog.getWindow().getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高

        WindowManager.LayoutParams p = dialog.getWindow().getAttributes(); // 获取对话框当前的参数值

        p.height = (int) (d.getHeight() * 0.15); // 高度设置为屏幕的0.15

        p.width = (int) (d.getWidth() * 0.3); // 宽度设置为屏幕的0.3

        dialog.getWindow().setAttributes(p);     //设置生效
    }

    /**
     * The field keeps the dismissed dialog, so later calls dismiss that same instance again until
     * a new one is shown.
     */
    public static void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
