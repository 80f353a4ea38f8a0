package com.quasalor.pt.ui.main

import androidx.lifecycle.MutableLiveData
import com.quasalor.pt.bean.TranslationListBean

/**
 * Each call yields a new, empty LiveData for the translation list.
 */
internal object MainViewModelTranslationListInitializer : Function0<MutableLiveData<TranslationListBean>> {
override fun invoke(): MutableLiveData<TranslationListBean> = MutableLiveData()
}
