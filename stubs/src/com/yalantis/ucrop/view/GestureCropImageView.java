// Stand-in for uCrop's view.GestureCropImageView (no registry serves uCrop), with the option setters UCropActivity and
// CropActivity call: the image under the crop frame, moved with one finger (when the move switch is on) and scaled with two,
// always kept covering the frame; cropAndSaveImage cuts the bitmap to the frame on a worker thread, scales it to the maximum
// result size, and saves it to the output Uri.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yalantis.ucrop.callback.BitmapCropCallback;

import java.io.FileOutputStream;
import java.io.OutputStream;

public class GestureCropImageView extends TransformImageView {
    private final ScaleGestureDetector scaleDetector;
    private final RectF cropRect = new RectF();
    private OverlayView overlay;
    private float targetAspectRatio;
    private float maxScaleMultiplier = 10f;
    private long wrapAnimDuration = 500;
    private int maxResultX, maxResultY;
    private boolean scaleEnabled = true, rotateEnabled = true, moveSwitch = true;
    private float lastX, lastY;

    public GestureCropImageView(Context context) {
        this(context, null);
    }

    public GestureCropImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                if (scaleEnabled) postScale(d.getScaleFactor(), d.getFocusX(), d.getFocusY());
                return true;
            }
        });
    }

    void attachOverlay(OverlayView overlayView) {
        overlay = overlayView;
        overlay.setOverlayViewChangeListener(rect -> {
            cropRect.set(rect);
            wrapCropBounds();
        });
        cropRect.set(overlay.getCropViewRect());
    }

    /** width / height of the crop frame; 0 leaves the frame as the overlay has it. */
    public void setTargetAspectRatio(float ratio) {
        // In uCrop a ratio of 0 stands for the loaded image's own width / height; this stub gives
        // 0 no such meaning.
        targetAspectRatio = ratio;
        if (ratio > 0 && overlay != null) overlay.setTargetAspectRatio(ratio);
    }

    public float getTargetAspectRatio() {
        return overlay != null ? overlay.getTargetAspectRatio() : targetAspectRatio;
    }

    public void setMaxScaleMultiplier(float multiplier) {
        maxScaleMultiplier = multiplier;
    }

    public float getMaxScaleMultiplier() {
        return maxScaleMultiplier;
    }

    /** Kept for callers; the image snaps back to cover the frame at once. */
    public void setImageToWrapCropBoundsAnimDuration(long duration) {
        wrapAnimDuration = duration;
    }

    public long getImageToWrapCropBoundsAnimDuration() {
        return wrapAnimDuration;
    }

    public void setMaxResultImageSizeX(int size) {
        maxResultX = size;
    }

    public void setMaxResultImageSizeY(int size) {
        maxResultY = size;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    /**
     * The flag is only stored: this stub has no rotation gesture, while uCrop turns the image with
     * a two-finger twist when rotation is enabled.
     */
    public void setRotateEnabled(boolean enabled) {
        rotateEnabled = enabled;
    }

    public void setMoveSwitch(boolean enabled) {
        moveSwitch = enabled;
    }

    /** The image moves without animation, so there is nothing running to cancel. */
    public void cancelAllAnimations() {
    }

    @Override
    protected void onBitmapLoaded(Bitmap bitmap) {
        super.onBitmapLoaded(bitmap);
        fitToCrop();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitToCrop();
    }

    private float minScale() {
        RectF c = crop();
        return Math.max(c.width() / mBitmap.getWidth(), c.height() / mBitmap.getHeight());
    }

    private RectF crop() {
        return cropRect.isEmpty() ? new RectF(0, 0, getWidth(), getHeight()) : cropRect;
    }

    private void fitToCrop() {
        if (mBitmap == null || getWidth() == 0) return;
        RectF c = crop();
        float s = minScale();
        mCurrentImageMatrix.setScale(s, s);
        mCurrentImageMatrix.postTranslate(c.centerX() - mBitmap.getWidth() * s / 2, c.centerY() - mBitmap.getHeight() * s / 2);
        applyMatrix();
    }

    private void postScale(float factor, float px, float py) {
        float s = getCurrentScale(), min = minScale();
        float target = Math.max(min, Math.min(min * maxScaleMultiplier, s * factor));
        mCurrentImageMatrix.postScale(target / s, target / s, px, py);
        wrapCropBounds();
    }

    /** Scales up and shifts the image so that it covers the crop frame. */
    private void wrapCropBounds() {
        if (mBitmap == null || getWidth() == 0) return;
        RectF c = crop();
        float s = getCurrentScale(), min = minScale();
        if (s < min) mCurrentImageMatrix.postScale(min / s, min / s, c.centerX(), c.centerY());
        RectF img = new RectF(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
        mCurrentImageMatrix.mapRect(img);
        float dx = img.left > c.left ? c.left - img.left : img.right < c.right ? c.right - img.right : 0;
        float dy = img.top > c.top ? c.top - img.top : img.bottom < c.bottom ? c.bottom - img.bottom : 0;
        mCurrentImageMatrix.postTranslate(dx, dy);
        applyMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (mBitmap == null) return true;
        // Only pinch scaling and one-finger dragging are handled here; uCrop's double-tap zoom is
        // absent.
        scaleDetector.onTouchEvent(e);
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_UP) {
            lastX = e.getX();
            lastY = e.getY();
        } else if (action == MotionEvent.ACTION_MOVE && e.getPointerCount() == 1 && moveSwitch) {
            mCurrentImageMatrix.postTranslate(e.getX() - lastX, e.getY() - lastY);
            lastX = e.getX();
            lastY = e.getY();
            // The image is pulled back to cover the frame after every move, so it can never be
            // dragged past the frame edge, whereas uCrop lets it overshoot and snaps it back when
            // the finger lifts.
            wrapCropBounds();
        }
        return true;
    }

    public void cropAndSaveImage(@NonNull Bitmap.CompressFormat format, int quality, @NonNull BitmapCropCallback callback) {
        // This crops the bitmap the view already holds, whereas uCrop crops the source image it
        // reads from the input Uri.
        final Bitmap src = mBitmap;
        final Uri out = mImageOutputUri;
        final Matrix inverse = new Matrix();
        final RectF r = new RectF(crop());
        if (src == null || out == null || !mCurrentImageMatrix.invert(inverse)) {
            callback.onCropFailure(new IllegalStateException("No image to crop"));
            return;
        }
        inverse.mapRect(r);
        new Thread(() -> {
            try {
                int left = Math.max(0, Math.round(r.left)), top = Math.max(0, Math.round(r.top));
                int w = Math.min(src.getWidth(), Math.round(r.right)) - left, h = Math.min(src.getHeight(), Math.round(r.bottom)) - top;
                if (w <= 0 || h <= 0) throw new IllegalStateException("Crop frame outside the image");
                Bitmap cropped = Bitmap.createBitmap(src, left, top, w, h);
                if (maxResultX > 0 && maxResultY > 0 && (w > maxResultX || h > maxResultY)) {
                    float k = Math.min(maxResultX / (float) w, maxResultY / (float) h);
                    cropped = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(w * k)), Math.max(1, Math.round(h * k)), true);
                }
                try (OutputStream os = "file".equals(out.getScheme()) ? new FileOutputStream(out.getPath())
                        : getContext().getContentResolver().openOutputStream(out)) {
                    if (os == null || !cropped.compress(format, quality, os)) throw new IllegalStateException("Cannot save " + out);
                }
                final int rw = cropped.getWidth(), rh = cropped.getHeight();
                mainHandler.post(() -> callback.onBitmapCropped(out, left, top, rw, rh));
            } catch (Exception e) {
                mainHandler.post(() -> callback.onCropFailure(e));
            }
        }, "uCrop-crop").start();
    }
}
