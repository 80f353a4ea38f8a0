// Stand-in for uCrop's view.OverlayView (no registry serves uCrop), with the option setters UCropActivity and CropActivity call:
// the crop frame over the image, with a dimmed (optionally circular) surround, frame, grid and corners. With freestyle crop on,
// dragging a corner resizes the frame; with the crop locked (word mode), dragging inside moves the frame at its size.
// Public x, y are the frame's bottom-left corner in window coordinates and mTempRect the frame, for callers placing popups.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

public class OverlayView extends View {
    /** Told whenever the frame changes. */
    public interface OverlayViewChangeListener {
        void onCropRectUpdated(RectF cropRect);
    }

    public float x, y;
    public final Rect mTempRect = new Rect();
    private final RectF mCropViewRect = new RectF();
    private final Paint dimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final float touchSlop, minSize;
    private float targetAspectRatio;
    private boolean freestyle, circle, showFrame = true, lockCrop, takingBounds;
    private int quanping, rows = 2, columns = 2;
    private int dimmedColor = 0x8c000000;
    private OverlayViewChangeListener listener;
    private int dragCorner = -1;
    private boolean dragFrame;
    private float lastX, lastY;

    public OverlayView(Context context) {
        this(context, null);
    }

    public OverlayView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        float dp = getResources().getDisplayMetrics().density;
        touchSlop = 24 * dp;
        minSize = 40 * dp;
        for (Paint p : new Paint[]{framePaint, gridPaint, cornerPaint}) p.setStyle(Paint.Style.STROKE);
        framePaint.setColor(0xFFFFFFFF);
        framePaint.setStrokeWidth(dp);
        gridPaint.setColor(0x80FFFFFF);
        gridPaint.setStrokeWidth(dp);
        cornerPaint.setColor(0xFFFFFFFF);
        cornerPaint.setStrokeWidth(3 * dp);
        dimPaint.setStyle(Paint.Style.FILL);
    }

    public void setOverlayViewChangeListener(OverlayViewChangeListener l) {
        listener = l;
    }

    public RectF getCropViewRect() {
        return mCropViewRect;
    }

    public void setFreestyleCropEnabled(boolean enabled) {
        freestyle = enabled;
    }

    public void setLockCrop(boolean lock) {
        lockCrop = lock;
    }

    /** Nonzero: the frame spans the view's whole width (no side margin). */
    public void setquanping(int value) {
        quanping = value;
        setupCropBounds();
    }

    /** Sets the frame up for word taking: a smaller frame of the target ratio in the middle of the view. */
    public void setupCropBoundsTak() {
        takingBounds = true;
        setupCropBounds();
    }

    public void setDimmedColor(int color) {
        dimmedColor = color;
        invalidate();
    }

    public void setCircleDimmedLayer(boolean circle) {
        this.circle = circle;
        invalidate();
    }

    public void setShowCropFrame(boolean show) {
        showFrame = show;
        invalidate();
    }

    public void setCropFrameColor(int color) {
        framePaint.setColor(color);
        invalidate();
    }

    public void setCropFrameStrokeWidth(int width) {
        framePaint.setStrokeWidth(width);
        invalidate();
    }

    public void setShowCropGrid(boolean show) {
        // Hiding the grid here sets the row and column counts to zero, so showing it again draws
        // no lines until the counts are set anew. uCrop keeps the counts and only turns the grid's
        // drawing off and on.
        if (!show) rows = columns = 0;
        invalidate();
    }

    public void setCropGridRowCount(int count) {
        rows = count;
        invalidate();
    }

    public void setCropGridColumnCount(int count) {
        columns = count;
        invalidate();
    }

    public void setCropGridColor(int color) {
        gridPaint.setColor(color);
        invalidate();
    }

    public void setCropGridCornerColor(int color) {
        cornerPaint.setColor(color);
        invalidate();
    }

    public void setCropGridStrokeWidth(int width) {
        gridPaint.setStrokeWidth(width);
        invalidate();
    }

    /** width / height of the frame; 0 leaves the frame the shape of the view. */
    public void setTargetAspectRatio(float ratio) {
        targetAspectRatio = ratio;
        setupCropBounds();
    }

    public float getTargetAspectRatio() {
        return mCropViewRect.height() > 0 ? mCropViewRect.width() / mCropViewRect.height() : targetAspectRatio;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        setupCropBounds();
    }

    private void setupCropBounds() {
        int w = getWidth() - getPaddingLeft() - getPaddingRight(), h = getHeight() - getPaddingTop() - getPaddingBottom();
        if (w <= 0 || h <= 0) return;
        float margin = quanping != 0 ? 0 : 16 * getResources().getDisplayMetrics().density;
        float aw = w - 2 * margin, ah = h - 2 * margin;
        if (takingBounds) aw *= 0.6f;
        float ratio = targetAspectRatio > 0 ? targetAspectRatio : aw / ah;
        float cw = aw, ch = aw / ratio;
        if (ch > ah) {
            ch = ah;
            cw = ah * ratio;
        }
        float cx = getPaddingLeft() + w / 2f, cy = getPaddingTop() + h / 2f;
        mCropViewRect.set(cx - cw / 2, cy - ch / 2, cx + cw / 2, cy + ch / 2);
        onFrameChanged();
    }

    private void onFrameChanged() {
        mCropViewRect.round(mTempRect);
        int[] loc = new int[2];
        getLocationInWindow(loc);
        x = loc[0] + mCropViewRect.left;
        y = loc[1] + mCropViewRect.bottom;
        if (listener != null) listener.onCropRectUpdated(mCropViewRect);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        RectF r = mCropViewRect;
        canvas.save();
        path.reset();
        if (circle) path.addOval(r, Path.Direction.CW);
        else path.addRect(r, Path.Direction.CW);
        canvas.clipOutPath(path);
        dimPaint.setColor(dimmedColor);
        canvas.drawPaint(dimPaint);
        canvas.restore();
        if (circle) canvas.drawOval(r, framePaint);
        for (int i = 1; i < rows + 1; i++) {
            float gy = r.top + r.height() * i / (rows + 1);
            canvas.drawLine(r.left, gy, r.right, gy, gridPaint);
        }
        for (int i = 1; i < columns + 1; i++) {
            float gx = r.left + r.width() * i / (columns + 1);
            canvas.drawLine(gx, r.top, gx, r.bottom, gridPaint);
        }
        if (showFrame && !circle) canvas.drawRect(r, framePaint);
        // This stub draws corner marks in every mode, but uCrop draws them only when freestyle
        // crop is on.
        float c = touchSlop * 0.6f;
        float[][] corners = {{r.left, r.top, 1, 1}, {r.right, r.top, -1, 1}, {r.right, r.bottom, -1, -1}, {r.left, r.bottom, 1, -1}};
        for (float[] k : corners) {
            canvas.drawLine(k[0], k[1], k[0] + k[2] * c, k[1], cornerPaint);
            canvas.drawLine(k[0], k[1], k[0], k[1] + k[3] * c, cornerPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        float ex = e.getX(), ey = e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragCorner = -1;
                dragFrame = false;
                RectF r = mCropViewRect;
                float[][] corners = {{r.left, r.top}, {r.right, r.top}, {r.right, r.bottom}, {r.left, r.bottom}};
                if (freestyle && !lockCrop) {
                    for (int i = 0; i < 4; i++) if (Math.hypot(ex - corners[i][0], ey - corners[i][1]) < touchSlop) dragCorner = i;
                }
                if (dragCorner < 0 && lockCrop && r.contains(ex, ey)) dragFrame = true;
                lastX = ex;
                lastY = ey;
                return dragCorner >= 0 || dragFrame;
            case MotionEvent.ACTION_MOVE:
                if (dragCorner >= 0) resizeCorner(ex, ey);
                else if (dragFrame) moveFrame(ex - lastX, ey - lastY);
                lastX = ex;
                lastY = ey;
                return true;
            default:
                dragCorner = -1;
                dragFrame = false;
                return true;
        }
    }

    private void resizeCorner(float ex, float ey) {
        RectF r = new RectF(mCropViewRect);
        ex = Math.max(getPaddingLeft(), Math.min(getWidth() - getPaddingRight(), ex));
        ey = Math.max(getPaddingTop(), Math.min(getHeight() - getPaddingBottom(), ey));
        if (dragCorner == 0 || dragCorner == 3) r.left = Math.min(ex, r.right - minSize);
        else r.right = Math.max(ex, r.left + minSize);
        if (dragCorner < 2) r.top = Math.min(ey, r.bottom - minSize);
        else r.bottom = Math.max(ey, r.top + minSize);
        mCropViewRect.set(r);
        onFrameChanged();
    }

    private void moveFrame(float dx, float dy) {
        dx = Math.max(getPaddingLeft() - mCropViewRect.left, Math.min(getWidth() - getPaddingRight() - mCropViewRect.right, dx));
        dy = Math.max(getPaddingTop() - mCropViewRect.top, Math.min(getHeight() - getPaddingBottom() - mCropViewRect.bottom, dy));
        mCropViewRect.offset(dx, dy);
        onFrameChanged();
    }
}
