// Stand-in for RxPermissions' com.tbruyelle.rxpermissions2.RxPermissions (no registry serves RxPermissions): requestEach asks the
// system for the missing permissions through a headless fragment and emits one Permission per name, then completes.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

@SuppressWarnings("deprecation")
public class RxPermissions {
    private final FragmentManager fragmentManager;
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
        this.fragmentManager = activity.getSupportFragmentManager();
    }

    public RxPermissions(Fragment fragment) {
        this.activity = fragment.requireActivity();
        this.fragmentManager = fragment.getChildFragmentManager();
    }

    public Observable<Permission> requestEach(String... permissions) {
        return Observable.create(emitter -> {
            List<String> missing = new ArrayList<>();
            for (String p : permissions) {
                // Already granted permissions are emitted at once and the rest only after the
                // system dialog answers, so the emission order can differ from the requested
                // order, which RxPermissions keeps.
                if (activity.checkSelfPermission(p) == PackageManager.PERMISSION_GRANTED) emitter.onNext(new Permission(p, true, false));
                else missing.add(p);
            }
            if (missing.isEmpty()) {
                emitter.onComplete();
                return;
            }
            RequestFragment f = new RequestFragment();
            f.emitter = emitter;
            f.missing = missing.toArray(new String[0]);
            fragmentManager.beginTransaction().add(f, "RxPermissions").commitAllowingStateLoss();
        });
    }

    /** Headless fragment that makes the system request and emits its result. */
    public static class RequestFragment extends Fragment {
        ObservableEmitter<Permission> emitter;
        String[] missing;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (missing != null) requestPermissions(missing, 42);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] results) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (emitter == null) return;
            for (int i = 0; i < names.length; i++) {
                boolean granted = results[i] == PackageManager.PERMISSION_GRANTED;
                emitter.onNext(new Permission(names[i], granted, !granted && shouldShowRequestPermissionRationale(names[i])));
            }
            emitter.onComplete();
        }
    }
}
