package com.quasalor.pt.ui.main

import androidx.lifecycle.MutableLiveData

/**
 * Each call yields a new, empty LiveData for the si result code.
 */
internal object MainViewModelSiCodeInitializer : Function0<MutableLiveData<String>> {
override fun invoke(): MutableLiveData<String> = MutableLiveData()
}
