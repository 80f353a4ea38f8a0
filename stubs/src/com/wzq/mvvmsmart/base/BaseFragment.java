// Stand-in for MVVMSmart's base.BaseFragment (no registry serves MVVMSmart): inflates layoutId (bound with DataBindingUtil when the
// layout has a binding), builds the view model from the first type argument, hands its getDefUI().getMsgEvent() Messages to
// handleEvent, and calls initView once the view exists.
package com.wzq.mvvmsmart.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.wzq.mvvmsmart.event.Message;

public abstract class BaseFragment<VM extends BaseViewModel, VB extends ViewDataBinding> extends Fragment {
    protected VM viewModel;
    protected VB binding;

    public abstract int layoutId();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, layoutId(), container, false);
        return binding != null ? binding.getRoot() : inflater.inflate(layoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Class<VM> type = TypeArgs.of(getClass(), BaseFragment.class, 0, BaseViewModel.class);
        viewModel = new ViewModelProvider(this).get(type);
        if (binding != null) binding.setLifecycleOwner(getViewLifecycleOwner());
        viewModel.getDefUI().getMsgEvent().observe(getViewLifecycleOwner(), msg -> {
            if (msg != null) handleEvent(msg);
        });
        initView(savedInstanceState);
    }

    public void initView(@Nullable Bundle savedInstanceState) {
    }

    public void handleEvent(@NonNull Message msg) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (binding != null) binding.unbind();
    }
}
