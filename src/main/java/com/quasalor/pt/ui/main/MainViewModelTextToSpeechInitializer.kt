package com.quasalor.pt.ui.main

import androidx.lifecycle.MutableLiveData
import com.quasalor.pt.bean.LanguageRead

/**
 * Each call yields a new, empty LiveData for text-to-speech language entries.
 */
internal object MainViewModelTextToSpeechInitializer : Function0<MutableLiveData<List<LanguageRead>>> {
override fun invoke(): MutableLiveData<List<LanguageRead>> = MutableLiveData()
}
