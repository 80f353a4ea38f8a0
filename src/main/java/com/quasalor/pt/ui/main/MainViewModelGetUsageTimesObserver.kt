package com.quasalor.pt.ui.main

import android.text.TextUtils
import com.quasalor.pt.bean.ResultDataBean
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * 获取翻译次数
 */
class MainViewModelGetUsageTimesObserver internal constructor(private val type: String, private val viewModel: MainViewModel) : Observer<ResultDataBean<Any?>> {
    override fun onError(e: Throwable) {}

    override fun onComplete() {}

    override fun onNext(objectResultDataBean: ResultDataBean<Any?>) {
        // For type "si" only the result code goes to siCode; any other type publishes the whole
        // result to frequency.
        if (TextUtils.equals("si", type)) {
            viewModel.siCode.value = objectResultDataBean.code
        } else {
            viewModel.frequency.value = objectResultDataBean
        }
    }

    override fun onSubscribe(d: Disposable) {}
}
