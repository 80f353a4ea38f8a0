package com.quasalor.pt;

import android.app.Activity;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

import static org.junit.Assert.assertTrue;

/**
 * Both splash-ad screens (ui.splash through AdManager, ui.ad on the SDK directly) show the ad, upload its show and
 * click events (event/save) and finish when it closes. The ad SDK starts once consent was given (MyApp.init).
 */
@RunWith(RobolectricTestRunner.class)
public class SplashAdTest {
    @Before
    public void setUp() {
        StandIns.server();
        StartTest.freshInstall();
        MyApp.getInstance().init();
    }

    @After
    public void tearDown() {
        StartTest.closeAll();
    }

    @Test
    public void splashAdThroughAdManager() {
        showClickAndSkip(StartTest.launch(com.quasalor.pt.ui.splash.SplashAdActivity.class, null), "103498489", "用户点击");
    }

    @Test
    public void splashAdOnTheSdk() {
        showClickAndSkip(StartTest.launch(com.quasalor.pt.ui.ad.SplashAdActivity.class, null), "YOUR_SPLASH_AD_CODE_ID", "点击广告");
    }

    static void showClickAndSkip(Activity screen, String codeId, String clickEvent) {
        assertTrue("no ad shown", StandIns.waitFor(() -> uploaded(codeId, "展示广告"), 5000));
        View skip = StartTest.find(screen.getWindow().getDecorView(), "跳过");
        ((View) skip.getParent()).performClick();
        assertTrue("no click uploaded", StandIns.waitFor(() -> uploaded(codeId, clickEvent), 5000));
        skip.performClick();
        assertTrue(StandIns.waitFor(screen::isFinishing, 1000));
    }

    static boolean uploaded(String codeId, String event) {
        synchronized (StandInServer.EVENTS) {
            return StandInServer.EVENTS.stream().anyMatch(e -> e.contains(codeId) && e.contains(event));
        }
    }
}
