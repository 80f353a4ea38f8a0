/*
 * Gates Android runtime permission requests behind explanatory dialogs and remembers earlier
 * denials. Every convenience overload funnels into the four-argument requirePermission, which
 * turns the permission array into a readable label, then into the full requirePermission. That
 * method checks the current grant state and the persisted denial map, then either runs the
 * callback, shows a go-to-settings tip, or shows an explanation dialog before asking the system. A
 * refusal is recorded under the label, so the next call for the same group skips the system prompt
 * and shows the settings tip directly.
 */
package com.quasalor.pt.permission

import android.annotation.SuppressLint
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.Utils
import com.common.frame.extension.openSetting
import com.common.frame.lifecycle.ActivityManager
import com.common.frame.utils.Res
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.quasalor.pt.R
import com.quasalor.pt.cache.permissionDenyList
import com.quasalor.pt.widget.CommonTipsDialog
import com.quasalor.pt.widget.PermissionTipsDialog

object PermissionManager {
    /**
     * 仅相机 带回调
     * @param callback Function0<Unit>
     */
    fun requireCameraPermission(
        functionName: String = "拍摄",
        callback: () -> Unit
    ) {
        requireCameraPermission(functionName, null, callback)
    }

    /**
     * 仅相机 带回调
     * @param onDenied Function0<Unit>
     * @param callback Function0<Unit>
     */
    fun requireCameraPermission(
        functionName: String,
        onDenied: (() -> Unit)?,
        callback: () -> Unit
    ) {
        // Passes onDenied on so callers can react when camera access is refused or the explanation
        // dialog is cancelled.
        requirePermission(
            functionName, arrayOf(Permission.CAMERA), onDenied, callback
        )
    }

    /**
     * 仅音频 带回调
     * @param callback Function0<Unit>
     */
    fun requireAudioPermission(
        functionName: String = "音频",
        callback: () -> Unit
    ) {
        requirePermission(
            functionName, arrayOf(Permission.RECORD_AUDIO), callback
        )
    }

    /**
     * 存储 (图片音频视频)
     * @param functionName String
     * @param callback Function0<Unit>
     */

    fun requireStorePermission(
        functionName: String = "存储",
        callback: () -> Unit
    ) {
        // Asks for the three media read permissions together, and they collapse into a single
        // label entry.
        requirePermission(
            functionName, arrayOf(
                Permission.READ_MEDIA_VIDEO,
                Permission.READ_MEDIA_IMAGES,
                Permission.READ_MEDIA_AUDIO
            ), callback
        )
    }

    /**
     * 相机、存储 (图片音频视频)
     * @param functionName String
     * @param callback Function0<Unit>
     */
    fun requireCameraStorePermission(
        functionName: String = "相机和存储",
        callback: () -> Unit
    ) {
        requirePermission(
            functionName, arrayOf(
                Permission.CAMERA,
                Permission.READ_MEDIA_VIDEO,
                Permission.READ_MEDIA_IMAGES,
                Permission.READ_MEDIA_AUDIO
            ), callback
        )
    }

    /**
     * 管理文件权限
     * @param functionName String
     * @param callback Function0<Unit>
     */
    fun requireManageStoragePermission(
        functionName: String = "所有文件管理",
        callback: () -> Unit
    ) {
        requirePermission(
            functionName, arrayOf(
                Permission.MANAGE_EXTERNAL_STORAGE
            ), callback
        )
    }

    /**
     * 带回调
     * @param perms Array<String>
     * @param callback Function0<Unit>
     */
    fun requirePermission(
        functionName: String,
        perms: Array<String>,
        callback: () -> Unit
    ) {
        // A null onDenied means refusal or cancellation only shows the settings tip and notifies
        // no one.
        requirePermission(functionName, perms, null, callback)
    }

    /**
     * 带回调
     * @param perms Array<String>
     * @param onDenied Function0<Unit>
     * @param callback Function0<Unit>
     */

    @SuppressLint("NewApi")
    fun requirePermission(
        functionName: String, perms: Array<String>,
        onDenied: (() -> Unit)?,
        callback: () -> Unit
    ) {
        // Builds the label, ending each name with a separator; permissions not listed in the when
        // add nothing.
        var str = StringBuilder()
        perms.forEach {
            when (it) {
                Permission.RECORD_AUDIO -> str.append("音频、")
                Permission.CAMERA -> str.append("相机、")
                // The contains checks stop grouped permissions from repeating a name. For example,
                // CAMERA plus READ_MEDIA_VIDEO and READ_MEDIA_IMAGES gives "相机、文件管理存储、".
                Permission.READ_MEDIA_AUDIO, Permission.READ_MEDIA_VIDEO,
                Permission.READ_MEDIA_IMAGES,->
                    if (!str.contains("文件管理存储、"))
                        str.append("文件管理存储、")
                Permission.ACCESS_FINE_LOCATION,
                Permission.ACCESS_COARSE_LOCATION->
                    if (!str.contains("位置、"))
                        str.append("位置、")
                Permission.READ_PHONE_STATE ->str.append("电话、")
            }
        }
        // Removes every separator, so the example becomes "相机文件管理存储". This becomes the denial-map
        // key. It can be taken before the trailing separator is trimmed because all separators are
        // removed anyway.
        var str1 =str.toString().replace(("、"), "")
        // 去掉末尾的分隔符
        if (str.isNotEmpty()) str.deleteCharAt(str.length - 1)
        // The trimmed label, "相机、文件管理存储" in the example, goes into the dialog text. The
        // separator-free str1 is used as the key.
        requirePermission(
            perms, str1,
            "为了确保您在使用时能够实现${functionName}功能，\"${Res.getString(R.string.app_name)}\"需要申请${str}权限",
            "请在手机系统权限开启${str}权限，以便\"${Res.getString(R.string.app_name)}\"实现${functionName}功能",
            onDenied,
            callback
        )
    }

    /**
     * 带内容 tips
     * @param perms Array<String>
     * @param content String 弹窗内容
     * @param tips String 提示使用
     * @param onDenied Function0<Unit>?
     * @param callback Function0<Unit>
     */
    fun requirePermission(
        perms: Array<String>,
        permissionName: String,
        content: String,
        tips: String,
        onDenied: (() -> Unit)?,
        callback: () -> Unit
    ) {
        // If there is no current activity, or it is not a FragmentActivity, nothing runs, and
        // neither callback nor onDenied is called.
        val context = ActivityManager.currentActivity as? FragmentActivity
        context?.let {
            // Permission already refused once for this label: skip both dialogs and point the user
            // to system settings. A stored flag is ignored once the permission is granted.
            if (!isGranted(perms) && permissionDenyList[permissionName] == 1) {
                showTips(context, tips)
                onDenied?.invoke()
                return
            }

            if (isGranted(perms)) {
                callback()
            } else {
                // Explains why access is needed before the system prompt appears. Cancelling
                // counts as a denial for the caller but sets no flag.
                PermissionTipsDialog()
                    .setContent(content)
                    .setOnCancel {
                        onDenied?.invoke()
                    }.setCallback {
                        PermissionsHelper.request(context, perms) {
                            onAllGranted { callback() }
                            onDenied {
                                // Marks this label as refused so later requests go straight to the
                                // settings tip.
                                setPermissionDenyList(permissionName, 1)
                                showTips(context, tips)
                                onDenied?.invoke()
                            }
                        }
                    }.show(context)
            }
        }
    }
    //跳转设置
    internal fun showTips(
        activity: FragmentActivity,
        content: String = "请在手机系统权限开启对应权限",
    ) {
        // The suffix is appended to whatever content is passed, including the default text.
        CommonTipsDialog()
            .setTitle("权限获取")
            .setContent(content + "，若无法开启请卸载再重新安装")
            .setRightText("设置")
            .setRightCallback {
                // The right button opens the system settings screen for the app through
                // openSetting.
                activity.openSetting()
            }.show(activity)
    }
    private fun isGranted(permissionList:Array<String>): Boolean{
        // Uses the application context, so the check does not depend on which activity is showing.
        return XXPermissions.isGranted(Utils.getApp(), permissionList)
    }
    //统计拒绝的权限
    internal fun setPermissionDenyList(key:String, value:Int) {
        // Copies the stored map into a mutable one; an existing key is overwritten, not
        // duplicated.
        var permissionDenyMap = permissionDenyList.toMutableMap()
        permissionDenyMap[key] = value
        // Assigns the whole map back, because only this assignment updates permissionDenyList;
        // changing the copy alone would be lost.
        permissionDenyList = permissionDenyMap
    }
}
