/*
 * Gives camera screen code typed access to nine views of fragment_camera, including the CameraX
 * PreviewView that shows the live camera feed, and provides static factories that build a concrete
 * binding. The inflate overloads go through ViewDataBinding.inflateInternal with
 * R.layout.fragment_camera, and the bind overloads attach to a tree that already exists. Overloads
 * without a component fill in DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * ones, so every path reaches the same two library calls.
 */
package com.quasalor.pt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quasalor.pt.R;

/**
 * Binding for fragment_camera: the viewfinder, the top bar and the slot the capture controls are inflated into.
 */
public abstract class FragmentCameraBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout backImage;
    @NonNull
    public final TextView cameraTipsText;
    @NonNull
    public final RelativeLayout cameraUiContainer;
    @NonNull
    public final LinearLayout chooseLanguageTakingPhotos;
    @NonNull
    public final ImageView leftRightReplacement;
    @NonNull
    public final RelativeLayout openLighting;
    @NonNull
    public final TextView pictureTranslationButton1;
    @NonNull
    public final TextView pictureTranslationButton2;
    @NonNull
    public final PreviewView viewFinder;

    /**
     * Parameters follow field-name order, not layout order. backImage, cameraUiContainer and
     * openLighting are all RelativeLayouts, and cameraTipsText and the two
     * pictureTranslationButton views are TextViews. A subclass that reorders views of the same
     * type therefore still compiles, but wires the wrong view to a field.
     */
    protected FragmentCameraBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout backImage
        , TextView cameraTipsText
        , RelativeLayout cameraUiContainer
        , LinearLayout chooseLanguageTakingPhotos
        , ImageView leftRightReplacement
        , RelativeLayout openLighting
        , TextView pictureTranslationButton1
        , TextView pictureTranslationButton2
        , PreviewView viewFinder
        ) {
        // _localFieldCount tells the library how many observed objects this binding tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        this.cameraTipsText = cameraTipsText;
        this.cameraUiContainer = cameraUiContainer;
        this.chooseLanguageTakingPhotos = chooseLanguageTakingPhotos;
        this.leftRightReplacement = leftRightReplacement;
        this.openLighting = openLighting;
        this.pictureTranslationButton1 = pictureTranslationButton1;
        this.pictureTranslationButton2 = pictureTranslationButton2;
        this.viewFinder = viewFinder;
    }
    @NonNull
    public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // When attachToRoot is true the inflated tree is added to root. When it is false, root, if
        // present, only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Returns the binding of the layout's top view, even when that view has been added to
        // root.
        return ViewDataBinding.<FragmentCameraBinding>inflateInternal(inflater, R.layout.fragment_camera, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the top view's layout_ attributes are not turned into layout parameters
        // here.
        return ViewDataBinding.<FragmentCameraBinding>inflateInternal(inflater, R.layout.fragment_camera, null, false, component);
    }
    @Nullable
    public static FragmentCameraBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @Nullable
    public static FragmentCameraBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects the concrete subclass. The view must be the top of a
        // fragment_camera tree, and the nullable result must be checked.
        return (FragmentCameraBinding)bind(component, view, R.layout.fragment_camera);
    }
}
