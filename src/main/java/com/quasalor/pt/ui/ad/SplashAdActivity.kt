/*
 * Shows a full-screen splash ad from the ad SDK and reports its outcomes to the app's backend.
 * onCreate binds the views, then initView creates the ad-native object, then initData requests the
 * ad; that order matters because the ad callbacks use the bound views and the request needs the
 * native object. When the ad loads, the hidden container, logo and bottom view are revealed and
 * the ad is drawn into the container. Show and click events, and load or render errors, are each
 * sent through APIService.save. The activity finishes when the ad closes or fails.
 */
package com.quasalor.pt.ui.ad

import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ScreenUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import com.common.frame.utils.ScreenUtil
import com.quasalor.pt.R
import com.quasalor.pt.bean.ResultDataBean
import com.quasalor.pt.http.APIService
import com.quasalor.pt.http.RetrofitClient
import com.quasalor.pt.utils.EventUploadUtils
import com.quasalor.pt.utils.TTAdManagerHolder
import com.wzq.mvvmsmart.utils.RxUtils
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * The screen stays open until an ad callback calls finish; if mTTAdNative is null, the safe-call
 * request is skipped and no callback ever arrives.
 */
class SplashAdActivity : AppCompatActivity() {
    lateinit var splashContainer: ViewGroup
    lateinit var ivLogoAd: View
    /**
     * Created in initView and stays null until then.
     */
    private var mTTAdNative: TTAdNative? = null
    val mCodeId = "YOUR_SPLASH_AD_CODE_ID"

    //是否是模板广告
    private var mIsExpress = false
    /**
     * Passed as the last argument of loadSplashAd, as the time limit for the request.
     */
    private val AD_TIME_OUT = 6000

    lateinit var viewBottom: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_ad)
        splashContainer = findViewById(R.id.splash_container)
        ivLogoAd = findViewById(R.id.iv_logo_ad)
        viewBottom = findViewById(R.id.view_bottom)
        initView()
        initData()
    }

    fun initView() {
        //创建TTAdNative对象
        mTTAdNative = TTAdManagerHolder.get().createAdNative(this)
    }

    fun initData() {
        loadSplashAd()
    }

    /**
     * 加载开屏广告
     */
    private fun loadSplashAd() {
        //1.创建 AdSlot,设置广告参数
        val adSlot: AdSlot
        // The slot asks for the full screen width and the screen height minus 114 dp, leaving room
        // below the ad for the logo and bottom view; for example, at density 3 on a 1080x2340
        // screen, 114 dp is about 342 px, giving a 1080x1998 slot.
        adSlot = if (mIsExpress) {
            AdSlot.Builder() // 模板广告需要设置期望个性化模板广告的大小
                .setCodeId(mCodeId)
                .setExpressViewAcceptedSize(
                    ScreenUtils.getScreenWidth().toFloat(),
                    ScreenUtils.getScreenHeight().toFloat() - ScreenUtil.dip2px(this, 114f)
                )
                .build()
        } else {
            //创建广告位参数
            AdSlot.Builder()
                .setCodeId(mCodeId)
                .setImageAcceptedSize(
                    ScreenUtils.getScreenWidth(),
                    ScreenUtils.getScreenHeight() - ScreenUtil.dip2px(this, 114f)
                )
                .build()
        }
        //2.请求广告，调用开屏广告异步请求接口，对请求回调的广告作渲染处理

        mTTAdNative?.loadSplashAd(adSlot, object : TTAdNative.CSJSplashAdListener {
            // Render success only wires up listeners; the ad itself is shown from
            // onSplashLoadSuccess.
            override fun onSplashRenderSuccess(ad: CSJSplashAd) {
                // Show and click run the same upload pipeline and differ only in the event label
                // passed to setSaveAdData.
                ad.setSplashAdListener(object : CSJSplashAd.SplashAdListener {
                    override fun onSplashAdShow(ad: CSJSplashAd) {
                        // The string template turns a missing key into the text "null" rather than
                        // a null value, so the upload always gets a string.
                        val requestId = "${ad.mediaExtraInfo["request_id"]}"
                        val tagId = "${ad.mediaExtraInfo["tag_id"]}"
                        Log.e("splash_ad", "$requestId   =====  $tagId")
                        // The request is built on the io scheduler and observed on the main
                        // thread; exceptionTransformer is applied between them.
                        RetrofitClient.getInstance().create(APIService::class.java)
                            .save(
                                EventUploadUtils.setSaveAdData(
                                    mCodeId.toString(),
                                    requestId.toString(),
                                    tagId.toString(),
                                    "展示广告"
                                )
                            )
                            .subscribeOn(Schedulers.io())
                            .compose(RxUtils.exceptionTransformer())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(object : Observer<ResultDataBean<Any?>> {
                                override fun onSubscribe(d: Disposable) {}
                                override fun onNext(objectResultDataBean: ResultDataBean<Any?>) {
                                    Log.e("splash_ad", objectResultDataBean.toString())
                                }

                                // Upload errors are dropped here, so a failed report never changes
                                // the ad flow.
                                override fun onError(e: Throwable) {}
                                override fun onComplete() {}
                            })
                    }

                    override fun onSplashAdClick(ad: CSJSplashAd) {
                        val requestId = "${ad.mediaExtraInfo["request_id"]}"
                        val tagId = "${ad.mediaExtraInfo["tag_id"]}"
                        RetrofitClient.getInstance().create(APIService::class.java)
                            .save(
                                EventUploadUtils.setSaveAdData(
                                    mCodeId.toString(),
                                    requestId.toString(),
                                    tagId.toString(),
                                    "点击广告"
                                )
                            )
                            .subscribeOn(Schedulers.io())
                            .compose(RxUtils.exceptionTransformer())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(object : Observer<ResultDataBean<Any?>> {
                                override fun onSubscribe(d: Disposable) {}
                                override fun onNext(objectResultDataBean: ResultDataBean<Any?>) {
                                    Log.e("splash_ad", objectResultDataBean.toString())
                                }

                                override fun onError(e: Throwable) {}
                                override fun onComplete() {}
                            })
                    }

                    // Every close type ends the activity, whatever closeType holds.
                    override fun onSplashAdClose(ad: CSJSplashAd, closeType: Int) {
                        finish()
                    }
                })
                // 4: 下载类广告
                if (ad.interactionType == 4) {
                    // Attached only when interactionType is 4; for other ad types no download
                    // progress is observed.
                    ad.setDownloadListener(object : TTAppDownloadListener {
                        // Starts false and flips to true on the first onDownloadActive call, then
                        // never changes.
                        var hasShow: Boolean = false
                        override fun onIdle() {}
                        override fun onDownloadActive(
                            totalBytes: Long,
                            currBytes: Long,
                            fileName: String,
                            appName: String
                        ) {
                            if (!hasShow) {
                                hasShow = true
                            }
                        }

                        override fun onDownloadPaused(
                            totalBytes: Long,
                            currBytes: Long,
                            fileName: String,
                            appName: String
                        ) {
                        }

                        override fun onDownloadFailed(
                            totalBytes: Long,
                            currBytes: Long,
                            fileName: String,
                            appName: String
                        ) {
                        }

                        override fun onInstalled(fileName: String, appName: String) {}
                        override fun onDownloadFinished(
                            totalBytes: Long,
                            fileName: String,
                            appName: String
                        ) {
                        }
                    })
                }
            }

            // The three views are made visible before showSplashView draws into splashContainer,
            // so the ad appears in a shown container alongside the logo and bottom view.
            override fun onSplashLoadSuccess(ad: CSJSplashAd?) {
                splashContainer.visibility = View.VISIBLE
                ivLogoAd.visibility = View.VISIBLE
                viewBottom.visibility = View.VISIBLE
                ad?.showSplashView(splashContainer)
            }

            // Sends the error code prefixed with a dollar sign, so code 4011 becomes "$4011",
            // along with a fixed label and the SDK's message, through setSaveAdData2.
            override fun onSplashLoadFail(error: CSJAdError) {
                RetrofitClient.getInstance().create(APIService::class.java)
                    .save(
                        EventUploadUtils.setSaveAdData2(
                            mCodeId.toString(),
                            "$" + error.code,
                            "穿山甲错误码",
                            error.msg.toString()
                        )
                    )
                    .subscribeOn(Schedulers.io())
                    .compose(RxUtils.exceptionTransformer())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<ResultDataBean<Any?>> {
                        override fun onSubscribe(d: Disposable) {}
                        override fun onNext(objectResultDataBean: ResultDataBean<Any?>) {
                            Log.e("splash_ad", objectResultDataBean.toString())
                        }

                        override fun onError(e: Throwable) {}
                        override fun onComplete() {}
                    })
                // finish runs right after subscribing and does not wait for the upload to return.
                finish()
            }

            // A render failure is reported with the same fields as a load failure; the possibly
            // null ad object is not used.
            override fun onSplashRenderFail(ad: CSJSplashAd?, error: CSJAdError) {
                RetrofitClient.getInstance().create(APIService::class.java)
                    .save(
                        EventUploadUtils.setSaveAdData2(
                            mCodeId.toString(),
                            "$" + error.code,
                            "穿山甲错误码",
                            error.msg.toString()
                        )
                    )
                    .subscribeOn(Schedulers.io())
                    .compose(RxUtils.exceptionTransformer())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<ResultDataBean<Any?>> {
                        override fun onSubscribe(d: Disposable) {}
                        override fun onNext(objectResultDataBean: ResultDataBean<Any?>) {
                            Log.e("splash_ad", objectResultDataBean.toString())
                        }

                        override fun onError(e: Throwable) {}
                        override fun onComplete() {}
                    })
                // As with a load failure, the activity closes at once while the error upload is
                // still in flight.
                finish()
            }
        }, AD_TIME_OUT)
    }
}
