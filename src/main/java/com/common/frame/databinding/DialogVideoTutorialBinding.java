/*
 * Exposes the video tutorial dialog's close, cover, play, title and surface views as final public
 * fields. DialogVideoTutorialBindingImpl sets them once and passes the root to ViewDataBinding.
 */
package com.common.frame.databinding;

import android.view.View;
import android.view.SurfaceView;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.dialog_video_tutorial: its views with ids, no variables. Built by DialogVideoTutorialBindingImpl.
 */
public abstract class DialogVideoTutorialBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnClose;
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final ImageView ivPlay;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final SurfaceView videoView;

    /**
     * The order btnClose, ivCover, ivPlay, tvTitle, videoView matches slots 1 to 5 of the
     * subclass, so changing one side alone makes the casts fail.
     */
    protected DialogVideoTutorialBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView btnClose, ImageView ivCover, ImageView ivPlay, TextView tvTitle, SurfaceView videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.ivCover = ivCover;
        this.ivPlay = ivPlay;
        this.tvTitle = tvTitle;
        this.videoView = videoView;
    }
}
