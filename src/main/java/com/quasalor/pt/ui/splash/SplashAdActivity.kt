/*
 * Shows a splash ad on its own screen. The activity closes when the ad closes or cannot show, and
 * also whenever it stops, so it never stays in the back stack after leaving view.
 */
package com.quasalor.pt.ui.splash

import com.common.frame.base.BaseActivity
import com.common.frame.base.BaseViewModel
import com.quasalor.pt.R
import com.quasalor.pt.ad.AdManager
import com.quasalor.pt.databinding.ActivitySplashAdBinding
import com.szsoft.ct.ad.AdListener

class SplashAdActivity : BaseActivity<BaseViewModel, ActivitySplashAdBinding>() {
    override fun layoutId() = R.layout.activity_splash_ad

    override fun initView() {
        hideToolbar()
    }

    override fun initData() {
        loadAd()
    }

    private fun loadAd() {
        AdManager.loadSplashAd(this, binding.splashContainer, object : AdListener {
            override fun onAdCloseOrNotCanShowAd() {
                finish()
            }
        })
    }

    override fun onStop() {
        super.onStop()
        finish()
    }
}
