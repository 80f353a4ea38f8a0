/*
 * Requests Android runtime permissions through RxPermissions and reports the outcome through
 * OnPermissionListener. Each result fires one per-permission callback, and onFinish fires once
 * every requested name has been answered. Other helpers read the current grant state without
 * prompting. They check single or multiple permissions, notification enablement via AppOpsManager
 * reflection, and a JSON snapshot of named permissions.
 */
package com.quasalor.pt.utils;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.PermissionChecker;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PermissionsHelper {
    /**
     * Requested together by getAllPermissions. The field is public, static and not final, so any
     * caller can replace the array that later requests use.
     */
    public static String[] ALL_PERMISSIONS = {
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.READ_CALL_LOG,
            Manifest.permission.READ_SMS,
    };

    public static void checkCameraPermission(FragmentActivity activity, OnPermissionListener listener) {
        checkPermission(activity, new String[]{
                Manifest.permission.CAMERA
        }, listener);
    }

    public static void getAllPermissions(FragmentActivity activity, OnPermissionListener listener) {
        checkPermission(activity, ALL_PERMISSIONS, listener);
    }

    /**
     * 申请单个或多个权限
     *
     * @param activity    上下文
     * @param permissions 权限名称数组
     * @param listener    回调监听
     */

    public static void checkPermission(FragmentActivity activity, String[] permissions, OnPermissionListener listener) {
        RxPermissions rxPermissions = new RxPermissions(activity);
        getPermission(rxPermissions, permissions, listener);
    }

    public static void checkPermission(Fragment fragment, String[] permissions, OnPermissionListener listener) {
        RxPermissions rxPermissions = new RxPermissions(fragment);
        getPermission(rxPermissions, permissions, listener);
    }

    /**
     * Both checkPermission overloads end here. requestEach emits one Permission per requested
     * name, and this Consumer sorts each one into three lists. The lists belong to this
     * subscriber, so every call starts with empty lists. onFinish is only reached from accept, so
     * it never fires if nothing is emitted.
     */
    private static void getPermission(RxPermissions rxPermissions, final String[] permissions, final OnPermissionListener listener) {
        rxPermissions.requestEach(permissions).subscribe(new Consumer<Permission>() {
            List<Permission> allowed = new ArrayList<>();
            List<Permission> refused = new ArrayList<>();
            List<Permission> neverAsk = new ArrayList<>();

            @Override
            public void accept(Permission permission) throws Exception {
                // A denied permission whose rationale flag is still true can be asked again.
                // Otherwise it is counted as refused with never-ask-again.
                if (permission.granted) {
                    allowed.add(permission);
                    listener.onAllow(permission);
                } else if (permission.shouldShowRequestPermissionRationale) {
                    refused.add(permission);
                    listener.onRefuse(permission);
                } else {
                    neverAsk.add(permission);
                    listener.onRefuseAndNeverAskAgain(permission);
                }

                // With three requested names, the third emission brings the total to 3 and
                // onFinish fires once with the three lists as arrays. Earlier emissions only fire
                // their per-permission callbacks.
                if ((allowed.size() + refused.size() + neverAsk.size()) == permissions.length) {
                    listener.onFinish(allowed.toArray(new Permission[allowed.size()]), refused.toArray(new Permission[refused.size()]), neverAsk.toArray(new Permission[neverAsk.size()]));
                }
            }

        });
    }

    /**
     * 判断通知权限是否开启
     *
     * @return 是否开启
     */
    public static boolean isNotificationEnabled(Context context) {

        // Devices below KitKat are always reported as not enabled. The AppOpsManager checks below
        // are not attempted there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return false;
        }

        AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;

        Class appOpsClass;

        try {
            // checkOpNoThrow(int, int, String) and the OP_POST_NOTIFICATION field are looked up by
            // name through reflection. If either lookup or the invoke throws, the catch prints the
            // trace and the method returns false.
            appOpsClass = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow",
                    Integer.TYPE, Integer.TYPE, String.class);
            Field opPostNotification = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");

            // OP_POST_NOTIFICATION is read with getInt. For a static field the object argument is
            // ignored, so passing Integer.class has no effect on the value.
            int value = opPostNotification.getInt(Integer.class);
            // Only MODE_ALLOWED counts as enabled. Any other mode returned for this uid and
            // package gives false.
            return ((int) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;

    }

    /**
     * Output keeps input order, one name per Permission. Calling it with no arguments returns an
     * empty array.
     */
    public static String[] getPermissionStr(Permission... permissions) {
        String[] permissionStr = new String[permissions.length];
        for (int i = 0; i < permissions.length; i++) {
            permissionStr[i] = permissions[i].name;
        }
        return permissionStr;
    }


    /**
     * Gives no-op bodies for the three per-permission callbacks. A subclass only has to implement
     * onFinish.
     */
    public abstract static class OnSimplePermissionListener implements OnPermissionListener {
        //用户同意给予权限后回调
        @Override
        public void onAllow(Permission permission) {

        }

        //用户拒绝给予权限后回调
        @Override
        public void onRefuse(Permission permission) {

        }

        //用户拒绝给予权限并选择不再提示给予权限后回调
        @Override
        public void onRefuseAndNeverAskAgain(Permission permission) {

        }

    }


    public interface OnPermissionListener {
        //用户同意给予权限后回调
        void onAllow(Permission permission);

        //用户拒绝给予权限后回调
        void onRefuse(Permission permission);

        //用户拒绝给予权限并选择不再提示给予权限后回调
        void onRefuseAndNeverAskAgain(Permission permission);

        //最终回调状况，包含所有权限结果
        void onFinish(Permission[] allowArray, Permission[] refuseArray, Permission[] refuseAndNeverAskArray);
    }


    /**
     * 获取指定权限的状态
     *
     * @param context 上下文
     *
     * @return checkTime    检测当前状态的时间戳
     * permissionType      权限名称
     * isGranted           是否获得权限
     */
    public static JSONArray getPermissionState(Context context, String[] allPermission) {
        // Each entry holds its own checkTime, taken separately per permission, plus the name and
        // the string "GRANTED" or "REFUSED". A JSONException drops only that entry, so the array
        // can be shorter than the input.
        JSONArray permissionArr = new JSONArray();

        for (int i = 0; i < allPermission.length; i++) {
            try {
                JSONObject permission = new JSONObject();
                permission.put("checkTime", System.currentTimeMillis());
                permission.put("permissionType", allPermission[i]);
                if (PermissionsHelper.isGranted(context, allPermission[i])) {
                    permission.put("isGranted", "GRANTED");
                } else {
                    permission.put("isGranted", "REFUSED");
                }
                permissionArr.put(permission);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return permissionArr;
    }

    /**
     * 当前权限是否允许
     */
    public static boolean isGranted(Context context, String permission) {
        // A null name is never granted. Below Android M every non-null name counts as granted,
        // because checkSelfPermission is then skipped.
        if (permission == null) return false;
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || PermissionChecker.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /***
     * 判断多个权限是否全部同意授权
     */
    public static boolean isGranted(Context context, String[] permissions) {
        // A null or empty array returns false rather than true. Otherwise the loop stops at the
        // first permission that is not granted, under the same M version rule as the single-name
        // overload.
        if (permissions != null && permissions.length != 0) {
            for (String permission : permissions) {
                boolean granted = Build.VERSION.SDK_INT < Build.VERSION_CODES.M || PermissionChecker.checkSelfPermission(context, permission) == PermissionChecker.PERMISSION_GRANTED;
                if (!granted) {
                    return false;
                }
            }

            return true;
        } else {
            return false;
        }
    }
}
