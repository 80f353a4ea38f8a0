package com.quasalor.pt.ui.main

import com.quasalor.pt.bean.ResultDataBean
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * 保存
 * 不做任何操作
 */
class MainViewModelSaveObserver internal constructor() : Observer<ResultDataBean<Any?>> {
    override fun onError(e: Throwable) {}

    override fun onComplete() {}

    /**
     * Nothing is kept from the response, so callers get no success or failure signal.
     */
    override fun onNext(objectResultDataBean: ResultDataBean<Any?>) {}

    override fun onSubscribe(d: Disposable) {}
}
