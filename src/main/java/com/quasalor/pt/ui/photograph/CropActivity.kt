/*
 * Crops a photo with the uCrop gesture view and sends the cropped file to the view model, either
 * for whole-picture translation or for word lookup, depending on the cutMethod extra. initView
 * sets the overlay mode and button handlers, applies crop options through processOptions, then
 * loads inputUri; initListener reveals the crop view once loading ends. cropAndSaveImage writes
 * the crop to outputUri and calls getPictureTranslation or getTaking, whose results come back
 * through handleEvent as a base64 image or as a TakingWordData shown in a popup. Word
 * pronunciation in that popup runs as one cancellable coroutine held in speechJob.
 */
package com.quasalor.pt.ui.photograph

import android.graphics.Bitmap
import android.net.Uri
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.net.toFile
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.common.frame.base.BaseActivity
import com.common.frame.extension.launchIO
import com.common.frame.extension.launchMain
import com.common.frame.extension.navigateTo
import com.common.frame.utils.BitmapUtil
import com.quasalor.pt.R
import com.quasalor.pt.adapter.EnWordAdapter
import com.quasalor.pt.adapter.ZhWordAdapter
import com.quasalor.pt.bean.TakingWordData
import com.quasalor.pt.cache.appInfo
import com.quasalor.pt.cache.pictureFreeTimes
import com.quasalor.pt.constant.Constant
import com.quasalor.pt.databinding.ActivityCropBinding
import com.quasalor.pt.recognizer.SpeechSynthesizerHelper
import com.quasalor.pt.ui.MainActivity
import com.yalantis.ucrop.callback.BitmapCropCallback
import com.yalantis.ucrop.model.AspectRatio
import com.yalantis.ucrop.view.GestureCropImageView
import com.yalantis.ucrop.view.OverlayView
import com.yalantis.ucrop.view.TransformImageView
import kotlinx.coroutines.Job

/**
 * The generic arguments tie the screen to CropViewModel, which does the translation calls, and to
 * ActivityCropBinding, which supplies every view used below.
 */
class CropActivity : BaseActivity<CropViewModel, ActivityCropBinding>() {
    /**
     * A full-screen clickable view laid over the photo box while the image loads, so touches do
     * not reach the crop view too early; it is created once and reused.
     */
    private var mBlockingView: View? = null
    lateinit var mGestureCropImageView: GestureCropImageView
    lateinit var mOverlayView: OverlayView

    /**
     * The value 0, which is also the fallback when the extra is missing or not an Int, gives free
     * cropping and picture translation; any other value locks the frame and sends crops to
     * getTaking, and only 1 shows the lock button.
     */
    private val cutMethod: Int by lazy {
        intent?.extras?.get("cutMethod") as? Int ?: 0
    }
    /**
     * Source image; initView finishes the activity when this or outputUri is null.
     */
    private val inputUri: Uri? by lazy {
        intent.extras?.get("inputUri") as? Uri
    }
    /**
     * Destination that cropAndSaveImage writes the cropped bitmap to.
     */
    private val outputUri: Uri? by lazy {
        intent.extras?.get("outputUri") as? Uri
    }

    /**
     * Source and target language passed to getPictureTranslation, sent as empty strings when
     * absent.
     */
    private val fromText: String? by lazy {
        intent.extras?.get("fromText") as? String
    }

    private val toText: String? by lazy {
        intent.extras?.get("toText") as? String
    }

    /**
     * True while a word is locked; the lock button flips it and changes its own label to match.
     */
    var single: Boolean = false
    /**
     * JPEG at quality 90 by default; processOptions may replace the format from the intent.
     */
    private var mCompressFormat = Bitmap.CompressFormat.JPEG
    private var mCompressQuality: Int = 90
    /**
     * The running playback coroutine, or null when nothing is playing.
     */
    private var speechJob: Job? = null

    internal val  speechSynthesizerHelper by lazy {SpeechSynthesizerHelper()}

    /**
     * Called before every new playback so only one word sounds at a time, and again in onDestroy.
     */
    private fun cancelSpeechPlayback() {
        speechJob?.cancel()
        speechJob = null
        speechSynthesizerHelper.stopSpeak()
    }

    //初始化交互控件
    override fun initView() {
        // Runs first so the blocking view is in place before the image starts loading.
        addBlockingView()
        mGestureCropImageView = binding.cropView.cropImageView
        mOverlayView = binding.cropView.overlayView
        // 控制单词拍照时允不允许移动
        if (cutMethod == 0) {
            mOverlayView.setTargetAspectRatio(0.7f)
            mGestureCropImageView.setMoveSwitch(true)
            mOverlayView.setLockCrop(false)
            mOverlayView.setquanping(3)
        }else{
            mGestureCropImageView.setMoveSwitch(false)
            mOverlayView.setLockCrop(true)
            mOverlayView.setTargetAspectRatio(3.65f)
            mOverlayView.setupCropBoundsTak()
        }

        // Locking only happens inside the Constant.canTranslate block, which is given the
        // free-times counter and the limit; if that block runs, the crop is sent and freestyle
        // resizing is turned off. Unlocking skips the check and just re-enables resizing.
        binding.lockCropLayout.setOnClickListener {
            if (!single){
                Constant.canTranslate("拍照", pictureFreeTimes, appInfo.dataDictionary.photoimes) {
                    single = true
                    cropAndSaveImage()
                    mOverlayView.setFreestyleCropEnabled(false)
                    binding.lockCropLayout.text = "取消锁定"
                }
            }else{
                single = false
                binding.lockCropLayout.text = "锁定单词并翻译"
                mOverlayView.setFreestyleCropEnabled(true)
            }
        }

        // Reselecting only resets the frame to the 0.7 ratio; the loaded image stays.
        binding.reselectImageLayout.setOnClickListener {
            mOverlayView.setTargetAspectRatio(0.7f)
        }

        binding.backImage.setOnClickListener {
            onBackPressed()
        }

        // Confirm goes through the same quota check as locking before cropping.
        binding.determineImageLayout.setOnClickListener {
            Constant.canTranslate("拍照", pictureFreeTimes, appInfo.dataDictionary.photoimes) {
                cropAndSaveImage()
            }

        }
        if (cutMethod == 1) {
            binding.lockCropLayout.visibility = View.VISIBLE
        } else {
            binding.determineImageLayout.visibility = View.VISIBLE
            binding.reselectImageLayout.visibility = View.VISIBLE
            binding.takingLayoutLang.visibility = View.GONE
        }

        // Must run after the two crop views are assigned because it configures them; it also turns
        // freestyle cropping back on for both modes.
        processOptions()

        if (inputUri == null || outputUri == null) {
            finish()
            return
        }
        // A bad URI or an unreadable image closes the screen instead of leaving an empty cropper.
        try {
            mGestureCropImageView.setImageUri(inputUri!!, outputUri)
        } catch (e: Exception) {
            finish()
        }
    }

    //加载遮罩，防止加载图片圆圈显示在效果上面
    private fun addBlockingView() {
        if (null == mBlockingView) {
            mBlockingView = View(this)
            val lp = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
            mBlockingView!!.layoutParams = lp
            mBlockingView!!.isClickable = true
        }
        // The view is added on every call, but always the same instance.
        binding.ucropPhotobox.addView(mBlockingView)
    }

    //监听图片加载情况
    override fun initListener() {
        mGestureCropImageView.setTransformImageListener(object : TransformImageView.TransformImageListener {
            override fun onRotate(currentAngle: Float) {}
            override fun onScale(currentScale: Float) {}
            // Fades the crop view in over 300 ms and makes the blocking view stop consuming
            // touches; the view itself stays attached.
            override fun onLoadComplete() {
                binding.cropView.animate().alpha(1f).setDuration(300).interpolator = AccelerateInterpolator()
                mBlockingView?.isClickable = false
                supportInvalidateOptionsMenu()
            }

            override fun onLoadFailure(e: Exception) {
                finish()
            }
        })
    }

    //成功拍照回调在这里
    override fun handleEvent(action: String, result: Any) {
        // Any other action is ignored. A "pictureTranslate" result is a base64 string decoded into
        // ivResult.
        when (action) {
            "getTaking" -> {
                showenDialog(result as TakingWordData)

            }
            "pictureTranslate" -> {
                val takingData = result as String
                binding.ivResult.visibility = View.VISIBLE
                binding.ivResult.setImageBitmap(BitmapUtil.base64ToBitmap(takingData))
            }
        }
    }

    //裁切并保存图片
    internal fun cropAndSaveImage() {
        // Crops with the current format and quality; on success mode 0 sends the file with both
        // languages for translation, and other modes send it for word lookup.
        mGestureCropImageView.cropAndSaveImage(mCompressFormat, mCompressQuality, object : BitmapCropCallback {
            override fun onBitmapCropped(resultUri: Uri, offsetX: Int, offsetY: Int, imageWidth: Int, imageHeight: Int) {
                val file = resultUri.toFile()
                if (cutMethod == 0){
                    viewModel.getPictureTranslation(resultUri.toFile(), fromText.orEmpty(), toText.orEmpty())
                }else {
                    viewModel.getTaking(file)
                }
            }

            // A failed crop closes the screen.
            override fun onCropFailure(t: Throwable) {
                finish()
            }
        })
    }

    //返回键回到主页面
    override fun onBackPressed() {

        // Back always opens MainActivity instead of just finishing this screen.
        navigateTo(MainActivity::class.java)
    }

    //显示输出框
    private fun showenDialog(data: TakingWordData) {
        // Half the screen height, used below to choose whether the popup opens at the frame or
        // above it.
        val screentHeight = windowManager.defaultDisplay.height / 2
        val rootView = LinearLayout(this)
        val layout = layoutInflater.inflate(R.layout.dialog_taking_words, rootView)
        val takingName: TextView = layout.findViewById(R.id.taking_word_name)
        val zhTranText: TextView = layout.findViewById(R.id.zh_tran_text)

        takingName.text = data.src

        val zhTranRecycler: RecyclerView = layout.findViewById(R.id.zh_recycler)
        // A non-empty word list fills the recycler; an empty one shows only the plain dst
        // translation.
        if (data.list.size != 0) {
            zhTranRecycler.visibility = View.VISIBLE
            zhTranRecycler.layoutManager = LinearLayoutManager(this)
            // Chinese results get one voice per row; any other lang gets two English voices.
            if (data.lang == "zh") {
                val takingAdapter = ZhWordAdapter(data.list)

                takingAdapter.setOnItemChildClickListener { adapter, view, position ->
                    val takingData = takingAdapter.getItem(position)
                    val progressBar = view.findViewById<ProgressBar>(R.id.progressBar)
                    progressBar.visibility = View.VISIBLE
                    cancelSpeechPlayback()
                    speechJob = lifecycleScope.launchIO {
                        speechSynthesizerHelper.init("zh-CN")
                        // Speaks the pinyin when present, otherwise the word itself.
                        val speakText = takingData.pinYin.ifBlank {
                            takingData.wordName
                        }
                        speechSynthesizerHelper.speak(speakText) {
                            onSynthesisCompleted {
                                // The completion callback may arrive off the main thread, so
                                // hiding the spinner is posted back to it.
                                lifecycleScope.launchMain {
                                    progressBar.visibility = View.GONE
                                }
                            }
                        }
                    }
                }

                zhTranRecycler.adapter = takingAdapter
            } else {
                val takingAdapter = EnWordAdapter(data.list)

                zhTranRecycler.adapter = takingAdapter
                takingAdapter.setOnItemChildClickListener { adapter, view, position ->
                    val takingData = takingAdapter.getItem(position)
                    // The en_text_layout child plays en-GB and uses progressBar; any other clicked
                    // child plays en-US and uses progressBar_2.
                    val lang = if (view.id == R.id.en_text_layout) {
                        "en-GB"
                    } else {
                        "en-US"
                    }
                    val progressBar = view.findViewById<ProgressBar>(
                        if (view.id == R.id.en_text_layout) {
                            R.id.progressBar
                        } else {
                            R.id.progressBar_2
                        }
                    )
                    progressBar.visibility = View.VISIBLE
                    cancelSpeechPlayback()
                    speechJob = lifecycleScope.launchIO {
                        speechSynthesizerHelper.init(lang)
                        speechSynthesizerHelper.speak(takingData.wordName) {
                            onSynthesisCompleted {
                                lifecycleScope.launchMain {
                                    progressBar.visibility = View.GONE
                                }
                            }
                        }
                    }
                }
            }
        } else {
            zhTranText.text = data.dst
        }

        // A focusable popup that closes on a touch outside it.
        val popupWindow = PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popupWindow.isOutsideTouchable = true
        // Measured with no limits before it is shown so its natural height is known for the offset
        // below.
        layout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val measuredWidth = layout.measuredWidth
        val measuredHeight = layout.measuredHeight
        popupWindow.contentView = layout

        // With a 2000 px screen the threshold is 1000. A frame at y 600 gets the popup at its
        // top-left. A frame at y 1200, with a 400 px popup and a 300 px crop rect, places it at
        // 1200 − 400 − 300 − 200 = 300.
        if (screentHeight > mOverlayView.y.toInt()) {
            popupWindow.showAtLocation(mOverlayView, Gravity.NO_GRAVITY, mOverlayView.x.toInt(), mOverlayView.y.toInt())
        } else {
            popupWindow.showAtLocation(mOverlayView, Gravity.NO_GRAVITY, mOverlayView.x.toInt(), mOverlayView.y.toInt() - measuredHeight - mOverlayView.mTempRect.height() - 200)
        }
    }

    /**
     * This method extracts all data from the incoming intent and setups views properly.
     */
    private fun processOptions() {
        // Bitmap compression options

        val compressFormatName = intent.getStringExtra("com.yalantis.ucrop.CompressionFormatName")
        // The name must match a Bitmap.CompressFormat constant exactly, because valueOf throws on
        // any other name.
        if (!TextUtils.isEmpty(compressFormatName)) {
            mCompressFormat = Bitmap.CompressFormat.valueOf(compressFormatName!!)
        }

        // Gestures options
        mGestureCropImageView.maxScaleMultiplier = 5F
        mGestureCropImageView.imageToWrapCropBoundsAnimDuration = 666L

        mOverlayView.setFreestyleCropEnabled(true)
        mOverlayView.setShowCropFrame(true)
        // Zero rows and columns leave only the outer frame drawn.
        mOverlayView.setCropGridRowCount(0)
        mOverlayView.setCropGridColumnCount(0)
        mOverlayView.setCropGridColor(intent.getIntExtra("com.yalantis.ucrop.CropGridColor", resources.getColor(R.color.ucrop_color_default_crop_grid)))
        mOverlayView.setCropGridCornerColor(intent.getIntExtra("com.yalantis.ucrop.CropGridCornerColor", com.common.frame.extension.getColor(R.color.color_theme)))
        mOverlayView.setCropGridStrokeWidth(1)

        // Aspect ratio options
        val aspectRatioSelectedByDefault = intent.getIntExtra("com.yalantis.ucrop.AspectRatioSelectedByDefault", 0)
        val aspectRatioList: ArrayList<AspectRatio>? = intent.getParcelableArrayListExtra("com.yalantis.ucrop.AspectRatioOptions")

        // The default index must be below the list size. The ratio is X divided by Y, so 16 and 9
        // give about 1.78. Without a usable entry the ratio is set to 0.
        if (aspectRatioList != null && aspectRatioSelectedByDefault < aspectRatioList.size) {
            mGestureCropImageView.setTargetAspectRatio(aspectRatioList[aspectRatioSelectedByDefault].aspectRatioX / aspectRatioList[aspectRatioSelectedByDefault].aspectRatioY)
        } else {
            mGestureCropImageView.targetAspectRatio = 0f
        }

        // Result bitmap max size options
        val maxSizeX = intent.getIntExtra("com.yalantis.ucrop.MaxSizeX", 0)
        val maxSizeY = intent.getIntExtra("com.yalantis.ucrop.MaxSizeY", 0)

        // A size limit is applied only when both sides are positive; otherwise the result size is
        // left as it is.
        if (maxSizeX > 0 && maxSizeY > 0) {
            mGestureCropImageView.setMaxResultImageSizeX(maxSizeX)
            mGestureCropImageView.setMaxResultImageSizeY(maxSizeY)
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_crop
    }

    override fun initData() {
    }

    override fun fitsSystemWindows() = false

    override fun showTitleBar(): Boolean {
        return false
    }

    /**
     * Playback is stopped before super so the speech and its coroutine do not outlive the screen.
     */
    override fun onDestroy() {
        cancelSpeechPlayback()
        super.onDestroy()
    }

}
