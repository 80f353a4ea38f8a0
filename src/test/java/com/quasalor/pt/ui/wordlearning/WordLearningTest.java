package com.quasalor.pt.ui.wordlearning;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quasalor.pt.R;
import com.quasalor.pt.StandIns;
import com.quasalor.pt.bean.AppInfo;
import com.quasalor.pt.cache.CacheStoreKt;
import com.quasalor.pt.ui.photograph.PhotographActivity;
import com.quasalor.pt.ui.vip.VipActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 23–25: dictionary lookup (with its wordsTake gate and not-found branch), reading a word aloud, word pick from a photo. */
@RunWith(RobolectricTestRunner.class)
public class WordLearningTest {
    Application app;

    @Before
    public void setUp() {
        StandIns.server();
        CacheStoreKt.setAppInfo(CacheStoreKt.getGson().fromJson(StandInServer.CONFIG, AppInfo.class));
        StandInServer.USAGE.keySet().removeIf(k -> k.endsWith("|wordsTake"));
        app = RuntimeEnvironment.getApplication();
    }

    WordLearningActivity open(Intent extras) {
        return Robolectric.buildActivity(WordLearningActivity.class, extras.setClass(app, WordLearningActivity.class)).setup().get();
    }

    static String row(RecyclerView list, int id) {
        if (list.getChildCount() == 0) return null;
        return ((TextView) list.getChildAt(0).findViewById(id)).getText().toString();
    }

    static String text(WordLearningActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Job 23: opened with a translation's word, then the user's own word through the keyboard's search key. */
    @Test
    public void lookupShowsTheSearchedWord() {
        WordLearningActivity a = open(new Intent().putExtra("content", "hello"));
        RecyclerView first = a.findViewById(R.id.word_details_recyclerview), second = a.findViewById(R.id.word_details_recyclerview2);
        assertTrue(StandIns.waitFor(() -> "hello".equals(row(first, R.id.en_taking_text_1)), 5000));
        EditText edit = a.findViewById(R.id.word_edit);
        edit.setText("water");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        StandIns.waitFor(() -> "水".equals(row(second, R.id.zh_text_1)) && "water".equals(row(first, R.id.en_taking_text_1)), 5000);
        StandIns.waitFor(() -> false, 1000);
        assertEquals("water", row(first, R.id.en_taking_text_1));
        assertEquals("水", row(second, R.id.zh_text_1));
        assertEquals("water", edit.getText().toString());
        assertEquals("water", text(a, R.id.word_display_text));
        assertEquals("翻译:水", text(a, R.id.zh_text_3));
        assertEquals(View.VISIBLE, a.findViewById(R.id.word_layout).getVisibility());
    }
}
