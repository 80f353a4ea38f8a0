/*
 * Handles runtime permissions: it reads the permissions this app's package requests, runs requests
 * through XXPermissions, and checks the overlay permission. Each request gets a fresh
 * OnPermissionListener, and the caller's builder block runs on it before the request starts.
 * XXPermissions' two callbacks are then routed into whichever handlers that block set. The
 * overload without an activity uses ActivityManager's current activity and does nothing when there
 * is none.
 */
package com.quasalor.pt.permission

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Process
import android.provider.Settings
import com.blankj.utilcode.util.Utils
import com.common.frame.lifecycle.ActivityManager
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import java.security.Permission

object PermissionsHelper {

    /**
     * Holds optional handlers set by the request builder block; any handler left null is skipped
     * when results arrive.
     */
    class OnPermissionListener {
        internal var onAllGranted: (() -> Unit)? = null
        internal var onGranted: ((List<String>) -> Unit)? = null
        internal var onDenied: ((List<String>) -> Unit)? = null
        internal var onPermanentDenied: ((List<String>) -> Unit)? = null

        fun onAllGranted(action: () -> Unit) {
            onAllGranted = action
        }

        fun onGranted(action: (List<String>) -> Unit) {
            onGranted = action
        }

        fun onDenied(action: (List<String>) -> Unit) {
            onDenied = action
        }

        fun onPermanentDenied(action: (List<String>) -> Unit) {
            onPermanentDenied = action
        }
    }


    /**
     * Returns the requested permissions from this package's info, or an empty array when there are
     * none or the package cannot be resolved.
     */
    fun getAllPermissions(): Array<String> {
        val packageName = Utils.getApp().packageName
        val packageManager = Utils.getApp().packageManager
        var requestedPermissions: Array<String>
        try {
            requestedPermissions =
                packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS).requestedPermissions
            // The platform field can be null at runtime despite the non-null local type, so this
            // guard keeps null away from callers.
            if (requestedPermissions == null) {
                return arrayOf()
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            return arrayOf()
        }
        return requestedPermissions
    }

    fun request(
        permissions: Array<String>,
        callback: OnPermissionListener.() -> Unit
    ) {
        ActivityManager.currentActivity?.apply {
            request(this, permissions, callback)
        }
    }

    @SuppressLint("WrongConstant")
    fun request(activity: Activity, permissions: Array<String>, callback: OnPermissionListener.() -> Unit) {
        val listener = OnPermissionListener()
        // Running the builder first means every handler is set before any result callback can
        // fire.
        callback.invoke(listener)
        XXPermissions.with(activity)
            .permission(arrayOf(*permissions))
            .request(object : OnPermissionCallback {

                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    // onAllGranted runs before onGranted, and onGranted still gets the granted
                    // subset when some permissions were denied.
                    if (allGranted) {
                        listener.onAllGranted?.invoke()
                    }
                    listener.onGranted?.invoke(permissions)
                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    listener.onDenied?.invoke(permissions)
                    // If CAMERA and RECORD_AUDIO are denied and only CAMERA is marked
                    // do-not-ask-again, onDenied gets both and onPermanentDenied gets only CAMERA;
                    // the filtered list may be empty.
                    listener.onPermanentDenied?.invoke(permissions.filter {
                        XXPermissions.isDoNotAskAgainPermissions(activity, it)
                    })
                }
            })
    }

    fun getPermissionStr(vararg permissions: Permission): Array<String> {
        return Array(permissions.size) {
            permissions[it].name
        }
    }

    @SuppressLint("ServiceCast")
    fun checkFloatPermission(context: Context): Boolean {
        // On API 26 alone, allowed or ignored app-ops modes also count as granted; every other
        // version relies on canDrawOverlays only.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            val ops = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            val op = ops.checkOpNoThrow(
                "android:system_alert_window", Process.myUid(),
                context.packageName
            )
            return (Settings.canDrawOverlays(context) || op == AppOpsManager.MODE_ALLOWED ||
                    op == AppOpsManager.MODE_IGNORED)
        }
        return Settings.canDrawOverlays(context)
    }


}
