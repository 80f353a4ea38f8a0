/*
 * Shows an image from an input URI in a uCrop crop view, lets the user frame part of it, and
 * writes the crop to an output URI. What follows depends on the app-wide cutting method. In mode 0
 * the crop is rotated upright, put into the view model and sent for picture translation. In the
 * other mode the cropped file goes to the view model's word lookup. initData wires the views and
 * clicks, and initViewObservable reacts to the view model's LiveData by opening the result screen
 * or a word popup. Tapping a popup entry starts a TexttoSpeech task, which shares the synthesizer
 * and speechConfig fields with the UI thread under synthesizerLock.
 */
package com.quasalor.pt.ui.camera;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.net.UriKt;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SPUtils;
import com.microsoft.cognitiveservices.speech.ResultReason;
import com.microsoft.cognitiveservices.speech.SpeechConfig;
import com.microsoft.cognitiveservices.speech.SpeechSynthesisCancellationDetails;
import com.microsoft.cognitiveservices.speech.SpeechSynthesisResult;
import com.microsoft.cognitiveservices.speech.SpeechSynthesizer;
import com.quasalor.pt.MyApp;
import com.quasalor.pt.R;
import com.quasalor.pt.adapter.ENWordAdapter1;
import com.quasalor.pt.adapter.TakingWordAdapter;
import com.quasalor.pt.bean.PictureTranslationBean;
import com.quasalor.pt.bean.RealTimeBean;
import com.quasalor.pt.bean.TakingWorKBean;
import com.quasalor.pt.databinding.ActivityUcropBinding;
import com.quasalor.pt.security.AzureSpeechBridge;
import com.quasalor.pt.ui.result.TranslationResultsActivity;
import com.quasalor.pt.utils.DialogUtils;
import com.wzq.mvvmsmart.base.BaseActivityMVVM;
import com.yalantis.ucrop.callback.BitmapCropCallback;
import com.yalantis.ucrop.model.AspectRatio;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.OverlayView;
import com.yalantis.ucrop.view.TransformImageView;
import com.yalantis.ucrop.view.UCropView;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Locale;

/**
 * ucrop页面
 */
public class UCropActivity extends BaseActivityMVVM<ActivityUcropBinding, PhotoViewModel> {

    static {
        // Runs once when the class loads, before any instance exists, so AppCompat can inflate
        // vector drawables from resources in this screen.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Fallbacks that processOptions uses when the intent carries no compression extras.
     */
    public static final int DEFAULT_COMPRESS_QUALITY = 90;
    public static final Bitmap.CompressFormat DEFAULT_COMPRESS_FORMAT = Bitmap.CompressFormat.JPEG;
    /**
     * Gesture codes read by setAllowedGestures: SCALE enables only scaling, ROTATE only rotation,
     * ALL both, and NONE neither.
     */
    public static final int NONE = 0;
    public static final int SCALE = 1;
    public static final int ROTATE = 2;
    public static final int ALL = 3;

    /**
     * SOURCE retention means the annotation is dropped at compile time, so nothing checks at
     * runtime that mAllowedGestures holds only these codes.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface GestureTypes {
    }

    /**
     * An AllowedGestures extra replaces the defaults only when it has exactly this many entries,
     * which keeps the indexes 0 to 2 used by setAllowedGestures in range.
     */
    private static final int TABS_COUNT = 3;
    public static int SLIDEMARK = 0;

    /**
     * Guards synthesizer and speechConfig, which the background speech task and the UI thread in
     * releaseSynthesizer both replace and close.
     */
    private final Object synthesizerLock = new Object();

    /**
     * Latest speech task; a finishing task clears it only while it still points to that same task,
     * so a newer task's reference is not lost.
     */
    private TexttoSpeech currentSpeechTask;
    private SpeechConfig speechConfig;

    private TextView lockcroplayout;
    private LinearLayout reselect_image_layout, determine_image_layout;
    private TextView taking_word_lang_1, taking_word_lang_2;
    private LinearLayout taking_layout_lang;

    private SpeechSynthesizer synthesizer;
    private ImageView back_image;
    private UCropView mUCropView;
    private GestureCropImageView mGestureCropImageView;
    private OverlayView mOverlayView;
    private ViewGroup mWrapperStateAspectRatio, mWrapperStateRotate, mWrapperStateScale;
    private ViewGroup mLayoutAspectRatio, mLayoutRotate, mLayoutScale;
    private TextView mTextViewRotateAngle, mTextViewScalePercent;
    private View mBlockingView;

    private Transition mControlsTransition;

    private int mRootViewBackgroundColor;
    @GestureTypes
    private int[] mAllowedGestures = {SCALE, ROTATE, ALL};
    /**
     * While false, setWidgetState returns at once and the wrapper and layout fields are not
     * touched.
     */
    private boolean mShowBottomControls;
    /**
     * Cleared in onLoadComplete just before the options menu is invalidated.
     */
    private boolean mShowLoader = true;

    public String fromtaking = "zh";
    public String totaking = "en";
    public boolean single; // 锁定切图后只翻译图片中选择的单词

    /**
     * Both are filled by processOptions and passed to the crop in cropAndSaveImage.
     */
    private Bitmap.CompressFormat mCompressFormat = DEFAULT_COMPRESS_FORMAT;
    private int mCompressQuality = DEFAULT_COMPRESS_QUALITY;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.ucrop_activity_photobox;
    }


    /**
     * @return 返回xml变量名 用于给xml变量赋值
     */
    @Override
    public int initVariableId() {
        return 0;
    }


    @Override
    public void initData() {
        super.initData();
        // Sets the translucent status bar flag before the crop views are configured.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        Intent intent = getIntent();

        // Must come first: it calls initiateRootViews, which fills mGestureCropImageView and
        // mOverlayView, and the later steps and click handlers use those fields.
        setImageData(intent);
        setInitialState();
        // Covers the screen with a clickable view so touches are swallowed until onLoadComplete
        // makes it non-clickable.
        addBlockingView();

        // Has no effect while mTextViewRotateAngle is null.
        setAngleTextColor(getColor(R.color.blue));


        lockcroplayout = findViewById(R.id.lock_crop_layout);
        lockcroplayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first tap crops at once and turns freestyle crop off so the frame keeps its
                // size. A second tap only restores the flag, the label and freestyle mode; it does
                // not crop.
                if (!single) {
                    single = true;
                    cropAndSaveImage();
                    mOverlayView.setFreestyleCropEnabled(false);
                    lockcroplayout.setText("取消锁定");
                } else {
                    single = false;
                    lockcroplayout.setText("锁定单词并翻译");
                    mOverlayView.setFreestyleCropEnabled(true);

                }
            }
        });

        reselect_image_layout = (LinearLayout) findViewById(R.id.reselect_image_layout);
        reselect_image_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Puts the frame back to the 1.27 width-to-height ratio that initiateRootViews
                // gives mode 0; the image itself is not reloaded.
                mOverlayView.setTargetAspectRatio(1.27f);
            }
        });

        back_image = (ImageView) findViewById(R.id.back_image);
        back_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes without setting a new result, so the caller gets whatever setResultUri or
                // setResultError last set.
                finish();
            }
        });

        determine_image_layout = (LinearLayout) findViewById(R.id.determine_image_layout);
        taking_word_lang_1 = findViewById(R.id.taking_word_lang_1);
        taking_word_lang_2 = findViewById(R.id.taking_word_lang_2);
        taking_layout_lang = findViewById(R.id.taking_layout_lang);

        determine_image_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Crops with the current frame; the outcome comes back through the LiveData
                // observed in initViewObservable.
                cropAndSaveImage();
            }
        });

        // 判断是翻译模式还是识词模式，翻译模式显示确定和重选按钮，识词模式显示锁定单词按钮
        int cuttingMethod = MyApp.Companion.getCUTTINGMETHOD();
        // Only the value 1 shows the lock button here, while initiateRootViews and
        // cropAndSaveImage test for 0, so those checks agree only for the values 0 and 1.
        if (cuttingMethod == 1) {
            // 识词模式
            lockcroplayout.setVisibility(View.VISIBLE);
        } else {
            // 翻译模式
            determine_image_layout.setVisibility(View.VISIBLE);
            reselect_image_layout.setVisibility(View.VISIBLE);
            taking_layout_lang.setVisibility(View.GONE);
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Ignores null values. A non-null bean closes the progress dialog that cropAndSaveImage
        // opened and starts the result screen with the bean and the cropped file path saved in
        // viewModel.photoString.
        viewModel.data.observe(this, new Observer<PictureTranslationBean>() {
            @Override
            public void onChanged(PictureTranslationBean pictureTranslationBean) {
                if (pictureTranslationBean != null) {
                    DialogUtils.dismissDialog();
                    startActivity(new Intent(UCropActivity.this, TranslationResultsActivity.class).
                            putExtra("data", pictureTranslationBean).
                            putExtra("image", viewModel.photoString));
                }
            }
        });
        // Unlike the data observer, this one has no null check; showenDialog reads getSrc and
        // getList from the bean.
        viewModel.takingeorkbean.observe(this, new Observer<TakingWorKBean>() {
            @Override
            public void onChanged(TakingWorKBean takingWorKBean) {
                DialogUtils.dismissDialog();
                showenDialog(takingWorKBean);
            }
        });


    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops running image animations while the activity is not visible; the null check covers
        // a stop before the views were set up.
        if (mGestureCropImageView != null) {
            mGestureCropImageView.cancelAllAnimations();
        }
    }


    /**
     * 传入图片数据
     *
     * @param intent
     */
    private void setImageData(Intent intent) {
        // Must run before processOptions, which configures the crop image view and the overlay
        // that this call looks up.
        initiateRootViews();

        Uri inputUri = intent.getParcelableExtra("com.quasalor.pt.InputUri");
        Uri outputUri = intent.getParcelableExtra("com.quasalor.pt.OutputUri");

        processOptions(intent);

        // Both URIs are required. A missing one, or an exception from loading, records an error
        // result with setResultError and closes the screen.
        if (inputUri != null && outputUri != null) {
            try {
                mGestureCropImageView.setImageUri(inputUri, outputUri);
            } catch (Exception e) {
                setResultError(e);
                finish();
            }
        } else {
            setResultError(new NullPointerException(getString(2131886605)));
            finish();
        }
    }

    private void processOptions(Intent intent) {

        // Bitmap compression options
        String compressionFormatName = intent.getStringExtra("com.quasalor.pt.CompressionFormatName");
        Bitmap.CompressFormat compressFormat = null;
        // An empty or missing name keeps JPEG. A non-empty name must match a constant such as PNG
        // exactly, because Enum.valueOf is case-sensitive.
        if (!TextUtils.isEmpty(compressionFormatName)) {
            compressFormat = Bitmap.CompressFormat.valueOf(compressionFormatName);
        }
        mCompressFormat = (compressFormat == null) ? DEFAULT_COMPRESS_FORMAT : compressFormat;

        mCompressQuality = intent.getIntExtra("com.quasalor.pt.CompressionQuality", DEFAULT_COMPRESS_QUALITY);

        // Gestures options
        int[] allowedGestures = intent.getIntArrayExtra("com.quasalor.pt.AllowedGestures");
        // A null array or one of the wrong length keeps the defaults {SCALE, ROTATE, ALL}.
        if (allowedGestures != null && allowedGestures.length == TABS_COUNT) {
            mAllowedGestures = allowedGestures;
        }

        // Crop image view options
        mGestureCropImageView.setMaxBitmapSize(intent.getIntExtra("com.quasalor.pt.MaxBitmapSize", 0));
        // The defaults are a maximum zoom multiplier of 10 and a 500 ms animation when the image
        // is moved back to cover the crop bounds.
        mGestureCropImageView.setMaxScaleMultiplier(intent.getFloatExtra("com.quasalor.pt.MaxScaleMultiplier", 10.0f));
        mGestureCropImageView.setImageToWrapCropBoundsAnimDuration(intent.getIntExtra("com.quasalor.pt.ImageToCropBoundsAnimDuration", 500));

        // Overlay view options
        mOverlayView.setFreestyleCropEnabled(intent.getBooleanExtra("com.quasalor.pt.FreeStyleCrop", false));
        // Java evaluates arguments first, so each fallback colour or size is read from resources
        // even when the extra is present.
        mOverlayView.setDimmedColor(intent.getIntExtra("com.quasalor.pt.DimmedLayerColor", getResources().getColor(2131035083)));
        mOverlayView.setCircleDimmedLayer(intent.getBooleanExtra("com.quasalor.pt.CircleDimmedLayer", false));
        mOverlayView.setShowCropFrame(intent.getBooleanExtra("com.quasalor.pt.ShowCropFrame", true));
        mOverlayView.setCropFrameColor(intent.getIntExtra("com.quasalor.pt.CropFrameColor", getResources().getColor(2131035081)));
        mOverlayView.setCropFrameStrokeWidth(intent.getIntExtra("com.quasalor.pt.CropFrameStrokeWidth", getResources().getDimensionPixelSize(2131100968)));
        mOverlayView.setShowCropGrid(intent.getBooleanExtra("com.quasalor.pt.ShowCropGrid", true));
        // With no extras the grid has two rows and two columns.
        mOverlayView.setCropGridRowCount(intent.getIntExtra("com.quasalor.pt.CropGridRowCount", 2));
        mOverlayView.setCropGridColumnCount(intent.getIntExtra("com.quasalor.pt.CropGridColumnCount", 2));
        mOverlayView.setCropGridColor(intent.getIntExtra("com.quasalor.pt.CropGridColor", getResources().getColor(2131035082)));
        mOverlayView.setCropGridCornerColor(intent.getIntExtra("com.quasalor.pt.CropGridCornerColor", getResources().getColor(2131035073)));
        mOverlayView.setCropGridStrokeWidth(intent.getIntExtra("com.quasalor.pt.CropGridStrokeWidth", getResources().getDimensionPixelSize(2131100969)));

        // Aspect ratio options
        float aspectRatioX = intent.getFloatExtra("com.quasalor.pt.AspectRatioX", 0);
        float aspectRatioY = intent.getFloatExtra("com.quasalor.pt.AspectRatioY", 0);

        int aspectRatioSelectedByDefault = intent.getIntExtra("com.quasalor.pt.AspectRatioSelectedByDefault", 0);
        ArrayList<AspectRatio> aspectRatioList = intent.getParcelableArrayListExtra("com.quasalor.pt.AspectRatioOptions");

        // Explicit X and Y win. For example, X 16 and Y 9 give a ratio of about 1.78 and hide the
        // ratio tab. Otherwise the list entry at the default index is used, e.g. index 1 of a
        // three-item list. Failing both, the ratio is set to 0.
        if (aspectRatioX > 0 && aspectRatioY > 0) {
            if (mWrapperStateAspectRatio != null) {
                mWrapperStateAspectRatio.setVisibility(View.GONE);
            }

            mGestureCropImageView.setTargetAspectRatio(aspectRatioX / aspectRatioY);
        } else if (aspectRatioList != null && aspectRatioSelectedByDefault < aspectRatioList.size()) {
            mGestureCropImageView.setTargetAspectRatio(
                    aspectRatioList.get(aspectRatioSelectedByDefault).getAspectRatioX() /
                            aspectRatioList.get(aspectRatioSelectedByDefault).getAspectRatioY());
        } else {
            mGestureCropImageView.setTargetAspectRatio(0.0f);
        }

        // Result bitmap max size options
        int maxSizeX = intent.getIntExtra("com.quasalor.pt.MaxSizeX", 0);
        int maxSizeY = intent.getIntExtra("com.quasalor.pt.MaxSizeY", 0);

        // Both limits must be positive; if either is missing or zero, no result size limit is set
        // here.
        if (maxSizeX > 0 && maxSizeY > 0) {
            mGestureCropImageView.setMaxResultImageSizeX(maxSizeX);
            mGestureCropImageView.setMaxResultImageSizeY(maxSizeY);
        }
    }

    private void initiateRootViews() {
        mUCropView = findViewById(R.id.ucrop);
        // The image view and overlay both come from the one UCropView, so later calls configure
        // parts of the same widget.
        mGestureCropImageView = mUCropView.getCropImageView();
        mOverlayView = mUCropView.getOverlayView();

        // 设置初始窗口缩放比例和移动开关
        if (MyApp.Companion.getCUTTINGMETHOD() == 0) {
            mOverlayView.setTargetAspectRatio(1.27f);
            mGestureCropImageView.setMoveSwitch(true);

            // 翻译模式启用自由拖动和全屏幕功能
            mOverlayView.setLockCrop(false);
            mOverlayView.setquanping(3);
        } else {
            mGestureCropImageView.setMoveSwitch(false);

            // 识词模式锁定裁剪框
            mOverlayView.setLockCrop(true);
            mOverlayView.setTargetAspectRatio(0.7f);
            mOverlayView.setupCropBoundsTak();
        }

        // Attached here, before setImageData calls setImageUri, so the load callbacks that unblock
        // touches or report failure reach this activity.
        mGestureCropImageView.setTransformImageListener(mImageListener);

    }

    private void setAngleText(float angle) {
        if (mTextViewRotateAngle != null) {
            // Uses one decimal with the default locale, so 12.345 shows as "12.3°", or with a
            // comma where the locale uses one.
            mTextViewRotateAngle.setText(String.format(Locale.getDefault(), "%.1f°", angle));
        }
    }

    private void setAngleTextColor(int textViewRotateAngle) {
        if (mTextViewRotateAngle != null) {
            mTextViewRotateAngle.setTextColor(textViewRotateAngle);
        }
    }

    private void setScaleText(float scale) {
        if (mTextViewScalePercent != null) {
            // The scale is multiplied by 100 and truncated, so 1.257 shows as "125%".
            mTextViewScalePercent.setText(String.format(Locale.getDefault(), "%d%%", (int) (scale * 100)));
        }
    }

    private void setWidgetState(int stateViewId) {
        if (!mShowBottomControls) return;

        mWrapperStateAspectRatio.setSelected(stateViewId == R.id.state_aspect_ratio);
        mWrapperStateRotate.setSelected(stateViewId == R.id.state_rotate);
        mWrapperStateScale.setSelected(stateViewId == R.id.state_scale);

        mLayoutAspectRatio.setVisibility(stateViewId == R.id.state_aspect_ratio ? View.VISIBLE : View.GONE);
        mLayoutRotate.setVisibility(stateViewId == R.id.state_rotate ? View.VISIBLE : View.GONE);
        mLayoutScale.setVisibility(stateViewId == R.id.state_scale ? View.VISIBLE : View.GONE);

        // Animates the tab labels after the selection and panel visibility have been set.
        changeSelectedTab(stateViewId);

        // The scale tab uses gesture index 0, the rotate tab uses 1, and any other id, such as the
        // aspect ratio tab, uses 2.
        if (stateViewId == R.id.state_scale) {
            setAllowedGestures(0);
        } else if (stateViewId == R.id.state_rotate) {
            setAllowedGestures(1);
        } else {
            setAllowedGestures(2);
        }
    }

    private void changeSelectedTab(int stateViewId) {
        // The delayed transition has to start before the visibility changes below so that those
        // changes are animated.
        TransitionManager.beginDelayedTransition((ViewGroup) findViewById(R.id.ucrop_photobox), mControlsTransition);
        mWrapperStateScale.findViewById(R.id.text_view_scale).setVisibility(stateViewId == R.id.state_scale ? View.VISIBLE : View.GONE);
        mWrapperStateAspectRatio.findViewById(R.id.text_view_crop).setVisibility(stateViewId == R.id.state_aspect_ratio ? View.VISIBLE : View.GONE);
        mWrapperStateRotate.findViewById(R.id.text_view_rotate).setVisibility(stateViewId == R.id.state_rotate ? View.VISIBLE : View.GONE);
    }

    private void setAllowedGestures(int tabIndex) {
        // With the defaults, index 0 (SCALE) enables only scaling and index 2 (ALL) enables
        // scaling and rotation; a NONE entry disables both.
        mGestureCropImageView.setScaleEnabled(mAllowedGestures[tabIndex] == ALL || mAllowedGestures[tabIndex] == SCALE);
        mGestureCropImageView.setRotateEnabled(mAllowedGestures[tabIndex] == ALL || mAllowedGestures[tabIndex] == ROTATE);
    }

    private void setInitialState() {
        if (mShowBottomControls) {
            // Opens on the aspect ratio tab only when its wrapper is visible, which processOptions
            // stops by hiding it when a fixed ratio is given.
            if (mWrapperStateAspectRatio.getVisibility() == View.VISIBLE) {
                setWidgetState(R.id.state_aspect_ratio);
            } else {
                setWidgetState(R.id.state_scale);
            }
        } else {
            // Without bottom controls only entry 0 applies; with the defaults, scaling is on and
            // rotation is off.
            setAllowedGestures(0);
        }
    }

    private void addBlockingView() {
        // The view is built only on the first call. It fills the parent below the view with the
        // given id and is clickable, so it takes the touches meant for the crop area beneath it.
        if (mBlockingView == null) {
            mBlockingView = new View(this);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            lp.addRule(RelativeLayout.BELOW, 2131297885);
            mBlockingView.setLayoutParams(lp);
            mBlockingView.setClickable(true);
        }
        ((RelativeLayout) findViewById(R.id.ucrop_photobox)).addView(mBlockingView);
    }


    private TransformImageView.TransformImageListener mImageListener = new TransformImageView.TransformImageListener() {
        @Override
        public void onRotate(float currentAngle) {
            setAngleText(currentAngle);
        }

        @Override
        public void onScale(float currentScale) {
            setScaleText(currentScale);
        }

        @Override
        public void onLoadComplete() {
            // ViewPropertyAnimator starts on its own, so the crop view fades to full opacity over
            // 300 ms without a start call.
            mUCropView.animate().alpha(1).setDuration(300).
                    setInterpolator(new AccelerateInterpolator());
            // Once it is no longer clickable, touches pass through the blocking view to the crop
            // view.
            mBlockingView.setClickable(false);
            mShowLoader = false;
            supportInvalidateOptionsMenu();
        }

        @Override
        public void onLoadFailure(Exception e) {
            // A failed load is handled like a failed crop: an error result is set and the screen
            // closes.
            setResultError(e);
            finish();
        }

    };

    /**
     * 裁剪图片并保存
     */
    protected void cropAndSaveImage() {
        // Writes the crop to the output URI given in setImageData, using the format and quality
        // chosen in processOptions.
        mGestureCropImageView.cropAndSaveImage(mCompressFormat, mCompressQuality, new BitmapCropCallback() {

            @Override
            public void onBitmapCropped(Uri resultUri, int offsetX, int offsetY, int imageWidth, int imageHeight) {

                // Sets the success result before any translation work, so finishing later still
                // returns the crop details.
                setResultUri(resultUri, mGestureCropImageView.getTargetAspectRatio(), offsetX, offsetY, imageWidth, imageHeight);
                // toFile accepts only file-scheme URIs, so the output URI passed in must be a file
                // URI.
                File file1 = UriKt.toFile(resultUri);
                DialogUtils.showdialogtwo(UCropActivity.this, "翻译中");
                viewModel.photoString = file1.getAbsolutePath();
                // The rotation is read from the saved file. For example, a value of 90 turns the
                // bitmap a quarter turn about pivot (0, 0) before it is posted to the view model.
                int readPictureDegree = ImageUtils.getRotateDegree(file1.getAbsolutePath());
                int cuttingMethod = MyApp.Companion.getCUTTINGMETHOD();
                if (cuttingMethod == 0) {
                    Bitmap bitmap1 = ImageUtils.rotate(ImageUtils.getBitmap(file1), readPictureDegree, 0, 0);
                    viewModel.bitmap.setValue(bitmap1);
                    // The source and target languages come from preferences under the two keys
                    // shown.
                    viewModel.compress(SPUtils.getInstance().getString("picturetranlangone"), SPUtils.getInstance().getString("picturetranlangtwo"));
                } else {
                    // The lookup result arrives through the takingeorkbean observer, which opens
                    // showenDialog.
                    viewModel.getTaking(file1);
                }
            }

            @Override
            public void onCropFailure(Throwable t) {
                // A failed crop records the error and closes the screen.
                setResultError(t);
                finish();
            }
        });
    }

    protected void setResultUri(Uri uri, float resultAspectRatio, int offsetX, int offsetY, int imageWidth, int imageHeight) {
        // Returns the crop's URI, aspect ratio, size and offsets, under the same key prefix that
        // setImageData reads.
        setResult(RESULT_OK, new Intent()
                .putExtra("com.quasalor.pt.OutputUri", uri)
                .putExtra("com.quasalor.pt.CropAspectRatio", resultAspectRatio)
                .putExtra("com.quasalor.pt.ImageWidth", imageWidth)
                .putExtra("com.quasalor.pt.ImageHeight", imageHeight)
                .putExtra("com.quasalor.pt.OffsetX", offsetX)
                .putExtra("com.quasalor.pt.OffsetY", offsetY));
    }

    protected void setResultError(Throwable throwable) {
        // The code 96 differs from RESULT_OK and RESULT_CANCELED, so the caller can tell an error
        // from success or a back-out.
        setResult(96, new Intent().putExtra("com.quasalor.pt.Error", throwable));
    }

    /**
     * 显示识词弹出框
     * @param takingWorKBean
     */
    public void showenDialog(TakingWorKBean takingWorKBean) {
        // Half the display height decides whether the popup opens at the frame or above it.
        int screenHeight = getWindowManager().getDefaultDisplay().getHeight();
        int halfHeight = screenHeight / 2;
        LayoutInflater inflater = (LayoutInflater) getSystemService(UCropActivity.LAYOUT_INFLATER_SERVICE);
        // Given a root and no attach flag, inflate attaches the layout to the new LinearLayout and
        // returns that LinearLayout, so the lookups below search inside it.
        View inflate = inflater.inflate(R.layout.taking_words_dialog, new LinearLayout(UCropActivity.this));


        TextView taking_word_name = inflate.findViewById(R.id.taking_word_name);
        TextView zh_tran_text = inflate.findViewById(R.id.zh_tran_text);
        taking_word_name.setText(takingWorKBean.getSrc());
        RecyclerView zh_recycler = inflate.findViewById(R.id.zh_recycler);
        // A non-empty word list fills the recycler; an empty one shows only the translated text
        // from getDst.
        if (takingWorKBean.getList().size() != 0) {

            zh_recycler.setVisibility(View.VISIBLE);
            zh_recycler.setLayoutManager(
                    new LinearLayoutManager(UCropActivity.this));
            // For "zh", tapping an entry speaks its pinyin as zh-CN. For any other language,
            // tapping the en_text_layout view speaks the word as en-GB and tapping any other view
            // speaks it as en-US.
            if (takingWorKBean.getLang().equals("zh")) {
                TakingWordAdapter takingWordAdapter = new TakingWordAdapter(this, takingWorKBean.getList());
                zh_recycler.setAdapter(takingWordAdapter);
                takingWordAdapter.setOnChildClickListener(new TakingWordAdapter.OnChildClickListener() {
                    @Override
                    public void onChildClick(RecyclerView parent, View view, int position, TakingWorKBean.ListBean data) {
                        startTextToSpeech("zh-CN", data.getPinYin(), view);
                    }
                });
            } else {
                // 英文识词
                ENWordAdapter1 enWordAdapter = new ENWordAdapter1(this, takingWorKBean.getList());
                zh_recycler.setAdapter(enWordAdapter);
                enWordAdapter.setOnChildClickListener(new ENWordAdapter1.OnChildClickListener() {
                    @Override
                    public void onChildClick(RecyclerView parent, View view, int position, TakingWorKBean.ListBean data) {
                        if (view.getId() == R.id.en_text_layout) {
                            // 英式发音
                            startTextToSpeech("en-GB", data.getWordName(), view);
                        } else {
                            // 美式发音
                            startTextToSpeech("en-US", data.getWordName(), view);
                        }
                    }
                });
            }
        } else {
            zh_tran_text.setText(takingWorKBean.getDst());
        }
        // A focusable popup that also closes on outside touches, so a tap outside dismisses it.
        PopupWindow popup = new PopupWindow(inflate, RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT, true);
        // 点击弹窗外部时关闭
        popup.setOutsideTouchable(true);

        // A spec of 0 is UNSPECIFIED in both directions, so the measured height is the content's
        // natural height, which is used to place the popup above the frame.
        inflate.measure(0, 0);
        int popupHeight = inflate.getMeasuredHeight();

        popup.setContentView(inflate);
        // 裁剪框在屏幕上半部分时显示在裁剪框位置，否则显示在裁剪框上方
        if (halfHeight > (int) mOverlayView.y) {
            popup.showAtLocation(mOverlayView, Gravity.NO_GRAVITY,
                    (int) mOverlayView.x,
                    (int) mOverlayView.y);
        } else {
            popup.showAtLocation(mOverlayView, Gravity.NO_GRAVITY,
                    (int) mOverlayView.x,
                    (int) mOverlayView.y - popupHeight - mOverlayView.mTempRect.height() - 200);
        }

    }

    /**
     * 识词朗读
     */
    public class TexttoSpeech extends AsyncTask<String, Object, RealTimeBean> {

        /**
         * Set by startTextToSpeech before execute and read later on the background thread.
         */
        public String lang;
        public String text;
        public View view;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before doInBackground. The choice of bar must match
            // hideProgress: progressBar_2 for en-US and progressBar for every other language.
            if (view != null) {
                // 识词局部展示加载圈圈
                ProgressBar pb;
                if (lang.equals("en-US")) {
                    pb = view.findViewById(R.id.progressBar_2);
                } else {
                    pb = view.findViewById(R.id.progressBar);
                }
                if (pb != null) {
                    pb.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        protected RealTimeBean doInBackground(String... strings) {
            // These locals are declared outside the try so that the finally block can close
            // whatever was created, even after an early return.
            SpeechSynthesisResult speechSynthesisResult = null;
            SpeechConfig speechConfig = null;
            SpeechSynthesizer tempSynthesizer = null;
            try {
                // Builds a new config for each task. If it is null, the task returns without
                // speaking and onPostExecute hides the progress bar.
                speechConfig = AzureSpeechBridge.createSpeechConfig("voiceTrans");
                if (speechConfig == null) {
                    return null;
                }
                // A task cancelled by a newer tap stops at these checks before it creates a
                // synthesizer, and again once speaking has ended.
                if (isCancelled()) {
                    return null;
                }
                speechConfig.setSpeechSynthesisLanguage(lang);
                // Under the lock, any synthesizer left by another task is stopped and closed. This
                // task's config and synthesizer then become the shared ones, so releaseSynthesizer
                // can stop them from the UI thread.
                synchronized (synthesizerLock) {
                    if (isCancelled()) {
                        return null;
                    }
                    // 停止并释放上一次的合成器
                    try {
                        if (synthesizer != null) {
                            synthesizer.StopSpeakingAsync();
                            synthesizer.close();
                            synthesizer = null;
                        }
                        if (UCropActivity.this.speechConfig != null) {
                            UCropActivity.this.speechConfig.close();
                            UCropActivity.this.speechConfig = null;
                        }
                    } catch (Exception e) {
                        synthesizer = null;
                        UCropActivity.this.speechConfig = null;
                    }
                    UCropActivity.this.speechConfig = speechConfig;
                    tempSynthesizer = new SpeechSynthesizer(speechConfig);
                    synthesizer = tempSynthesizer;
                }

                // Called outside the lock, so the UI thread can take the lock and stop this
                // synthesizer while it is speaking.
                speechSynthesisResult = tempSynthesizer.SpeakText(text);

                if (isCancelled()) {
                    return null;
                }
                // doInBackground runs off the UI thread, so hiding the progress bar after success
                // is posted with runOnUiThread. A cancelled result only logs its details.
                if (speechSynthesisResult != null && speechSynthesisResult.getReason() == ResultReason.SynthesizingAudioCompleted) {
                    runOnUiThread(this::hideProgress);
                    Log.e("zsy", "Speech synthesis succeeded." + text);
                } else if (speechSynthesisResult != null && speechSynthesisResult.getReason() == ResultReason.Canceled) {
                    SpeechSynthesisCancellationDetails cancellation = SpeechSynthesisCancellationDetails.fromResult(speechSynthesisResult);
                    String errorDetails = cancellation.toString();
                    Log.e("zsy", "Error synthesizing. Error detail: " + System.lineSeparator() + errorDetails);
                }
            } catch (Exception ex) {
                Log.e("zsy", "unexpected " + ex.getMessage());
                return null;
            } finally {
                // Close failures are ignored because releaseSynthesizer may already have closed
                // these objects. The shared fields are cleared only while they still hold this
                // task's objects, so a newer task's synthesizer is left alone.
                if (speechSynthesisResult != null) {
                    try {
                        speechSynthesisResult.close();
                    } catch (Exception e) {
                    }
                }
                synchronized (synthesizerLock) {
                    if (tempSynthesizer != null) {
                        try {
                            if (synthesizer == tempSynthesizer) {
                                synthesizer = null;
                            }
                            tempSynthesizer.close();
                        } catch (Exception e) {
                        }
                    }
                    if (speechConfig != null) {
                        try {
                            if (UCropActivity.this.speechConfig == speechConfig) {
                                UCropActivity.this.speechConfig = null;
                            }
                            speechConfig.close();
                        } catch (Exception e) {
                        }
                    }
                }
            }
            // Every path returns null, and onPostExecute does not read the value.
            return null;
        }

        @Override
        protected void onPostExecute(RealTimeBean s) {
            // Runs on the UI thread when the task was not cancelled.
            hideProgress();
            if (currentSpeechTask == this) {
                currentSpeechTask = null;
            }
        }

        @Override
        protected void onCancelled() {
            // AsyncTask calls this instead of onPostExecute after cancel, so the progress bar is
            // hidden on both paths.
            hideProgress();
            if (currentSpeechTask == this) {
                currentSpeechTask = null;
            }
        }

        private void hideProgress() {
            // Uses a null-safe comparison on lang and picks the same bar that onPreExecute showed.
            if (view == null) return;
            ProgressBar pb;
            if ("en-US".equals(lang)) {
                pb = view.findViewById(R.id.progressBar_2);
            } else {
                pb = view.findViewById(R.id.progressBar);
            }
            if (pb != null) {
                pb.setVisibility(View.GONE);
            }
        }
    }

    private void startTextToSpeech(String lang, String text, View view) {
        // Null, empty or blank text such as "  " is ignored, and any playing speech continues.
        if (text == null || text.trim().isEmpty()) return;
        // 取消之前的任务
        if (currentSpeechTask != null) {
            // cancel(true) also interrupts the background thread if it is running.
            // releaseSynthesizer then stops any playing voice, so a new tap cuts off the previous
            // word.
            currentSpeechTask.cancel(true);
            currentSpeechTask = null;
        }
        releaseSynthesizer();
        currentSpeechTask = new TexttoSpeech();
        currentSpeechTask.lang = lang;
        currentSpeechTask.text = text;
        currentSpeechTask.view = view;
        // execute uses AsyncTask's serial executor, so the new task starts only after the previous
        // doInBackground returns; the cancellation checks make that happen sooner.
        currentSpeechTask.execute();
    }

    private void releaseSynthesizer() {
        // The two releases are independent. Close errors are ignored, and each field is set to
        // null in a finally block whatever happens.
        synchronized (synthesizerLock) {
            try {
                if (synthesizer != null) {
                    synthesizer.StopSpeakingAsync();
                    synthesizer.close();
                }
            } catch (Exception e) {
            } finally {
                synthesizer = null;
            }
            try {
                if (speechConfig != null) {
                    speechConfig.close();
                }
            } catch (Exception e) {
            } finally {
                speechConfig = null;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The task is cancelled and the speech objects released before super.onDestroy, so no
        // voice keeps playing after the activity is gone.
        if (currentSpeechTask != null) {
            currentSpeechTask.cancel(true);
            currentSpeechTask = null;
        }
        releaseSynthesizer();
        super.onDestroy();
    }
}
