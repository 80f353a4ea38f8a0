/*
 * These Robolectric tests drive FreeTrialActivity from the outside. Each test seeds the startup
 * config with Account.startupConfig. It then builds the paywall through open, which blocks until
 * the config's welcome text is on screen. The test clicks views and checks the intents queued on
 * the shadow application. The first test follows the agreement link and then pay → login → payment
 * page, ending with the URL the payment WebView loads. The second closes one paywall through a web
 * page's JavaScript bridge and another with the back button, destroys each, and checks that
 * neither is left registered on the default EventBus.
 */
package com.quasalor.pt.ui.free;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quasalor.pt.Account;
import com.quasalor.pt.R;
import com.quasalor.pt.StandIns;
import com.quasalor.pt.cache.CacheStoreKt;
import com.quasalor.pt.ui.login.LoginActivity;
import com.quasalor.pt.ui.web.VideoTranslationWebActivity;
import com.quasalor.pt.ui.web.WebViewActivity;
import com.quasalor.pt.utils.AndroidXunJS;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The free-trial paywall. */
@RunWith(RobolectricTestRunner.class)
public class FreeTrialTest {
    /**
     * The shadow of this application queues every started intent in order. getNextStartedActivity
     * pops one per call, so each assertion below consumes exactly the intent produced by the click
     * before it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // This runs before every test, so each paywall reads the same plan list, evaluations and
        // agreement URLs.
        Account.startupConfig();
    }

    private FreeTrialActivity open(ActivityController<FreeTrialActivity> controller) {
        FreeTrialActivity paywall = controller.setup().get();
        // The config reaches the screen asynchronously. waitFor polls until free_text_1 holds the
        // expected text or 5000 ms pass, and the assertion fails the test on timeout.
        assertTrue(StandIns.waitFor(() -> "欢迎使用".contentEquals(((TextView) paywall.findViewById(R.id.free_text_1)).getText()), 5000));
        return paywall;
    }

    /** Texts and plans of the startup config; pay → login first, then the payment page; the agreement link. */
    @Test
    public void paywallFromStartupConfigPaysOnThePaymentPage() {
        FreeTrialActivity paywall = open(Robolectric.buildActivity(FreeTrialActivity.class));
        assertEquals("立即开启", ((TextView) paywall.findViewById(R.id.free_text_9)).getText().toString());
        // The config supplies four plans; the evaluation list below holds two entries.
        assertEquals(4, ((RecyclerView) paywall.findViewById(R.id.free_recycler)).getAdapter().getItemCount());
        assertEquals(2, ((RecyclerView) paywall.findViewById(R.id.user_evaluation_recycler)).getAdapter().getItemCount());
        paywall.findViewById(R.id.fuwu_button).performClick();
        // The service button opens a page whose "url" extra must be the config's user agreement
        // address.
        assertEquals(CacheStoreKt.getAppInfo().getDataDictionary().getUserAgree(), shadowOf(app).getNextStartedActivity().getStringExtra("url"));

        paywall.findViewById(R.id.free_text_9).performClick();
        // The user is not signed in yet, so paying first starts LoginActivity, and the paywall
        // must stay open.
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertFalse(paywall.isFinishing());
        // Account.signIn answers the login intent. The same pay button must then finish the
        // paywall instead of asking again.
        Account.signIn(login, "13500135000");
        paywall.findViewById(R.id.free_text_9).performClick();
        assertTrue(paywall.isFinishing());
        // isPopPage must be false once the paywall has left.
        assertFalse(CacheStoreKt.isPopPage());
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        WebView web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get().findViewById(R.id.webview);
        // The payment page loads the config's unlock URL followed by "12". The WebViewActivity is
        // built from the exact intent the paywall sent.
        assertEquals(CacheStoreKt.getAppInfo().getDataDictionary().getUnlockurl() + "12", shadowOf(web).getLastLoadedUrl());
    }

    /** The close paths: the web page's closePage (window.App) closes it; no exit leaves it on the event bus. */
    @Test
    public void closePathsLeaveNothingRegistered() {
        ActivityController<FreeTrialActivity> controller = Robolectric.buildActivity(FreeTrialActivity.class);
        FreeTrialActivity paywall = open(controller);
        // closePage is called on the bridge of a different, freshly built activity, yet the
        // paywall must finish. The close therefore has to reach it across activities.
        VideoTranslationWebActivity web = Robolectric.buildActivity(VideoTranslationWebActivity.class).setup().get();
        ((AndroidXunJS) shadowOf((WebView) web.findViewById(R.id.web_view)).getJavascriptInterface("App")).closePage();
        assertTrue(StandIns.waitFor(paywall::isFinishing, 2000));
        assertFalse(CacheStoreKt.isPopPage());
        // Driving the full pause/stop/destroy lifecycle is what should remove the paywall from the
        // default EventBus.
        controller.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(paywall));

        // A second paywall covers the other exit, the back image, with the same unregistration
        // check.
        ActivityController<FreeTrialActivity> second = Robolectric.buildActivity(FreeTrialActivity.class);
        FreeTrialActivity again = open(second);
        again.findViewById(R.id.back_image).performClick();
        assertTrue(again.isFinishing());
        second.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(again));
    }
}
