/*
 * Robolectric tests that drive WordLearningActivity against the in-process StandInServer: a
 * dictionary lookup by intent extra and by keyboard search, reading words aloud, the photo button,
 * the free-use limit for lookups, and an unknown word handing off to the main screen. Each test
 * builds the activity with open(), then polls the RecyclerViews and views through StandIns.waitFor
 * until the asynchronous server answers appear. The server's USAGE map is static and outlives
 * single tests, so setUp clears the counters this screen uses before every test.
 */
package com.quasalor.pt.ui.wordlearning;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.quasalor.pt.Account;
import com.quasalor.pt.R;
import com.quasalor.pt.StandIns;
import com.quasalor.pt.ui.MainActivity;
import com.quasalor.pt.ui.photograph.PhotographActivity;
import com.quasalor.pt.ui.vip.VipActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Dictionary lookup (with its wordsTake gate and not-found branch), reading a word aloud, word pick from a photo. */
@RunWith(RobolectricTestRunner.class)
public class WordLearningTest {
    Application app;

    @Before
    public void setUp() {
        Account.startupConfig();
        // USAGE keys have the form device|tranType, so this resets only the wordsTake counts;
        // without it, uses counted by earlier tests in the same JVM would reach the limit of 3 and
        // make lookups open VIP too early.
        StandInServer.USAGE.keySet().removeIf(k -> k.endsWith("|wordsTake"));
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * The extras intent is reused as the launch intent by giving it the activity class; setup()
     * then runs the activity through create, start and resume before the test touches its views.
     */
    WordLearningActivity open(Intent extras) {
        return Robolectric.buildActivity(WordLearningActivity.class, extras.setClass(app, WordLearningActivity.class)).setup().get();
    }

    /**
     * Reads the given TextView of the first child of the list; null while the adapter has laid out
     * no rows yet, so polling conditions can call it before the server answers.
     */
    static String row(RecyclerView list, int id) {
        if (list.getChildCount() == 0) return null;
        return ((TextView) list.getChildAt(0).findViewById(id)).getText().toString();
    }

    static String text(WordLearningActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Opened with a translation's word, then the user's own word through the keyboard's search key. */
    @Test
    public void lookupShowsTheSearchedWord() {
        WordLearningActivity a = open(new Intent().putExtra("content", "hello"));
        RecyclerView first = a.findViewById(R.id.word_details_recyclerview), second = a.findViewById(R.id.word_details_recyclerview2);
        // The "content" extra alone starts a lookup, without any typing or clicking.
        assertTrue(StandIns.waitFor(() -> "hello".equals(row(first, R.id.en_taking_text_1)), 5000));
        EditText edit = a.findViewById(R.id.word_edit);
        edit.setText("water");
        // The editor action with IME_ACTION_SEARCH triggers the search as the keyboard's search
        // key would.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The result is not asserted here; the fixed waits below give late updates time to land,
        // and the assertions then check the settled state of both lists and the header.
        StandIns.waitFor(() -> "水".equals(row(second, R.id.zh_text_1)) && "water".equals(row(first, R.id.en_taking_text_1)), 5000);
        StandIns.waitFor(() -> false, 1000);
        assertEquals("water", row(first, R.id.en_taking_text_1));
        assertEquals("水", row(second, R.id.zh_text_1));
        assertEquals("water", edit.getText().toString());
        assertEquals("water", text(a, R.id.word_display_text));
        // The header shows the first Chinese meaning behind the prefix "翻译:"; for "water" the word
        // table gives 水.
        assertEquals("翻译:水", text(a, R.id.zh_text_3));
        assertEquals(View.VISIBLE, a.findViewById(R.id.word_layout).getVisibility());
    }

    /** The English row reads the word in en-GB and en-US, the Chinese row of the second list in zh-CN. */
    @Test
    public void wordsAreReadAloud() {
        WordLearningActivity a = open(new Intent().putExtra("content", "hello"));
        RecyclerView first = a.findViewById(R.id.word_details_recyclerview), second = a.findViewById(R.id.word_details_recyclerview2);
        // Waiting for the Chinese row of the second list makes sure both lists are filled before
        // their rows are tapped.
        assertTrue(StandIns.waitFor(() -> "你好".equals(row(second, R.id.zh_text_1)), 5000));
        speak(first.getChildAt(0).findViewById(R.id.en_text_layout), R.id.progressBar, "hello");
        speak(first.getChildAt(0).findViewById(R.id.em_text_layout), R.id.progressBar_2, "hello");
        speak(second.getChildAt(0).findViewById(R.id.zh_layout_lin), R.id.progressBar, "你好");
    }

    static void speak(View tapped, int spinner, String word) {
        // Clearing the log stops a success message from an earlier tap from satisfying the check
        // for this one.
        ShadowLog.clear();
        tapped.performClick();
        // The spinner must be visible right after the click, before any answer arrives, and gone
        // once synthesis ends.
        assertEquals(View.VISIBLE, tapped.findViewById(spinner).getVisibility());
        assertTrue(StandIns.waitFor(() -> tapped.findViewById(spinner).getVisibility() == View.GONE, 5000));
        // Success shows up only as a log line under the tag "zsy", with the spoken word appended
        // directly to the message.
        assertTrue(ShadowLog.getLogsForTag("zsy").stream().anyMatch(l -> l.msg.equals("Speech synthesis succeeded." + word)));
    }

    /** With the camera allowed and free uses left, the photo button opens the photo screen in word-pick mode. */
    @Test
    public void photoButtonOpensWordPick() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        WordLearningActivity a = open(new Intent());
        // The photo button is clicked only after the activity has set VIPSTATUS, which it does
        // asynchronously after opening.
        assertTrue(StandIns.waitFor(() -> a.VIPSTATUS, 5000));
        a.findViewById(R.id.word_jump_buttom).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(PhotographActivity.class.getName(), next.getComponent().getClassName());
        // The default of 0 makes a missing cutMethod extra fail this check, since word-pick mode
        // is 1.
        assertEquals(1, next.getIntExtra("cutMethod", 0));
    }

    /** The wordsTake gate: the server allows three uses (opening the screen is one); the lookup past them opens VIP instead. */
    @Test
    public void lookupsPastTheFreeUsesOpenVip() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        WordLearningActivity a = open(new Intent());
        RecyclerView first = a.findViewById(R.id.word_details_recyclerview);
        EditText edit = a.findViewById(R.id.word_edit);
        edit.setText("hello");
        a.findViewById(R.id.search_icon_layout).performClick();
        // Traced against the server's limit of 3: opening the screen counts 1, this lookup 2,
        // "water" 3, and "tea" finds 3 uses, not fewer than 3, so it gets code -3.
        assertTrue(StandIns.waitFor(() -> "hello".equals(row(first, R.id.en_taking_text_1)), 5000));
        edit.setText("water");
        a.findViewById(R.id.word_search_button).performClick();
        assertTrue(StandIns.waitFor(() -> "water".equals(row(first, R.id.en_taking_text_1)), 5000));
        // getNextStartedActivity removes the intent it returns, so this both proves that two
        // lookups started nothing and leaves the queue empty for the poll below.
        assertNull(shadowOf(app).getNextStartedActivity());
        edit.setText("tea");
        a.findViewById(R.id.word_search_button).performClick();
        // A one-element array lets the lambda store the intent it polled, since captured locals
        // must be effectively final.
        Intent[] next = new Intent[1];
        assertTrue(StandIns.waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null, 5000));
        assertEquals(VipActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("免费次数已使用完，请开通会员重试！", toast());
        StandIns.waitFor(() -> false, 500);
        // The refused lookup of "tea" leaves the last shown result, "water", in the list.
        assertEquals("water", row(first, R.id.en_taking_text_1));
        // Once the free uses are spent, the photo button also leads to VIP instead of the photo
        // screen.
        a.findViewById(R.id.word_jump_buttom).performClick();
        assertEquals(VipActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** Not in the dictionary: the offer to go to input translation; confirming switches the main screen to input mode. */
    @Test
    public void unknownWordLeadsToInputTranslation() {
        // The main activity is created first so that it exists to be switched to input mode when
        // the word screen finishes.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIns.waitFor(() -> false, 500);
        WordLearningActivity a = open(new Intent());
        EditText edit = a.findViewById(R.id.word_edit);
        // "zzzz" is not in the server's word table, so the dictionary lookup answers 404 and the
        // screen shows the hand-off dialog.
        edit.setText("zzzz");
        a.findViewById(R.id.word_search_button).performClick();
        assertTrue(StandIns.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5000));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(Account.find(dialog, "您输入的暂无词典数据，将为您跳转到输入翻译。") != null);
        // Account.find is used here to locate views in the dialog by their visible text.
        Account.find(dialog, "确定").performClick();
        StandIns.waitFor(() -> false, 300);
        assertTrue(a.isFinishing());
        assertEquals(View.VISIBLE, main.findViewById(R.id.input_edit_layout).getVisibility());
        assertEquals("点击下方开始输入", ((TextView) main.findViewById(R.id.no_data_prompt)).getText().toString());
    }

    /** The latest toast's text (utilcode's toasts carry it in their own view). */
    static String toast() {
        // With no toast shown, the early return yields null.
        Toast t = ShadowToast.getLatestToast();
        // getTextOfLatestToast only holds text for plain text toasts; when it is null, the message
        // is read from the TextView inside the toast's own view.
        if (t == null || ShadowToast.getTextOfLatestToast() != null) return ShadowToast.getTextOfLatestToast();
        TextView message = t.getView() == null ? null : t.getView().findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }
}
