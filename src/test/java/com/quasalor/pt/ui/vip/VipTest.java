/*
 * Robolectric tests for VipActivity. They cover the plan list from payment/list and its default
 * selection, the agreement and login gate before paying, the subscription order through PayTask,
 * and the one-time new-user offer. openVip() returns only once the plan recycler holds three
 * plans. All tests except newUserOfferShownOnce turn the offer off first. tearDown clears
 * PayTask.testAnswer, a static hook, so one test's hook can never answer a payment in another.
 */
package com.quasalor.pt.ui.vip;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.quasalor.pt.Account;
import com.quasalor.pt.R;
import com.quasalor.pt.StandIns;
import com.quasalor.pt.adapter.VipAdapter;
import com.quasalor.pt.bean.PayBean;
import com.quasalor.pt.cache.CacheStoreKt;
import com.quasalor.pt.ui.login.LoginActivity;
import com.quasalor.pt.ui.web.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The plan list, subscribing and paying, the new-user offer. */
@RunWith(RobolectricTestRunner.class)
public class VipTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Account.startupConfig();
    }

    @After
    public void tearDown() {
        PayTask.testAnswer = null;
    }

    private VipActivity openVip() {
        VipActivity vip = Robolectric.buildActivity(VipActivity.class).setup().get();
        RecyclerView plans = vip.findViewById(R.id.vip_recycler);
        assertTrue(StandIns.waitFor(() -> plans.getAdapter().getItemCount() == 3, 5000));
        return vip;
    }

    /** The plan list (payment/list) with its default plan selected, the plan tips, the agreement tabs. */
    @Test
    public void plansWithDefaultSelectedAndAgreementTabs() {
        CacheStoreKt.setShowNewUser(false);
        VipActivity vip = openVip();
        // The plan marked default is at position 0, and the button shows its price, ¥19.9.
        assertEquals(0, ((VipAdapter) ((RecyclerView) vip.findViewById(R.id.vip_recycler)).getAdapter()).getPosition());
        assertEquals("¥19.9 立即开通", ((TextView) vip.findViewById(R.id.tvUse)).getText().toString());
        assertEquals(4, ((RecyclerView) vip.findViewById(R.id.vip_tsip_recyclerview)).getAdapter().getItemCount());
        WebView terms = vip.findViewById(R.id.vip_web);
        // The terms view starts on the user agreement, and tiaokuan_2 switches it to the privacy
        // agreement.
        assertEquals(CacheStoreKt.getAppInfo().getDataDictionary().getUserAgree(), shadowOf(terms).getLastLoadedUrl());
        vip.findViewById(R.id.tiaokuan_2).performClick();
        assertEquals(CacheStoreKt.getAppInfo().getDataDictionary().getPrivateAgree(), shadowOf(terms).getLastLoadedUrl());
    }

    /** A plan list with no plan marked default: the first plan is selected (no crash). */
    @Test
    public void listWithoutDefaultPlanSelectsTheFirst() {
        CacheStoreKt.setShowNewUser(false);
        VipActivity vip = openVip();
        VipViewModel model = new ViewModelProvider(vip).get(VipViewModel.class);
        // The plans are copied, reversed and all given defaultshow 0, so none is marked default.
        // The adapter must fall back to position 0, which after the reverse is the former last
        // plan at ¥198.
        List<PayBean> list = new ArrayList<>(model.list.getValue());
        Collections.reverse(list);
        for (PayBean plan : list) plan.setDefaultshow(0);
        model.list.setValue(list);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ((VipAdapter) ((RecyclerView) vip.findViewById(R.id.vip_recycler)).getAdapter()).getPosition());
        assertEquals("¥198 立即开通", ((TextView) vip.findViewById(R.id.tvUse)).getText().toString());
    }

    /** The agreement asked for, login first (the config's prelogin), then a one-off plan opens the payment page. */
    @Test
    public void payNeedsAgreementAndLoginThenOpensPaymentPage() throws InterruptedException {
        CacheStoreKt.setShowNewUser(false);
        VipActivity vip = openVip();
        ((RecyclerView) vip.findViewById(R.id.vip_recycler)).getChildAt(1).performClick();
        vip.findViewById(R.id.llUse).performClick();
        Account.tapInDialog("继续");
        assertTrue(vip.findViewById(R.id.ivSelect).isSelected());
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        Account.signIn(login, "13700137000");

        Thread.sleep(1100); // the button ignores a second tap within a second
        vip.findViewById(R.id.llUse).performClick();
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The "id" extra is passed on unchanged; WebTest shows it appended to the payment page
        // URL.
        assertEquals("13&ptype=alipay", page.getStringExtra("id"));
    }

    /** An auto-renew plan: SubscribeDialog's countdown, auto/ssfy/apppay, Alipay answers unpaid: no success, not a member. */
    @Test
    public void subscriptionOrderIsAnsweredUnpaid() {
        CacheStoreKt.setShowNewUser(false);
        // Signing in before opening removes the login gate, so llUse goes straight to the
        // agreement and then to SubscribeDialog for the default auto-renew plan.
        Account.signIn(new Intent(app, LoginActivity.class), "13700137001");
        VipActivity vip = openVip();
        vip.findViewById(R.id.llUse).performClick();
        Account.tapInDialog("继续");
        TextView subscribe = ShadowDialog.getLatestDialog().findViewById(R.id.tvSubscribe);
        assertFalse(subscribe.isEnabled());
        // The subscribe button stays disabled through a countdown. Advancing the main looper's
        // clock by 4 seconds must enable it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(subscribe.isEnabled());

        AtomicReference<String> sent = new AtomicReference<>();
        // The hook records the order string, then clears itself before calling payV2. The nested
        // call takes the normal path instead of re-entering this lambda, and its unpaid answer is
        // returned.
        PayTask.testAnswer = order -> { // sees the order, then lets the stand-in answer as it always does
            sent.set(order);
            PayTask.testAnswer = null;
            return new PayTask(null).payV2(order, true);
        };
        // The size is taken before the tap, so ORDERS.get(orders) is the order this tap creates.
        // The first "|"-separated field of that order must appear in the string sent to PayTask.
        int orders = StandInServer.ORDERS.size();
        subscribe.performClick();
        assertTrue(StandIns.waitFor(() -> sent.get() != null, 5000));
        assertTrue(sent.get().contains(StandInServer.ORDERS.get(orders).split("\\|")[0]));
        StandIns.waitFor(() -> false, 500);
        assertNull(shadowOf(app).getNextStartedActivity()); // success would open the main screen
        assertFalse(CacheStoreKt.isMember());
    }

    /** The new-user offer once for an auto-renew list, leading to the subscription confirm. */
    @Test
    public void newUserOfferShownOnce() {
        Account.signIn(new Intent(app, LoginActivity.class), "13600136000");
        VipActivity vip = openVip();
        // This account is new and the offer is left on, so NewUserDialog is added on open.
        // Accepting it and "继续" lead to SubscribeDialog showing the trial text.
        assertNotNull(vip.getSupportFragmentManager().findFragmentByTag("NewUserDialog"));
        Account.tapInDialog("领取3天试用体验");
        Account.tapInDialog("继续");
        assertNotNull(vip.getSupportFragmentManager().findFragmentByTag("SubscribeDialog"));
        assertNotNull(Account.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "0.1元开启3天试用体验"));

        VipActivity again = openVip();
        // A second open for the same account must not add the offer again.
        assertNull(again.getSupportFragmentManager().findFragmentByTag("NewUserDialog"));
    }
}
