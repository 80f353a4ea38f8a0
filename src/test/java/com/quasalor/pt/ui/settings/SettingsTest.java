/*
 * Robolectric tests for the personal center, the privacy settings list and the feedback screen.
 * Each test clicks views, then checks the started intents, visible text, the CacheStoreKt login
 * and preference state, and what StandInServer recorded. setUp loads the startup config through
 * Account before every test. next() pops the next started activity from the application shadow, so
 * reads must follow the clicks in the order the activities were started.
 */
package com.quasalor.pt.ui.settings;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quasalor.pt.Account;
import com.quasalor.pt.R;
import com.quasalor.pt.StandIns;
import com.quasalor.pt.cache.CacheStoreKt;
import com.quasalor.pt.ui.feel.FeelBackActivity;
import com.quasalor.pt.ui.login.LoginActivity;
import com.quasalor.pt.ui.record.RecordActivity;
import com.quasalor.pt.ui.vip.VipActivity;
import com.quasalor.pt.ui.web.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Personal center, privacy settings, feedback. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Account.startupConfig();
    }

    private String next() {
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    /** Member status and entries from user/myInfo, the screens it leads to, login, logout, cancel account. */
    @Test
    public void personalCenterEntriesLoginLogoutAndCancel() {
        ActivityController<PersonalCenterActivity> controller = Robolectric.buildActivity(PersonalCenterActivity.class).setup();
        PersonalCenterActivity me = controller.get();
        RecyclerView entries = me.findViewById(R.id.recycler);
        // Entries arrive after the user/myInfo reply. The wait ends once the adapter holds both of
        // them.
        assertTrue(StandIns.waitFor(() -> entries.getAdapter() != null && entries.getAdapter().getItemCount() == 2, 5000));
        TextView name = me.findViewById(R.id.user_name_text);
        assertEquals("点击登录", name.getText().toString());
        entries.getChildAt(0).performClick();
        // The first entry opens a page whose "url" extra ends with /usehelp.html.
        assertTrue(shadowOf(app).getNextStartedActivity().getStringExtra("url").endsWith("/usehelp.html"));
        me.findViewById(R.id.open_vip_layout).performClick();
        assertEquals(VipActivity.class.getName(), next());
        me.findViewById(R.id.me_layout_6).performClick();
        assertEquals(RecordActivity.class.getName(), next());
        me.findViewById(R.id.me_layout_3).performClick();
        assertEquals(WebViewActivity.class.getName(), next());

        me.findViewById(R.id.login_status_layout).performClick();
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The screen is paused before signIn and resumed after it, so the refresh on resume shows
        // the masked number. 13400134000 becomes 134****4000, with the first three and last four
        // digits kept.
        controller.pause();
        Account.signIn(login, "13400134000");
        controller.resume();
        assertEquals("134****4000", name.getText().toString());
        assertEquals(View.VISIBLE, me.findViewById(R.id.me_layout_7).getVisibility());

        // me_layout_7, visible only while signed in, logs out after "确定". It then hides itself
        // again and shows the sign-in prompt.
        me.findViewById(R.id.me_layout_7).performClick();
        Account.tapInDialog("确定");
        assertFalse(CacheStoreKt.isLogin());
        assertEquals("点击登录", name.getText().toString());
        assertEquals(View.GONE, me.findViewById(R.id.me_layout_7).getVisibility());

        me.findViewById(R.id.login_status_layout).performClick();
        controller.pause();
        Account.signIn(shadowOf(app).getNextStartedActivity(), "13400134000");
        controller.resume();
        // The id is captured before cancelling, because cancelling clears the login. It is then
        // used to check that StandInServer no longer holds this user.
        String userId = CacheStoreKt.getUserId();
        me.findViewById(R.id.me_layout_8).performClick();
        Account.tapInDialog("确定");
        // Cancelling waits on the server's reply, so the name label is polled until it shows the
        // sign-in prompt again.
        assertTrue(StandIns.waitFor(() -> "点击登录".contentEquals(name.getText()), 5000));
        assertFalse(StandInServer.USERS.containsKey(userId));
        assertFalse(CacheStoreKt.isLogin());
        assertEquals("账号已注销", ShadowToast.getTextOfLatestToast());
    }

    /** The info-collection page, and the personalised-recommendation toggle stored and the app restarted. */
    @Test
    public void privacySettingsListAndRecommendationToggle() {
        PrivacySettingActivity privacy = Robolectric.buildActivity(PrivacySettingActivity.class).setup().get();
        RecyclerView list = privacy.findViewById(R.id.recyclerView);
        list.getChildAt(0).performClick();
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").endsWith("/personfy.html"));

        // The second row's first child holds the label of the recommendation toggle.
        assertEquals("关闭个性化推荐", ((TextView) ((ViewGroup) list.getChildAt(1)).getChildAt(0)).getText().toString());
        list.getChildAt(1).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(CacheStoreKt.isCloseIndividuation());
        assertTrue(privacy.isFinishing());
        // The restart shows as the launcher intent's component being the next activity started.
        assertEquals(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent(),
                shadowOf(app).getNextStartedActivity().getComponent());
    }

    /** From the personal center, the typed text goes to lmessage/leaveMessage; the server's thanks, the screen closes. */
    @Test
    public void feedbackIsSentAndScreenCloses() {
        PersonalCenterActivity me = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
        me.findViewById(R.id.me_layout_1).performClick();
        // The feedback screen is built from the intent that me_layout_1 started, not from a fresh
        // one.
        FeelBackActivity feedback = Robolectric.buildActivity(FeelBackActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ((EditText) feedback.findViewById(R.id.edit)).setText("拍照翻译很好用");
        feedback.findViewById(R.id.tv_submit).performClick();
        assertTrue(StandIns.waitFor(feedback::isFinishing, 5000));
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
        // StandInServer keeps each message in FEEDBACK with the typed text after a "|", and the
        // newest entry is last.
        assertTrue(StandInServer.FEEDBACK.get(StandInServer.FEEDBACK.size() - 1).endsWith("|拍照翻译很好用"));
    }
}
