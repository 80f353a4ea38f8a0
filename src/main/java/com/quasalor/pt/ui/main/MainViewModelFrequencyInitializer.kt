package com.quasalor.pt.ui.main

import androidx.lifecycle.MutableLiveData
import com.quasalor.pt.bean.ResultDataBean

/**
 * Each call yields a new, empty LiveData for usage-count results.
 */
internal object MainViewModelFrequencyInitializer : Function0<MutableLiveData<ResultDataBean<Any?>>> {
override fun invoke(): MutableLiveData<ResultDataBean<Any?>> = MutableLiveData()
}
