/*
 * Builds the crop screen's start intent: of puts the source and output URIs into a bundle,
 * withOptions merges an Options bundle into it, and start launches the explicit intent from a
 * fragment for a result.
 */
package com.quasalor.pt.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Starts the app's crop screen (ui.camera.UCropActivity) on a source image, with the output file and the crop
 * options passed as extras under the "com.quasalor.pt." keys that screen reads.
 */
class UCrop private constructor(source: Uri, destination: Uri) {
    private val extras = Bundle().apply {
        putParcelable("$PREFIX.InputUri", source)
        putParcelable("$PREFIX.OutputUri", destination)
    }

    /**
     * putAll overwrites keys already present, so an option applied later wins; apply returns this
     * UCrop so calls can be chained.
     */
    fun withOptions(options: Options) = apply { extras.putAll(options.bundle) }

    /**
     * setClassName with the context names a component in this app's package, so no intent filter
     * is involved.
     */
    fun getIntent(context: Context): Intent =
        Intent().setClassName(context, "com.quasalor.pt.ui.camera.UCropActivity").putExtras(extras)

    /**
     * The result comes back to the fragment under requestCode, which is REQUEST_CROP unless
     * another code is given.
     */
    fun start(context: Context, fragment: Fragment, requestCode: Int = REQUEST_CROP) {
        fragment.startActivityForResult(getIntent(context), requestCode)
    }

    class Options {
        /**
         * Each setter below writes one extra, so calling the same setter twice keeps only the last
         * value.
         */
        val bundle = Bundle()

        fun setMaxScaleMultiplier(value: Float) = bundle.putFloat("$PREFIX.MaxScaleMultiplier", value)
        fun setImageToCropBoundsAnimDuration(ms: Int) = bundle.putInt("$PREFIX.ImageToCropBoundsAnimDuration", ms)
        fun setShowCropFrame(show: Boolean) = bundle.putBoolean("$PREFIX.ShowCropFrame", show)
        fun setCropGridStrokeWidth(width: Int) = bundle.putInt("$PREFIX.CropGridStrokeWidth", width)
        fun setHideBottomControls(hide: Boolean) = bundle.putBoolean("$PREFIX.HideBottomControls", hide)
        fun setFreeStyleCropEnabled(enabled: Boolean) = bundle.putBoolean("$PREFIX.FreeStyleCrop", enabled)
        fun setCropGridColumnCount(count: Int) = bundle.putInt("$PREFIX.CropGridColumnCount", count)
        fun setCropGridRowCount(count: Int) = bundle.putInt("$PREFIX.CropGridRowCount", count)

        /** No fixed ratio: the crop starts on the whole image. */
        fun useSourceImageAspectRatio() {
            bundle.putFloat("$PREFIX.AspectRatioX", 0f)
            bundle.putFloat("$PREFIX.AspectRatioY", 0f)
        }
    }

    companion object {
        /**
         * Each key is this prefix, a dot and a name, e.g. "com.quasalor.pt.InputUri".
         */
        private const val PREFIX = "com.quasalor.pt"
        const val REQUEST_CROP = 69

        /**
         * The constructor is private, so this factory is the only way to get a UCrop.
         */
        @JvmStatic
        fun of(source: Uri, destination: Uri) = UCrop(source, destination)
    }
}
