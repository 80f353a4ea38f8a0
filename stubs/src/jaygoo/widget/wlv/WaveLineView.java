// Stand-in for the WaveLineView library's jaygoo.widget.wlv.WaveLineView (no registry serves it): sine lines whose height follows
// the volume (0-100), moving while the animation runs.
package jaygoo.widget.wlv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class WaveLineView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private boolean running;
    private float volume = 10;
    private float phase;

    public WaveLineView(Context context) {
        this(context, null);
    }

    public WaveLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        paint.setColor(0xFF2F80ED);
    }

    public void startAnim() {
        running = true;
        invalidate();
    }

    public void stopAnim() {
        running = false;
        invalidate();
    }

    public void setVolume(int volume) {
        this.volume = Math.max(0, Math.min(100, volume));
    }

    /**
     * This stub draws on the UI thread in onDraw, one frame per invalidation, whereas the
     * library's WaveLineView renders on a SurfaceView from its own drawing thread.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        float amp = running ? h / 2f * Math.max(volume, 5) / 100f : 0;
        for (int line = 0; line < 3; line++) {
            path.reset();
            for (int x = 0; x <= w; x += 4) {
                double k = Math.sin(Math.PI * x / w);
                float y = (float) (h / 2f + amp * k * (1 - line * 0.3) * Math.sin(x * 0.03 + phase + line));
                if (x == 0) path.moveTo(x, y);
                else path.lineTo(x, y);
            }
            paint.setAlpha(255 - line * 70);
            canvas.drawPath(path, paint);
        }
        if (running) {
            phase += 0.25f;
            postInvalidateOnAnimation();
        }
    }
}
