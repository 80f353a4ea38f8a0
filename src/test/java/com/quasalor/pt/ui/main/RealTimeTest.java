/*
 * These Robolectric tests cover the real-time dialogue fragment shown in MainActivity. setUp wipes
 * the preference store and the translation database and grants microphone and camera. It marks the
 * user as returning, starts the launcher activity, waits for it to start MainActivity, builds
 * that, and binds to the fragment's view binding. Speech is queued through StandIns.say as
 * "language<TAB>text" lines, and tap spaces clicks more than a second apart. Helpers read rows
 * from the adapter, the database and StandInServer's USAGE counts. Every controller built is kept
 * in started and destroyed in tearDown, which also restores the server config and usage the tests
 * change.
 */
package com.quasalor.pt.ui.main;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quasalor.pt.R;
import com.quasalor.pt.StandIns;
import com.quasalor.pt.adapter.TranslateAdapter;
import com.quasalor.pt.bean.TranslateBean;
import com.quasalor.pt.cache.CacheStoreKt;
import com.quasalor.pt.databinding.FragmentRealTimeBinding;
import com.quasalor.pt.db.TranslateManager;
import com.quasalor.pt.ui.MainActivity;
import com.quasalor.pt.ui.photograph.PhotographActivity;
import com.quasalor.pt.ui.vip.VipActivity;
import com.quasalor.pt.utils.Preference;
import com.wzq.mvvmsmart.utils.SPUtils;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's real-time dialogue (RealTimeFragment in MainActivity, the first tab). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1500dp") // a tall screen: the whole dialogue in view
public class RealTimeTest {
    /**
     * Every controller built goes here, the launcher's included, so tearDown can destroy them all
     * in build order.
     */
    final List<ActivityController<?>> started = new ArrayList<>();
    Application app;
    MainActivity main;
    ActivityController<MainActivity> mainCtl;
    /**
     * The fragment's view binding is taken again after a recreate, because the old views are
     * replaced.
     */
    FragmentRealTimeBinding b;

    @Before
    public void setUp() throws Exception {
        StandIns.server();
        app = RuntimeEnvironment.getApplication();
        // the app's stores outlive a test in this process (lazily opened once): start each test from a fresh install
        Preference.Companion.getPrefs().edit().clear().commit();
        // deleteAll is a suspend function. runBlocking calls it from Java by passing the
        // continuation c.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> TranslateManager.INSTANCE.getDao().deleteAll(c));
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        // a returning user: consent given, guide seen; the app starts at its launcher and lands on MainActivity
        CacheStoreKt.setShowAgreement(true);
        CacheStoreKt.setFirstStart(false);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher class comes from the package's launch intent, so the test starts whatever
        // activity the manifest marks as the entry point.
        launch(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda keep the intent it popped. The wait allows up to
        // 20 s for the launcher to hand over.
        StandIns.waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null, 20000);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        // MainActivity is built from the launcher's own intent so it sees the same extras a real
        // start would.
        started.add(mainCtl = Robolectric.buildActivity(MainActivity.class, next[0]).setup());
        bind();
        // The condition never holds, so waitFor simply lets 500 ms of startup work settle.
        StandIns.waitFor(() -> false, 500);
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : started) c.pause().stop().destroy();
        System.clearProperty("microphone.file");
        // trialRefusedByServerOpensVip sets freetimes to 0 on this shared static config. Restoring
        // 3 keeps later tests from being refused.
        StandInServer.CONFIG.getAsJsonObject("dataDictionary").addProperty("freetimes", 3);
        StandInServer.USAGE.clear();
    }

    void bind() {
        main = mainCtl.get();
        // The fragment is found by its container id flRealTime, and its binding exposes the
        // dialogue's views.
        b = ((RealTimeFragment) main.getSupportFragmentManager().findFragmentById(R.id.flRealTime)).getBinding();
    }

    <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        started.add(c);
        return c.get();
    }

    List<TranslateBean> rows() {
        return ((TranslateAdapter) b.recyclerView.getAdapter()).getData();
    }

    static List<TranslateBean> stored() throws Exception {
        // getAll runs on a separate thread, and get() blocks the test until the list arrives or
        // the query throws.
        return Executors.newSingleThreadExecutor().submit((Callable<List<TranslateBean>>) () -> TranslateManager.INSTANCE.getDao().getAll()).get();
    }

    /** The texts shown in the list's rows. */
    List<String> shown() {
        return StandIns.shown(b.recyclerView);
    }

    long lastTap;

    /** A tap as a user makes it: a second apart at least (the buttons ignore repeats within a second, real time). */
    void tap(View v) throws InterruptedException {
        // This waits until 1100 ms have passed since the last tap. With the last tap at t and now
        // t + 300 it sleeps 800 ms, and the first tap (lastTap 0) never waits.
        Thread.sleep(Math.max(0, lastTap + 1100 - System.currentTimeMillis()));
        lastTap = System.currentTimeMillis();
        v.performClick();
        // Idling runs the work the click posted to the main looper before the caller checks the
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A dialogue of two sentences, one in each language of the pair; both translated, shown and stored. */
    void talk() throws Exception {
        // One sentence is queued per side of the pair, so each direction of translation is
        // exercised once.
        StandIns.say("zh-CN\t你好", "en-US\tthank you");
        tap(b.ivStart);
        // Only rows that are not custom, show an icon and carry a non-empty translation count. Two
        // such rows mean both sentences were fully translated.
        assertTrue("no rows translated", StandIns.waitFor(() -> rows().stream().filter(r -> !r.isCustom() && r.getShowIcon() && !r.getToText().isEmpty()).count() == 2, 15000));
    }

    static int voiceUses() {
        // All USAGE keys ending in "|voiceTrans" are summed whatever their prefix, giving the
        // total voice translation charges.
        return StandInServer.USAGE.entrySet().stream().filter(e -> e.getKey().endsWith("|voiceTrans")).mapToInt(e -> e.getValue()).sum();
    }

    @Test
    public void dialogue() throws Exception {
        // A baseline is taken so the check below measures only this dialogue's charges.
        int uses = voiceUses();
        talk();
        assertTrue(b.ivStart.isSelected());
        List<String> texts = shown();
        // Both the heard texts and their translations must appear among the rows.
        assertTrue(texts.toString(), texts.containsAll(List.of("你好", "hello", "thank you", "谢谢")));
        List<TranslateBean> stored = stored();
        assertTrue(stored.toString(), stored.stream().anyMatch(r -> r.getFromText().equals("你好") && r.getToText().equals("hello")));
        assertTrue(stored.toString(), stored.stream().anyMatch(r -> r.getFromText().equals("thank you") && r.getToText().equals("谢谢")));
        // each sentence is charged once on the server, however many results it gave
        assertEquals(uses + 2, voiceUses());
        // a second tap stops
        tap(b.ivStart);
        assertFalse(b.ivStart.isSelected());
    }

    @Test
    public void idleTimeoutStops() throws Exception {
        talk();
        // The looper's clock moves past the config's silence timeout by one second, which must end
        // listening without a tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(CacheStoreKt.getAppInfo().getDataDictionary().getTimeout() + 1));
        assertFalse(b.ivStart.isSelected());
        // The tips line is hidden once listening has stopped.
        assertEquals(View.GONE, b.tvTips.getVisibility());
    }

    @Test
    public void trialRefusedByServerOpensVip() throws Exception {
        // the app holds 3 free uses (startup config), the server now grants none: user/permission answers -3
        StandInServer.CONFIG.getAsJsonObject("dataDictionary").addProperty("freetimes", 0);
        StandIns.say("zh-CN\t你好");
        tap(b.ivStart);
        Intent[] next = new Intent[1];
        // Instead of translating, the app must start VipActivity.
        assertTrue(StandIns.waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null, 15000));
        assertEquals(VipActivity.class.getName(), next[0].getComponent().getClassName());
        // No spoken row may have received a translation.
        assertTrue(rows().stream().allMatch(r -> r.isCustom() || r.getToText().isEmpty()));
    }

    @Test
    public void typedText() throws Exception {
        tap(b.ivWordTranslate);
        assertEquals(View.VISIBLE, b.clWordTranslate.getVisibility());
        // a first start: the pair's names are the defaults of the language buttons
        assertEquals("请输入中文或者英语...", b.etInput.getHint().toString());
        b.etInput.setText("good morning");
        tap(b.ivTranslation);
        assertTrue(StandIns.waitFor(() -> shown().contains("早上好"), 15000));
        assertTrue(shown().contains("good morning"));
        assertTrue(stored().stream().anyMatch(r -> r.getFromText().equals("good morning") && r.getToText().equals("早上好")));
    }

    /** The typed text's row is stored with the pair's target language, also while the translator refuses it. */
    @Test
    public void typedTextRowKeepsTheTarget() throws Exception {
        // dictionary is the server's live config object, so the original key is kept and restored
        // in finally even when an assertion fails.
        JsonObject dictionary = StandInServer.CONFIG.getAsJsonObject("dataDictionary");
        JsonElement key = dictionary.get("texttranseast2");
        dictionary.addProperty("texttranseast2", "revoked;chinaeast2"); // the translator no longer takes the app's key
        try {
            tap(b.ivWordTranslate);
            b.etInput.setText("good morning");
            tap(b.ivTranslation);
            TranslateBean[] row = new TranslateBean[1];
            assertTrue(StandIns.waitFor(() -> {
                // A query that throws counts as "not stored yet" rather than failing the wait.
                try { return (row[0] = stored().stream().filter(r -> r.getFromText().equals("good morning")).findFirst().orElse(null)) != null; } catch (Exception e) { return false; }
            }, 5000));
            // The stored row must carry MainActivity's current pair even though the translation
            // itself was refused.
            assertEquals(main.fromLanguage, row[0].getFromLanguage());
            assertEquals(main.toLanguage, row[0].getToLanguage());
        } finally {
            dictionary.add("texttranseast2", key);
        }
    }

    View play(int row) {
        // This gives the play area of the row at this adapter position.
        RecyclerView.ViewHolder h = b.recyclerView.findViewHolderForAdapterPosition(row);
        return h.itemView.findViewById(R.id.llPlay);
    }

    static void touch(View v) {
        // Raw down/up events are dispatched instead of performClick so that touch-based handlers,
        // such as double-tap detection, see the gesture.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    @Test
    public void readAloud() throws Exception {
        talk();
        tap(b.ivStart); // stop listening
        // The row's adapter position is found by its source text, not assumed, because row order
        // may vary.
        int row = rows().indexOf(rows().stream().filter(r -> r.getFromText().equals("你好")).findFirst().get());
        View llPlay = play(row);
        // The ivPlay background animation runs while the row is being spoken, so its state shows
        // when speech starts and ends.
        AnimationDrawable anim = (AnimationDrawable) b.recyclerView.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.ivPlay).getBackground();
        touch(llPlay);
        assertTrue("not speaking", StandIns.waitFor(anim::isRunning, 5000));
        assertTrue("speaking never completed", StandIns.waitFor(() -> !anim.isRunning(), 10000));
        // The row heard in zh-CN is read in its target language, en-US.
        assertEquals("en-US", rows().get(row).getSpeechLanguage());
        // double tap: the voice picker
        touch(play(row));
        touch(play(row));
        assertTrue(StandIns.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5000));
    }

    @Test
    public void readAloudWithoutVoice() throws Exception {
        // a stored row in a language the server has no voice for, shown on the next start of the screen
        TranslateBean row = new TranslateBean("你好", "مرحبا", 2, "zh-CN", "ar-EG", true, true, System.currentTimeMillis(), "ar-row", "", false, false);
        // insert is a suspend function, called from Java through runBlocking like deleteAll in
        // setUp.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> TranslateManager.INSTANCE.insert(row, c));
        // Recreating the activity makes the fragment load its rows from the database again, and
        // bind picks up the new views.
        mainCtl.recreate();
        bind();
        StandIns.waitFor(() -> rows().stream().anyMatch(r -> r.getId().equals("ar-row")), 3000);
        int at = rows().indexOf(rows().stream().filter(r -> r.getId().equals("ar-row")).findFirst().get());
        touch(play(at));
        // Touching play on a language without a voice must give the toast and hide the play area.
        assertTrue(StandIns.waitFor(() -> "暂不支持该语种".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals(View.GONE, play(at).getVisibility());
    }

    @Test
    public void clear() throws Exception {
        talk();
        tap(b.ivStart);
        tap(b.ivClear);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // btn_right confirms the clear dialog.
        tap(dialog.findViewById(R.id.btn_right));
        assertTrue(StandIns.waitFor(() -> rows().isEmpty(), 2000));
        // The database is emptied asynchronously, so it is polled. A query that throws counts as
        // not empty yet.
        assertTrue(StandIns.waitFor(() -> {
            try { return stored().isEmpty(); } catch (Exception e) { return false; }
        }, 5000));
    }

    @Test
    public void languages() throws Exception {
        // switchLanguage2 opens the dialog for the target language.
        tap(main.binding.switchLanguage2);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView hots = dialog.findViewById(R.id.transverse_recycler);
        // The hot languages arrive asynchronously, so the test waits for at least one child before
        // scanning them.
        StandIns.waitFor(() -> hots.getChildCount() > 0, 2000);
        // beside the hot languages, the A–Z list of all the server's 13
        assertEquals(13, ((RecyclerView) dialog.findViewById(R.id.language_recycler)).getAdapter().getItemCount());
        View japanese = null;
        // The hot row whose text is "日语" is found by scanning the laid-out children.
        for (int i = 0; i < hots.getChildCount(); i++) if ("日语".contentEquals(((TextView) hots.getChildAt(i)).getText())) japanese = hots.getChildAt(i);
        assertNotNull(japanese);
        japanese.performClick();
        assertEquals("ja-JP", main.toLanguage);
        // The choice is saved in SPUtils under "speech2" as well as set on the activity.
        assertEquals("ja-JP", SPUtils.getInstance().getString("speech2"));
        assertEquals("日语", main.binding.switchLanguage2.getText().toString());
        // The swap icon exchanges the two sides: ja-JP becomes the source and zh-CN the target.
        tap(main.binding.qiehuanIconImage);
        assertEquals("ja-JP", main.fromLanguage);
        assertEquals("zh-CN", main.toLanguage);
        assertEquals("日语", main.binding.switchLanguage1.getText().toString());
        // the dialogue now hears and translates the new pair
        StandIns.say("ja-JP\tありがとう");
        tap(b.ivStart);
        assertTrue(StandIns.waitFor(() -> shown().containsAll(List.of("ありがとう", "谢谢")), 15000));
    }

    @Test
    public void photoButtonOpensPhotoTranslation() throws Exception {
        tap(b.ivPhotograph);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(PhotographActivity.class.getName(), next.getComponent().getClassName());
        // The dialogue's photo button opens the photo screen with cutMethod 0. The -1 default
        // tells a missing extra apart.
        assertEquals(0, next.getIntExtra("cutMethod", -1));
    }
}
