package com.quasalor.pt.ui.settings;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import com.quasalor.pt.R;
import com.quasalor.pt.StandIns;
import com.quasalor.pt.cache.CacheStoreKt;
import com.quasalor.pt.ui.feel.FeelBackActivity;
import com.quasalor.pt.ui.web.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 30–32: personal center, privacy settings, feedback. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Before
    public void setUp() {
        StandIns.server();
    }

    /** Job 32: the typed text goes to lmessage/leaveMessage; the server's thanks are shown and the screen closes. */
    @Test
    public void feedbackIsSentAndScreenCloses() {
        FeelBackActivity feedback = Robolectric.buildActivity(FeelBackActivity.class).setup().get();
        ((EditText) feedback.findViewById(R.id.edit)).setText("拍照翻译很好用");
        feedback.findViewById(R.id.tv_submit).performClick();
        assertTrue(StandIns.waitFor(feedback::isFinishing, 5000));
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertTrue(StandInServer.FEEDBACK.get(StandInServer.FEEDBACK.size() - 1).endsWith("|拍照翻译很好用"));
    }
}
