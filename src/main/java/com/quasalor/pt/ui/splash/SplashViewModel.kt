/*
 * Fetches the app info for the splash screen with a 5-second timeout and no dialog. Both outcomes
 * post one "appInfo" event on dataEvent, carrying the server's showad flag on success or false on
 * failure. Before posting, both paths run the same one-time startup reset, guarded by
 * isFirstRequestStartData, and start a trial-usage sync. Only the success path stores the response
 * in appInfo and popPage and applies its startup settings.
 */
package com.quasalor.pt.ui.splash

import com.common.frame.base.BaseViewModel
import com.common.frame.bean.Data
import com.quasalor.pt.cache.applyStartupFromAppInfo
import com.quasalor.pt.cache.appInfo
import com.quasalor.pt.cache.clearTranslateRecord
import com.quasalor.pt.cache.isFirstRequestStartData
import com.quasalor.pt.cache.popPage
import com.quasalor.pt.cache.startTime
import com.quasalor.pt.http.NetManager
import com.quasalor.pt.security.TrialUsageManager

class SplashViewModel : BaseViewModel() {

    fun getAppInfo() {
        request(NetManager.getAppInfo(), showDialog = false, timeout = 5000, onError = {
            // 接口失败时不显示广告标记，按 false 下发
            if (isFirstRequestStartData) {
                // The flag is cleared before the reset, so later calls, from either path, skip
                // clearing the translate record and keep the first start time.
                isFirstRequestStartData = false
                clearTranslateRecord()
                startTime = System.currentTimeMillis()
            }
            syncTrialUsageFromServer()
            dataEvent.value = Data("appInfo", false)
        }, onSuccess = {
            appInfo = it
            applyStartupFromAppInfo(it)
            if (isFirstRequestStartData) {
                isFirstRequestStartData = false
                clearTranslateRecord()
                startTime = System.currentTimeMillis()
            }
            popPage = appInfo.popPage
            syncTrialUsageFromServer()
            dataEvent.value = Data("appInfo", it.dataDictionary.showad)
        })
    }

    /**
     * Both outcomes of getAppInfo call this, so the trial usage sync runs even when the app info
     * request fails.
     */
    private fun syncTrialUsageFromServer() {
        launchUI {
            TrialUsageManager.syncAllFromServerIfTokenMode()
        }
    }
}
