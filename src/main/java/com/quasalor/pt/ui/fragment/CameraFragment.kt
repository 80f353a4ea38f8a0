package com.quasalor.pt.ui.fragment

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.hardware.display.DisplayManager
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.util.Size
import android.view.Gravity
import android.view.KeyEvent
import android.view.OrientationEventListener
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.camera.core.AspectRatio
import androidx.camera.core.Camera
import androidx.camera.core.CameraInfoUnavailableException
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.core.net.toFile
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.lzj.sidebar.SideBarLayout
import com.quasalor.pt.MyApp
import com.quasalor.pt.R
import com.quasalor.pt.adapter.InputSortAdapter
import com.quasalor.pt.adapter.TransverseAdapter2
import com.quasalor.pt.bean.TranslationListBean
import com.quasalor.pt.cache.appInfo
import com.quasalor.pt.permission.PermissionManager
import com.quasalor.pt.ui.camera.CameraActivity
import com.quasalor.pt.ui.vip.VipActivity
import com.quasalor.pt.utils.CameraComparator
import com.quasalor.pt.utils.PinYinStringHelper
import com.quasalor.pt.utils.UCrop
import com.quasalor.pt.utils.simulateClick
import com.wzq.mvvmsmart.base.BaseFragment
import com.wzq.mvvmsmart.event.Message
import com.wzq.mvvmsmart.utils.SPUtils
import java.io.File
import java.nio.ByteBuffer
import java.text.SimpleDateFormat
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Collections
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import org.greenrobot.eventbus.EventBus

/**
 * 拍照翻译
 */
class CameraFragment : BaseFragment<CameraViewModel, ViewDataBinding>() {
    private var sign = true
    private var fragment: Fragment? = null
    private var inputSortAdapter: InputSortAdapter? = null
    var VIPSTATUS: Boolean = false
    var FromText: String = "zh-Hans"
    var ToText: String = "en"
    private var lensFacing: Int = CameraSelector.LENS_FACING_BACK
    private var displayId: Int = -1
    private var cameraProvider: ProcessCameraProvider? = null
    private var camera: Camera? = null
    private var preview: Preview? = null
    private var imageCapture: ImageCapture? = null
    private var imageAnalyzer: ImageAnalysis? = null
    private lateinit var outputDirectory: File
    private lateinit var broadcastManager: LocalBroadcastManager
    private lateinit var cameraExecutor: ExecutorService
    private lateinit var container: RelativeLayout
    private lateinit var viewFinder: PreviewView
    private lateinit var camerauicontainer: RelativeLayout

    private lateinit var backbutton: RelativeLayout
    private lateinit var cameraswitchbutton: RelativeLayout
    private lateinit var cameracapturebutton: ImageView
    private lateinit var singlewordbutton: RelativeLayout
    private lateinit var openlighting: RelativeLayout
    private lateinit var albumlayout: RelativeLayout
    private lateinit var cameratipstext: TextView
    var alphaAnimation1: AlphaAnimation? = null
    private lateinit var chooselanguagetakingphotos: LinearLayout
    private lateinit var picturetranslationbutton1: TextView
    private lateinit var picturetranslationbutton2: TextView
    private lateinit var leftrightreplacement: ImageView
    private val displayManager by lazy { requireContext().getSystemService(Context.DISPLAY_SERVICE) as DisplayManager }

    var action: AlbumOrientationEventListener? = null

    var list: ArrayList<TranslationListBean.CommBean> = arrayListOf()
    var list2: ArrayList<TranslationListBean.HotsBean> = arrayListOf()
    var seletedDialog: Dialog? = null

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        fragment = this
        viewModel.getTranslateLang()
        container = view as RelativeLayout;
        viewFinder = container.findViewById(R.id.view_finder)
        backbutton = container.findViewById(R.id.back_image)
        openlighting = container.findViewById(R.id.open_lighting)
        cameratipstext = container.findViewById(R.id.camera_tips_text)
        chooselanguagetakingphotos = container.findViewById(R.id.choose_language_taking_photos)

        picturetranslationbutton1 = container.findViewById(R.id.picture_translation_button_1)
        picturetranslationbutton2 = container.findViewById(R.id.picture_translation_button_2)
        leftrightreplacement = container.findViewById(R.id.left_right_replacement)


        // When CUTTINGMETHOD is 1, capture is always allowed, no usage count is fetched, and the
        // tip text is blanked instead of blinking.
        if (MyApp.CUTTINGMETHOD == 1) {
            cameratipstext.setText("")
            VIPSTATUS = true

        } else {
            alphaAnimation1 = AlphaAnimation(0.2f, 1.0f);
            alphaAnimation1!!.setDuration(500)
            alphaAnimation1!!.repeatCount = Animation.INFINITE
            alphaAnimation1!!.repeatMode = Animation.REVERSE
            cameratipstext.setText(appInfo.dataDictionary.pzfy)
            cameratipstext.startAnimation(alphaAnimation1)
            viewModel.getUsageTimes("photoTrans")
        }

        // "picturetranlangone"/"picturetranlangtwo" hold language codes, and
        // "picturetranone"/"picturetrantwo" hold display names. Empty values keep the
        // "zh-Hans"/"en" defaults and the layout's button text.
        if (SPUtils.getInstance().getString("picturetranlangone").isNotEmpty()) {
            FromText = SPUtils.getInstance().getString("picturetranlangone")
        }

        if (SPUtils.getInstance().getString("picturetranone").isNotEmpty()) {
            picturetranslationbutton1.setText(SPUtils.getInstance().getString("picturetranone"))
        }

        if (SPUtils.getInstance().getString("picturetranlangtwo").isNotEmpty()) {
            ToText = SPUtils.getInstance().getString("picturetranlangtwo")
        }

        if (SPUtils.getInstance().getString("picturetrantwo").isNotEmpty()) {
            picturetranslationbutton2.setText(SPUtils.getInstance().getString("picturetrantwo"))
        }

        // Names and codes are swapped together so each button keeps matching FromText/ToText.
        leftrightreplacement.setOnClickListener {
            val temporary = picturetranslationbutton1.getText().toString()
            val temporary2 = FromText
            picturetranslationbutton1.setText(picturetranslationbutton2.getText().toString())
            picturetranslationbutton2.setText(temporary)
            FromText = ToText
            ToText = temporary2

        }
        if (MyApp.CUTTINGMETHOD == 1) {
            chooselanguagetakingphotos.visibility = View.GONE
        }
        backbutton.setOnClickListener {
            activity?.finish()
        }
        picturetranslationbutton1.setOnClickListener {
            seletedDialog(picturetranslationbutton1, 1)
        }
        picturetranslationbutton2.setOnClickListener {
            seletedDialog(picturetranslationbutton2, 2)
        }
        cameraExecutor = Executors.newSingleThreadExecutor()
        broadcastManager = LocalBroadcastManager.getInstance(container.getContext())

        val filter = IntentFilter().apply { addAction(CameraActivity.KEY_EVENT_ACTION) }
        broadcastManager.registerReceiver(volumeDownReceiver, filter)

        displayManager.registerDisplayListener(displayListener, null)

        outputDirectory = CameraActivity.getOutputDirectory(requireContext())
        // The display is only available once the view is attached, hence post. If it is still
        // null, displayId stays -1, and the display listener then never matches.
        viewFinder.post {
            if (viewFinder.display != null) {
                displayId = viewFinder.display.displayId
            }
            // Build UI controls
            updateCameraUi()

            // Set up the camera and its use cases
            setUpCamera()
        }
        activity?.let {
            viewModel.frequency.observe(viewLifecycleOwner) {
                // Code "-3" blocks capture. Any other code re-enables it, even after an earlier
                // "-3".
                if (it.code == "-3") {
                    VIPSTATUS = false
                } else {
                    VIPSTATUS = true
                }
            }
        }



    }

    override fun layoutId(): Int {
        return R.layout.fragment_camera
    }

    class AlbumOrientationEventListener(context: Context?) :
        OrientationEventListener(context) {
        var mOrientation = 0
        override fun onOrientationChanged(orientation: Int) {
            // Snaps the raw angle to the nearest multiple of 90 within 0..270. Examples: 44 -> 0,
            // 46 -> 90, 350 -> 395 / 90 * 90 = 360 -> 0. ORIENTATION_UNKNOWN (-1) also maps to 0.
            val newOrientation = (orientation + 45) / 90 * 90 % 360
            if (newOrientation != mOrientation) {
                mOrientation = newOrientation
            }
        }
    }

    override fun handleEvent(msg: Message) {
        super.handleEvent(msg)
        when (msg.code) {
            0 -> {
                (msg.obj as TranslationListBean).let { bean ->
                    list.addAll(bean.comm)
                    list2.addAll(bean.hots)
                    // Each code-0 message appends to both lists and builds a new adapter over the
                    // sorted list. The sidebar lookup depends on this sort order.
                    Collections.sort(list, CameraComparator())
                    inputSortAdapter = InputSortAdapter(list)

                }
            }
        }

    }

    companion object {
        private const val TAG = "CameraXBasic"
        /**
         * Millisecond precision keeps names distinct per shot. Locale.US keeps the digits ASCII on
         * every device locale.
         */
        private const val FILENAME = "yyyy-MM-dd-HH-mm-ss-SSS"
        private const val PHOTO_EXTENSION = ".jpg"
        private const val RATIO_4_3_VALUE = 4.0 / 3.0
        private const val RATIO_16_9_VALUE = 16.0 / 9.0

        /** Helper function used to create a timestamped file */
        private fun createFile(baseFolder: File, format: String, extension: String) =
            File(baseFolder, SimpleDateFormat(format, Locale.US)
                .format(System.currentTimeMillis()) + extension)

        fun newInstance(): CameraFragment {

            return CameraFragment()
        }

        /**
         * Every call builds a fresh fragment; no instance is kept or reused between calls.
         */
        fun getInstance(): CameraFragment {
            return CameraFragment()
        }

        interface OnBack {
            fun back(code: String)
        }

    }


    private val volumeDownReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.getIntExtra(CameraActivity.KEY_EVENT_EXTRA, KeyEvent.KEYCODE_UNKNOWN)) {
                // When the volume down button is pressed, simulate a shutter button click
                KeyEvent.KEYCODE_VOLUME_DOWN -> {
                    val shutter = container
                        .findViewById<ImageButton>(R.id.camera_capture_button)
                    shutter.simulateClick()
                }


            }
        }
    }


    private val displayListener = object : DisplayManager.DisplayListener {
        override fun onDisplayAdded(displayId: Int) = Unit
        override fun onDisplayRemoved(displayId: Int) = Unit
        // Only the display that shows the viewfinder updates the capture and analysis rotation.
        // Rotation events for other displays are ignored.
        override fun onDisplayChanged(displayId: Int) = view?.let { view ->
            if (displayId == this@CameraFragment.displayId) {
                imageCapture?.targetRotation = view.display.rotation
                imageAnalyzer?.targetRotation = view.display.rotation
            }
        } ?: Unit
    }

    fun updateCameraUi() {
        camerauicontainer = container.findViewById(R.id.camera_ui_container)
        // The previous controls are removed first because this method runs again from
        // onConfigurationChanged; otherwise a second copy of the controls would be inflated on
        // top.
        container.removeView(camerauicontainer)
        val controls =
            View.inflate(requireContext(), R.layout.camera_ui_container, container)
        cameracapturebutton = controls.findViewById(R.id.camera_capture_button)
        cameraswitchbutton = controls.findViewById(R.id.camera_switch_button)
        albumlayout = controls.findViewById(R.id.album_layout)
        singlewordbutton = controls.findViewById(R.id.single_word_button)
        if (MyApp.CUTTINGMETHOD == 1) {

            singlewordbutton.visibility = View.GONE
        }
        singlewordbutton.setOnClickListener {
            activity?.finish()
            val msg = android.os.Message()
            msg.what = 3
            EventBus.getDefault().post(msg);

        }

        // 拍照
        cameracapturebutton.setOnClickListener {


            if (MyApp.CUTTINGMETHOD == 1) {

                viewModel.save("单词学习点击拍照按钮")
            } else {
                viewModel.save("拍照翻译点击拍照按钮")

            }
            // VIPSTATUS gates every capture. When it is false, the user is sent to VipActivity
            // instead.
            if (VIPSTATUS) {
                // Get a stable reference of the modifiable image capture use case
                imageCapture?.let { imageCapture ->
                    // Create output file to hold the image
                    val photoFile =
                        createFile(outputDirectory, FILENAME, PHOTO_EXTENSION)

                    // Setup image capture metadata
                    val metadata = ImageCapture.Metadata().apply {

                        // Mirror image when using the front camera
                        isReversedHorizontal = lensFacing == CameraSelector.LENS_FACING_FRONT
                    }

                    // Create output options object which contains file + metadata
                    val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile)
                        .setMetadata(metadata)
                        .build()

                    // Setup image capture listener which is triggered after photo has
                    // been taken
                    imageCapture.takePicture(
                        outputOptions, cameraExecutor, object : ImageCapture.OnImageSavedCallback {
                            override fun onError(exc: ImageCaptureException) {
                                Log.e(TAG, "Photo capture failed: ${exc.message}", exc)
                                ToastUtils.showShort("拍照失败，请重试")
                            }

                            override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                                // When saving to a File, savedUri can be null, so the file URI is
                                // rebuilt from photoFile. toCrop calls toFile(), which accepts
                                // only file-scheme URIs.
                                val savedUri = output.savedUri ?: Uri.fromFile(photoFile)
                                // onImageSaved runs on cameraExecutor, not on the main thread, so
                                // toCrop is entered from that background thread.
                                toCrop(savedUri)
                            }
                        }
                    )

                    // Gives a shutter flash: white after 100 ms, cleared 50 ms later. This is
                    // scheduled independently of the capture callback.
                    container.postDelayed(
                        {
                            container.foreground = ColorDrawable(Color.WHITE)
                            container.postDelayed(
                                { container.foreground = null }, 50L
                            )
                        }, 100L
                    )
                }
            } else {
                ToastUtils.showLong("免费次数已使用完，请开通会员重试！")
                startActivity(Intent(activity, VipActivity::class.java))
            }
        }

        albumlayout.setOnClickListener {
            PermissionManager.requireStorePermission("查看相册") {
                val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
                    type = "image/*"
                }
                // 666 identifies this picker request in the result callback.
                startActivityForResult(intent, 666)
            }

        }
    }


    // The picture picked in the album (request 666) goes to the same crop as a shot.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val picked = data?.data ?: return
        if (requestCode != 666 || resultCode != android.app.Activity.RESULT_OK) return
        val photoFile = createFile(outputDirectory, FILENAME, PHOTO_EXTENSION)
        requireContext().contentResolver.openInputStream(picked)?.use { input -> photoFile.outputStream().use { input.copyTo(it) } }
        toCrop(Uri.fromFile(photoFile))
    }

    override fun onDestroyView() {
        super.onDestroyView()

        EventBus.getDefault().unregister(activity);
        // Remove viewfinder
        viewFinder.removeAllViews()


        // Shut down background executor
        cameraExecutor.shutdown()

        // Unregister the broadcast receivers and listeners
        broadcastManager.unregisterReceiver(volumeDownReceiver)
        displayManager.unregisterDisplayListener(displayListener)
    }
    fun toCrop(savedUri: Uri) {
        // The current pair is persisted at capture time. This also stores the codes and names after a swap,
        // which does not persist anything by itself.
        SPUtils.getInstance().put("picturetranlangone", FromText)
        SPUtils.getInstance().put("picturetranlangtwo", ToText)
        SPUtils.getInstance().put("picturetranone", picturetranslationbutton1.getText().toString())
        SPUtils.getInstance().put("picturetrantwo", picturetranslationbutton2.getText().toString())
        // The "fanyi" prefix lets the cropped copy sit in the same directory without overwriting
        // the source photo.
        val name = "fanyi" + savedUri.toFile().name
        val crop = UCrop.of(savedUri, Uri.fromFile(File(outputDirectory, name)))
        crop.withOptions(UCrop.Options().apply {
            setMaxScaleMultiplier(5f)
            setImageToCropBoundsAnimDuration(666)
            useSourceImageAspectRatio()
            setShowCropFrame(true)
            setCropGridStrokeWidth(1)
            setHideBottomControls(true)
            setFreeStyleCropEnabled(true)
            setCropGridColumnCount(0)
            setCropGridRowCount(0)
        })
        activity?.let {
            crop.start(it, this)
        }

    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Redraw the camera UI controls
        updateCameraUi()

        // Enable or disable switching between cameras
        updateCameraSwitchButton()
    }

    /** Initialize CameraX, and prepare to bind the camera use cases  */
    private fun setUpCamera() {
        // A host without a camera implementation refuses at once; the album still works.
        val cameraProviderFuture = try { ProcessCameraProvider.getInstance(requireContext()) } catch (e: IllegalStateException) { return }
        // The main executor runs this callback on the UI thread, so the button and view updates
        // inside it happen there.
        cameraProviderFuture.addListener(Runnable {

            // CameraProvider
            cameraProvider = cameraProviderFuture.get()

            // Select lensFacing depending on the available cameras
            lensFacing = when {
                hasBackCamera() -> CameraSelector.LENS_FACING_BACK
                hasFrontCamera() -> CameraSelector.LENS_FACING_FRONT
                else -> {
                    ToastUtils.showShort("未检测到摄像头");
                    activity?.let {
                        it.finish()
                    }
                    // With no camera at all, the activity is closed and no use cases are bound.
                    return@Runnable
                }
            }

            // Enable or disable switching between cameras
            updateCameraSwitchButton()

            // Build and bind the camera use cases
            bindCameraUseCases()
        }, ContextCompat.getMainExecutor(viewFinder.context))
    }

    private fun updateCameraSwitchButton() {
        try {
            // Switching is offered only when both a back and a front camera exist. If camera info
            // is unavailable, the button is disabled.
            cameraswitchbutton.isEnabled = hasBackCamera() && hasFrontCamera()
        } catch (exception: CameraInfoUnavailableException) {
            cameraswitchbutton.isEnabled = false
        }
    }

    /** Returns true if the device has an available back camera. False otherwise */
    private fun hasBackCamera(): Boolean {
        return cameraProvider?.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA) ?: false
    }

    /** Returns true if the device has an available front camera. False otherwise */
    private fun hasFrontCamera(): Boolean {
        return cameraProvider?.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA) ?: false
    }

    /**
     * Declare and bind preview, capture and analysis use cases
     */
    private fun bindCameraUseCases() {
        // getRealMetrics includes the system bars, so the ratio reflects the full physical screen.
        val metrics = DisplayMetrics().also { viewFinder.display.getRealMetrics(it) }
        val propScreenAspectRatio =
            aspectRatio(metrics.widthPixels / 2, metrics.heightPixels / 2)
        val width = viewFinder.measuredWidth
        var height: Int = 0;
        when (propScreenAspectRatio) {
            // Height is derived from the viewfinder width. Example: width 1080 gives 1440 for 4:3
            // and 1920 for 16:9. aspectRatio only returns these two values, so height is always
            // set.
            AspectRatio.RATIO_4_3 -> height = (width * RATIO_4_3_VALUE).toInt()
            AspectRatio.RATIO_16_9 -> height = (width * RATIO_16_9_VALUE).toInt()
        }
        Log.e("zsy", "width=" + width + "    height=" + height)

        val mSize = Size(width, height)

        val rotation = viewFinder.display.rotation

        // CameraProvider
        val cameraProvider = cameraProvider
            ?: throw IllegalStateException("Camera initialization failed.")


        // CameraSelector
        val cameraSelector = CameraSelector.Builder()
            .requireLensFacing(lensFacing)
            .build()

        // Preview
        preview = Preview.Builder()
            .setTargetResolution(mSize)
            // Set initial target rotation
            .setTargetRotation(rotation)
            .build()

        // ImageCapture
        imageCapture = ImageCapture.Builder()
            .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
            .setTargetResolution(mSize)
            // Set initial target rotation, we will have to call this again if rotation changes
            // during the lifecycle of this use case
            .setTargetRotation(rotation)
            .build()

        // ImageAnalysis
        imageAnalyzer = ImageAnalysis.Builder()
            .setTargetResolution(mSize)
            // Set initial target rotation, we will have to call this again if rotation changes
            // during the lifecycle of this use case
            .setTargetRotation(rotation)
            .build()


        // The analyzer can then be assigned to the instance; its results are ignored
        imageAnalyzer?.setAnalyzer(cameraExecutor, LuminosityAnalyzer { })

        // Must unbind the use-cases before rebinding them
        cameraProvider.unbindAll()

        try {
            // A variable number of use-cases can be passed here -
            // camera provides access to CameraControl & CameraInfo
            camera = cameraProvider.bindToLifecycle(
                this, cameraSelector, preview!!, imageCapture!!, imageAnalyzer!!
            )

            // Attach the viewfinder's surface provider to preview use case
            preview?.setSurfaceProvider(viewFinder.surfaceProvider)

        } catch (exc: Exception) {
            // If binding fails, camera keeps its previous value and the preview stays blank.
            // Nothing is rethrown.
            Log.e(TAG, "Use case binding failed", exc)
        }
        AlbumOrientationEventListener(activity)

    }

    /**
     *  [androidx.camera.core.ImageAnalysis.Builder] requires enum value of
     *  [androidx.camera.core.AspectRatio]. Currently it has values of 4:3 & 16:9.
     *
     *  Detecting the most suitable ratio for dimensions provided in @params by counting absolute
     *  of preview ratio to one of the provided values.
     *
     *  @param width - preview width
     *  @param height - preview height
     *  @return suitable aspect ratio
     */
    private fun aspectRatio(width: Int, height: Int): Int {
        // The ratio is taken long side over short side, so portrait and landscape give the same
        // result. Example: 540x1170 -> 2.167, which is 0.389 from 16:9 and 0.833 from 4:3, so 16:9
        // wins. An exact tie picks 4:3.
        val previewRatio = max(width, height).toDouble() / min(width, height)
        if (abs(previewRatio - RATIO_4_3_VALUE) <= abs(previewRatio - RATIO_16_9_VALUE)) {
            return AspectRatio.RATIO_4_3
        }
        return AspectRatio.RATIO_16_9
    }

    /**
     * Our custom image analysis class.
     *
     * <p>All we need to do is override the function `analyze` with our desired operations. Here,
     * we compute the average luminosity of the image by looking at the Y plane of the YUV frame.
     */
    private class LuminosityAnalyzer(listener: ((Double) -> Unit)? = null) : ImageAnalysis.Analyzer {
        private val frameRateWindow = 8
        /**
         * The 5 is only an initial capacity; the deque grows as needed, and the loop below bounds
         * its size.
         */
        private val frameTimestamps = ArrayDeque<Long>(5)
        private val listeners = ArrayList<(Double) -> Unit>().apply { listener?.let { add(it) } }
        private var lastAnalyzedTimestamp = 0L
        var framesPerSecond: Double = -1.0
            private set

        /**
         * Used to add listeners that will be called with each luma computed
         */
        fun onFrameAnalyzed(listener: (Double) -> Unit) = listeners.add(listener)

        /**
         * Helper extension function used to extract a byte array from an image plane buffer
         */
        private fun ByteBuffer.toByteArray(): ByteArray {
            // Rewinding makes the copy cover the whole plane, whatever position an earlier read
            // left the buffer at.
            rewind()    // Rewind the buffer to zero
            val data = ByteArray(remaining())
            get(data)   // Copy the buffer into a byte array
            return data // Return the byte array
        }

        /**
         * Analyzes an image to produce a result.
         *
         * <p>The caller is responsible for ensuring this analysis method can be executed quickly
         * enough to prevent stalls in the image acquisition pipeline. Otherwise, newly available
         * images will not be acquired and analyzed.
         *
         * <p>The image passed to this method becomes invalid after this method returns. The caller
         * should not store external references to this image, as these references will become
         * invalid.
         *
         * @param image image being analyzed VERY IMPORTANT: Analyzer method implementation must
         * call image.close() on received images when finished using them. Otherwise, new images
         * may not be received or the camera may stall, depending on back pressure setting.
         *
         */
        override fun analyze(image: ImageProxy) {
            // If there are no listeners attached, we don't need to perform analysis
            if (listeners.isEmpty()) {
                // Every frame must be closed, even when skipped, or the camera stops delivering
                // new ones. This fragment always passes a listener, so this branch is not taken
                // here.
                image.close()
                return
            }

            // Keep track of frames analyzed
            val currentTime = System.currentTimeMillis()
            frameTimestamps.push(currentTime)

            // Compute the FPS using a moving average
            while (frameTimestamps.size >= frameRateWindow) frameTimestamps.removeLast()
            val timestampFirst = frameTimestamps.peekFirst() ?: currentTime
            val timestampLast = frameTimestamps.peekLast() ?: currentTime
            // The deque is newest-first because push() adds at the head, so the first entry is the
            // newest and the last is the oldest. The span is divided by the entry count, not by
            // the number of gaps. Example: seven stamps spanning 180 ms give 1 / (180 / 7) * 1000
            // ≈ 38.9. With a single stamp the span is 0, so the value becomes positive infinity.
            framesPerSecond = 1.0 / ((timestampFirst - timestampLast) /
                    frameTimestamps.size.coerceAtLeast(1).toDouble()) * 1000.0

            // Analysis could take an arbitrarily long amount of time
            // Since we are running in a different thread, it won't stall other use cases

            lastAnalyzedTimestamp = frameTimestamps.first

            // Since format in ImageAnalysis is YUV, image.planes[0] contains the luminance plane
            val buffer = image.planes[0].buffer

            // Extract image data from callback object
            val data = buffer.toByteArray()

            // Convert the data into an array of pixel values ranging 0-255
            val pixels = data.map { it.toInt() and 0xFF }

            // Compute average luminance for the image
            val luma = pixels.average()

            // Call all listeners with new value
            listeners.forEach { it(luma) }

            image.close()
        }
    }

    // 打开选择框
    fun seletedDialog(textView: TextView, lr: Int) {
        seletedDialog = activity?.let { Dialog(it, R.style.DialogTheme) }
        val view = View.inflate(activity, R.layout.seleted_language_dialog, null)
        seletedDialog!!.setContentView(view)
        val linearLayoutManager = LinearLayoutManager(activity)

        val rvMain = view.findViewById<RecyclerView>(R.id.language_recycler)
        val rightRecyclerView = view.findViewById<RecyclerView>(R.id.transverse_recycler)
        view.findViewById<View>(R.id.tvTitle).setOnClickListener { v: View? ->


            seletedDialog!!.dismiss()
        }
        rightRecyclerView.layoutManager = LinearLayoutManager(activity)
        var adapter = TransverseAdapter2(activity, list2)
        rightRecyclerView.adapter = adapter
        // The hot-language and alphabetical pickers update the same fields and keys, so either
        // choice survives the next launch.
        adapter.setOnChildClickListener { _, _, _, v ->
            textView.setText(v.name)
            if (lr == 1) {
                picturetranslationbutton1.setText(v.name)
                FromText = v.language
                SPUtils.getInstance().put("picturetranone", v.name)
                SPUtils.getInstance().put("picturetranlangone", v.language)


            } else {
                picturetranslationbutton2.setText(v.name)
                ToText = v.language
                SPUtils.getInstance().put("picturetrantwo", v.name)
                SPUtils.getInstance().put("picturetranlangtwo", v.language)
            }
            seletedDialog!!.dismiss()
        }
        // 设置LayoutManager为一个线性管理器
        rvMain.layoutManager = linearLayoutManager
        // The alphabetical list, the sidebar and item clicks are wired only after the code-0
        // message has built inputSortAdapter. Before that, only the hot-language list responds.
        inputSortAdapter?.let {
            rvMain.adapter = it

            val sidebar = view.findViewById<SideBarLayout>(R.id.sidebar)
            sidebar.onSideBarScrollEndHideText()
            sidebar.setSideBarLayout { text ->
                for (position in list.indices) {
                    if (PinYinStringHelper.getAlpha(list[position].name) == text) {
                        linearLayoutManager.scrollToPositionWithOffset(position, 0)
                        break
                    }
                }
            }
            rvMain.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    mScrollState = newState
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // -1 marks that no scroll gesture is in progress. Layout-triggered onScrolled
                    // calls are ignored until a state change arrives, and the marker is reset once
                    // scrolling is idle.
                    if (mScrollState == -1) {
                        return
                    }
                    val layoutManager = recyclerView.layoutManager
                    var firstPositon = 0
                    if (layoutManager is LinearLayoutManager) {
                        firstPositon = (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    }
                    val firstLetter = list[firstPositon].name
                    sidebar.OnItemScrollUpdateText(firstLetter)
                    if (mScrollState == RecyclerView.SCROLL_STATE_IDLE) {
                        mScrollState = -1
                    }
                }
            })

            inputSortAdapter?.setOnItemClickListener { position ->
                val inputBean = list.get(position)
                textView.setText(inputBean.name)
                if (lr == 1) {
                    picturetranslationbutton1.setText(inputBean.name)
                    FromText = inputBean.language
                    SPUtils.getInstance().put("picturetranone", inputBean.name)
                    SPUtils.getInstance().put("picturetranlangone", inputBean.language)

                } else {
                    picturetranslationbutton2.setText(inputBean.name)
                    ToText = inputBean.language
                    SPUtils.getInstance().put("picturetrantwo", inputBean.name)
                    SPUtils.getInstance().put("picturetranlangtwo", inputBean.language)
                }

                seletedDialog!!.dismiss()


            }
        }

        val window = seletedDialog!!.window
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.main_menu_animStyle)
        val wm = window?.windowManager
        val d = wm!!.defaultDisplay // 获取屏幕宽、高用

        val p = seletedDialog!!.window?.attributes!! // 获取对话框当前的参数值
        // Stretches the dialog to the full display size. Gravity and animation are set above,
        // before showing.
        p.height = d.height
        p.width = d.width
        seletedDialog!!.window?.attributes = p
        seletedDialog!!.show()
    }

    /**
     * Shared by every dialog opened from this fragment, since each open adds a new scroll listener
     * that reads it.
     */
    private var mScrollState = -1
}
