/*
 * Hosts one camera fragment in the activity's fragment_layout container and offers a helper that
 * picks a folder for captured media. initData builds the fragment list, then shows the entry at
 * position 0. If a fragment is already registered under that position's tag, it is shown again
 * rather than added twice. getOutputDirectory prefers an app-named folder under the first external
 * media directory and otherwise falls back to internal files storage.
 */
package com.quasalor.pt.ui.camera;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.quasalor.pt.R;
import com.quasalor.pt.databinding.ActivityCameraBinding;
import com.quasalor.pt.ui.fragment.CameraFragment;
import com.wzq.mvvmsmart.base.BaseActivityMVVM;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CameraActivity extends BaseActivityMVVM<ActivityCameraBinding, CameraAcViewModel> {

    private List<Fragment> mFragments;
    public static String KEY_EVENT_ACTION = "key_event_action";
    public static String KEY_EVENT_EXTRA = "key_event_extra";

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_camera;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void initData() {
        super.initData();
        // The list must be filled before commitAllowingStateLoss runs, because the add branch
        // reads the fragment from it by index.
        mFragments = new ArrayList<>();
        mFragments.add(new CameraFragment());
        commitAllowingStateLoss(0);
    }

    private void commitAllowingStateLoss(int position) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // The tag is the position as a string, so position 0 looks up tag "0".
        Fragment currentFragment = getSupportFragmentManager().findFragmentByTag("" + position);
        if (currentFragment != null) {
            ft.show(currentFragment);
        } else {
            ft.add(R.id.fragment_layout, mFragments.get(position), "" + position);
        }
        // This commit is allowed to run after the activity state is saved; the trade-off is that
        // the change can be lost if that state is later restored.
        ft.commitAllowingStateLoss();
    }
    public static File getOutputDirectory(Context context)
    {
        Context appContext = context.getApplicationContext();
        File[] mediaDirs = context.getExternalMediaDirs();
        File appMediaDir = null;
        if (mediaDirs != null && mediaDirs.length > 0)
        {
            appMediaDir = new File(mediaDirs[0], appContext.getResources().getString(R.string.app_name));
            appMediaDir.mkdirs();
        }
        // mkdirs can fail or the media directory can be missing, so existence is checked before
        // the folder is returned; otherwise the result is getFilesDir().
        if (appMediaDir != null && appMediaDir.exists())
            return appMediaDir;
        else
            return appContext.getFilesDir();
    }

}
