// Stand-in for MVVMSmart's base.BaseViewModel (no registry serves MVVMSmart): a view model whose getDefUI().getMsgEvent() carries Messages to its BaseFragment.
package com.wzq.mvvmsmart.base;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.wzq.mvvmsmart.event.Message;

public class BaseViewModel extends ViewModel {
    private final UIChangeLiveData defUI = new UIChangeLiveData();

    public UIChangeLiveData getDefUI() {
        return defUI;
    }

    public static class UIChangeLiveData {
        private final MutableLiveData<Message> msgEvent = new MutableLiveData<>();

        public MutableLiveData<Message> getMsgEvent() {
            return msgEvent;
        }
    }
}
