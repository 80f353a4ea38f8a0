// Stand-in for XXPermissions' com.hjq.permissions.XXPermissions (no registry serves XXPermissions): checks permissions and
// asks the system for the missing ones (through the activity's result registry, or a headless fragment for a plain
// Activity), reporting the granted and the denied ones.
package com.hjq.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

@SuppressWarnings("deprecation")
public final class XXPermissions {
    private static final AtomicInteger SEQ = new AtomicInteger();
    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Activity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(String[] names) {
        for (String n : names) if (!permissions.contains(n)) permissions.add(n);
        return this;
    }

    public void request(OnPermissionCallback callback) {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) if (!isGranted(activity, p)) missing.add(p);
        if (missing.isEmpty()) {
            callback.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        // Every missing permission goes to the runtime request here, MANAGE_EXTERNAL_STORAGE
        // included, which Android does not grant that way, unlike XXPermissions, which opens the
        // system settings page for such special permissions.
        String[] ask = missing.toArray(new String[0]);
        if (activity instanceof ComponentActivity) {
            AtomicReference<ActivityResultLauncher<String[]>> launcher = new AtomicReference<>();
            launcher.set(((ComponentActivity) activity).getActivityResultRegistry().register("XXPermissions#" + SEQ.incrementAndGet(),
                    new ActivityResultContracts.RequestMultiplePermissions(), answers -> {
                        launcher.get().unregister();
                        report(activity, permissions, answers, callback);
                    }));
            launcher.get().launch(ask);
            return;
        }
        RequestFragment f = new RequestFragment();
        f.callback = callback;
        f.requested = new ArrayList<>(permissions);
        f.missing = ask;
        activity.getFragmentManager().beginTransaction().add(f, "XXPermissions").commitAllowingStateLoss();
    }

    static void report(Activity a, List<String> requested, Map<String, Boolean> answers, OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String p : requested) {
            Boolean answer = answers.get(p);
            ((answer != null ? answer : isGranted(a, p)) ? granted : denied).add(p);
        }
        if (!granted.isEmpty()) callback.onGranted(granted, denied.isEmpty());
        if (!denied.isEmpty()) {
            boolean never = false;
            for (String p : denied) never |= isPermanentDenied(a, p);
            callback.onDenied(denied, never);
        }
    }

    public static boolean isGranted(Context context, String[] names) {
        for (String n : names) if (!isGranted(context, n)) return false;
        return true;
    }

    private static boolean isGranted(Context context, String name) {
        if (Permission.MANAGE_EXTERNAL_STORAGE.equals(name) && Build.VERSION.SDK_INT >= 30) {
            return Environment.isExternalStorageManager();
        }
        return context.checkSelfPermission(name) == PackageManager.PERMISSION_GRANTED;
    }

    /** Denied, and the system would no longer show its request for it. */
    public static boolean isPermanentDenied(Activity activity, String name) {
        return !isGranted(activity, name) && !activity.shouldShowRequestPermissionRationale(name);
    }

    public static boolean isDoNotAskAgainPermissions(Activity activity, String name) {
        return isPermanentDenied(activity, name);
    }

    /** Headless fragment that makes the system request for a plain Activity and reports its result. */
    public static final class RequestFragment extends Fragment {
        OnPermissionCallback callback;
        List<String> requested;
        String[] missing;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (missing == null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(missing, 1024);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] names, int[] results) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            Map<String, Boolean> answers = new HashMap<>();
            for (int i = 0; i < names.length; i++) answers.put(names[i], results[i] == PackageManager.PERMISSION_GRANTED);
            if (callback != null) report(getActivity(), requested, answers, callback);
        }
    }
}
