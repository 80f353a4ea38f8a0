/*
 * Robolectric tests for the history screens. Each test seeds saved records as JSON under the
 * "jilu" preference and, where it needs them, dialogue rows through TranslateManager. It then
 * drives RecordActivity or RecordDetailsActivity by clicking views and checks the list rows,
 * started intents, dialogs, clipboard and storage. setUp deletes everything in RecordDb and waits
 * until rows() reads it back empty, so later counts of stored dialogue start from zero. openList()
 * returns only once the list has laid out rows or shown its empty view, so child lookups by index
 * have something to find.
 */
package com.quasalor.pt.ui.record;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.quasalor.pt.Account;
import com.quasalor.pt.R;
import com.quasalor.pt.StandIns;
import com.quasalor.pt.bean.SubsetBean;
import com.quasalor.pt.bean.TranslateBean;
import com.quasalor.pt.db.TranslateManager;
import com.quasalor.pt.db.record.RecordDb;
import com.quasalor.pt.db.record.RecordManager;
import com.quasalor.pt.ui.MainActivity;
import com.wzq.mvvmsmart.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The records list, a record's details, delete one and clear all. */
@RunWith(RobolectricTestRunner.class)
public class RecordTest {
    /**
     * This is an hour before the run. Seeds add at most 60 seconds to it, so their relative
     * offsets, not the clock, decide the newest-first order the list is checked against.
     */
    static final long NOW = System.currentTimeMillis() - 3_600_000;
    Application app;

    @Before
    public void setUp() {
        Account.startupConfig();
        app = RuntimeEnvironment.getApplication();
        // The delete may finish on another thread. The wait below keeps a row left by an earlier
        // test from counting toward a later "size() == 1".
        RecordManager.INSTANCE.deleteAll();
        StandIns.waitFor(() -> rows().isEmpty(), 5000);
    }

    /** A record as the main screen keeps it under "jilu". */
    static SubsetBean record(String type, long time, String original, String translation, String from, String to) {
        SubsetBean b = new SubsetBean();
        b.setType(type);
        // The time is stored as a string of milliseconds, which is why the list test compares
        // getTime() with String.valueOf(NOW + 55_000).
        b.setTime(String.valueOf(time));
        b.setOriginaltext(original);
        b.setTranslation(translation);
        b.setOriginallang(from);
        b.setTranslationlang(to);
        return b;
    }

    /** A dialogue row as the realtime screen stores it (TranslateManager, also into RecordDb). */
    static TranslateBean dialogue(long time, String from, String to) {
        TranslateBean b = new TranslateBean();
        b.setFromText(from);
        b.setToText(to);
        b.setFromLanguage("zh-CN");
        b.setToLanguage("en-US");
        b.setTimestamp(time);
        TranslateManager.INSTANCE.add(b, true);
        return b;
    }

    static List<TranslateBean> rows() {
        try {
            // Each call runs getAll() on a new single-thread executor, and get() blocks until it
            // returns. Any failure, interruption included, is rethrown unchecked, so this can be
            // called inside waitFor lambdas, which cannot throw checked exceptions.
            return Executors.newSingleThreadExecutor().submit(() -> RecordDb.Companion.get(RuntimeEnvironment.getApplication()).recordDao().getAll()).get();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    RecordActivity openList() {
        // setup() takes the activity through create, start and resume before the wait.
        RecordActivity list = Robolectric.buildActivity(RecordActivity.class).setup().get();
        RecyclerView recycler = list.findViewById(R.id.record_recycler);
        // Either condition ends the wait: rows laid out in record_recycler, or the empty-state
        // view record_data_no made visible when there is nothing to list.
        StandIns.waitFor(() -> recycler.getChildCount() > 0 || list.findViewById(R.id.record_data_no).getVisibility() == View.VISIBLE, 5000);
        return list;
    }

    static String cell(RecyclerView recycler, int row, int id) {
        // row is a child index of the recycler, not an adapter position. For a list just opened at
        // its top the two agree.
        return ((TextView) recycler.getChildAt(row).findViewById(id)).getText().toString();
    }

    /** Saved lists and stored dialogue together, newest first, at most 50; tap → details. */
    @Test
    public void listShowsNewestFiftyAndOpensDetails() {
        List<SubsetBean> saved = new ArrayList<>();
        // There are 49 input records at NOW, NOW+1 s … NOW+48 s. With the voice record and one
        // dialogue row that makes 51 candidates, so the cap of 50 must leave one out.
        for (int i = 0; i < 49; i++) saved.add(record("输入翻译", NOW + i * 1000L, "水" + i, "water" + i, "zh-Hans", "en"));
        // The voice record is at NOW+60 s, newer than everything else, so it must be row 0. Its
        // original text is empty, and row 0 shows a fixed prompt in record_item_type_3 instead.
        SubsetBean voice = record("录音转文字", NOW + 60_000, "", "你好世界", "", "zh-CN");
        saved.add(voice);
        SPUtils.getInstance().put("jilu", GsonUtils.toJson(saved));
        // At NOW+55 s the dialogue row sorts between the voice record and 水48 (NOW+48 s), giving
        // the order checked in rows 0, 1 and 2.
        dialogue(NOW + 55_000, "早上好", "good morning");
        // One stored row confirms the dialogue write landed in RecordDb before the list reads it.
        assertTrue(StandIns.waitFor(() -> rows().size() == 1, 5000));

        RecordActivity list = openList();
        RecyclerView recycler = list.findViewById(R.id.record_recycler);
        assertEquals(50, recycler.getAdapter().getItemCount());
        assertEquals("录音转文字", cell(recycler, 0, R.id.record_item_type_1));
        assertEquals("（语音点击查看详情复听）", cell(recycler, 0, R.id.record_item_type_3));
        assertEquals("实时对话", cell(recycler, 1, R.id.record_item_type_1));
        assertEquals("早上好", cell(recycler, 1, R.id.record_item_type_3));
        assertEquals("good morning", cell(recycler, 1, R.id.record_item_type_4));
        assertEquals("水48", cell(recycler, 2, R.id.record_item_type_3));

        // Row 1 is the dialogue. The details screen gets it as a SubsetBean whose translation and
        // time carry the TranslateBean's toText and timestamp.
        recycler.getChildAt(1).performClick();
        Intent details = shadowOf(app).getNextStartedActivity();
        assertEquals(RecordDetailsActivity.class.getName(), details.getComponent().getClassName());
        SubsetBean passed = (SubsetBean) details.getSerializableExtra("details");
        assertEquals("good morning", passed.getTranslation());
        assertEquals(String.valueOf(NOW + 55_000), passed.getTime());
    }

    RecordDetailsActivity openDetails(SubsetBean record) {
        return Robolectric.buildActivity(RecordDetailsActivity.class,
                new Intent(app, RecordDetailsActivity.class).putExtra("details", record)).setup().get();
    }

    static boolean spoken(String text) {
        // Reads the log captured under tag "zsy" for the success message followed directly by the
        // text. Callers clear ShadowLog first, so an earlier reading of the same text cannot
        // match.
        return ShadowLog.getLogsForTag("zsy").stream().anyMatch(l -> l.msg.equals("Speech synthesis succeeded." + text));
    }

    /** A recording-to-text record: voices of its language in the picker, the recording plays, copy. */
    @Test
    public void detailsReadPlayAndCopy() throws Exception {
        java.io.File audio = java.io.File.createTempFile("record", ".wav");
        // The temp file's path is registered with a 1500 ms duration and no preparation delay.
        // Playback can then finish well inside the 5000 ms wait further down.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio.getPath()), new ShadowMediaPlayer.MediaInfo(1500, 0));
        SubsetBean voice = record("录音转文字", NOW, "", "你好世界", "", "zh-CN");
        voice.setAudioPath(audio.getPath());
        // The audio time "2" is expected back as the label 2” in play_source_voice_text_2.
        voice.setAudiiotime("2");
        RecordDetailsActivity d = openDetails(voice);
        assertEquals("你好世界", ((TextView) d.findViewById(R.id.details_text_4)).getText().toString());
        assertEquals("2”", ((TextView) d.findViewById(R.id.play_source_voice_text_2)).getText().toString());

        ShadowLog.clear();
        d.findViewById(R.id.details_text_layout).performClick();
        // The picker's entries arrive after the dialog itself, so the wait needs both a shown
        // dialog and the 粤语 entry inside it.
        assertTrue(StandIns.waitFor(() -> ShadowDialog.getLatestDialog() != null && Account.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "粤语") != null, 5000));
        RecyclerView voices = ShadowDialog.getLatestDialog().findViewById(R.id.language_recycler);
        // Three voices are listed for the record's translation language, zh-CN.
        assertEquals(3, voices.getAdapter().getItemCount());
        ((View) Account.find(voices, "粤语").getParent()).performClick();
        assertTrue(StandIns.waitFor(() -> spoken("你好世界"), 5000));

        ImageView play = d.findViewById(R.id.voice_play_image);
        d.findViewById(R.id.ispeech_to_text_voice_layout).performClick();
        // Starting playback swaps the icon background to an AnimationDrawable. It must swap back
        // once the 1500 ms clip completes.
        assertTrue(play.getBackground() instanceof AnimationDrawable);
        assertTrue(StandIns.waitFor(() -> !(play.getBackground() instanceof AnimationDrawable), 5000));

        d.findViewById(R.id.ivCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("你好世界", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The copy shows a prompt that is open at first and then closes on its own within the
        // wait.
        android.app.Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertTrue(StandIns.waitFor(() -> !prompt.isShowing(), 5000));
    }

    /** Leaving the details right after a copy: the copy prompt goes with the screen and nothing is left to close it later. */
    @Test
    public void copyThenLeave() {
        ActivityController<RecordDetailsActivity> details = Robolectric.buildActivity(RecordDetailsActivity.class,
                new Intent(app, RecordDetailsActivity.class).putExtra("details", record("输入翻译", NOW, "水", "water", "zh-Hans", "en"))).setup();
        details.get().findViewById(R.id.ivCopy).performClick();
        android.app.Dialog prompt = ShadowDialog.getLatestDialog();
        // The screen is destroyed straight after the copy. The prompt must already be closed, and
        // the final 3000 ms wait lets any delayed work queued by the copy come due after the
        // screen is gone.
        details.pause().stop().destroy();
        assertFalse(prompt.isShowing());
        StandIns.waitFor(() -> false, 3000);
    }

    /** A language with a single voice is read at once, without the picker. */
    @Test
    public void singleVoiceReadsAtOnce() {
        RecordDetailsActivity d = openDetails(record("输入翻译", NOW, "早上好", "おはようございます", "zh-Hans", "ja"));
        ShadowLog.clear();
        // Japanese has one voice, so this tap speaks directly. The check below confirms that no
        // dialog holding a language_recycler was shown.
        d.findViewById(R.id.record_detail_paly).performClick();
        assertTrue(StandIns.waitFor(() -> spoken("おはようございます"), 5000));
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(x -> x.findViewById(R.id.language_recycler) != null));
    }

    /** A row tapped again while it is being deleted opens nothing. */
    @Test
    public void rowTappedWhileDeletedOpensNothing() {
        SPUtils.getInstance().put("jilu", GsonUtils.toJson(List.of(record("输入翻译", NOW, "水", "water", "zh-Hans", "en"), record("输入翻译", NOW + 1000, "茶", "tea", "zh-Hans", "en"))));
        View row = openList().<RecyclerView>findViewById(R.id.record_recycler).getChildAt(0);
        // The delete on row 0 is tapped, then the same row view is tapped before its removal
        // settles. No activity may start from that second tap.
        row.findViewById(R.id.tv_delete).performClick();
        row.performClick();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** Deleting one removes it from the list, "jilu" and RecordDb; clear all empties everything and tells the main screen. */
    @Test
    public void deleteOneAndClearAll() {
        // The order is a at NOW, b at NOW+1 s and the dialogue at NOW+2 s. Newest first, the list
        // reads dialogue, b, a.
        SubsetBean a = record("输入翻译", NOW, "水", "water", "zh-Hans", "en"), b = record("拍照翻译", NOW + 1000, "茶", "tea", "zh-Hans", "en");
        List<SubsetBean> saved = new ArrayList<>(List.of(a, b));
        SPUtils.getInstance().put("jilu", GsonUtils.toJson(saved));
        dialogue(NOW + 2000, "早上好", "good morning");
        assertTrue(StandIns.waitFor(() -> rows().size() == 1, 5000));
        // The main screen is created, given 300 ms to load, then stopped in the background. The
        // clear-all notice to it is checked later.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        StandIns.waitFor(() -> false, 300);
        main.pause().stop();

        RecordActivity list = openList();
        RecyclerView recycler = list.findViewById(R.id.record_recycler);
        // Row 0 is the dialogue, so this delete must also remove its RecordDb row.
        recycler.getChildAt(0).findViewById(R.id.tv_delete).performClick();
        StandIns.waitFor(() -> false, 300);
        // After the first removal the list is b then a, so child 1 is now a, leaving only b.
        recycler.getChildAt(1).findViewById(R.id.tv_delete).performClick();
        StandIns.waitFor(() -> false, 300);
        assertEquals(1, recycler.getAdapter().getItemCount());
        assertTrue(StandIns.waitFor(() -> rows().isEmpty(), 5000));
        // "jilu" is rewritten to hold only b, serialized the same way GsonUtils serializes the
        // expected list.
        assertEquals(GsonUtils.toJson(List.of(b)), SPUtils.getInstance().getString("jilu"));
        // The list is reopened to show the deletion persisted in storage, not only in the old
        // adapter.
        list = openList();
        recycler = list.findViewById(R.id.record_recycler);
        assertEquals(1, recycler.getAdapter().getItemCount());
        assertEquals("茶", cell(recycler, 0, R.id.record_item_type_3));

        list.findViewById(R.id.deleted_data).performClick();
        StandIns.waitFor(() -> false, 100);
        // The confirm dialog must carry the warning text before "确认" is tapped.
        View confirm = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(Account.find(confirm, "此操作将清除全部历史记录，有需要您先截屏或者复制后再删除") != null);
        Account.find(confirm, "确认").performClick();
        StandIns.waitFor(() -> false, 300);
        assertEquals(View.VISIBLE, list.findViewById(R.id.record_data_no).getVisibility());
        // Clear all also empties these five preference keys, and each one reads back as an empty
        // string.
        for (String key : new String[]{"jilu", "voicetextList", "realList", "inputList", "interpretList"})
            assertEquals("", SPUtils.getInstance().getString(key));
        // The stopped main screen has already switched to its no-data prompt.
        assertEquals("点击下方输入翻译", ((TextView) main.get().findViewById(R.id.no_data_prompt)).getText().toString());
        // The main screen is brought back to the foreground and sent away again. This must not
        // write the old records back into "jilu", and the list must still open empty.
        main.restart().resume().pause().stop();
        assertEquals("", SPUtils.getInstance().getString("jilu"));
        assertEquals(View.VISIBLE, openList().findViewById(R.id.record_data_no).getVisibility());
    }
}
