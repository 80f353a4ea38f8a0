/*
 * These Robolectric tests run with native graphics and cover photo translation and word pick.
 * setUp seeds and applies the startup config and grants media and camera permissions. picture
 * draws a PNG of printed lines with AWT. crop opens PhotographActivity, optionally chooses English
 * → Chinese, answers the album picker through the selector's result callback with that file, and
 * builds CropActivity from the intent it starts. Each test then confirms or locks the crop and
 * checks the result image, the photo-translation count and server events, the limit, the failure
 * on a blank picture, or the word popup and its speech button.
 */
package com.quasalor.pt.ui.photograph;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import com.quasalor.pt.Account;
import com.quasalor.pt.R;
import com.quasalor.pt.StandIns;
import com.quasalor.pt.cache.CacheStoreKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The new photo flow (photo screen → album → crop → translated picture) and word pick. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotographTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Account.startupConfig();
        // The cached app info's startup values are put into effect so the photo screens read them.
        CacheStoreKt.applyStartupFromAppInfo(CacheStoreKt.getAppInfo());
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.CAMERA);
    }

    /** A PNG of the given width/height ratio with the lines printed large, black on white. */
    public static File picture(float ratio, String... lines) throws Exception {
        // Height is fixed at 700 and width follows the ratio: 0.7 gives 490 and 3.65 gives 2555.
        int h = 700, w = Math.round(h * ratio);
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, w, h);
        g.setColor(Color.BLACK);
        // Font size is w/7 capped at 90: a width of 490 gives 70, and 2555 gives 90.
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, Math.min(90, w / 7)));
        for (int i = 0; i < lines.length; i++) {
            // Lines are spread around the middle. For n lines, line i sits (2i − n + 1) half
            // line-heights from the centre, plus half the ascent. With two lines the offsets are
            // −½ and +½ of a line height.
            int y = h / 2 + (i * 2 - lines.length + 1) * g.getFontMetrics().getHeight() / 2 + g.getFontMetrics().getAscent() / 2;
            // x centres each line by its measured width.
            g.drawString(lines[i], (w - g.getFontMetrics().stringWidth(lines[i])) / 2, y);
        }
        g.dispose();
        File file = File.createTempFile("photo", ".png");
        // The temporary file is removed when the JVM exits.
        file.deleteOnExit();
        ImageIO.write(img, "png", file);
        return file;
    }

    /** Opens the photo screen as the app does, picks English → Chinese if asked, picks the picture in the album, opens the crop screen. */
    private CropActivity crop(int cutMethod, boolean pair, File picture) {
        Intent intent = new Intent(app, PhotographActivity.class);
        // cutMethod 0 is left out of the intent and only other methods are passed.
        if (cutMethod != 0) intent.putExtra("cutMethod", cutMethod);
        PhotographActivity photo = Robolectric.buildActivity(PhotographActivity.class, intent).setup().get();
        if (pair) {
            // Button 1 gets the hot language at index 1 and button 2 the one at index 0. The
            // labels checked below confirm that this makes the pair English to Simplified Chinese.
            pickLanguage(photo, R.id.picture_translation_button_1, 1);
            pickLanguage(photo, R.id.picture_translation_button_2, 0);
            assertEquals("英语", ((TextView) photo.findViewById(R.id.picture_translation_button_1)).getText().toString());
            assertEquals("简体中文", ((TextView) photo.findViewById(R.id.picture_translation_button_2)).getText().toString());
        }
        // The picker ignores taps within 600 ms of its last one (device uptime is never that short).
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
        // One second of looper time also lets work left from the language picks run before the
        // album tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        photo.findViewById(R.id.album_layout).performClick();
        LocalMedia media = new LocalMedia();
        media.setRealPath(picture.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>(List.of(media));
        // No album screen is driven. The selector's result listener is called directly with one
        // LocalMedia whose real path is the drawn file.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
        Intent started;
        // Intents started on the way, if any, are skipped until the crop screen's intent appears
        // or the queue runs empty.
        do started = shadowOf(app).getNextStartedActivity();
        while (started != null && !CropActivity.class.getName().equals(started.getComponent().getClassName()));
        assertTrue("crop screen not started", started != null);
        CropActivity crop = Robolectric.buildActivity(CropActivity.class, started).setup().get();
        // The picture loads into the crop view asynchronously.
        assertTrue(StandIns.waitFor(() -> crop.mGestureCropImageView.getDrawable() != null, 5000));
        return crop;
    }

    /** Taps a language button and the hot language at index in the language dialog (photo languages from the server). */
    private static void pickLanguage(PhotographActivity photo, int button, int index) {
        // Each failed poll clicks the button again, and the wait ends once a showing dialog
        // contains rvTransverse.
        assertTrue(StandIns.waitFor(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing() && dialog.findViewById(R.id.rvTransverse) != null) return true;
            photo.findViewById(button).performClick(); // the list may still be on its way
            return false;
        }, 10000));
        RecyclerView hots = ShadowDialog.getLatestDialog().findViewById(R.id.rvTransverse);
        hots.scrollToPosition(index);
        // Scrolling and a manual layout make the holder at index exist before it is clicked.
        hots.layout(0, 0, 1000, 1000);
        hots.findViewHolderForAdapterPosition(index).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void photoIsReadTranslatedAndShown() throws Exception {
        CacheStoreKt.setPictureTranslateCount(0);
        // Clearing the server's event log lets the final check see only this run's events.
        StandInServer.EVENTS.clear();
        CropActivity crop = crop(0, true, picture(0.7f, "HELLO", "FRIEND"));
        crop.findViewById(R.id.determine_image_layout).performClick();
        ImageView result = crop.findViewById(R.id.ivResult);
        // The latest toast serves as the failure message. The generous 60 s covers recognition
        // plus translation.
        assertTrue(ShadowToast.getTextOfLatestToast(), StandIns.waitFor(() -> result.getVisibility() == View.VISIBLE, 60000));
        assertTrue(((BitmapDrawable) result.getDrawable()).getBitmap().getWidth() > 0);
        // A successful photo translation raises the count from 0 to 1.
        assertEquals(1, CacheStoreKt.getPictureTranslateCount());
        // The server must also have received the success event.
        assertTrue(StandIns.waitFor(() -> StandInServer.EVENTS.toString().contains("拍照翻译成功"), 5000));
    }

    @Test
    public void photoLimitRefuses() throws Exception {
        // The count starts at the config's limit, so the next photo must be refused.
        CacheStoreKt.setPictureTranslateCount(CacheStoreKt.getAppInfo().getDataDictionary().getPhotolimit());
        CropActivity crop = crop(0, true, picture(0.7f, "HELLO"));
        crop.findViewById(R.id.determine_image_layout).performClick();
        assertTrue(StandIns.waitFor(() -> "拍照翻译次数已达上限".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // After the refusal no result image is shown.
        assertEquals(View.GONE, crop.findViewById(R.id.ivResult).getVisibility());
    }

    @Test
    public void blankAnswerFails() throws Exception {
        CacheStoreKt.setPictureTranslateCount(0);
        // A picture with no lines has nothing to read. The crop screen must finish with the
        // failure toast and leave the count at 0.
        CropActivity crop = crop(0, false, picture(0.7f));
        crop.findViewById(R.id.determine_image_layout).performClick();
        assertTrue(StandIns.waitFor(crop::isFinishing, 60000));
        assertEquals("翻译失败", ShadowToast.getTextOfLatestToast());
        assertEquals(0, CacheStoreKt.getPictureTranslateCount());
    }

    @Test
    public void wordPickListsTheWordAndSpeaksIt() throws Exception {
        // cutMethod 1 with a wide 3.65 picture of a single word drives the word-pick flow.
        CropActivity crop = crop(1, false, picture(3.65f, "HELLO"));
        TextView lock = crop.findViewById(R.id.lock_crop_layout);
        // The lock button toggles its label once the crop is locked.
        lock.performClick();
        assertEquals("取消锁定", lock.getText().toString());
        // The word popup appears only after the locked area has been read, hence the long wait.
        assertTrue(StandIns.waitFor(() -> shadowOf(app).getLatestPopupWindow() != null, 60000));
        View popup = shadowOf(app).getLatestPopupWindow().getContentView();
        assertEquals("HELLO", ((TextView) popup.findViewById(R.id.taking_word_name)).getText().toString().trim());
        RecyclerView words = popup.findViewById(R.id.zh_recycler);
        // Measuring and laying out the popup's list creates its rows so the first one can be read.
        words.measure(0, 0);
        words.layout(0, 0, 1000, 1000);
        View row = words.getChildAt(0);
        assertEquals("hello", ((TextView) row.findViewById(R.id.en_taking_text_1)).getText().toString());
        View uk = row.findViewById(R.id.en_text_layout);
        // Clicking the pronunciation area shows its progress bar until speaking finishes, and the
        // wait checks it hides again.
        uk.performClick();
        View progress = uk.findViewById(R.id.progressBar);
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertTrue(StandIns.waitFor(() -> progress.getVisibility() == View.GONE, 10000));
    }
}
