/*
 * Wraps the text in an ACTION_SEND text/plain intent inside a chooser with the given title, so the
 * user picks the receiving app.
 */
package com.quasalor.pt.utils;

import android.app.Activity;
import android.content.Intent;

/**
 * Shares a text through the system share sheet.
 */
public class LocalShareUtil {
    public static void shareText(Activity activity, String text, String title) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(intent, title));
    }
}
