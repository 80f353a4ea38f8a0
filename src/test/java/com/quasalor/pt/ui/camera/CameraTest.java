/*
 * Runs the camera screen's photo flow under Robolectric with native graphics, so pictures are
 * really decoded and drawn. setUp loads the startup config and grants media and camera
 * permissions. crop() sets the cutting method, picks a picture from the album through a registered
 * content URI, and builds the crop screen it starts. translate() confirms the crop and waits for
 * TranslationResultsActivity, which tests then drive through retranslation, language pickers,
 * copy, share and leaving. Pictures come from PhotographTest.picture with a ratio and the words
 * drawn on them.
 */
package com.quasalor.pt.ui.camera;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wzq.mvvmsmart.utils.SPUtils;
import com.quasalor.pt.Account;
import com.quasalor.pt.MyApp;
import com.quasalor.pt.R;
import com.quasalor.pt.StandIns;
import com.quasalor.pt.bean.PictureTranslationBean;
import com.quasalor.pt.cache.CacheStoreKt;
import com.quasalor.pt.ui.photograph.PhotographTest;
import com.quasalor.pt.ui.result.TranslationResultsActivity;
import com.yalantis.ucrop.view.UCropView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileInputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The old photo flow (camera screen → album → crop → translate or word pick) and its result screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Account.startupConfig();
        // Applies the config just loaded from the stored app info, so screens built later see the
        // same startup settings.
        CacheStoreKt.applyStartupFromAppInfo(CacheStoreKt.getAppInfo());
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.CAMERA);
    }

    /** Camera screen: English → Chinese, the picture picked in the album; returns the crop screen it opens. */
    private UCropActivity crop(int cuttingMethod, File picture) throws Exception {
        // Set globally before the camera screen is built, since the screen reads it for the crop
        // that follows. Tests here use 0 for translation and 1 for word pick.
        MyApp.Companion.setCUTTINGMETHOD(cuttingMethod);
        Activity camera = Robolectric.buildActivity(CameraActivity.class).setup().get();
        // Only the translation path swaps the language pair. The word-pick path keeps the pair the
        // screen opens with.
        if (cuttingMethod == 0) camera.findViewById(R.id.left_right_replacement).performClick();
        camera.findViewById(R.id.album_layout).performClick();
        ShadowActivity.IntentForResult album = shadowOf(camera).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, album.intent.getAction());
        // Any content URI works. The shadow content resolver serves the picture file's bytes for
        // exactly this URI.
        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadowOf(app.getContentResolver()).registerInputStream(picked, new FileInputStream(picture));
        // Delivering the album result with the picked URI makes the camera screen start the crop
        // screen for a result, read on the next line.
        shadowOf(camera).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(picked));
        Intent started = shadowOf(camera).getNextStartedActivityForResult().intent;
        UCropActivity crop = Robolectric.buildActivity(UCropActivity.class, started).setup().get();
        UCropView view = crop.findViewById(R.id.ucrop);
        // Waits until the crop view holds the decoded picture, so the buttons tapped next act on a
        // loaded image.
        assertTrue(StandIns.waitFor(() -> view.getCropImageView().getDrawable() != null, 5000));
        return crop;
    }

    /** The old photo flow up to the result screen: the picture cropped, read, translated, and the result screen opened. */
    private ActivityController<TranslationResultsActivity> translate(String... words) throws Exception {
        UCropActivity crop = crop(0, PhotographTest.picture(1.27f, words));
        crop.findViewById(R.id.determine_image_layout).performClick();
        Intent[] result = new Intent[1];
        assertTrue(StandIns.waitFor(() -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            // Started intents are drained one by one, and anything other than the result screen is
            // skipped. The 60 s limit covers cropping, reading and translating.
            if (next != null && next.getComponent() != null && TranslationResultsActivity.class.getName().equals(next.getComponent().getClassName())) result[0] = next;
            return result[0] != null;
        }, 60000));
        // The controller is returned, not just the activity, so a test can drive the result
        // screen's lifecycle itself.
        return Robolectric.buildActivity(TranslationResultsActivity.class, result[0]).setup();
    }

    @Test
    public void albumPictureIsTranslated() throws Exception {
        TranslationResultsActivity results = translate("HELLO", "FRIEND").get();
        assertEquals("你好朋友", ((TextView) results.findViewById(R.id.results_text)).getText().toString());
        // The recognised lines appear joined with a newline as the title, and their translation
        // appears as one text.
        assertEquals("HELLO\nFRIEND", ((TextView) results.findViewById(R.id.result_title)).getText().toString());
        // Button 1 (中文) opens the Chinese targets.
        results.findViewById(R.id.radio_button_2).performClick();
        results.findViewById(R.id.radio_button_1).performClick();
        RecyclerView targets = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.show_down_dialog);
        // Popup content is not laid out here, so the list is measured and laid out by hand.
        // Otherwise getChildAt(0) finds no row.
        targets.measure(0, 0);
        targets.layout(0, 0, 1000, 1000);
        assertEquals("简体中文 - 简体中文", ((TextView) targets.getChildAt(0).findViewById(R.id.seletion_radio_languase_text)).getText().toString());
    }

    /** English picked in the language dialog: button 2 takes it, button 1 stays 中文 and all three stay in the row. */
    @Test
    public void englishFromTheDialogKeepsTheRow() throws Exception {
        TranslationResultsActivity results = translate("HELLO").get();
        results.findViewById(R.id.more_languages).performClick();
        ExpandableListView groups = ShadowDialog.getLatestDialog().findViewById(R.id.selection_translation_results_recycler_1);
        // Walks the adapter's groups by name until the English group is found, then clicks that
        // position.
        int english = 0;
        while (!"英语 - English".equals(((PictureTranslationBean.ListLangBean) groups.getExpandableListAdapter().getGroup(english)).getName())) english++;
        groups.performItemClick(null, english, 0);
        TextView text = results.findViewById(R.id.results_text);
        assertTrue(StandIns.waitFor(() -> "HELLO".equals(text.getText().toString()), 10000));
        // Picking English changes button 2 and checks it, while button 1 keeps its 中文 label.
        assertEquals("中文", ((TextView) results.findViewById(R.id.radio_button_1)).getText().toString());
        assertEquals(View.VISIBLE, results.findViewById(R.id.radio_button_2).getVisibility());
        assertTrue(((RadioButton) results.findViewById(R.id.radio_button_2)).isChecked());
    }

    /** The swapped pair is kept with its names: the camera screen opens again on 英语 → 中文. */
    @Test
    public void swappedPairIsKeptWithItsNames() throws Exception {
        // The crop screen is only reached, not confirmed. The swap made on the first camera screen
        // must still be stored when a second one is built.
        crop(0, PhotographTest.picture(1.27f, "HELLO"));
        Activity camera = Robolectric.buildActivity(CameraActivity.class).setup().get();
        assertEquals("英语", ((TextView) camera.findViewById(R.id.picture_translation_button_1)).getText().toString());
        assertEquals("中文", ((TextView) camera.findViewById(R.id.picture_translation_button_2)).getText().toString());
    }

    @Test
    public void wordPickListsTheWordAndSpeaksIt() throws Exception {
        // Cutting method 1 is word pick. The lock button asks for the words, shown in a popup once
        // read.
        UCropActivity crop = crop(1, PhotographTest.picture(0.7f, "HELLO"));
        crop.findViewById(R.id.lock_crop_layout).performClick();
        assertTrue(StandIns.waitFor(() -> shadowOf(app).getLatestPopupWindow() != null, 60000));
        View popup = shadowOf(app).getLatestPopupWindow().getContentView();
        RecyclerView words = popup.findViewById(R.id.zh_recycler);
        words.measure(0, 0);
        words.layout(0, 0, 1000, 1000);
        View row = words.getChildAt(0);
        assertEquals("hello", ((TextView) row.findViewById(R.id.en_taking_text_1)).getText().toString());
        View uk = row.findViewById(R.id.en_text_layout);
        uk.performClick();
        View progress = uk.findViewById(R.id.progressBar);
        assertTrue(StandIns.waitFor(() -> progress.getVisibility() == View.VISIBLE, 2000));
        // The progress bar shown and then gone marks the word spoken and finished.
        assertTrue(StandIns.waitFor(() -> progress.getVisibility() == View.GONE, 10000));
    }

    @Test
    public void resultIsRetranslatedCopiedSharedAndKept() throws Exception {
        // Empties the history key, so the count below counts only this test's entry.
        SPUtils.getInstance().put("jilu", "");
        ActivityController<TranslationResultsActivity> controller = translate("THANK YOU");
        TranslationResultsActivity results = controller.get();
        TextView text = results.findViewById(R.id.results_text);
        assertEquals("谢谢", text.getText().toString());
        results.findViewById(R.id.radio_button_3).performClick();
        RecyclerView targets = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.show_down_dialog);
        targets.measure(0, 0);
        targets.layout(0, 0, 1000, 1000);
        // The first target in button 3's list retranslates the text, and the wait covers the
        // request.
        targets.getChildAt(0).performClick();
        assertTrue(StandIns.waitFor(() -> "ありがとう".equals(text.getText().toString()), 10000));
        results.findViewById(R.id.copy).performClick();
        Dialog prompt = ShadowDialog.getLatestDialog();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("ありがとう", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        results.findViewById(R.id.shear).performClick();
        Intent share = shadowOf(results).getNextStartedActivity();
        assertEquals("ありがとう", share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
        // A pause and resume before leaving, so the screen passes through onResume again after the
        // copy and share.
        controller.pause().resume();
        results.findViewById(R.id.back_image).performClick();
        // Left within two seconds of the copy: the prompt goes with the screen.
        controller.pause().stop().destroy();
        // Destroying the screen must dismiss the copy prompt it opened.
        assertFalse(prompt.isShowing());
        String kept = SPUtils.getInstance().getString("jilu");
        // split with limit -1 keeps trailing empty parts, so parts minus one counts occurrences.
        // For example, "x拍照翻译" splits into 2 parts and counts 1, while two entries would count 2.
        assertEquals(kept, 1, kept.split("拍照翻译", -1).length - 1);
        assertTrue(kept, kept.contains("THANK YOU"));
    }
}
