// Stand-in for MVVMSmart's base.BaseViewModelMVVM (no registry serves MVVMSmart): the Application-bound view model of BaseActivityMVVM screens.
package com.wzq.mvvmsmart.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

public class BaseViewModelMVVM extends AndroidViewModel {
    public BaseViewModelMVVM(@NonNull Application application) {
        super(application);
    }
}
