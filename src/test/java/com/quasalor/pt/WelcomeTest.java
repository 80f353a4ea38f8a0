/*
 * Runs WelcomeActivity under Robolectric as on a fresh install, with the app pointed at
 * StandInServer. Each test taps "同意" in the consent dialog and waits up to 20 seconds for the next
 * started activity, which must be GuideActivity. The first test also checks what the start stored:
 * the agreement flag, the agreement page URL and a logged splash-ad event. It then launches again
 * to see a returning start reach MainActivity. The second test removes tokenEnabled from the
 * shared server config so the start request fails.
 */
package com.quasalor.pt;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonElement;
import com.quasalor.pt.ui.MainActivity;
import com.quasalor.pt.ui.guide.GuideActivity;
import com.quasalor.pt.ui.guide.WelcomeActivity;
import com.wzq.mvvmsmart.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The old launcher WelcomeActivity — consent, startup config (APIService start) kept, splash ad, guide or main. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {
    @Before
    public void setUp() {
        StandIns.server();
        StartTest.freshInstall();
    }

    @After
    public void tearDown() {
        StartTest.closeAll();
    }

    @Test
    public void acceptStoresStartupConfigAndLandsOnGuideThenMain() {
        Activity welcome = StartTest.launch(WelcomeActivity.class, null);
        StartTest.tapInDialog("同意");
        Intent next = StartTest.nextStarted(20000);
        assertNotNull("the old launcher never left", next);
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.isFinishing());
        assertTrue(SPUtils.getInstance().getBoolean("isShowAgreement"));
        assertEquals(StandInServer.baseUrl() + "/translate/userAgree.html", SPUtils.getInstance().getString("fuwu"));
        assertTrue(StandInServer.EVENTS.stream().anyMatch(e -> e.contains("YOUR_SPLASH_CODE_ID") && e.contains("展示广告")));

        // The relaunch taps nothing. Only the agreement stored by the first run lets it pass the
        // consent step and skip the guide.
        StartTest.closeAll();
        StartTest.launch(WelcomeActivity.class, null);
        next = StartTest.nextStarted(20000);
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    /** A start request that the server answers with an error: the launcher still moves on. */
    @Test
    public void serverErrorStillMovesOn() {
        // remove returns the removed element, so the finally block can put the same value back.
        // CONFIG is shared, so without the restore later tests would run against a config lacking
        // tokenEnabled.
        JsonElement tokenEnabled = StandInServer.CONFIG.remove("tokenEnabled"); // start/up now fails on the server
        try {
            Activity welcome = StartTest.launch(WelcomeActivity.class, null);
            StartTest.tapInDialog("同意");
            Intent next = StartTest.nextStarted(20000);
            assertNotNull("the old launcher never left", next);
            assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(welcome.isFinishing());
        } finally {
            StandInServer.CONFIG.add("tokenEnabled", tokenEnabled);
        }
    }
}
