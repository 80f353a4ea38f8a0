package com.quasalor.pt.ui.main

import android.util.Log
import com.quasalor.pt.bean.ResultDataBean
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * si次数提交
 */
class MainViewModelSiTimesObserver internal constructor() : Observer<ResultDataBean<Any?>> {
    override fun onError(e: Throwable) {}

    override fun onComplete() {}

    /**
     * Success is only logged; errors are ignored and no LiveData is updated.
     */
    override fun onNext(objectResultDataBean: ResultDataBean<Any?>) {
        Log.d("rnd", "chengg");
    }

    override fun onSubscribe(d: Disposable) {}
}
