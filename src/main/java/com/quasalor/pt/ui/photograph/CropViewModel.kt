/*
 * Translates a photo in one of two ways and hands the result to the screen through setDataEvent.
 * getPictureTranslation sends the file to the server through NetManager. pictureTranslate
 * compresses the image, Base64-encodes it and runs the Youdao OCR translate SDK with server
 * rendering. Both first check pictureTranslateCount against the photolimit in appInfo's data
 * dictionary. On a non-blank image they raise that count, publish the image tagged
 * "pictureTranslate" and log the success through NetManager.saveAd. getTaking compresses a file
 * and forwards the server reply tagged "getTaking".
 */
package com.quasalor.pt.ui.photograph

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import com.common.frame.base.BaseViewModel
import com.common.frame.utils.FileUtil
import com.hjq.toast.Toaster
import com.quasalor.pt.bean.PictureTranslationResultBean
import com.quasalor.pt.cache.appInfo
import com.quasalor.pt.cache.isMember
import com.quasalor.pt.cache.pictureFreeTimes
import com.quasalor.pt.cache.pictureTranslateCount
import com.quasalor.pt.http.NetManager
import com.quasalor.pt.manager.CompressManager
import com.youdao.sdk.app.LanguageUtils
import com.youdao.sdk.ocr.translate.OCRTranslateResult
import com.youdao.sdk.ocr.translate.OcrTranslate
import com.youdao.sdk.ocr.translate.OcrTranslateListener
import com.youdao.sdk.ocr.translate.OcrTranslateParameters
import com.youdao.sdk.ocr.translate.TranslateErrorCode
import java.io.File

class CropViewModel : BaseViewModel() {

    var bitmap = MutableLiveData<Bitmap>()
    var photoString = ""

    fun getUsageTimes(type: String) {
        // The response is not used.
        request(NetManager.getUsageTimes(type)) { }
    }

    fun getTaking(file: File) {
        // The free-use counter rises before compression or the request, so it counts attempts
        // whether or not they later succeed.
        if (!isMember) pictureFreeTimes++
        CompressManager.compress(file) {
            request(NetManager.getTaking(it)) { data ->
                setDataEvent(data, "getTaking")
            }
        }
    }

    fun getPictureTranslation(file: File, from: String, to: String) {
        // With a photolimit of 5 and a count of 5, the photodesc text is toasted and nothing is
        // sent. The count only grows on success, so failures do not use up the limit.
        if (pictureTranslateCount >= appInfo.dataDictionary.photolimit) {
            Toaster.show(appInfo.dataDictionary.photodesc)
            return
        }

        request(NetManager.getPictureTranslation(file, from, to), "翻译中...") { it: PictureTranslationResultBean ->
            if (it.image.isNullOrBlank()) {
                Toaster.show("翻译失败")
                finishEvent.call()
            } else {
                pictureTranslateCount++
                it.image?.let { data -> setDataEvent(data, "pictureTranslate") }
                NetManager.saveAd("拍照翻译成功", to, from, null, null, "拍照翻译成功")
            }
        }
    }

    fun pictureTranslate(file: File, from: String, to: String) {
        if (pictureTranslateCount >= appInfo.dataDictionary.photolimit) {
            Toaster.show(appInfo.dataDictionary.photodesc)
            return
        }

        // This runs after the limit check, so a blocked call does not count as a free use.
        if (!isMember) pictureFreeTimes++

        showLoadingDialog.value = "翻译中..."
        CompressManager.compress(file) { imageFile ->
            val image = FileUtil.imageToBase64(imageFile.absolutePath)

            // The incoming codes are turned into the SDK's language values before the parameters
            // are built.
            val fromLanguage = LanguageUtils.getLangByCode(from)
            val toLanguage = LanguageUtils.getLangByCode(to)

            // serverRender(true) makes the service return a drawn image, which onResult reads from
            // renderImage.
            val parameters = OcrTranslateParameters.Builder()
                .timeout(6000)
                .from(fromLanguage)
                .to(toLanguage)
                .serverRender(true)
                .build()

            OcrTranslate.getInstance(parameters).lookup(image, "", object : OcrTranslateListener {
                override fun onError(error: TranslateErrorCode, requestId: String?) {
                    var errorMessage = error.toString()
                    // One known SDK message is replaced with a retry prompt. Any other error shows
                    // the error code's text. Unlike a failed result, an error does not fire
                    // finishEvent, so the screen stays open.
                    errorMessage = if (errorMessage.contains("input paramters must be filled")) {
                        "识别失败，请重试"
                    } else {
                        errorMessage
                    }
                    Toaster.showShort(errorMessage)
                    dismissLoadingDialog.call()
                }

                override fun onResult(result: OCRTranslateResult?, input: String?, requestId: String?) {
                    dismissLoadingDialog.call()
                    // A null result also counts as blank, so a missing reply takes the failure
                    // path.
                    if (result?.renderImage.isNullOrBlank()) {
                        Toaster.show("翻译失败")
                        finishEvent.call()
                    } else {
                        pictureTranslateCount++
                        result?.renderImage?.let { data ->
                            setDataEvent(data, "pictureTranslate")
                        }
                        NetManager.saveAd("拍照翻译成功", to, from, null, null, "拍照翻译成功")
                    }
                }
            })
        }
    }
}
