/*
 * AdManager is a process-wide singleton that requests and displays ads from the bytedance open ad
 * SDK: splash, single and carousel banners, feed, draw feed, full-screen interstitial and rewarded
 * video. Every loader except the rewarded one first checks account and config flags such as
 * canShowAd, isCloseIndividuation, isMember and appInfo, and reports the outcome through
 * AdListener callbacks. Show, click and error events are logged through NetManager.saveAd. Banner
 * and feed ads and their containers are recorded in two maps keyed by the simple name of their
 * host. init must run first so the ActivityManager observer can destroy a screen's ads when that
 * activity is destroyed.
 */
package com.quasalor.pt.ad

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTClientBidding
import com.bytedance.sdk.openadsdk.TTDrawFeedAd
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener
import com.common.frame.extension.getSimpleName
import com.common.frame.extension.removeFromParent
import com.common.frame.lifecycle.ActivityManager
import com.common.frame.lifecycle.ActivityStateType
import com.common.frame.utils.ScreenUtil
import com.common.frame.utils.StatusBarUtil
import com.common.frame.utils.Utils
import com.common.frame.widget.LoadingDialog
import com.quasalor.pt.bean.BannerItem
import com.quasalor.pt.cache.androidId
import com.quasalor.pt.cache.appInfo
import com.quasalor.pt.cache.canShowAd
import com.quasalor.pt.cache.isCloseIndividuation
import com.quasalor.pt.cache.isMember
import com.quasalor.pt.cache.userInfo
import com.quasalor.pt.http.NetManager
import com.quasalor.pt.utils.TTAdManagerHolder
import com.szsoft.ct.ad.AdAppDownloadListener
import com.szsoft.ct.ad.AdListener
import com.zhpan.bannerview.BannerViewPager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Being an object, adMap and viewMap live for the whole process and are shared by every screen
 * that loads ads through these methods.
 */
object AdManager {

    const val TAG = "MediationAdManager"

    const val APP_ID = "5145650"

    /**
     * Used both as the code id of the splash slot and as the key sent with every splash event to
     * NetManager.saveAd.
     */
    const val SPLASH_AD_KEY = "103498489"

    /**
     * Maps a host simple name, from getSimpleName() of an activity or a view's context, to the ads
     * loaded for that host. Typing the list as TTClientBidding lets it hold both TTNativeExpressAd
     * banners and TTFeedAd feed ads. onDestroy is the only place entries are emptied.
     */
    private val adMap by lazy {
        mutableMapOf<String, MutableList<TTClientBidding>>()
    }

    /**
     * Maps the same kind of host name to the containers currently holding an ad. onDestroy drops
     * one key, and onHideAdView hides every listed container and then empties the map.
     */
    private val viewMap by lazy {
        mutableMapOf<String, MutableList<ViewGroup>>()
    }


    /*
    * 初始化广告
    * */
    fun init(context: Context) {
        // The SDK holder is initialised before the observer is attached, so ads created afterwards
        // come from an initialised SDK.
        TTAdManagerHolder.init(context)
        // Removing before observing means a second call to init re-registers the same lazy
        // observer instead of adding it alongside the first registration.
        ActivityManager.removeObserver(activityObserve)
        ActivityManager.observeForever(activityObserve)
    }


    /**
     * 加载开屏广告
     * */
    fun loadSplashAd(
        activity: Activity,
        viewGroup: ViewGroup,
        callback: AdListener
    ) {
        // Splash is requested only when appInfo.isAdvert is false and isCloseIndividuation()
        // returns false. Otherwise the else branch tells the caller at once to move on.
        if (!appInfo.isAdvert && !isCloseIndividuation()) {
            // Posting defers the request until the container has been laid out, so width and
            // height are measured values rather than 0.
            viewGroup.post {
                // The requested image height adds the status bar to the container height. For
                // example, a 1080 x 2200 container with an 80 px status bar asks for 1080 x 2280.
                val mAdSlot = AdSlot.Builder()
                    .setCodeId(SPLASH_AD_KEY)
                    .setImageAcceptedSize(
                        viewGroup.width,
                        viewGroup.height + StatusBarUtil.getStatusBarHeight(activity)
                    )
                    .build()
                // The splash flow ends in exactly one of three places: onSplashAdClose, one of the
                // two failure callbacks, or the finishing-activity branch. Each of them calls
                // onAdCloseOrNotCanShowAd.
                TTAdSdk.getAdManager().createAdNative(activity)
                    .loadSplashAd(
                        mAdSlot,
                        object : TTAdNative.CSJSplashAdListener {
                            // The view is attached only after rendering succeeds. The interaction
                            // listener is set before the view is added, so show, click and close
                            // events reach the callback.
                            override fun onSplashRenderSuccess(csjSplashAd: CSJSplashAd) {
                                csjSplashAd.setSplashAdListener(object :
                                    CSJSplashAd.SplashAdListener {

                                    override fun onSplashAdShow(csjSplashAd: CSJSplashAd) {
                                        // Missing keys yield the text "null", not null, because
                                        // toString is called on a nullable value.
                                        val requestId = csjSplashAd.mediaExtraInfo["request_id"].toString()
                                        val noticeCode = csjSplashAd.mediaExtraInfo["tag_id"].toString()
                                        callback.onAdShow()
                                        // Show and click use the five-argument saveAd form with a
                                        // label as the last argument. The failure paths below use
                                        // the six-argument form, with the error code in place of
                                        // the notice code and nulls for the request fields.
                                        NetManager.saveAd(
                                            "穿山甲广告", SPLASH_AD_KEY, noticeCode, requestId, "展示广告"
                                        )
                                    }

                                    override fun onSplashAdClick(csjSplashAd: CSJSplashAd) {
                                        val requestId =
                                            csjSplashAd.mediaExtraInfo["request_id"].toString()
                                        val noticeCode = csjSplashAd.mediaExtraInfo["tag_id"].toString()
                                        NetManager.saveAd(
                                            "穿山甲广告", SPLASH_AD_KEY, noticeCode, requestId, "用户点击"
                                        )
                                    }

                                    override fun onSplashAdClose(
                                        csjSplashAd: CSJSplashAd,
                                        closeType: Int
                                    ) {
                                        // The mediation manager is released on close regardless of
                                        // closeType, and only then is the caller told the splash
                                        // is over.
                                        val mediationManager = csjSplashAd.mediationManager
                                        mediationManager?.destroy()
                                        callback.onAdCloseOrNotCanShowAd()
                                    }
                                })
                                // If the activity started finishing while the ad loaded, the view
                                // is never attached and the caller is released directly.
                                if (!activity.isFinishing) {
                                    val view = csjSplashAd.splashView
                                    // A View can have only one parent, so addView would throw if
                                    // the splash view were still attached elsewhere. Detaching it
                                    // first prevents that.
                                    view?.removeFromParent()
                                    viewGroup.removeAllViews()
                                    viewGroup.addView(view)
                                    viewGroup.visibility = View.VISIBLE
                                } else {
                                    callback.onAdCloseOrNotCanShowAd()
                                }
                            }

                            // Load failure and render failure behave the same: they log the SDK
                            // error code and end the splash flow.
                            override fun onSplashLoadFail(csjAdError: CSJAdError) {
                                NetManager.saveAd(
                                    "穿山甲错误码",
                                    SPLASH_AD_KEY,
                                    csjAdError.code.toString(),
                                    null,
                                    null,
                                    "错误码"
                                )
                                callback.onAdCloseOrNotCanShowAd()
                            }

                            // Nothing happens on load. Display waits for onSplashRenderSuccess.
                            override fun onSplashLoadSuccess(csjSplashAd: CSJSplashAd?) {
                            }

                            override fun onSplashRenderFail(
                                csjSplashAd: CSJSplashAd,
                                csjAdError: CSJAdError
                            ) {
                                NetManager.saveAd(
                                    "穿山甲错误码",
                                    SPLASH_AD_KEY,
                                    csjAdError.code.toString(),
                                    null,
                                    null,
                                    "错误码"
                                )
                                callback.onAdCloseOrNotCanShowAd()
                            }
                        },
                        3500
                    )
            }
        } else {
            callback.onAdCloseOrNotCanShowAd()
        }
    }

    /**
     * 加载banner 广告
     * */
    fun loadBannerAd(
        activity: Activity?,
        adKey: String,
        viewGroup: ViewGroup,
        callback: AdListener? = null
    ) {
        // When ads are not allowed, this variant only hides the container. The optional callback
        // is not invoked.
        if (!canShowAd) {
            viewGroup.visibility = View.GONE
            return
        }
        viewGroup.post {
            val mAdSlot: AdSlot =
                AdSlot.Builder().setCodeId(adKey).setImageAcceptedSize(
                    viewGroup.width,
                    viewGroup.height
                ).build()
            // The native loader is created from the application context, while the activity
            // argument is still passed on for the dislike dialog in bindAdListener.
            TTAdManagerHolder.get().createAdNative(Utils.app)
                .loadBannerExpressAd(mAdSlot, object : TTAdNative.NativeExpressAdListener {
                    // On error the container is hidden and the code is logged, but the callback is
                    // not told.
                    override fun onError(code: Int, message: String) {
                        viewGroup.visibility = View.GONE
                        NetManager.saveAd(
                            "穿山甲错误码",
                            adKey,
                            code.toString(),
                            null,
                            null,
                            "错误码"
                        )
                    }

                    // Only the first returned ad is used.
                    override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>) {
                        if (ads.isEmpty()) return
                        // A dislike selection hides and empties the container. The show log comes
                        // from bindAdListener's onRenderSuccess, so the empty override here only
                        // receives the forwarded event.
                        bindAdListener(activity, adKey, ads[0], object : AdListener {
                            override fun onSelected(
                                position: Int,
                                value: String?,
                                enforce: Boolean
                            ) {
                                viewGroup.visibility = View.GONE
                                viewGroup.removeAllViews()
                            }

                            override fun onRenderSuccess(view: View, width: Float, height: Float) {
                            }
                        })
                        // Both the ad and the container are keyed by the simple name of the
                        // container's context, so destroying that host later destroys this ad and
                        // drops the container.
                        viewGroup.context.getSimpleName().mapAddAd(ads[0])
                        viewGroup.context.getSimpleName().mapAddView(viewGroup)
                        callback?.onLoadNativeExpressAdSuccess(ads[0])
                        viewGroup.visibility = View.VISIBLE
                        viewGroup.removeAllViews()
                        // If the express view still sits in another container, that parent is
                        // emptied first so addView does not throw for a view that already has a
                        // parent.
                        if (ads[0].expressAdView.parent == null) {
                            viewGroup.addView(ads[0].expressAdView)
                        } else {
                            val view = ads[0].expressAdView.parent as ViewGroup
                            view.removeAllViews()
                            viewGroup.addView(ads[0].expressAdView)
                        }
                    }
                })
        }
    }

    /*
    * 加载轮播banner 广告
    * */
    fun loadBannerAd(
        activity: Activity?,
        adKey: String,
        bannerView: BannerViewPager<BannerItem>,
        bannerList: MutableList<BannerItem>,
        callback: AdListener? = null
    ) {


        // Unlike the single banner, this variant also notifies onAdClose when ads are disallowed.
        if (!canShowAd) {
            callback?.onAdClose()
            bannerView.visibility = View.GONE
            return
        }
        bannerView.post {
            // One request is made per list item. Each response fills the adView of the item at
            // that index, so a list of 3 items triggers 3 independent loads.
            bannerList.forEachIndexed { index, it ->
                val mAdSlot: AdSlot =
                    AdSlot.Builder().setCodeId(adKey)
                        .setImageAcceptedSize(bannerView.width, bannerView.height).build()
                // This loader uses ActivityManager.currentActivity, not the activity argument.
                TTAdManagerHolder.get().createAdNative(ActivityManager.currentActivity)
                    .loadBannerExpressAd(mAdSlot, object : TTAdNative.NativeExpressAdListener {
                        // A failed request is only logged. Its item keeps whatever adView it had
                        // and the pager is not refreshed.
                        override fun onError(code: Int, message: String) {
                            NetManager.saveAd(
                                "穿山甲错误码",
                                adKey,
                                code.toString(),
                                null,
                                null,
                                "错误码"
                            )
                        }

                        override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>) {
                            if (ads.isEmpty()) return
                            bindAdListener(activity, adKey, ads[0], object : AdListener {

                                override fun onSelected(
                                    position: Int,
                                    value: String?,
                                    enforce: Boolean
                                ) {
                                    // The item removed is the one at the pager's current position.
                                    // With 3 items and page 1 showing, the list shrinks to 2, the
                                    // pager is refreshed, and onAdClose fires only once the list
                                    // is empty.
                                    val page = bannerView.currentItem
                                    bannerList.removeAt(page)
                                    bannerView.refreshData(bannerList)
                                    if (bannerList.isEmpty()) {
                                        callback?.onAdClose()
                                    }
                                }

                                override fun onRenderSuccess(view: View, width: Float, height: Float) {
                                }
                            })
                            // The ad is keyed by the pager's context name and the pager by the
                            // activity's name. When activity is null, only the ad is recorded.
                            bannerView.context.getSimpleName().mapAddAd(ads[0])
                            activity.mapAddView(bannerView)
                            // The two item fields are set before notifyDataSetChanged so the
                            // adapter rebinds that page with the express view.
                            it.isAdd = false
                            it.adView = ads[0].expressAdView
                            bannerView.visibility = View.VISIBLE
                            bannerView.adapter.notifyDataSetChanged()
                            callback?.onLoadNativeExpressAdSuccess(ads[0])
                            // Autoplay starts when the response for the last index arrives,
                            // whatever order the other responses come in. It needs a
                            // FragmentActivity for its lifecycleScope and waits 1 second before
                            // starting the loop with the given interval.
                            if (index == bannerList.size - 1) {
                                (activity as? FragmentActivity)?.lifecycleScope?.launch {
                                    delay(1000)
                                    bannerView.setAutoPlay(true)
                                    bannerView.startLoop()
                                    bannerView.setInterval(3_500)
                                }
                            }
                        }
                    })
            }
        }
    }

    /*
    * 加载信息流广告
    * */
    fun loadFeedAd(
        activity: Activity?,
        adKey: String,
        viewGroup: ViewGroup,
        callback: AdListener? = null
    ) {

        // When disallowed, the container is cleared and hidden and onCloseIndividuation is
        // reported.
        if (!canShowAd) {
            viewGroup.removeAllViews()
            viewGroup.visibility = View.GONE
            callback?.onCloseIndividuation()
            return
        }

        viewGroup.post {
            // If the container has no measured width, the screen width is used instead. For
            // example, width 0 on a 1080 px screen gives a 1080 x height slot, and the height may
            // stay 0.
            var widthDp = viewGroup.width

            if (widthDp == 0) {
                widthDp = ScreenUtil.getScreenWidth()
            }
            val heightDp = viewGroup.height

            val mAdSlot: AdSlot =
                AdSlot.Builder().setCodeId(adKey)
                    .setImageAcceptedSize(widthDp, heightDp).setAdCount(1)
                    .build()
            // The slot asks for one ad, and only ads[0] is used.
            TTAdManagerHolder.get().createAdNative(activity)
                .loadFeedAd(mAdSlot, object : TTAdNative.FeedAdListener {
                    // The error code is logged and then forwarded to the callback's onError.
                    override fun onError(code: Int, message: String) {
                        NetManager.saveAd(
                            "穿山甲错误码",
                            adKey,
                            code.toString(),
                            null,
                            null,
                            "错误码"
                        )
                        callback?.onError(code, message)
                    }

                    override fun onFeedAdLoad(ads: List<TTFeedAd>) {
                        if (ads.isEmpty()) return
                        val ad = ads[0]
                        // The dislike dialog is bound to ActivityManager.currentActivity. A
                        // selection clears and hides the container.
                        ad.setDislikeCallback(
                            ActivityManager.currentActivity,
                            getDislikeCallback(object : AdListener {
                                override fun onSelected(position: Int, value: String?, enforce: Boolean) {
                                    viewGroup.removeAllViews()
                                    viewGroup.visibility = View.GONE
                                }
                            })
                        )
                        val mediationManager = ad.mediationManager
                        // Only express ads are rendered. A non-express result is dropped without
                        // any callback.
                        if (mediationManager.isExpress) { // express 返回的广告布局
                            ad.setExpressRenderListener(activity, adKey, viewGroup, callback)
                            ad.render()
                        }
                    }
                })
        }
    }

    /*
    * 加载竖版信息流广告
    * */
    fun loadDrawFeedAd(
        activity: Activity? = ActivityManager.currentActivity,
        adKey: String,
        viewGroup: ViewGroup,
        show: Boolean = true,
        callback: AdListener? = null
    ) {
       // When disallowed, the container is cleared and hidden and onAdCloseOrNotCanShowAd is
       // reported.
       if (!canShowAd) {
           viewGroup.removeAllViews()
           viewGroup.visibility = View.GONE
           callback?.onAdCloseOrNotCanShowAd()
           return
        }
        viewGroup.post {
            // Same width fallback as loadFeedAd: 0 becomes the screen width, and the height is
            // passed through as measured.
            var widthDp = viewGroup.width
            if (widthDp == 0) {
                widthDp = ScreenUtil.getScreenWidth()
            }
            val heightDp = viewGroup.height
            val mAdSlot: AdSlot =
                AdSlot.Builder().setCodeId(adKey)
                    .setImageAcceptedSize(widthDp, heightDp).setAdCount(1)
                    .build()
            TTAdSdk.getAdManager().createAdNative(activity)
                .loadDrawFeedAd(mAdSlot, object : TTAdNative.DrawFeedAdListener {
                    override fun onError(code: Int, message: String) {
                        NetManager.saveAd(
                            "穿山甲错误码",
                            adKey,
                            code.toString(),
                            null,
                            null,
                            "错误码"
                        )
                        callback?.onError(code, message)
                    }

                    // Both a null list and an empty list end silently, as does an ad without a
                    // mediation manager.
                    override fun onDrawFeedAdLoad(ads: MutableList<TTDrawFeedAd>?) {
                        if (ads.isNullOrEmpty()) return
                        val ad = ads[0]
                        ad.mediationManager?.run {
                            if (isExpress) { // express 返回的广告布局
                                ad.setExpressRenderListener(activity, adKey, viewGroup, callback)
                                // With show false, the render listener is attached but render is
                                // not called here, so this method adds no view and fires no
                                // callback.
                                if (show) {
                                    ad.render()
                                }
                            }
                        }
                    }
                })
        }
    }

    // 加载插屏广告
    fun loadInterstitialAd(
        activity: Activity? = ActivityManager.currentActivity,
        adKey: String,
        canShow: Boolean = appInfo.dataDictionary.showad,
        callback: AdListener? = null,
        showLoading: Boolean = false
    ) {
        // The canShow default is read from appInfo at each call. If any of the three conditions
        // blocks the ad, both "not can show" callbacks fire so the caller can continue.
        if (!canShow || isCloseIndividuation() || isMember()) {
            callback?.onAdCloseOrNotCanShowAd()
            callback?.onAdShowOrNotCanShowAd()
            return
        }
        // The dialog exists only when showLoading is true and activity is non-null. It is
        // non-cancelable, so it must be dismissed by the error or show callbacks below.
        val loading = if (showLoading) activity.loadLoadingDialog() else null
        loading?.show()
        // 插屏广告
        val mAdSlot: AdSlot =
            AdSlot.Builder().setCodeId(adKey)
                .setOrientation(1)
                .setExpressViewAcceptedSize(350f, 300f)
                .build()
        TTAdManagerHolder.get().createAdNative(activity).loadFullScreenVideoAd(
            mAdSlot,
            object : TTAdNative.FullScreenVideoAdListener {
                // After a failed load, the error is logged and forwarded, then the loading dialog
                // is dismissed if it is still showing.
                override fun onError(code: Int, message: String) {
                    NetManager.saveAd(
                        "穿山甲错误码",
                        adKey,
                        code.toString(),
                        null,
                        null,
                        "错误码"
                    )
                    callback?.onError(code, message)
                    if (loading != null && loading.isShowing) {
                        loading.dismiss()
                    }
                }

                // The ad is shown as soon as it loads, without waiting for the cached callbacks,
                // which are left empty.
                override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd) {
                    ad.setFullScreenVideoAdInteractionListener(object :
                        TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
                        // On close the mediation manager is destroyed, then both close callbacks
                        // fire in that order.
                        override fun onAdClose() {
                            ad.mediationManager?.destroy()
                            callback?.onAdClose()
                            callback?.onAdCloseOrNotCanShowAd()
                        }

                        // The dialog stays up until the video is actually visible, and is
                        // dismissed here rather than on load.
                        override fun onAdShow() {
                            if (loading != null && loading.isShowing) {
                                loading.dismiss()
                            }
                            val requestId = ad.mediaExtraInfo["request_id"].toString()
                            val noticeCode = ad.mediaExtraInfo["tag_id"].toString()
                            // The show event is logged with an empty label, the same as the other
                            // render and show logs in this object.
                            NetManager.saveAd(
                                "穿山甲广告",
                                adKey,
                                noticeCode,
                                requestId,
                                ""
                            )
                            callback?.onAdShow()
                            callback?.onAdShowOrNotCanShowAd()
                        }

                        override fun onAdVideoBarClick() {
                        }

                        override fun onVideoComplete() {
                        }

                        // Skipping is forwarded as onAdSkip. The listener here does not destroy
                        // the ad on skip.
                        override fun onSkippedVideo() {
                            callback?.onAdSkip()
                        }
                    });
                    ad.showFullScreenVideoAd(activity)
                }

                override fun onFullScreenVideoCached() {
                }

                override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd) {
                }
            }
        )
    }

    /**
     * Loads and immediately shows a rewarded video. No ad-permission flags are checked. The user
     * id and androidId are passed in the slot, and the non-cancelable dialog is shown whenever
     * activity is non-null.
     */
    fun loadRewardVideoAd(
        activity: Activity? = ActivityManager.currentActivity,
        adKey: String,
        callback: AdListener? = null,
        title: String = ""
    ) {
        val loading = activity.loadLoadingDialog()
        loading?.show()
        val mAdSlot: AdSlot =
            AdSlot.Builder().setCodeId(adKey).setUserID(userInfo.userId)
                .setMediaExtra(androidId)
                .setOrientation(1).build()
        TTAdManagerHolder.get().createAdNative(activity).loadRewardVideoAd(
            mAdSlot,
            object : TTAdNative.RewardVideoAdListener {
                // A failed load dismisses the dialog and logs the code. The callback is not told
                // about the error.
                override fun onError(code: Int, msg: String) {
                    if (loading != null && loading.isShowing) {
                        loading.dismiss()
                    }
                    NetManager.saveAd(
                        "穿山甲错误码",
                        adKey,
                        code.toString(),
                        null,
                        null,
                        "错误码"
                    )
                }

                // The loaded ad is handed to onRewardVideoAdLoad before the interaction listener
                // is attached and the video is shown.
                override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
                    if (loading != null && loading.isShowing) {
                        loading.dismiss()
                    }
                    callback?.onRewardVideoAdLoad(ad)
                    ad.setRewardAdInteractionListener(object :
                        TTRewardVideoAd.RewardAdInteractionListener {
                        override fun onAdShow() {
                            val requestId = ad.mediaExtraInfo["request_id"].toString()
                            val noticeCode = ad.mediaExtraInfo["tag_id"].toString()
                            NetManager.saveAd(
                                "穿山甲广告",
                                adKey,
                                noticeCode,
                                requestId,
                                ""
                            )
                            callback?.onAdShow()
                        }

                        override fun onAdVideoBarClick() {
                        }

                        // The reported flag is whatever onRewardArrived last stored. For example,
                        // closing before any reward arrives reports false.
                        override fun onAdClose() {
                            callback?.onRewardClose(status)
                            ad.mediationManager?.destroy()
                        }

                        override fun onVideoComplete() {
                        }

                        override fun onVideoError() {
                        }

                        // Verification results are ignored. Only onRewardArrived affects the value
                        // passed to onRewardClose.
                        override fun onRewardVerify(
                            rewardVerify: Boolean,
                            rewardAmount: Int,
                            rewardName: String,
                            errorCode: Int,
                            errorMsg: String
                        ) {
                        }

                        override fun onSkippedVideo() {
                        }

                        // This property belongs to the anonymous listener object, so it starts
                        // false for each loaded ad. Kotlin lets onAdClose above read it even
                        // though it is declared later.
                        var status = false
                        override fun onRewardArrived(
                            isRewardValid: Boolean,
                            rewardType: Int,
                            extraInfo: Bundle
                        ) {
                            status = isRewardValid
                        }
                    })
                    ad.showRewardVideoAd(activity)
                }

                override fun onRewardVideoCached() {
                }

                override fun onRewardVideoCached(ttRewardVideoAd: TTRewardVideoAd) {
                }
            }
        )
    }

    /**
     * Attaches logging, dislike handling and, for one interaction type, a download listener to a
     * native express ad. A null ad makes every step a no-op.
     */
    private fun bindAdListener(
        activity: Activity?,
        adKey: String,
        ad: TTNativeExpressAd?,
        callback: AdListener
    ) {
        if (ad != null) {
            ad.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
                // A click logs a "用户点击" event with the ad's request id and tag id.
                override fun onAdClicked(view: View, type: Int) {
                    val requestId = ad.mediaExtraInfo["request_id"].toString()
                    val noticeCode = ad.mediaExtraInfo["tag_id"].toString()
                    NetManager.saveAd(
                        "穿山甲广告",
                        adKey,
                        noticeCode,
                        requestId,
                        "用户点击"
                    )
                }

                override fun onAdShow(view: View?, type: Int) {

                }

                override fun onRenderFail(view: View, msg: String, code: Int) {
                }

                // Render success is the point where banner display is logged. It then forwards the
                // view and size to the caller's listener.
                override fun onRenderSuccess(view: View, width: Float, height: Float) {
                    val requestId = ad.mediaExtraInfo["request_id"].toString()
                    val noticeCode = ad.mediaExtraInfo["tag_id"].toString()
                    NetManager.saveAd(
                        "穿山甲广告",
                        adKey,
                        noticeCode,
                        requestId,
                        ""
                    )
                    callback.onRenderSuccess(view, width, height)
                }
            })
        }
        // The dislike dialog is bound to the given activity, and a selection is forwarded to
        // callback.onSelected.
        ad?.setDislikeCallback(activity, getDislikeCallback(callback))
        // 下载类广告
        if (ad != null && ad.interactionType == 4) {
            // The download listener is an empty subclass, so AdAppDownloadListener's own
            // implementations handle the events.
            ad.setDownloadListener(object : AdAppDownloadListener() {})
        }
    }

    /**
     * Adapts an AdListener to the SDK's dislike callback. Only onSelected is forwarded, while
     * cancel and show are ignored.
     */
    private fun getDislikeCallback(callback: AdListener): TTAdDislike.DislikeInteractionCallback {
        return object : TTAdDislike.DislikeInteractionCallback {
            override fun onSelected(position: Int, value: String?, enforce: Boolean) {
                callback.onSelected(position, value, enforce)
            }

            override fun onCancel() {
            }

            override fun onShow() {
            }
        }
    }

    /**
     * Shared by loadFeedAd and loadDrawFeedAd. The container is filled only on render success,
     * while click, show and render failure are ignored, so a failed render leaves the container
     * unchanged and the callback uninformed.
     */
    private fun TTFeedAd.setExpressRenderListener(
        activity: Activity?,
        adKey: String,
        viewGroup: ViewGroup,
        callback: AdListener?
    ) {
        setExpressRenderListener(object : MediationExpressRenderListener {
            override fun onAdClick() {
            }

            override fun onAdShow() {
            }

            override fun onRenderFail(view: View?, msg: String, code: Int) {
            }

            override fun onRenderSuccess(
                view: View?,
                width: Float,
                height: Float,
                isExpress: Boolean
            ) {
                val requestId = mediaExtraInfo["request_id"].toString()
                val noticeCode = mediaExtraInfo["tag_id"].toString()
                NetManager.saveAd(
                    "穿山甲广告",
                    adKey,
                    noticeCode,
                    requestId,
                    ""
                )
                // The ad view is detached from any previous parent before the container is emptied
                // and refilled, so addView cannot throw.
                adView.removeFromParent()
                viewGroup.removeAllViews()
                viewGroup.addView(adView)
                viewGroup.visibility = View.VISIBLE
                // Both the ad and the container are recorded under the activity's name. With a
                // null activity neither is recorded, so onDestroy never destroys that ad.
                activity.mapAddAd(this@setExpressRenderListener)
                activity.mapAddView(viewGroup)
                callback?.onLoadFeedAdSuccess(this@setExpressRenderListener)
            }
        })
    }


    //加载dialog
    private fun Activity?.loadLoadingDialog(): LoadingDialog? {
        // Returns null for a null activity, so callers use safe calls. Being non-cancelable, the
        // dialog can only be dismissed from code.
        return this?.let { LoadingDialog(it).apply { setCancelable(false) } }
    }


    //生命周期监听，主要是为了随着Activity的销毁，移除map中的广告对象
    private fun Activity?.mapAddAd(ad: TTClientBidding) {
        // A null activity records nothing.
        this?.getSimpleName()?.mapAddAd(ad)
    }

    private fun String.mapAddAd(ad: TTClientBidding) {
        // The list for a key is created on first use. Adding the same ad twice keeps two entries.
        if (adMap[this] == null) adMap[this] = mutableListOf()
        adMap[this]?.add(ad)
    }

    private fun Activity?.mapAddView(view: ViewGroup) {
        this?.getSimpleName()?.mapAddView(view)
    }

    private fun String.mapAddView(view: ViewGroup) {
        // Same create-on-first-use rule as adMap. Containers are never de-duplicated.
        if (viewMap[this] == null) viewMap[this] = mutableListOf()
        viewMap[this]?.add(view)
    }

    /**
     * Drops the host's containers without hiding them. Each of its ads that is a TTNativeExpressAd
     * or TTFeedAd is destroyed; any other TTClientBidding is only removed from the list. The key
     * stays in adMap with an empty list, and the loop stops at the first matching key.
     */
    @Synchronized
    fun onDestroy(simpleName: String) {
        viewMap.remove(simpleName)
        for (item in adMap) {
            if (simpleName == item.key) {
                item.value.forEach { ad ->
                    if (ad is TTNativeExpressAd) ad.destroy()
                    else if (ad is TTFeedAd) ad.destroy()
                }
                item.value.clear()
                break
            }
        }
    }

    /**
     * Hides every recorded container across all hosts and empties viewMap. The ads themselves stay
     * in adMap until their host's onDestroy runs.
     */
    @Synchronized
    fun onHideAdView() {
        for (item in viewMap) {
            item.value.forEach {
                it?.visibility = View.GONE
            }
            item.value.clear()
        }
        viewMap.clear()
    }

    // 监听页面销毁
    private val activityObserve by lazy {
        // Created lazily on first use by init. On each destroy event it looks up the name of the
        // last finished activity, which must equal the getSimpleName keys used when ads were
        // recorded for that activity's ads to be destroyed.
        Observer<ActivityStateType> {
            if (it == ActivityStateType.ACTIVITY_ON_DESTROY) {
                onDestroy(ActivityManager.lastFinishActivityName())
            }
        }
    }

}
