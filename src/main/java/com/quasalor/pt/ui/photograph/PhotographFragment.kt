/*
 * Starts by loading the photo languages through the view model, plus the photoTrans usage count
 * for cutMethod 0. The view then shows the cached language pair, adds the camera controls, and
 * starts CameraX once the viewfinder is laid out. Picking or swapping a language writes straight
 * into the cached pair items and redraws the two buttons. A shot is saved to a timestamped file in
 * the files directory, or an album picture's path is used instead. Either one becomes
 * CropActivity's inputUri, sent with a fresh output file in the cache directory and the pair's
 * language values. imageCapture stays null until the camera binds, so a shutter tap before then
 * only shows a toast.
 */
package com.quasalor.pt.ui.photograph

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import com.common.frame.base.BaseFragment
import com.common.frame.extension.getColor
import com.common.frame.extension.setSingleClick
import com.quasalor.pt.R
import com.quasalor.pt.bean.LanguageBean
import com.quasalor.pt.cache.appInfo
import com.quasalor.pt.cache.photographFromLanguageItem
import com.quasalor.pt.cache.photographToLanguageItem
import com.quasalor.pt.databinding.FragmentPhotographBinding
import com.quasalor.pt.manager.PictureManager
import com.quasalor.pt.widget.SelectLanguageDialog
import org.greenrobot.eventbus.EventBus
import java.io.File

/**
 * Camera screen of the new photo flow. cutMethod 0 translates a photo between the chosen language
 * pair (photo languages from the server, the pair kept in the cache); 1 picks a word. A shot taken
 * through CameraX, or a picture from the album, goes on to CropActivity.
 */
class PhotographFragment : BaseFragment<PhotographViewModel, FragmentPhotographBinding>() {
    private val cutMethod: Int by argumentsExtras("cutMethod", 0)
    private var imageCapture: ImageCapture? = null

    override fun layoutId() = R.layout.fragment_photograph

    override fun initData() {
        viewModel.getPictureLanguage()
        // Only photo translation (cutMethod 0) fetches the photoTrans usage count.
        if (cutMethod == 0) viewModel.getUsageTimes("photoTrans")
    }

    override fun initView() {
        showLanguagePair()
        binding.chooseLanguageTakingPhotos.visibility = if (cutMethod == 0) View.VISIBLE else View.GONE
        binding.cameraTipsText.text = if (cutMethod == 0) appInfo.dataDictionary.pzfy else ""
        // View.inflate with a root attaches camera_ui_container to rlRoot and returns rlRoot, so
        // the lookups below search the whole root.
        val controls = View.inflate(requireContext(), R.layout.camera_ui_container, binding.rlRoot)
        controls.findViewById<View>(R.id.camera_capture_button).setSingleClick { takePicture() }
        controls.findViewById<View>(R.id.album_layout).setSingleClick {
            // The album result's realPath is wrapped as a file Uri, so it takes the same route to
            // CropActivity as a shot.
            PictureManager.openAlbum(activity = activity) { toCrop(Uri.fromFile(File(it.realPath))) }
        }
        val singleWord = controls.findViewById<View>(R.id.single_word_button)
        // Word picking (cutMethod 1) hides the button that switches to word learning.
        if (cutMethod == 1) singleWord.visibility = View.GONE
        // The word-learning tab of the main screen (MainActivity handles what = 3).
        singleWord.setSingleClick {
            activity?.finish()
            EventBus.getDefault().post(android.os.Message().apply { what = 3 })
        }
        // post defers startCamera until viewFinder has been attached and laid out.
        binding.viewFinder.post { startCamera() }
    }

    override fun initListener() {
        binding.backImage.setSingleClick { activity?.onBackPressed() }
        binding.pictureTranslationButton1.setSingleClick { selectLanguage(true) }
        binding.pictureTranslationButton2.setSingleClick { selectLanguage(false) }
        // The swap goes through a temporary because each assignment writes the cache at once; from
        // English and to French becomes from French and to English.
        binding.leftRightReplacement.setSingleClick {
            val from = photographFromLanguageItem
            photographFromLanguageItem = photographToLanguageItem
            photographToLanguageItem = from
            showLanguagePair()
        }
    }

    private fun showLanguagePair() {
        binding.pictureTranslationButton1.text = photographFromLanguageItem.name
        binding.pictureTranslationButton2.text = photographToLanguageItem.name
    }

    private fun selectLanguage(from: Boolean) {
        // With no language list loaded yet, a tap only requests it again and opens no dialog; a
        // later tap can open it.
        val data = viewModel.languageData.value ?: return viewModel.getPictureLanguage()
        SelectLanguageDialog(data).apply {
            listener = { language: LanguageBean ->
                if (from) photographFromLanguageItem = language else photographToLanguageItem = language
                showLanguagePair()
            }
        }.show(this)
    }

    /** Preview and capture bound to the view's lifecycle; without a camera (or CameraX set-up) a toast says so. */
    private fun startCamera() {
        // If getInstance throws, for example without a CameraX set-up, the user gets a toast
        // instead of a crash.
        val future = runCatching { ProcessCameraProvider.getInstance(requireContext()) }
            .getOrElse { return toastEvent("相机启动失败") }
        future.addListener({
            // The listener can fire after the fragment's view is gone, and binding then would use
            // a destroyed binding and viewLifecycleOwner.
            if (view == null) return@addListener
            runCatching {
                val provider = future.get()
                val preview = Preview.Builder().build().also { it.setSurfaceProvider(binding.viewFinder.surfaceProvider) }
                val capture = ImageCapture.Builder().setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY).build()
                // Clearing earlier bindings first lets startCamera run again without binding the
                // same use cases twice.
                provider.unbindAll()
                provider.bindToLifecycle(viewLifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, preview, capture)
                // imageCapture is set only after a successful bind, so takePicture never uses an
                // unbound capture.
                imageCapture = capture
            }.onFailure { toastEvent("相机启动失败") }
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    private fun toastEvent(text: String) = viewModel.toastEvent.postValue(text)

    private fun takePicture() {
        val capture = imageCapture ?: return toastEvent("相机未就绪")
        // The millisecond timestamp gives each shot its own file name.
        val file = File(requireContext().filesDir, "${System.currentTimeMillis()}.jpg")
        capture.takePicture(ImageCapture.OutputFileOptions.Builder(file).build(), ContextCompat.getMainExecutor(requireContext()),
            object : ImageCapture.OnImageSavedCallback {
                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                    // isAdded skips a save that finishes after the fragment has left its activity,
                    // where requireContext would throw.
                    if (isAdded) toCrop(Uri.fromFile(file))
                }
                override fun onError(exception: ImageCaptureException) = toastEvent("拍照失败")
            })
    }

    private fun toCrop(input: Uri) {
        // Each crop gets a new output file in the cache directory; the com.yalantis.ucrop extras
        // set JPEG output and the grid corner colour.
        val output = Uri.fromFile(File(requireContext().cacheDir, "crop_${System.currentTimeMillis()}.jpg"))
        startActivity(Intent(requireContext(), CropActivity::class.java)
            .putExtra("cutMethod", cutMethod).putExtra("inputUri", input).putExtra("outputUri", output)
            .putExtra("fromText", photographFromLanguageItem.language).putExtra("toText", photographToLanguageItem.language)
            .putExtra("com.yalantis.ucrop.CompressionFormatName", Bitmap.CompressFormat.JPEG.name)
            .putExtra("com.yalantis.ucrop.CropGridCornerColor", R.color.color_theme.getColor()))
    }
}
