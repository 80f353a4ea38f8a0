/*
 * Answers permission questions for the app and sends runtime permission requests through a
 * headless fragment. Checks read grants through the application from Utils, through a passed
 * Context, or through AppOpsManager, some by reflection on platform members, and give false when
 * those lookups throw. Both request functions build a PermissionListener from the caller's lambda.
 * They pass it with the permission names to a PermissionFragment found or added under FRAGMENT_TAG
 * in the caller's fragment manager, so repeated requests from one host reuse one fragment.
 * getPermissionState turns a list of permission names into a JSON report.
 */
package com.quasalor.pt.permission

import android.Manifest
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Binder
import android.os.Build
import android.os.Process
import android.provider.Settings
import androidx.core.content.PermissionChecker
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.Utils
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object PermissionHelper {

    /**
     * The lookup and the add both use this tag, so one fragment per fragment manager is found
     * again on later requests.
     */
    const val FRAGMENT_TAG = "PermissionFragment"

    fun hasPermission(permission: String): Boolean {
        // checkCallingOrSelfPermission checks the calling process during an incoming IPC call, and
        // this app itself otherwise.
        val permissionCheckResult = Utils.getApp().checkCallingOrSelfPermission(permission)
        return permissionCheckResult == PackageManager.PERMISSION_GRANTED
    }

    fun hasContactsPermission(): Boolean {
        // Both read and write contact permissions must be granted; either one alone gives false.
        return hasPermission(Manifest.permission.READ_CONTACTS) && hasPermission(Manifest.permission.WRITE_CONTACTS)
    }

    fun hasCallPermission(): Boolean {
        return hasPermission(Manifest.permission.READ_CALL_LOG)
    }

    fun hasRecordPermission(): Boolean {
        return hasPermission(Manifest.permission.RECORD_AUDIO)
    }

    fun hasRecordContactsCallPermission(): Boolean {
        // Evaluation stops at the first missing permission, so a missing audio grant skips the
        // call-log and contacts checks.
        return hasRecordPermission() && hasCallPermission() && hasContactsPermission()
    }

    fun hasContactsAndCallPermission(): Boolean {
        return hasCallPermission() && hasContactsPermission()
    }

    fun hasUseConditionPermission(): Boolean {
        var granted = false
        try {
            // getApplicationInfo can throw NameNotFoundException; it is caught below and leaves
            // granted false.
            val applicationInfo = Utils.getApp().packageManager.getApplicationInfo(Utils.getApp().packageName, 0)
            val appOpsManager = Utils.getApp().getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            // Usage-stats access is an app-op rather than a runtime permission, so it is read
            // through AppOpsManager; only MODE_ALLOWED counts, so MODE_DEFAULT or MODE_IGNORED
            // both give false.
            val mode = appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, applicationInfo.uid, applicationInfo.packageName)
            granted = mode == AppOpsManager.MODE_ALLOWED
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return granted
    }

    fun permissionLook(activity: FragmentActivity) {
        val pm = activity.packageManager
        pm.checkPermission("android.permission.SYSTEM_OVERLAY_WINDOW", activity.packageName)
        val sdk = Build.VERSION.SDK_INT
        // Opens the usage-access settings screen where the user can grant what
        // hasUseConditionPermission checks; nothing here waits for or reads the outcome.
        if (sdk >= Build.VERSION_CODES.LOLLIPOP) {
            val usageIntent = Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
            activity.startActivity(usageIntent)
        }
    }

    fun request(context: LifecycleOwner, permission: String, listener: PermissionListener.() -> Unit) {
        // The receiver lambda sets callbacks on a fresh PermissionListener before the request is
        // sent.
        val listenerInner = PermissionListener().apply(listener)
        getInvisibleFragment(context).request(arrayOf(permission), listenerInner)
    }

    fun request(context: LifecycleOwner, permission: Array<String>, listener: PermissionListener.() -> Unit) {
        val listenerInner = PermissionListener().apply(listener)
        getInvisibleFragment(context).request(permission, listenerInner)
    }

    private fun getInvisibleFragment(context: LifecycleOwner): PermissionFragment {
        val fragmentManager = getFragmentManager(context)
        // Reusing an existing fragment under the tag avoids adding a second request host to the
        // same manager.
        val existedFragment = fragmentManager.findFragmentByTag(FRAGMENT_TAG) as PermissionFragment?
        return if (existedFragment != null) {
            existedFragment
        } else {
            val invisibleFragment = PermissionFragment()
            // commitNowAllowingStateLoss adds the fragment synchronously, so it is attached before
            // request is called on it, and it does not throw after the host's state is saved.
            fragmentManager.beginTransaction().add(invisibleFragment, FRAGMENT_TAG).commitNowAllowingStateLoss()
            invisibleFragment
        }
    }

    private fun getFragmentManager(context: LifecycleOwner): FragmentManager {
        // A Fragment host uses its child manager, so the helper follows that fragment's lifecycle;
        // any other LifecycleOwner is cast to FragmentActivity, which throws ClassCastException
        // for other owner types.
        return if (context is Fragment) {
            context.childFragmentManager
        } else {
            (context as FragmentActivity).supportFragmentManager
        }
    }


    /**
     * 判断通知权限是否开启
     */
    fun isNotificationEnabled(context: Context): Boolean {
        // Below KitKat notifications are always reported as disabled.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return false
        }
        val mAppOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        val appInfo = context.applicationInfo
        val pkg = context.applicationContext.packageName
        val uid = appInfo.uid

        var appOpsClass: Class<*>? = null
        try {
            // The int-taking checkOpNoThrow overload and OP_POST_NOTIFICATION are found by
            // reflection; if either lookup fails, the exception is caught and the result is false.
            appOpsClass = Class.forName(AppOpsManager::class.java.name)
            val checkOpNoThrowMethod = appOpsClass!!.getMethod(
                "checkOpNoThrow", Integer.TYPE, Integer.TYPE, String::class.java
            )
            val opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION")

            // The field is static, so the object passed to get is ignored.
            val value = opPostNotificationValue.get(Int::class.java) as Int
            // Only MODE_ALLOWED counts as enabled.
            return checkOpNoThrowMethod.invoke(
                mAppOps, value, uid, pkg
            ) as Int == AppOpsManager.MODE_ALLOWED

        } catch (e: Exception) {
            e.printStackTrace()
        }

        return false
    }


    fun getPermissionState(context: Context, permissionsTocheck: Array<String>): JSONArray {
        val jsonArray = JSONArray()
        for (permission in permissionsTocheck) {
            try {
                val json = JSONObject()
                // Each entry holds the check time in epoch milliseconds, the permission name and
                // GRANTED or REFUSED; a JSONException drops only that entry, so the array can be
                // shorter than the input.
                json.put("checkTime", System.currentTimeMillis())
                json.put("permissionType", permission)
                if (isGranted(context, permission)) {
                    json.put("isGranted", "GRANTED")
                } else {
                    json.put("isGranted", "REFUSED")
                }
                jsonArray.put(json)
            } catch (e: JSONException) {
                e.printStackTrace()
            }

        }
        return jsonArray
    }

    fun isGranted(ctx: Context, permission: String?): Boolean {
        // A null name is never granted; below Marshmallow any non-null name counts as granted,
        // since runtime checks start at that level.
        return permission != null && (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || PermissionChecker.checkSelfPermission(
            ctx,
            permission
        ) == PackageManager.PERMISSION_GRANTED)

    }

    fun isGranted(ctx: Context, permissions: Array<String>?): Boolean {
        // A null or empty array gives false rather than a vacuous true; otherwise the first
        // permission not granted on Marshmallow or later returns false.
        if (permissions == null || permissions.isEmpty()) {
            return false
        }
        for (permission in permissions) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                PermissionChecker.checkSelfPermission(
                    ctx,
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return false
            }
        }
        return true
    }

    fun checkFloatPermission(context: Context): Boolean {
        // Below Marshmallow the overlay op is read through reflection on Context and
        // AppOpsManager, and any reflective failure gives false.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            try {
                val clazz: Class<*> = Context::class.java
                val field = clazz.getDeclaredField("APP_OPS_SERVICE")
                field.isAccessible = true
                val value = field.get(clazz) as? String ?: return false
                val opsObj = clazz.getMethod("getSystemService", String::class.java).invoke(context, value)
                val opsClass: Class<*> = Class.forName("android.app.AppOpsManager")
                val opField = opsClass.getDeclaredField("MODE_ALLOWED")
                opField.isAccessible = true
                val checkOpMethod = opsClass.getMethod(
                    "checkOp",
                    Integer.TYPE, Integer.TYPE, String::class.java
                )
                // 24 is the app-op code for drawing overlay windows
                val result = checkOpMethod.invoke(opsObj, 24, Binder.getCallingUid(), context.packageName) as Int
                // A result equal to MODE_ALLOWED skips this return and reaches the final true.
                if (result != opField.getInt(opsClass)) {
                    return false
                }
            } catch (ignored: Exception) {
                return false
            }
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            val appOpsManager =
                context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            val status = appOpsManager.checkOpNoThrow(
                "android:system_alert_window", Process.myUid(),
                context.packageName
            )
            return Settings.canDrawOverlays(context) || status == AppOpsManager.MODE_ALLOWED || status == AppOpsManager.MODE_IGNORED
        } else {
            // All other levels from Marshmallow on rely on canDrawOverlays alone.
            return Settings.canDrawOverlays(context)
        }
        return true
    }

    /**
     * Holds the callbacks for one request; each field stays null until its setter runs, and a
     * second call to a setter replaces the stored lambda. onRefuse takes a list of strings and
     * onAllAllowed takes a Boolean.
     */
    class PermissionListener {
        var onAllow: (() -> Unit)? = null
        var onRefuse: ((List<String>) -> Unit)? = null
        var onAllAllowed: ((allAllAllowed: Boolean) -> Unit)? = null

        fun onAllow(action: () -> Unit) {
            onAllow = action
        }

        fun onRefuse(action: (List<String>) -> Unit) {
            onRefuse = action
        }

        fun onAllAllowed(action: (Boolean) -> Unit) {
            onAllAllowed = action
        }
    }
}
