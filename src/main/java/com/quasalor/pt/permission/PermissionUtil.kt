/*
 * Requests runtime permissions through XXPermissions and reports the result either to a boolean
 * lambda or to the callbacks set in a ListenerBuilder. The convenience checkers each pick a
 * permission array and pass it to checkPermission. That method first looks up the top activity,
 * then hands the request to the activity overload. Separate synchronous helpers read grant state
 * without prompting: isGranted through PermissionChecker, a JSON status report, and AppOps or
 * Settings queries for notifications and overlay windows, some done through reflection. The only
 * shared state is the mutable ALL_PERMISSIONS array, which checkAllPermissions reads on each call.
 */
package com.quasalor.pt.permission

import android.Manifest
import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Binder
import android.os.Build
import android.os.Process
import android.provider.Settings

import androidx.core.content.PermissionChecker

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

import java.security.Permission

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object PermissionUtil {
    /**
     * Declared as var, so reassigning it changes what every later checkAllPermissions call
     * requests.
     */
    var ALL_PERMISSIONS = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.RECORD_AUDIO,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )

    /**
     * Reads the permissions declared in this package's manifest on every access, and yields an
     * empty array when the package lookup fails or requestedPermissions is null.
     */
    val allPermissions: Array<String>
        get() {
            val pn = Utils.getApp().packageName
            val pm = Utils.getApp().packageManager
            return try {
                pm.getPackageInfo(
                    pn, PackageManager.GET_PERMISSIONS
                ).requestedPermissions ?: emptyArray()
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                emptyArray()
            }
        }

    /**
     * 检测权限(相机)
     *
     */
    fun checkCameraPermission(listener: (allowed: Boolean) -> Unit) {
        checkPermission(arrayOf(Manifest.permission.CAMERA), listener)
    }

    /**
     * 检查权限(录音)
     *
     */
    fun checkAudioPermission(listener: (allowed: Boolean) -> Unit) {
        checkPermission(arrayOf(Manifest.permission.RECORD_AUDIO), listener)
    }

    /**
     * 检测权限(文件读写)
     *
     */
    fun checkStorePermission(listener: (allowed: Boolean) -> Unit) {
        // On TIRAMISU and above only READ_MEDIA_IMAGES is requested; below it the legacy read and
        // write external storage pair is requested.
        val perms: Array<String> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
        checkPermission(perms, listener)
    }

    /**
     * 检测权限(录音、文件读写)
     *
     */
    fun checkAudioFilePermission(listener: (allowed: Boolean) -> Unit) {
        // Unlike checkStorePermission, this requests the legacy storage pair on every SDK level,
        // together with RECORD_AUDIO.
        checkPermission(
            arrayOf(
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ), listener
        )
    }

    /**
     * 检测权限(定位)
     *
     */
    fun checkGpsPermission(listener: (allowed: Boolean) -> Unit) {
        checkPermission(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), listener)
    }

    /**
     * 检查所有权限
     *
     */
    fun checkAllPermissions(listener: ListenerBuilder.() -> Unit) {
        checkPermissions(ALL_PERMISSIONS, listener)
    }

    /**
     * 检查权限
     *
     */
    fun checkPermission(permissions: Array<String>, listener: ((allowed: Boolean) -> Unit)? = null) {
        // With no top activity this returns before any request, so the listener is never called at
        // all, not even with false.
        val topActivity = ActivityUtils.getTopActivity() ?: return
        checkPermission(topActivity, permissions, listener)
    }

    /**
     * 检查权限
     *
     */
    fun checkPermission(
        activity: Activity,
        permissions: Array<String>,
        listener: ((allowed: Boolean) -> Unit)? = null
    ) {
        XXPermissions.with(activity)
            .permission(permissions)
            .request(object : OnPermissionCallback {
                // The argument passed is all, which is true only when every requested permission
                // was granted.
                override fun onGranted(permissions: List<String>, all: Boolean) {
                    listener?.invoke(all)
                }

                // The parameter is named permissionList so the outer permissions array stays
                // visible. False is reported only when the denied count equals the requested
                // count. For example, requesting three permissions with two denied triggers no
                // call from this branch.
                override fun onDenied(permissionList: List<String>, never: Boolean) {
                    when {
                        permissions.size == permissionList.size -> {
                            listener?.invoke(false)
                        }
                    }
                }
            })
    }

    /**
     * 检查权限
     *
     */
    fun checkPermissions(permissions: Array<String>, callback: ListenerBuilder.() -> Unit) {
        val topActivity = ActivityUtils.getTopActivity() ?: return
        checkPermissions(topActivity, permissions, callback)
    }

    /**
     * 检查权限
     *
     */
    fun checkPermissions(activity: Activity, permissions: Array<String>, callback: ListenerBuilder.() -> Unit) {
        // The builder lambda is applied once before the request, so the callbacks it sets are in
        // place when results arrive. Any callback left unset is skipped through the safe call.
        val listenerBuilder = ListenerBuilder().apply(callback)
        XXPermissions.with(activity)
            .permission(permissions)
            .request(object : OnPermissionCallback {
                // Here permissions shadows the outer parameter and holds the list the library
                // passes in, not the requested array.
                override fun onGranted(permissions: List<String>, all: Boolean) {
                    listenerBuilder.onAllow?.invoke(permissions)
                }

                override fun onDenied(permissions: List<String>, never: Boolean) {
                    listenerBuilder.onRefuse?.invoke(permissions)
                    // Narrows the denied list to those XXPermissions reports as permanently
                    // denied. onNeverAsk always runs after onRefuse and may receive an empty list.
                    val deniedForeverPermissions = permissions.filter { XXPermissions.isPermanentDenied(activity, it) }
                    listenerBuilder.onNeverAsk?.invoke(deniedForeverPermissions)
                }
            })
    }

    /**
     * 检测是否开启通知权限
     * @param context           application context
     * @return true 已打开     false 未打开
     */
    fun isNotificationEnabled(context: Context): Boolean {
        // Below KITKAT there is no AppOps check, so notifications are reported as disabled.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) return false
        val appOpsManager = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        val appInfo = context.applicationInfo
        val pkg = context.applicationContext.packageName
        val uid = appInfo.uid
        try {
            // Looks up checkOpNoThrow(int, int, String) and the OP_POST_NOTIFICATION field by
            // reflection. The op value is checked for this app's uid and package name, and only
            // MODE_ALLOWED counts as enabled. Any reflection or cast failure is logged and falls
            // through to false.
            val appOpsClz = Class.forName(AppOpsManager::class.java.name)
            val checkOp = appOpsClz.getMethod(
                "checkOpNoThrow",
                Integer.TYPE, Integer.TYPE, String::class.java
            )
            val opPostNotification =
                appOpsClz.getDeclaredField("OP_POST_NOTIFICATION")
            // OP_POST_NOTIFICATION is read as a static field, so the object passed to Field.get is
            // ignored.
            val value = opPostNotification.get(Int::class.java) as Int
            return (checkOp.invoke(appOpsManager, value, uid, pkg) as Int) == AppOpsManager.MODE_ALLOWED
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * java 调用 传入 Permission数组
     *
     */
    fun getPermissionStr(vararg permissions: Permission): Array<String?> {
        // Copies each Permission's name into the slot at the same index. The result keeps the
        // nullable element type from arrayOfNulls, although every slot is filled.
        val size = permissions.size
        val result = arrayOfNulls<String>(size)
        for (i in 0 until size) {
            result[i] = permissions[i].name
        }
        return result
    }

    /**
     * 获取权限状态
     */
    fun getPermissionState(context: Context, permissionsTocheck: Array<String>): JSONArray {
        // Builds one JSON object per input permission, in input order, holding the current time,
        // the permission string and GRANTED or REFUSED. A JSONException drops only that one entry.
        val array = JSONArray()
        for (aPermissionsTocheck in permissionsTocheck) {
            try {
                val `object` = JSONObject()
                `object`.put("checkTime", System.currentTimeMillis())
                `object`.put("permissionType", aPermissionsTocheck)
                if (isGranted(context, aPermissionsTocheck)) {
                    `object`.put("isGranted", "GRANTED")
                } else {
                    `object`.put("isGranted", "REFUSED")
                }
                array.put(`object`)
            } catch (e: JSONException) {
                e.printStackTrace()
            }

        }
        return array
    }

    /**
     * 判断是否已经授权
     *
     */
    fun isGranted(ctx: Context, permission: String?): Boolean {
        // A null permission is never granted. Below M any non-null permission counts as granted,
        // because grants there are made at install time.
        return permission != null && (Build.VERSION.SDK_INT < Build.VERSION_CODES.M
            || PermissionChecker.checkSelfPermission(ctx, permission) == PermissionChecker.PERMISSION_GRANTED)

    }

    /**
     * 判断是否全部都已经授权
     *
     */
    fun isGranted(ctx: Context, permissions: Array<String>?): Boolean {
        // A null or empty array returns false rather than vacuously true. Below M the loop never
        // fails, so any non-empty array returns true.
        if (permissions == null || permissions.isEmpty()) {
            return false
        }
        for (permission in permissions) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                PermissionChecker.checkSelfPermission(ctx, permission)
                != PermissionChecker.PERMISSION_GRANTED
            ) {
                return false
            }
        }
        return true
    }

    /**
     * 浮窗权限
     */
    fun checkFloatPermission(context: Context): Boolean {
        // Before M, the AppOpsManager and its checkOp method are reached by reflection, and the
        // result is compared with MODE_ALLOWED, which is also read reflectively. Any exception
        // along the way returns false.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            try {
                val clazz: Class<*> = Class.forName("android.content.Context")
                val tempStatus: Int
                val fieldAppOps = clazz.getDeclaredField("APP_OPS_SERVICE")
                fieldAppOps.isAccessible = true
                val manager =
                    clazz.getMethod("getSystemService", String::class.java).invoke(context, fieldAppOps.get(clazz) as String)
                val managerClass: Class<*> = Class.forName("android.app.AppOpsManager")
                val fieldOp = managerClass.getDeclaredField("MODE_ALLOWED")
                fieldOp.isAccessible = true
                val method = managerClass.getMethod(
                    "checkOp",
                    Integer.TYPE, Integer.TYPE, String::class.java
                )
                // The op code 24 is passed as given, checked against Binder.getCallingUid and this
                // package name.
                tempStatus = method.invoke(
                    manager,
                    24,
                    Binder.getCallingUid(),
                    context.packageName
                ) as Int
                return tempStatus == fieldOp.getInt(managerClass)
            } catch (e: Exception) {
                return false
            }

        }
        // On O exactly, the overlay is accepted if canDrawOverlays is true or if the
        // system_alert_window op mode is either MODE_ALLOWED or MODE_IGNORED.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            val mAppOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            val mode = mAppOps.checkOpNoThrow(
                "android:system_alert_window",
                Process.myUid(),
                context.packageName
            )
            return Settings.canDrawOverlays(context) || mode == AppOpsManager.MODE_ALLOWED || mode == AppOpsManager.MODE_IGNORED
        }
        /**
         * [API23]
         */
        return Settings.canDrawOverlays(context)
    }


    /**
     * Receiver of the DSL lambda passed to checkPermissions. Each setter stores its action, so a
     * second call replaces the first. Any callback left null is not invoked when the request
     * completes.
     */
    class ListenerBuilder {
        fun onAllow(action: (List<String>) -> Unit) {
            onAllow = action
        }

        fun onRefuse(action: (List<String>) -> Unit) {
            onRefuse = action
        }

        fun onNeverAsk(action: (List<String>) -> Unit) {
            onNeverAsk = action
        }

        internal var onAllow: ((List<String>) -> Unit)? = null
        internal var onRefuse: ((List<String>) -> Unit)? = null
        internal var onNeverAsk: ((List<String>) -> Unit)? = null
    }

    interface OnListener {
        /**
         * 允许
         */
        fun onAllow(allowed: Array<String>)

        /**
         * 拒绝
         */
        fun onRefuse(refused: Array<String>)
    }

    /**
     * 允许
     */
    interface OnAllowListener {
        /**
         * 允许
         */
        fun onAllow(allow: Boolean)
    }

    /**
     * 拒绝
     */
    interface OnRefuseListener {
        /**
         * 拒绝
         */
        fun onRefuse(permission: String)
    }

    /**
     * 权限操作完成监听
     */
    interface OnPermissionListener {
        /**
         * 授予权限
         *
         * @param permission 权限名
         */
        fun onAllow(permission: String)

        /**
         * 拒绝权限
         *
         * @param permission 权限名
         */
        fun onRefuse(permission: String)

        /**
         * 拒绝权限且勾选不再询问
         *
         * @param permission 权限名
         */
        fun onRefuseAndNeverAskAgain(permission: String)

        /**
         * 所有权限操作完成
         *
         * @param allowed 允许权限集合
         * @param refused 拒绝权限集合
         * @param neverAsk 拒绝且勾选不再询问的权限集合
         */
        fun onFinish(allowed: Array<String>, refused: Array<String>, neverAsk: Array<String>)
    }

    /**
     * 仅需要授予权限的适配器
     */
    abstract class OnSimplePermissionListener : OnPermissionListener {
        /**
         * Empty defaults let a subclass implement only onFinish from OnPermissionListener.
         */
        override fun onAllow(permission: String) {
            //空实现
        }

        override fun onRefuse(permission: String) {
            //空实现
        }

        override fun onRefuseAndNeverAskAgain(permission: String) {
            //空实现
        }
    }
}
