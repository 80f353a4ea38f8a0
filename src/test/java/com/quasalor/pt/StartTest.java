package com.quasalor.pt;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quasalor.pt.cache.CacheStoreKt;
import com.quasalor.pt.ui.MainActivity;
import com.quasalor.pt.ui.guide.GuideActivity;
import com.quasalor.pt.ui.splash.SplashActivity;
import com.quasalor.pt.utils.Preference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's start (SplashActivity) — consent, startup config and member info, splash ad, guide or main. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    static final List<ActivityController<?>> started = new ArrayList<>();
    Application app;

    @Before
    public void setUp() {
        StandIns.server();
        app = RuntimeEnvironment.getApplication();
        freshInstall();
    }

    /** A first install: nothing stored (the stores' instances outlive one test's app in this JVM). */
    static void freshInstall() {
        Preference.Companion.getPrefs().edit().clear().commit();
        com.wzq.mvvmsmart.utils.SPUtils.getInstance().put("isShowAgreement", false);
    }

    @After
    public void tearDown() {
        closeAll();
    }

    /** Destroys the Activities the test started (they leave the event bus). */
    static void closeAll() {
        for (ActivityController<?> c : started) c.pause().stop().destroy();
        started.clear();
    }

    /** Starts an Activity as the host does (created, started, resumed, visible); it is destroyed after the test. */
    static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        started.add(c);
        return c.get();
    }

    /** Starts the launcher Activity from the package's launch intent. */
    static Activity launchApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return launch(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    /** Taps the view showing this text in the latest dialog. */
    static void tapInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        tap(dialog.getWindow().getDecorView(), text);
    }

    /** Taps the text view under root whose text starts with this text. */
    static View tap(View root, String text) {
        View view = find(root, text);
        assertNotNull("no \"" + text + "\" shown", view);
        view.performClick();
        return view;
    }

    static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Runs the app until it starts the next Activity (the splash ad shows and closes on its own). */
    static Intent nextStarted(long ms) {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] next = new Intent[1];
        StandIns.waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null, ms);
        return next[0];
    }

    @Test
    public void acceptOnFirstStartLandsOnGuideThenNextStartOnMain() throws Exception {
        Activity splash = launchApp();
        assertTrue(splash instanceof SplashActivity);
        tapInDialog("同意");
        Intent next = nextStarted(20000);
        assertNotNull("the start never left the splash", next);
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertTrue(CacheStoreKt.isShowAgreement());
        // the startup config came from the server (its maxSiTimes), the start was reported
        assertEquals(60, CacheStoreKt.getAppInfo().getMaxSiTimes());
        assertTrue(StandInServer.EVENTS.stream().anyMatch(e -> e.contains("启动APP")));

        closeAll();
        int dialogs = ShadowDialog.getShownDialogs().size();
        Activity again = launchApp();
        assertEquals("consent asked again", dialogs, ShadowDialog.getShownDialogs().size());
        next = nextStarted(20000);
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    @Test
    public void declineClosesTheApp() throws Exception {
        Activity splash = launchApp();
        tapInDialog("暂不使用");
        assertTrue(splash.isFinishing());
        assertFalse(CacheStoreKt.isShowAgreement());
        assertNull(nextStarted(1000));
    }

    @Test
    public void declineOnVivoChannelGoesOn() throws Exception {
        Bundle meta = new Bundle();
        meta.putString("MTA_CHANNEL", "vivo");
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = meta;
        Activity splash = launchApp();
        tapInDialog("稍后查看");
        assertTrue(CacheStoreKt.isShowAgreement());
        Intent next = nextStarted(20000);
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
