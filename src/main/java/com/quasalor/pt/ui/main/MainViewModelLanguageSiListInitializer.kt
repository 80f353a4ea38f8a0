package com.quasalor.pt.ui.main

import androidx.lifecycle.MutableLiveData
import com.quasalor.pt.bean.SupprotLanguageBean

/**
 * Each call yields a new, empty LiveData for the si language list.
 */
internal object MainViewModelLanguageSiListInitializer : Function0<MutableLiveData<SupprotLanguageBean>> {
override fun invoke(): MutableLiveData<SupprotLanguageBean> = MutableLiveData()
}
