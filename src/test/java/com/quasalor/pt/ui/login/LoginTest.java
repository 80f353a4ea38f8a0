/*
 * These Robolectric tests cover LoginActivity's SMS sign-in against StandInServer, whose static
 * CODES map holds the code issued for each phone number. The first test follows the privacy link,
 * requests a code and watches the countdown on the main looper's virtual clock. It then submits
 * with the agreement unticked, confirms the dialog and checks the stored, masked user name. The
 * second requests a code, deliberately submits a different one, and checks that the screen stays
 * and nobody is signed in.
 */
package com.quasalor.pt.ui.login;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.quasalor.pt.Account;
import com.quasalor.pt.R;
import com.quasalor.pt.StandIns;
import com.quasalor.pt.cache.CacheStoreKt;
import com.quasalor.pt.ui.web.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign-in with an SMS code. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Before
    public void setUp() {
        // The startup config provides the agreement URLs the links open and the settings the login
        // flow reads.
        Account.startupConfig();
    }

    /** Code request with its 60 s countdown, the agreement asked for when unticked, login stored; the policy link. */
    @Test
    public void codeCountdownAgreementAndLogin() {
        Application app = RuntimeEnvironment.getApplication();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // yinsi_text starts WebViewActivity carrying the config's privacy agreement URL as the
        // "url" extra.
        login.findViewById(R.id.yinsi_text).performClick();
        Intent policy = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), policy.getComponent().getClassName());
        assertEquals(CacheStoreKt.getAppInfo().getDataDictionary().getPrivateAgree(), policy.getStringExtra("url"));

        TextView getCode = login.findViewById(R.id.tvGetCode);
        ((EditText) login.findViewById(R.id.mobile_edit_1)).setText("13800138000");
        getCode.performClick();
        // The button is disabled only once the code request has gone through, so waiting on it
        // waits for the server's reply.
        assertTrue(StandIns.waitFor(() -> !getCode.isEnabled(), 5000));
        // idleFor moves the looper's virtual clock rather than sleeping. After 10 of the 60
        // countdown seconds the label reads "50s".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("50s", getCode.getText().toString());
        // After 10 + 51 = 61 seconds the 60 s countdown is over, so the button is enabled again
        // with its default label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(51));
        assertTrue(getCode.isEnabled());
        assertEquals("获取验证码", getCode.getText().toString());

        ((EditText) login.findViewById(R.id.mobile_edit_2)).setText(StandInServer.CODES.get("13800138000"));
        // The agreement box is still unticked, so sending opens a dialog. Tapping its continue
        // button must tick the box and carry on with the login.
        login.findViewById(R.id.send_button).performClick();
        Account.tapInDialog("继续");
        assertTrue(((CheckBox) login.findViewById(R.id.tongyixieyi)).isChecked());
        assertTrue(StandIns.waitFor(login::isFinishing, 5000));
        assertTrue(CacheStoreKt.isLogin());
        // The stored name masks the middle four digits: 13800138000 keeps 138 and 8000, giving
        // "138****8000".
        assertEquals("138****8000", CacheStoreKt.getUserInfo().getUserName());
    }

    /** A wrong code: the server refuses it, the screen says so and stays, nobody is signed in. */
    @Test
    public void wrongCodeIsRefused() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Removing the entry first means its reappearance proves the server issued a fresh code
        // for this number.
        StandInServer.CODES.remove("13800138001");
        ((EditText) login.findViewById(R.id.mobile_edit_1)).setText("13800138001");
        login.findViewById(R.id.tvGetCode).performClick();
        assertTrue(StandIns.waitFor(() -> StandInServer.CODES.containsKey("13800138001"), 5000));
        // This picks a code that surely differs from the issued one: if the server issued 000000
        // the test sends 111111, otherwise 000000.
        String wrong = StandInServer.CODES.get("13800138001").equals("000000") ? "111111" : "000000";
        ((EditText) login.findViewById(R.id.mobile_edit_2)).setText(wrong);
        ((CheckBox) login.findViewById(R.id.tongyixieyi)).setChecked(true);
        login.findViewById(R.id.send_button).performClick();
        // The refusal is recognised by the toast's text. The two checks after it show the screen
        // stays and no login was stored.
        assertTrue(StandIns.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertFalse(login.isFinishing());
        assertFalse(CacheStoreKt.isLogin());
    }
}
