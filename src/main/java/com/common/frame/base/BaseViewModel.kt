/*
 * Holds one-shot events that a page observes to show or hide loading, show toasts and tips,
 * receive data events and finish itself. It also has helpers that run coroutines and network calls
 * and report through those events.
 */
package com.common.frame.base

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.common.frame.bean.Data
import com.common.frame.bean.HttpResponse
import com.common.frame.bean.SingleLiveEvent
import com.common.frame.bean.TipsEvent
import com.common.frame.bean.ToastBean
import com.common.frame.extension.launchCatch
import com.common.frame.net.ApiException
import com.common.frame.net.NetLaunchManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * @Description 基类ViewModel，页面（BaseActivity/BaseFragment）观察下面的事件
 */
open class BaseViewModel : ViewModel() {

    /** 显示加载框，值为提示文字 */
    val showLoadingDialog = SingleLiveEvent<String>()

    /** 关闭加载框 */
    val dismissLoadingDialog = SingleLiveEvent<Any?>()

    val toastEvent = SingleLiveEvent<String>()

    val customToastEvent = SingleLiveEvent<ToastBean>()

    /**
     * The page shows this event in its TipsDialog, and the dialog's result comes back through the
     * page's onTipsEvent.
     */
    val tipsEvent = SingleLiveEvent<TipsEvent>()

    /** 页面在 handleEvent(action, result) 中处理 */
    val dataEvent = SingleLiveEvent<Data>()

    /** 关闭页面 */
    val finishEvent = SingleLiveEvent<Any?>()

    /**
     * 页面传入的参数（Fragment 的 arguments、Activity 的 intent extras），子类按需读取
     */
    open fun setExtras(bundle: Bundle?) {
    }

    /**
     * The arguments come in the order result, action, which is the reverse of Data's constructor.
     */
    fun setDataEvent(result: Any, action: String) {
        dataEvent.value = Data(action, result)
    }

    /**
     * 主线程协程，随 ViewModel 清除而取消；块中抛出的异常被捕获并打印
     */
    fun launchUI(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launchCatch(block = block)

    /**
     * 请求接口：showDialog 时请求期间显示加载框（提示 loadingText），timeout 毫秒后超时（0 为不限）；
     * 成功时 onSuccess 收到 data，失败时 onError（默认 toast 提示）
     */
    fun <T> request(
        call: suspend () -> HttpResponse<T>,
        loadingText: String = "加载中...",
        showDialog: Boolean = true,
        timeout: Long = 0,
        onError: (ApiException) -> Unit = { toastEvent.value = it.msg },
        onSuccess: (T) -> Unit
    ): Job = launchUI {
        // The loading event is set before the call, and the dismiss event is sent in finally, so
        // the dialog closes whether the call returns, throws or is cancelled.
        if (showDialog) showLoadingDialog.value = loadingText
        try {
            NetLaunchManager.execute(call, timeout, onError, onSuccess)
        } finally {
            if (showDialog) dismissLoadingDialog.call()
        }
    }
}
