/*
 * Loads the languages offered for photo translation and records photo-translation usage. On
 * success the "comm" list is sorted with SortComparator before it is published through the
 * languageData SingleLiveEvent. On error a toast is posted and the value is set to null, so
 * observers must handle null. getUsageTimes goes through TrialUsageManager in token mode and
 * through a server request otherwise. Neither callback does anything.
 */
package com.quasalor.pt.ui.photograph

import com.common.frame.base.BaseViewModel
import com.common.frame.bean.SingleLiveEvent
import com.quasalor.pt.bean.LanguageData
import com.quasalor.pt.http.NetManager
import com.quasalor.pt.security.TrialUsageManager
import com.quasalor.pt.security.TranslateTokenManager
import com.quasalor.pt.utils.SortComparator
import java.util.Collections

class PhotographViewModel : BaseViewModel() {

    val languageData by lazy { SingleLiveEvent<LanguageData>() }

    fun getPictureLanguage() {
        request(NetManager.getPictureLanguage(), onError = {
            toastEvent.postValue(it.msg)
            languageData.value = null
        }, onSuccess = {
            Collections.sort(it.comm, SortComparator())
            languageData.value = it
        })
    }

    fun getUsageTimes(type: String) {
        if (TranslateTokenManager.useTokenMode) {
            TrialUsageManager.ensureTrialBeforeUseAsync("photoTrans") { }
        } else {
            request(NetManager.getUsageTimes("photoTrans")) { }
        }
    }

    fun pictureTranslate() {

    }

}
