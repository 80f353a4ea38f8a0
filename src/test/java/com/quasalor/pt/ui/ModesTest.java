/*
 * Exercises MainActivity's modes as a returning user reaches them, through the real launcher, on a
 * tall w411dp-h1500dp screen so more list rows are laid out. setUp clears preferences, grants
 * microphone and camera, marks the agreement accepted and first start done, and empties the
 * server's usage log. Helpers build activities and record their controllers in started, so
 * tearDown can close them. Others switch tabs, type into the input dialog and read the list.
 * Windows and toasts are found by searching view trees, because prompts may live in dialogs,
 * popups or toast views rather than the activity. Tests queue recognised speech with StandIns.say
 * ("locale\tsentence") before starting a recording.
 */
package com.quasalor.pt.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.view.View;
import android.os.Message;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.Toast;
import com.quasalor.pt.MyApp;
import com.quasalor.pt.TeatActivity;
import com.quasalor.pt.ui.free.FreeTrialActivity;
import com.quasalor.pt.ui.photograph.PhotographActivity;
import com.quasalor.pt.ui.settings.PersonalCenterActivity;
import com.quasalor.pt.ui.web.VideoTranslationWebActivity;
import com.quasalor.pt.ui.wordlearning.WordLearningActivity;
import com.wzq.mvvmsmart.utils.SPUtils;
import org.greenrobot.eventbus.EventBus;
import java.lang.reflect.Field;
import static org.junit.Assert.assertNull;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quasalor.pt.R;
import com.quasalor.pt.StandIns;
import com.quasalor.pt.bean.RealTimeBean;
import com.quasalor.pt.cache.CacheStoreKt;
import com.quasalor.pt.utils.Preference;
import com.quasalor.pt.utils.YouDaoUtils;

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
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's own modes (recording to text, input translation), its lists, tabs and free-trial page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1500dp")
public class ModesTest {
    /**
     * Controllers of every activity a test builds. tearDown walks it, so an activity opened by a
     * helper is never left running into the next test.
     */
    final List<ActivityController<?>> started = new ArrayList<>();
    Application app;
    MainActivity main;
    ActivityController<MainActivity> mainCtl;

    @Before
    public void setUp() throws Exception {
        StandIns.server();
        app = RuntimeEnvironment.getApplication();
        // commit rather than apply, so the clear is written before the launcher reads preferences.
        Preference.Companion.getPrefs().edit().clear().commit();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        CacheStoreKt.setShowAgreement(true);
        CacheStoreKt.setFirstStart(false);
        // Set true for each test because readAloud expects showing the bubble tip to turn it off.
        MyApp.Companion.setShowBubbleTips(true);
        StandInServer.USAGE.clear();
    }

    @After
    public void tearDown() {
        // Only activities not yet destroyed are driven through pause, stop and destroy.
        for (ActivityController<?> c : started) if (!c.get().isDestroyed()) c.pause().stop().destroy();
        System.clearProperty("microphone.file");
        // Resets the shared server config that some tests change. Boolean.getBoolean is true only
        // when the standin.tokens system property is "true", ignoring case, so tokenEnabled goes
        // back to the run's default.
        StandInServer.CONFIG.addProperty("popPage", false);
        StandInServer.CONFIG.addProperty("tokenEnabled", Boolean.getBoolean("standin.tokens"));
    }

    /** The app from its launcher to MainActivity, as a returning user starts it. */
    MainActivity start() throws Exception {
        // Uses the manifest's launcher intent, so the test starts whatever the launcher activity
        // is rather than naming it.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        launch(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        Intent[] next = new Intent[1];
        // A one-element array lets the lambda hand back the intent it polled, since lambdas can
        // only capture effectively final locals.
        StandIns.waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null, 20000);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        // MainActivity is built from the exact intent the launcher started, so any extras the
        // launcher set reach it.
        mainCtl = Robolectric.buildActivity(MainActivity.class, next[0]).setup();
        started.add(mainCtl);
        // The condition never holds, so waitFor always spends the whole 500 ms. This is a fixed
        // pause after setup.
        StandIns.waitFor(() -> false, 500);
        return main = mainCtl.get();
    }

    /** Input translation, as word learning opens it ("jump to input translation" posts Message.what 4). */
    void inputMode() {
        Message message = new Message();
        message.what = 4;
        // Posted on the default EventBus, as word learning does, so MainActivity must already be
        // set up and registered; call it only after start().
        EventBus.getDefault().post(message);
        StandIns.waitFor(() -> false, 500);
    }

    /** Types text into the input dialog of side 1 and confirms; returns the dialog. */
    Dialog type(String text) {
        main.binding.inputLanguageButton1.performClick();
        // getLatestDialog is the dialog the language button just opened. The EditText and confirm
        // button are looked up inside it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.input_text_tran)).setText(text);
        dialog.findViewById(R.id.input_tran_confirm).performClick();
        return dialog;
    }

    /** Leaving for another screen and coming back. */
    void comeBack() {
        // Runs the lifecycle of leaving and returning without building a new MainActivity, so
        // onRestart and onResume run on the same instance.
        mainCtl.pause().stop().restart().resume();
        StandIns.waitFor(() -> false, 300);
    }

    static Intent next(Application app) {
        Intent[] next = new Intent[1];
        // Waits up to 5 s and returns null if nothing was started, leaving the assertion to the
        // caller.
        StandIns.waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null, 5000);
        return next[0];
    }

    /** Taps the view showing text (or the row holding it) among the windows. */
    static void tapText(String text) throws Exception {
        for (View root : windows()) {
            // find returns the TextView itself. The loop then climbs to the nearest ancestor with
            // a click listener, so a label inside a list row clicks the row. If no ancestor has
            // one, the last view reached is clicked.
            View v = find(root, text);
            while (v != null && !v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
            // Windows are searched in WindowManagerGlobal's order, and the first window holding
            // the text wins.
            if (v != null) {
                v.performClick();
                return;
            }
        }
        throw new AssertionError("nothing shows " + text);
    }

    static View find(View v, String text) {
        // Hidden subtrees are skipped, so text in gone or invisible views is never matched.
        if (!v.isShown()) return null;
        // contentEquals compares against any CharSequence, so styled (spanned) text matches as
        // plain text would.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    /** The text of the latest toast (a plain one, or one with its own view). */
    static String toast() {
        // A fixed 100 ms pause first, so a toast posted through the looper has been shown before
        // it is read.
        StandIns.waitFor(() -> false, 100);
        Toast t = ShadowToast.getLatestToast();
        // getTextOfLatestToast is null for a toast built with its own view. That case falls
        // through to the first TextView in the view. With no toast at all, null is returned.
        if (t == null || ShadowToast.getTextOfLatestToast() != null) return ShadowToast.getTextOfLatestToast();
        return firstText(t.getView());
    }

    static String firstText(View v) {
        // Depth first in child order. A TextView counts even when its text is empty, and the
        // search stops at the first one found.
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            String s = firstText(((ViewGroup) v).getChildAt(i));
            if (s != null) return s;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    static List<View> windows() throws Exception {
        // WindowManagerGlobal and its mViews field are hidden framework members, reached by
        // reflection. mViews holds the root view of each attached window: activities, dialogs,
        // popups and toasts.
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        // Copied into a new list, so windows opened or closed while a caller iterates do not
        // change what it walks.
        return new ArrayList<>((List<View>) views.get(global.getMethod("getInstance").invoke(null)));
    }

    <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        started.add(c);
        return c.get();
    }

    void tab(String name) {
        RecyclerView tabs = main.binding.mainRecycler;
        for (int i = 0; i < tabs.getChildCount(); i++) {
            View row = tabs.getChildAt(i);
            // Only rows currently laid out as children of the tab RecyclerView are checked. A tab
            // scrolled out of view ends in "no tab".
            if (name.contentEquals(((TextView) row.findViewById(R.id.switch_text_1)).getText())) {
                row.findViewById(R.id.main_fun_layout).performClick();
                return;
            }
        }
        throw new AssertionError("no tab " + name);
    }

    /** The texts shown in the activity's list. */
    List<String> shown() {
        return StandIns.shown(main.binding.recyclerView);
    }

    View row(int i) {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out.
        // Calling this before the row exists fails with a NullPointerException rather than an
        // assertion.
        return main.binding.recyclerView.findViewHolderForAdapterPosition(i).itemView;
    }

    /** Recording to text: record → WAV saved → recognised → row with text and duration; play, copy, share. */
    @Test
    public void recordingToText() throws Exception {
        start();
        tab("录音转文字");
        StandIns.say("zh-CN\t明天上午开会");
        main.binding.speechZhuanTextLayout.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // A 1.5 s recording before stop, so the duration the row shows is at least one second.
        StandIns.waitFor(() -> false, 1500);
        dialog.findViewById(R.id.speech_text_button).performClick();
        assertTrue(StandIns.waitFor(() -> shown().contains("明天上午开会"), 15000));
        assertFalse(dialog.isShowing());
        StandIns.waitFor(() -> false, 1000);
        List<String> texts = shown();
        assertEquals(texts.toString(), 1, main.binding.recyclerView.getAdapter().getItemCount());
        // The first shown text is the duration: one or two digits without a leading zero, then ”.
        // For example, 2” passes, while 0” or 120” fail.
        assertTrue(texts.toString(), texts.get(0).matches("[1-9]\\d?”"));
        RealTimeBean saved = main.voicetextList.get(0);
        // 44 bytes is the size of a canonical WAV header, so a longer file holds audio samples and
        // not just a header.
        assertTrue(new File(saved.getAudioPath()).length() > 44);
        assertEquals("zh-CN", saved.getInputLanguage());

        // Robolectric's media player only plays data sources it has been told about. This one
        // lasts 2000 ms and prepares with no delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(saved.getAudioPath()), new ShadowMediaPlayer.MediaInfo(2000, 0));
        View image = row(0).findViewById(R.id.voice_play_image);
        row(0).findViewById(R.id.ispeech_to_text_voice_bottom).performClick();
        assertTrue(((AnimationDrawable) image.getBackground()).isRunning());
        // Three seconds of main-looper time pass the 2000 ms playback. Completion must replace the
        // running animation with a still background.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(image.getBackground() instanceof AnimationDrawable);

        row(0).findViewById(R.id.copy_button).performClick();
        assertEquals("明天上午开会", ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
        row(0).findViewById(R.id.share_button).performClick();
        // Sharing goes through a chooser. The text sits on the wrapped intent under EXTRA_INTENT,
        // not on the chooser itself.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals("明天上午开会", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }

    /** Word learning finds no entry → input translation; typed text → translated row; dictionary shortcut; voice button. */
    @Test
    public void inputTranslation() throws Exception {
        start();
        tab("单词学习");
        // The tab starts WordLearningActivity for real. The test builds it from the started
        // intent, so it runs with the same extras.
        Intent words = next(app);
        assertEquals(WordLearningActivity.class.getName(), words.getComponent().getClassName());
        WordLearningActivity learning = launch(WordLearningActivity.class, words);
        StandIns.waitFor(() -> false, 1000);
        ((EditText) learning.findViewById(R.id.word_edit)).setText("qwertyuiop");
        learning.findViewById(R.id.word_search_button).performClick();
        // The prompt after a search with no result may be in a dialog or popup window. Reflection
        // failures count as not found, so the wait keeps polling.
        assertTrue(StandIns.waitFor(() -> {
            try { return windows().stream().anyMatch(w -> find(w, "确定") != null); } catch (Exception e) { return false; }
        }, 5000));
        tapText("确定");
        // Confirming closes word learning and leaves MainActivity showing the input layout,
        // without the test posting the switch itself.
        assertTrue(learning.isFinishing());
        assertEquals(View.VISIBLE, main.binding.inputEditLayout.getVisibility());

        type("你好");
        assertTrue(StandIns.waitFor(() -> shown().contains("hello"), 10000));
        assertTrue(shown().contains("你好"));
        // One translation makes one entry, holding both the source and the translated text.
        assertEquals(1, main.inputList.size());

        // the dictionary shortcut (zh/en pair) opens word learning with the typed text
        main.binding.inputLanguageButton1.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.input_text_tran)).setText("apple");
        // The shortcut is used on the pair left from the first translation. The started intent
        // carries the typed text as content and an input extra of 2.
        dialog.findViewById(R.id.input_dictionary_layout).performClick();
        Intent dictionary = next(app);
        assertEquals(WordLearningActivity.class.getName(), dictionary.getComponent().getClassName());
        assertEquals("apple", dictionary.getStringExtra("content"));
        assertEquals(2, dictionary.getIntExtra("input", 0));

        // the mode's voice button: the other side of the speech pair is recognised and translated (history entry)
        StandIns.say("en-US\tthank you");
        // The button of side 2 recognises in that side's language. The queued English sentence
        // must end in listRecord as a 实时对话 history entry with its Chinese translation.
        main.binding.voiceInputButtonLayoiut2.performClick();
        assertTrue(StandIns.waitFor(() -> main.listRecord.stream().anyMatch(r -> "thank you".equals(r.getOriginaltext())
                && "谢谢".equals(r.getTranslation()) && "实时对话".equals(r.getType())), 15000));
    }

    /** Input translation's voice button while the server hands out tokens: no Youdao recorder is made on that path, and the sentence still ends in a row. */
    @Test
    public void voiceButtonInTokenMode() throws Exception {
        // These YouDaoUtils fields are static, so they are cleared here rather than relying on
        // which tests ran before.
        YouDaoUtils.recorder = null; // as in a fresh process: only the key mode's start makes one
        YouDaoUtils.mAsrManager = null;
        // Set before start() so the startup request made on launch sees tokens enabled. tearDown
        // puts the default back.
        StandInServer.CONFIG.addProperty("tokenEnabled", true);
        start();
        inputMode();
        StandIns.say("en-US\tthank you");
        main.binding.voiceInputButtonLayoiut2.performClick();
        assertTrue(StandIns.waitFor(() -> main.listRecord.stream().anyMatch(r -> "thank you".equals(r.getOriginaltext())
                && "谢谢".equals(r.getTranslation())), 15000));
    }

    /** Input translation's rules: empty input is refused (dialog stays); a failed translation shows "翻译失败", not the waiting dots. */
    @Test
    public void inputRefusesEmptyAndShowsFailure() throws Exception {
        start();
        inputMode();
        Dialog dialog = type("");
        // An empty string is refused before any request: a toast is shown, the dialog stays open
        // and no row is added.
        assertEquals("请先输入要翻译的内容", toast());
        assertTrue(dialog.isShowing());
        assertEquals(0, main.binding.recyclerView.getAdapter().getItemCount());
        dialog.dismiss();

        // Whitespace passes the empty check, so a row is added, but its translation fails.
        type("   ");
        assertTrue(StandIns.waitFor(() -> shown().contains("翻译失败"), 10000));
        TextView first = row(0).findViewById(R.id.input_translated_language_1);
        // Two seconds of looper time after the row appears, so any delayed update of that text has
        // run before it is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("翻译失败", first.getText().toString());
    }

    /** Reading a row aloud: several voices → picker (then the bubble tip), one voice → spoken at once. */
    @Test
    public void readAloud() throws Exception {
        start();
        inputMode();
        type("你好");
        assertTrue(StandIns.waitFor(() -> shown().contains("hello"), 10000));
        row(0).findViewById(R.id.play_source_voice_layout).performClick();
        assertTrue(StandIns.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.language_recycler) != null, 5000));
        Dialog picker = ShadowDialog.getLatestDialog();
        // The picker's rows fill in after the dialog shows, so the test waits for one of its voice
        // names.
        assertTrue(StandIns.waitFor(() -> find(picker.getWindow().getDecorView(), "英式英语") != null, 2000));
        tapText("英式英语");
        assertFalse(picker.isShowing());
        View progress = row(0).findViewById(R.id.progressBar_speech_1);
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertTrue(StandIns.waitFor(() -> progress.getVisibility() != View.VISIBLE, 10000));
        assertEquals("en-GB", main.inputList.get(0).getLANGUAGEREADING());
        // Matched by the popup library's package prefix. Only windows still shown count.
        assertTrue("no bubble tip", StandIns.waitFor(() -> { // the bubble tip (the only BasePopup here)
            try { return windows().stream().anyMatch(w -> w.isShown() && w.getClass().getName().startsWith("razerdp")); } catch (Exception e) { return false; }
        }, 3000));
        // Showing the tip clears the flag, so the tip appears once. setUp turns it back on for
        // each test.
        assertFalse(MyApp.Companion.getShowBubbleTips());

        // Japanese has one voice: no picker
        main.binding.switchLanguage2.performClick();
        Dialog languages = ShadowDialog.getLatestDialog();
        StandIns.waitFor(() -> find(languages.getWindow().getDecorView(), "日语") != null, 2000);
        tapText("日语");
        type("你好");
        assertTrue(StandIns.waitFor(() -> shown().contains("こんにちは"), 10000));
        // The latest dialog is kept before the tap. Equality afterwards proves that a language
        // with one voice opened no picker.
        Dialog before = ShadowDialog.getLatestDialog();
        row(1).findViewById(R.id.play_source_voice_layout).performClick();
        View progress2 = row(1).findViewById(R.id.progressBar_speech_1);
        assertTrue(StandIns.waitFor(() -> progress2.getVisibility() == View.VISIBLE, 5000));
        // The progress bar shown and then hidden again marks speaking that started and finished.
        assertTrue(StandIns.waitFor(() -> progress2.getVisibility() != View.VISIBLE, 10000));
        assertEquals("ja-JP", main.inputList.get(1).getLANGUAGEREADING());
        assertEquals(before, ShadowDialog.getLatestDialog());
    }

    /** Copy with the copy prompt; clean asks once per mode, then clears at once. */
    @Test
    public void copyAndClear() throws Exception {
        start();
        inputMode();
        type("你好");
        assertTrue(StandIns.waitFor(() -> shown().contains("hello"), 10000));
        row(0).findViewById(R.id.copy_button).performClick();
        assertEquals("hello", ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
        // Checked right after the click with no wait, across all windows, since the copy prompt is
        // not in the activity's own view tree.
        assertTrue(windows().stream().anyMatch(w -> find(w, "复制成功") != null));

        main.binding.cleanWordImage.performClick();
        assertTrue(windows().stream().anyMatch(w -> find(w, "清屏后您可在历史记录查看") != null));
        tapText("好的");
        assertEquals(View.GONE, main.binding.recyclerView.getVisibility());
        assertEquals(0, main.binding.recyclerView.getAdapter().getItemCount());
        // Clearing also empties the stored list, saved under "inputList" as an empty string.
        assertEquals("", SPUtils.getInstance().getString("inputList"));

        type("谢谢");
        assertTrue(StandIns.waitFor(() -> shown().contains("thank you"), 10000));
        // Having confirmed once in this mode, the second clean asks nothing and the list is empty
        // at once.
        main.binding.cleanWordImage.performClick();
        assertEquals(0, main.binding.recyclerView.getAdapter().getItemCount());
        assertEquals("点击下方输入翻译", main.binding.noDataPrompt.getText().toString());
    }

    /** The tabs open their screens; coming back from photo or video translation restores the first tab. */
    @Test
    public void tabs() throws Exception {
        start();
        tab("拍照翻译");
        assertEquals(PhotographActivity.class.getName(), next(app).getComponent().getClassName());
        // Photo translation opens another activity. comeBack runs MainActivity's own stop and
        // restart, not the photo screen.
        comeBack();
        assertEquals(View.VISIBLE, main.binding.flRealTime.getVisibility());
        // switch_view_1 is read per tab row. After returning, row 0 shows it and row 2 (the video
        // tab just used) does not, so the first tab is selected again.
        assertEquals(View.VISIBLE, main.binding.mainRecycler.getChildAt(0).findViewById(R.id.switch_view_1).getVisibility());

        tab("视频翻译");
        assertEquals(VideoTranslationWebActivity.class.getName(), next(app).getComponent().getClassName());
        comeBack();
        assertEquals(View.VISIBLE, main.binding.flRealTime.getVisibility());
        assertEquals(View.INVISIBLE, main.binding.mainRecycler.getChildAt(2).findViewById(R.id.switch_view_1).getVisibility());

        tab("单词学习");
        assertEquals(WordLearningActivity.class.getName(), next(app).getComponent().getClassName());
        main.binding.settings.performClick();
        // Word learning was only started, not built, so MainActivity still takes the settings tap.
        assertEquals(PersonalCenterActivity.class.getName(), next(app).getComponent().getClassName());
    }

    /** While the startup config says so, the free-trial page opens on resume, once. */
    @Test
    public void freeTrialPage() throws Exception {
        StandInServer.CONFIG.addProperty("popPage", true);
        start();
        Intent trial = next(app);
        assertEquals(FreeTrialActivity.class.getName(), trial.getComponent().getClassName());
        FreeTrialActivity page = launch(FreeTrialActivity.class, trial);
        page.findViewById(R.id.back_image).performClick();
        assertTrue(page.isFinishing());
        comeBack();
        // After the trial page is closed and MainActivity resumes again, nothing new is started,
        // so the page opened only once.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** The lists are kept on the first back press and shown on the next start. */
    @Test
    public void listsKept() throws Exception {
        start();
        inputMode();
        type("你好");
        assertTrue(StandIns.waitFor(() -> shown().contains("hello"), 10000));
        // A single back press only warns with a toast. MainActivity stays open and is not
        // finished.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", toast());
        assertFalse(main.isFinishing());
        // A second launch through the launcher builds a new MainActivity while the first still
        // exists. Both controllers end up in started for tearDown.
        start();
        inputMode();
        // The rows were stored by the back press, so the new instance shows them without
        // retranslating.
        assertTrue(shown().containsAll(List.of("你好", "hello")));
    }

    /** The streaming ASR test screen recognises Chinese and shows the English translation; stop. */
    @Test
    public void streamingAsrScreen() throws Exception {
        // The sentence is queued before the screen starts, so recognition has it as soon as start
        // is tapped.
        StandIns.say("zh-CN\t谢谢");
        TeatActivity teat = launch(TeatActivity.class, new Intent(app, TeatActivity.class));
        teat.findViewById(R.id.btn_start).performClick();
        TextView text = teat.findViewById(R.id.main_tv_result), translation = teat.findViewById(R.id.tv_result_language);
        assertTrue(StandIns.waitFor(() -> translation.getText().toString().equals("翻译结果：thank you"), 10000));
        assertEquals("识别结果：谢谢", text.getText().toString());
        teat.findViewById(R.id.btn_stop).performClick();
        StandIns.waitFor(() -> false, 300);
        // Stopping reports with a toast and sets the start button's label back to START.
        assertEquals("asr stop", toast());
        assertEquals("START", ((TextView) teat.findViewById(R.id.btn_start)).getText().toString());
    }
}
