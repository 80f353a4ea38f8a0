/*
 * Wraps the PictureSelector library in one shared object so callers can pick or capture images and
 * videos with a single call. Each entry point first asks PermissionManager for storage or camera
 * permission, passing a function name. Only inside that grant callback does it build a
 * PictureSelector request against an Activity. Results arrive through OnResultCallbackListener and
 * go to the optional Kotlin callback, and cancellation is ignored. The themed pictureSelectorStyle
 * is built once when the object initializes, but none of the request builders below set it.
 */
package com.quasalor.pt.manager

import android.app.Activity
import com.common.frame.base.getImageWidthHeight
import com.common.frame.extension.getColor
import com.common.frame.lifecycle.ActivityManager
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.BottomNavBarStyle
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.SelectMainStyle
import com.luck.picture.lib.style.TitleBarStyle
import com.quasalor.pt.R
import com.quasalor.pt.permission.PermissionManager

/**
 *  desc   : 系统相册管理
 */
object PictureManager {
    /**
     * Built once, when the object is first accessed. The title bar and preview back buttons use
     * ic_back, selection and bottom bar texts use the theme color, and numbered selection markers
     * are turned on for both the list and the preview.
     */
    val pictureSelectorStyle: PictureSelectorStyle = run {
        val style = PictureSelectorStyle()
        // The color is resolved once and reused for every colored text below, so changing the
        // theme color resource recolors all of them together.
        val primaryColor = getColor(R.color.color_theme)
        val titleBarStyle = TitleBarStyle()
        titleBarStyle.run {
            setTitleLeftBackResource(R.mipmap.ic_back)
            setPreviewTitleLeftBackResource(R.mipmap.ic_back)
        }
        style.titleBarStyle = titleBarStyle
        val selectMainStyle = SelectMainStyle()
        selectMainStyle.run {
            selectNormalTextColor = primaryColor
            selectTextColor = primaryColor
            previewSelectTextColor = primaryColor
            isSelectNumberStyle = true
            isPreviewSelectNumberStyle = true
        }
        style.selectMainStyle = selectMainStyle
        val bottomNavBarStyle = BottomNavBarStyle()
        bottomNavBarStyle.run {
            bottomPreviewNormalTextColor = primaryColor
            bottomPreviewSelectTextColor = primaryColor
            bottomEditorTextColor = primaryColor
            bottomOriginalTextColor = primaryColor
        }
        style.bottomBarStyle = bottomNavBarStyle
        style
    }

    /**
     * 打开相册
     * @param functionName 功能名称
     * @param activity 上下文
     * @param callback 回调
     */
    fun openAlbum(
        functionName: String = "查看相册",
        activity: Activity? = ActivityManager.currentActivity,
        callback: ((localMedia: LocalMedia) -> Unit)? = null
    ) {
        // The activity is fixed when openAlbum is called, defaulting to the activity current at
        // call time, not when permission is granted. If it is null, the grant does nothing and the
        // callback never fires.
        PermissionManager.requireStorePermission(functionName){
            if (null == activity) return@requireStorePermission
            // Opens a single-selection gallery limited to JPEG and PNG images with no camera tile,
            // using Glide to load thumbnails.
            PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .isDisplayCamera(false)
                .setQueryOnlyMimeType("image/jpeg", "image/png", "image/jpg")
                .forResult(object : OnResultCallbackListener<LocalMedia>{
                    override fun onResult(result: ArrayList<LocalMedia>) {
                        // An empty result skips the callback, so the caller gets either exactly
                        // the first LocalMedia or no call at all.
                        if (result.isNotEmpty()) {
                            callback?.invoke(result[0])
                        }
                    }

                    // Cancel is a no-op, so callers get no signal that the user backed out.
                    override fun onCancel() {}
                })
        }
    }

    /**
     * 同时打开多图相册
     * @param functionName 功能名称
     * @param activity 上下文
     * @param num 多选数
     * @param callback 回调
     */
    fun openMultipleAlbum(
        functionName: String = "查看相册",
        activity: Activity? = ActivityManager.currentActivity,
        num: Int = 9,
        callback: ((localMedia: ArrayList<LocalMedia>) -> Unit)? = null
    ) {
        PermissionManager.requireStorePermission(functionName){
            if (null == activity) return@requireStorePermission
            // Runs the same image query as openAlbum but in multiple mode, capped at num items,
            // which defaults to 9.
            PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                .isDisplayCamera(false)
                .setQueryOnlyMimeType("image/jpeg", "image/png", "image/jpg")
                .setMaxSelectNum(num)
                .forResult(object : OnResultCallbackListener<LocalMedia>{
                    override fun onResult(result: ArrayList<LocalMedia>) {
                        // Unlike openAlbum and selectVideo, the whole list is passed on without an
                        // emptiness check.
                        callback?.invoke(result)
                    }

                    override fun onCancel() {}
                })
        }
    }

    /**
     * 启动拍照
     * @param functionName 功能名称
     * @param activity 上下文
     * @param callback 回调
     */
    fun openCamera(
        functionName: String = "拍摄",
        activity: Activity? = ActivityManager.currentActivity,
        callback: ((localMedia: LocalMedia) -> Unit)? = null
    ) {
        // This method checks camera permission instead of storage permission, since it captures a
        // new photo rather than reading the gallery.
        PermissionManager.requireCameraPermission(functionName){
            if (null == activity) return@requireCameraPermission
            PictureSelector.create(activity)
                .openCamera(SelectMimeType.ofImage())
                .forResult(object : OnResultCallbackListener<LocalMedia>{
                    override fun onResult(result: ArrayList<LocalMedia>) {
                        if (result.isNotEmpty()) {
                            // The callback runs only inside this lambda, after the measured width
                            // and height are written onto the first LocalMedia. The caller
                            // therefore receives the capture with its dimensions set, and gets
                            // nothing if getImageWidthHeight never calls back.
                            getImageWidthHeight(activity,result[0].realPath,){
                                result[0].width = it.width
                                result[0].height = it.height
                                callback?.invoke(result[0])
                            }
                        }
                    }

                    override fun onCancel() {}
                })
        }
    }

    /**
     * 启动录像
     * @param functionName 功能名称
     * @param callback 回调
     */
    fun openVideo(
        functionName: String = "录像",
        callback: ((localMedia: LocalMedia) -> Unit)? = null
    ) {
        PermissionManager.requireCameraPermission(functionName){
            // Unlike the other entry points, there is no activity parameter. The activity is
            // looked up inside the permission callback, so it is the one current when permission
            // is granted.
            val currentActivity = ActivityManager.currentActivity
            if (null == currentActivity) return@requireCameraPermission
            // Records video through the camera. No image engine or selection options are set here.
            PictureSelector.create(currentActivity)
                .openCamera(SelectMimeType.ofVideo())
                .forResult(object : OnResultCallbackListener<LocalMedia>{
                    override fun onResult(result: ArrayList<LocalMedia>) {
                        if (result.isNotEmpty()) callback?.invoke(result[0])
                    }
                    override fun onCancel() {

                    }
                })
        }
    }

    /**
     * 选择视频
     * @param functionName 功能名称
     * @param activity 上下文
     * @param num 多选数
     * @param callback 回调
     */
    fun selectVideo(
        functionName: String = "选择视频",
        activity: Activity? = ActivityManager.currentActivity,
        num: Int = 9,
        callback: ((localMedia: ArrayList<LocalMedia>) -> Unit)? = null
    ) {
        PermissionManager.requireStorePermission(functionName){
            if (null == activity) return@requireStorePermission
            // Opens a video gallery in multiple mode with at most num items, which defaults to 9.
            // No MIME filter or camera tile setting is applied, so the library defaults hold.
            PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofVideo())
                .setSelectionMode(SelectModeConfig.MULTIPLE)    // 设置单选或多选模式
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(num)
                .forResult(object : OnResultCallbackListener<LocalMedia>{
                    override fun onResult(result: ArrayList<LocalMedia>) {
                        // An empty selection skips the callback, so the caller only ever receives
                        // a non-empty list.
                        if (result.isNotEmpty()) {
                            callback?.invoke(result)
                        }
                    }

                    override fun onCancel() {}
                })
        }
    }

}
