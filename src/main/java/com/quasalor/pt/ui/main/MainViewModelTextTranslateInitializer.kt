package com.quasalor.pt.ui.main

import androidx.lifecycle.MutableLiveData
import com.quasalor.pt.bean.TextTranslate

/**
 * Each call yields a new, empty LiveData for text translation results.
 */
internal object MainViewModelTextTranslateInitializer : Function0<MutableLiveData<TextTranslate>> {
override fun invoke(): MutableLiveData<TextTranslate> = MutableLiveData()
}
