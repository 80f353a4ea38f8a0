// Stand-in for uCrop's view.TransformImageView (no registry serves uCrop): an ImageView drawn through a matrix that loads its
// bitmap from a Uri on a worker thread (scaled down to the maximum bitmap size) and reports load, scale and rotation.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class TransformImageView extends AppCompatImageView {
    public interface TransformImageListener {
        void onLoadComplete();

        void onLoadFailure(@NonNull Exception e);

        void onRotate(float currentAngle);

        void onScale(float currentScale);
    }

    protected final Matrix mCurrentImageMatrix = new Matrix();
    protected final Handler mainHandler = new Handler(Looper.getMainLooper());
    protected TransformImageListener mTransformImageListener;
    protected Bitmap mBitmap;
    protected Uri mImageInputUri, mImageOutputUri;
    private int mMaxBitmapSize;

    public TransformImageView(Context context) {
        this(context, null);
    }

    public TransformImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    public void setTransformImageListener(TransformImageListener listener) {
        mTransformImageListener = listener;
    }

    /** Largest side a loaded bitmap may have; 0 for the default (4096). */
    public void setMaxBitmapSize(int maxBitmapSize) {
        mMaxBitmapSize = maxBitmapSize;
    }

    /**
     * A size of zero or less gives a fixed 4096 in this stub, but uCrop works out the default from
     * the device's screen size.
     */
    public int getMaxBitmapSize() {
        return mMaxBitmapSize > 0 ? mMaxBitmapSize : 4096;
    }

    public Uri getImageOutputUri() {
        return mImageOutputUri;
    }

    public void setImageUri(@NonNull Uri imageUri, @Nullable Uri outputUri) {
        mImageInputUri = imageUri;
        mImageOutputUri = outputUri;
        new Thread(() -> {
            try {
                BitmapFactory.Options o = new BitmapFactory.Options();
                o.inJustDecodeBounds = true;
                try (InputStream in = open(imageUri)) {
                    BitmapFactory.decodeStream(in, null, o);
                }
                o.inSampleSize = 1;
                while (Math.max(o.outWidth, o.outHeight) / o.inSampleSize > getMaxBitmapSize()) o.inSampleSize *= 2;
                // The bitmap is used as it is stored. Unlike uCrop, this stub does not turn or
                // mirror it to match its EXIF orientation.
                o.inJustDecodeBounds = false;
                Bitmap b;
                try (InputStream in = open(imageUri)) {
                    b = BitmapFactory.decodeStream(in, null, o);
                }
                if (b == null) throw new IOException("Cannot decode " + imageUri);
                mainHandler.post(() -> onBitmapLoaded(b));
            } catch (Exception e) {
                mainHandler.post(() -> {
                    if (mTransformImageListener != null) mTransformImageListener.onLoadFailure(e);
                });
            }
        }, "uCrop-load").start();
    }

    private InputStream open(Uri uri) throws IOException {
        if ("file".equals(uri.getScheme()) || uri.getScheme() == null) return new FileInputStream(uri.getPath());
        InputStream in = getContext().getContentResolver().openInputStream(uri);
        if (in == null) throw new IOException("Cannot open " + uri);
        return in;
    }

    protected void onBitmapLoaded(Bitmap bitmap) {
        mBitmap = bitmap;
        setImageBitmap(bitmap);
        if (mTransformImageListener != null) mTransformImageListener.onLoadComplete();
    }

    public float getCurrentScale() {
        float[] v = new float[9];
        mCurrentImageMatrix.getValues(v);
        return (float) Math.hypot(v[Matrix.MSCALE_X], v[Matrix.MSKEW_Y]);
    }

    protected void applyMatrix() {
        setImageMatrix(mCurrentImageMatrix);
        if (mTransformImageListener != null) mTransformImageListener.onScale(getCurrentScale());
    }
}
