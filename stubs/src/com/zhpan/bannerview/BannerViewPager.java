// Stand-in for BannerViewPager's com.zhpan.bannerview.BannerViewPager (no registry serves BannerViewPager): a ViewPager2 of the
// adapter's pages that, with auto play on, turns to the next page every interval, wrapping round at the end.
package com.zhpan.bannerview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

public class BannerViewPager<T> extends FrameLayout {
    private final ViewPager2 viewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BaseBannerAdapter<T> adapter;
    private boolean autoPlay;
    private int interval = 3000;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            int n = adapter != null ? adapter.getItemCount() : 0;
            // From the last page this smooth-scrolls back across every page to the first, whereas
            // BannerViewPager by default loops over a repeated item range and keeps moving
            // forward.
            if (autoPlay && n > 1) viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % n, true);
            if (autoPlay) handler.postDelayed(this, interval);
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        this.adapter = adapter;
        viewPager.setAdapter(adapter);
        return this;
    }

    public BaseBannerAdapter<T> getAdapter() {
        return adapter;
    }

    public void refreshData(List<T> list) {
        if (adapter != null) adapter.setData(list);
    }

    public int getCurrentItem() {
        return viewPager.getCurrentItem();
    }

    public BannerViewPager<T> setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public BannerViewPager<T> setInterval(int interval) {
        this.interval = interval;
        return this;
    }

    public void startLoop() {
        handler.removeCallbacks(turn);
        if (autoPlay) handler.postDelayed(turn, interval);
    }

    public void stopLoop() {
        handler.removeCallbacks(turn);
    }

    @Override
    protected void onDetachedFromWindow() {
        // No attach hook restarts the loop here, so startLoop has to be called again after a
        // re-attach, whereas BannerViewPager resumes auto play when the view is attached again.
        stopLoop();
        super.onDetachedFromWindow();
    }
}
