package com.quasalor.pt;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.quasalor.pt.bean.AppInfo;
import com.quasalor.pt.cache.CacheStoreKt;
import com.quasalor.pt.ui.login.LoginActivity;
import com.quasalor.pt.utils.Preference;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the account and payment tests share: the startup config, signing in through the login screen, tapping texts. */
public final class Account {
    private Account() {
    }

    /**
     * Starts the server stand-in and stores its startup config (start/up) as the start screen does. The app's store
     * (Preference.prefs) is held once per JVM, so what an earlier test stored is cleared first.
     */
    public static void startupConfig() {
        Preference.Companion.getPrefs().edit().clear().commit();
        StandIns.server();
        CacheStoreKt.setAppInfo(CacheStoreKt.getGson().fromJson(StandInServer.CONFIG, AppInfo.class));
    }

    /** Signs in on the login screen the intent opens: phone, SMS code (read off the stand-in), agreement ticked, login. */
    public static void signIn(Intent intent, String phone) {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class, intent).setup();
        LoginActivity login = controller.get();
        StandInServer.CODES.remove(phone);
        ((EditText) login.findViewById(R.id.mobile_edit_1)).setText(phone);
        login.findViewById(R.id.tvGetCode).performClick();
        assertTrue(StandIns.waitFor(() -> StandInServer.CODES.containsKey(phone), 5000));
        ((EditText) login.findViewById(R.id.mobile_edit_2)).setText(StandInServer.CODES.get(phone));
        ((CheckBox) login.findViewById(R.id.tongyixieyi)).setChecked(true);
        login.findViewById(R.id.send_button).performClick();
        assertTrue(StandIns.waitFor(login::isFinishing, 5000));
        controller.pause().stop().destroy();
    }

    /** The view under root that shows text, or null. */
    public static View find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the view showing text in the latest dialog. */
    public static void tapInDialog(String text) {
        shadowOf(Looper.getMainLooper()).idle();
        View view = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        assertTrue("no \"" + text + "\" in the dialog", view != null);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
