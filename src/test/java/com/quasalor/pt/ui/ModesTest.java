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
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quasalor.pt.R;
import com.quasalor.pt.StandIns;
import com.quasalor.pt.bean.RealTimeBean;
import com.quasalor.pt.cache.CacheStoreKt;
import com.quasalor.pt.utils.Preference;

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

/** Jobs 12–18: the main screen's own modes (recording to text, input translation), its lists, tabs and free-trial page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1500dp")
public class ModesTest {
    final List<ActivityController<?>> started = new ArrayList<>();
    Application app;
    MainActivity main;

    @Before
    public void setUp() throws Exception {
        StandIns.server();
        app = RuntimeEnvironment.getApplication();
        Preference.Companion.getPrefs().edit().clear().commit();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        CacheStoreKt.setShowAgreement(true);
        CacheStoreKt.setFirstStart(false);
        main = start();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : started) c.pause().stop().destroy();
        System.clearProperty("microphone.file");
    }

    /** The app from its launcher to MainActivity, as a returning user starts it. */
    MainActivity start() throws Exception {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        launch(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        Intent[] next = new Intent[1];
        StandIns.waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null, 20000);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        MainActivity m = launch(MainActivity.class, next[0]);
        StandIns.waitFor(() -> false, 500);
        return m;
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
            if (name.contentEquals(((TextView) row.findViewById(R.id.switch_text_1)).getText())) {
                row.findViewById(R.id.main_fun_layout).performClick();
                return;
            }
        }
        throw new AssertionError("no tab " + name);
    }

    /** The texts shown in the activity's list. */
    List<String> shown() {
        List<String> texts = new ArrayList<>();
        collect(main.binding.recyclerView, texts);
        return texts;
    }

    static void collect(View v, List<String> out) {
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    View row(int i) {
        return main.binding.recyclerView.findViewHolderForAdapterPosition(i).itemView;
    }

    /** Job 12: record → WAV saved → recognised → row with text and duration; play, copy, share. */
    @Test
    public void recordingToText() throws Exception {
        tab("录音转文字");
        StandIns.say("zh-CN\t明天上午开会");
        main.binding.speechZhuanTextLayout.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        StandIns.waitFor(() -> false, 1500);
        dialog.findViewById(R.id.speech_text_button).performClick();
        assertTrue(StandIns.waitFor(() -> shown().contains("明天上午开会"), 15000));
        assertFalse(dialog.isShowing());
        StandIns.waitFor(() -> false, 1000);
        List<String> texts = shown();
        assertEquals(texts.toString(), 1, main.binding.recyclerView.getAdapter().getItemCount());
        assertTrue(texts.toString(), texts.get(0).matches("[1-9]\\d?”"));
        RealTimeBean saved = main.voicetextList.get(0);
        assertTrue(new File(saved.getAudioPath()).length() > 44);
        assertEquals("zh-CN", saved.getInputLanguage());

        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(saved.getAudioPath()), new ShadowMediaPlayer.MediaInfo(2000, 0));
        View image = row(0).findViewById(R.id.voice_play_image);
        row(0).findViewById(R.id.ispeech_to_text_voice_bottom).performClick();
        assertTrue(((AnimationDrawable) image.getBackground()).isRunning());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(image.getBackground() instanceof AnimationDrawable);

        row(0).findViewById(R.id.copy_button).performClick();
        assertEquals("明天上午开会", ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
        row(0).findViewById(R.id.share_button).performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals("明天上午开会", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }
}
