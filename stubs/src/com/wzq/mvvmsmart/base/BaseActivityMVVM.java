// Stand-in for MVVMSmart's base.BaseActivityMVVM (no registry serves MVVMSmart): binds the layout of initContentView with
// DataBindingUtil, builds the view model from the second type argument, then runs initData and initViewObservable.
package com.wzq.mvvmsmart.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

public abstract class BaseActivityMVVM<V extends ViewDataBinding, VM extends BaseViewModelMVVM> extends AppCompatActivity {
    protected V binding;
    protected VM viewModel;
    private int viewModelId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, initContentView(savedInstanceState));
        Class<VM> type = TypeArgs.of(getClass(), BaseActivityMVVM.class, 1, BaseViewModelMVVM.class);
        viewModel = new ViewModelProvider(this).get(type);
        viewModelId = initVariableId();
        if (binding != null) {
            if (viewModelId != 0) binding.setVariable(viewModelId, viewModel);
            binding.setLifecycleOwner(this);
        }
        initData();
        initViewObservable();
    }

    /** The layout id of the screen. */
    public abstract int initContentView(Bundle savedInstanceState);

    /** The binding variable id the view model is set to; 0 for none. */
    public abstract int initVariableId();

    public void initData() {
    }

    public void initViewObservable() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (binding != null) binding.unbind();
    }
}
