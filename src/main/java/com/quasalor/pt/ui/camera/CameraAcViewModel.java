/*
 * Empty view model for the camera screen; it only passes the Application to its base class.
 */
package com.quasalor.pt.ui.camera;

import android.app.Application;

import androidx.annotation.NonNull;

import com.wzq.mvvmsmart.base.BaseViewModelMVVM;

public class CameraAcViewModel extends BaseViewModelMVVM {
    public CameraAcViewModel(@NonNull Application application)
    {
        super(application);
    }
}
