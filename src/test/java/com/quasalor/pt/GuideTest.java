/*
 * Robolectric tests of the guide flow: each test launches a screen through StartTest.launch,
 * drives it with clicks while idling the main looper, then checks the class of the next started
 * intent from StartTest.nextStarted and that the screen is finishing. tearDown destroys every
 * launched screen, so none carries over into the next test.
 */
package com.quasalor.pt;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.quasalor.pt.ui.MainActivity;
import com.quasalor.pt.ui.guide.GuideActivity;
import com.quasalor.pt.ui.guide.GuideVideoActivity;
import com.stx.xhb.androidx.XBanner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.util.DataSource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The guide pages (tap advances, last page → guide video, skip → main) and the guide video (tap → main). */
@RunWith(RobolectricTestRunner.class)
public class GuideTest {
    @After
    public void tearDown() {
        StartTest.closeAll();
    }

    @Test
    public void tapsWalkTheFourPagesThenTheVideo() {
        GuideActivity guide = StartTest.launch(GuideActivity.class, null);
        ViewPager pager = ((XBanner) guide.findViewById(R.id.xbanner)).getViewPager();
        // The banner's pager must hold exactly four pages, because the loop below taps four times.
        assertEquals(4, pager.getAdapter().getCount());
        for (int page = 0; page < 4; page++) {
            assertEquals(page, pager.getCurrentItem());
            // The tap goes to the page shown now, found by its left edge rather than by child
            // index, since child order in the pager need not match item order.
            currentPage(pager).findViewById(R.id.image).performClick();
            // Idling lets the page change, and any start posted by the last tap, run before the
            // next check.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // After the fourth tap the pager is still on index 3: the last tap starts the video screen
        // instead of moving to another page.
        assertEquals(3, pager.getCurrentItem());
        Intent next = StartTest.nextStarted(1000);
        assertEquals(GuideVideoActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void skipGoesToMain() {
        GuideActivity guide = StartTest.launch(GuideActivity.class, null);
        guide.findViewById(R.id.tvSkip).performClick();
        assertEquals(MainActivity.class.getName(), StartTest.nextStarted(1000).getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void videoPlaysAndTapGoesToMain() {
        GuideVideoActivity video = StartTest.launch(GuideVideoActivity.class, null);
        // Registers an 8000 ms clip with no preparation delay for the screen's own path, so the
        // shadow player has media info for that source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video, Uri.parse(video.getPath())), new ShadowMediaPlayer.MediaInfo(8000, 0));
        SurfaceView surface = video.findViewById(R.id.video_view);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(surface).getFakeSurfaceHolder();
        // Calling surfaceCreated on each registered callback by hand stands for the surface
        // appearing, so the screen's surface callback can begin playback.
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) callback.surfaceCreated(holder);
        // The wait's result is ignored; the asserts below report whether the player was missing or
        // simply not playing.
        StandIns.waitFor(() -> video.getMPlayer() != null && video.getMPlayer().isPlaying(), 2000);
        assertNotNull(video.getMPlayer());
        assertTrue("the guide video does not play", video.getMPlayer().isPlaying());
        video.findViewById(R.id.ll).performClick();
        assertEquals(MainActivity.class.getName(), StartTest.nextStarted(1000).getComponent().getClassName());
        assertTrue(video.isFinishing());
    }

    /** The page of the pager's current item (laid out at item × width). */
    static View currentPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            // Page n sits at left = n × width: on a 1080-pixel-wide pager, item 2 is the child
            // whose left edge is at 2160.
            if (child.getLeft() == pager.getCurrentItem() * pager.getWidth()) return child;
        }
        // Reached when no child sits at the current item's offset, so the test fails instead of
        // tapping the wrong page.
        throw new AssertionError("no page shown");
    }
}
