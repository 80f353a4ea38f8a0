/*
 * Runs the app's launch screen: it asks for consent to the service and privacy terms, then waits
 * for an EventBus message before fetching start-up settings from the server. Consent is stored in
 * preferences, so later launches skip the dialog and call MyApp.instance.init() at once. An
 * "adLoad" message triggers initData, which sends the start request and a launch event; a good
 * reply is cached into preferences and memory. The reply's advert and individuation flags decide
 * between a splash ad and going straight on. Every path ends in goToMainActivity, which opens the
 * guide on the first start and the main screen after that.
 */
package com.quasalor.pt.ui.guide;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.CacheDiskStaticUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.common.frame.utils.NetworkUtil;
import com.common.frame.utils.ScreenUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.quasalor.pt.MyApp;
import com.quasalor.pt.R;
import com.quasalor.pt.bean.ResultDataBean;
import com.quasalor.pt.bean.StartBean;
import com.quasalor.pt.cache.CacheStoreKt;
import com.quasalor.pt.constant.Constant;
import com.quasalor.pt.http.APIService;
import com.quasalor.pt.http.NetManager;
import com.quasalor.pt.http.RetrofitClient;
import com.quasalor.pt.ui.MainActivity;
import com.quasalor.pt.ui.web.WebViewActivity;
import com.quasalor.pt.utils.AppUtil;
import com.quasalor.pt.utils.ConfirmPopupView;
import com.quasalor.pt.utils.EventUploadUtils;
import com.quasalor.pt.utils.TTAdManagerHolder;
import com.wzq.mvvmsmart.event.Message;
import com.wzq.mvvmsmart.utils.RxUtils;
import com.wzq.mvvmsmart.utils.SPUtils;
import com.wzq.mvvmsmart.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WelcomeActivity extends AppCompatActivity {

    /**
     * 6 * 1000 = 6000, passed as the timeout argument of the splash ad request.
     */
    private static final int AD_TIME_OUT = 6 * 1000;

    /**
     * Splash container, bottom view and logo are made visible only in onSplashLoadSuccess, once an
     * ad has loaded.
     */
    private FrameLayout mSplashContainer;
    private View mViewBottom;
    private ImageView mIvLogoAd;
    private boolean mForceGoMain;
    /**
     * Created anew on each loadSplashAd call from TTAdManagerHolder's shared manager.
     */
    private TTAdNative mTTAdNative;
    public String OAID="";

    /**
     * Used as the ad slot's code id and sent with every ad event report below.
     */
    private String mCodeId = "YOUR_SPLASH_CODE_ID";
    /**
     * Left false, so loadSplashAd always builds the image-size slot.
     */
    private boolean mIsExpress = false; //是否请求模板广告

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration has to happen here, before any "adLoad" message can arrive; onDestroy
        // undoes it.
        EventBus.getDefault().register(this);
        // Translucent status bar is set before setContentView so the layout is drawn under it.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_welcome);
        mSplashContainer = (FrameLayout) findViewById(R.id.splash_container);
        mViewBottom = (View) findViewById(R.id.view_bottom);
        mIvLogoAd = (ImageView) findViewById(R.id.iv_logo_ad);

        // Only the consent step runs here; data loading waits for the "adLoad" message handled in
        // onMessage.
        showAgreementDialog();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Sends the start request and the launch event together; start() runs right after the
     * subscription, not after the reply. Nothing here waits on getOaid, which returns without
     * doing anything.
     */
    private void initData() {
        getOaid();
        NetManager.INSTANCE.getMyInfo();
        Log.e("zsy", OAID);
        Log.e("zsy", CacheStoreKt.getAndroidId());
        // The oaid argument is read from the "oaid" preference, not from the OAID field, and the
        // Android id is passed in two positions. The call runs on the io scheduler and delivers to
        // the main thread, so the callbacks below may touch views and start activities.
        RetrofitClient.getInstance().create(APIService.class).start(CacheStoreKt.getUserId(), "com.quasalor.pt",CacheStoreKt.getAndroidId(), CacheStoreKt.getAndroidId(), CacheStoreKt.getImei(), AppUtil.INSTANCE.getChannel(), "android", DeviceUtils.getSDKVersionName(), DeviceUtils.getManufacturer(), DeviceUtils.getModel(), CacheStoreKt.getMac(), "", SPUtils.getInstance().getString("oaid"), "V1.3.8", NetworkUtil.INSTANCE.isVPN(this)).subscribeOn(Schedulers.io()).compose(RxUtils.exceptionTransformer()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResultDataBean<StartBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResultDataBean<StartBean> result) {
                // The code is compared as the string "200"; only then is any data cached.
                if (result.getCode().equals("200")) {
                    // The whole reply is kept twice: as Gson JSON under "startInfo" and in memory
                    // through setStartData. The keys after it copy single fields for direct reads.
                    SPUtils.getInstance().put("startInfo", CacheStoreKt.getGson().toJson(result.getData()));
                    CacheStoreKt.setStartData(result.getData());
                    Log.e("zsy", "  " + result.getData().isAdvert());
                    // Written through the blankj SPUtils, not the one used for the other keys, so
                    // it must be read back through that same class.
                    com.blankj.utilcode.util.SPUtils.getInstance().put("isad", result.getData().isAdvert());
                    Log.e("zsy", "qidong=" + result.getData().getDataDictionary());
                    SPUtils.getInstance().put("maxSiTimes", result.getData().getMaxSiTimes());
                    SPUtils.getInstance().put("fuwu", result.getData().getDataDictionary().getUserAgree());
                    SPUtils.getInstance().put("yinsi", result.getData().getDataDictionary().getPrivateAgree());
                    SPUtils.getInstance().put("vipagreement", result.getData().getDataDictionary().getPaymentAgree());
                    SPUtils.getInstance().put("payurl", result.getData().getDataDictionary().getUnlockurl());
                    // Prefixing "" turns the payment id into a String before it is stored.
                    SPUtils.getInstance().put("payId", "" + result.getData().getPaymendId());
                    SPUtils.getInstance().put("popPage", result.getData().isPopPage());
                    // Goes to the blankj disk cache rather than to preferences.
                    CacheDiskStaticUtils.put("viptsip", result.getData().getDataDictionary().getPay());
                    SPUtils.getInstance().put("Recordingduration", result.getData().getDataDictionary().getDiscern_autotime());
                    SPUtils.getInstance().put("rurl", result.getData().getDataDictionary().getRurl());
                    SPUtils.getInstance().put("ssfy", result.getData().getDataDictionary().getSsfy());
                    SPUtils.getInstance().put("tscy", result.getData().getDataDictionary().getTscy());
                    SPUtils.getInstance().put("srfy", result.getData().getDataDictionary().getSrfy());
                    SPUtils.getInstance().put("pzfy", result.getData().getDataDictionary().getPzfy());
                    SPUtils.getInstance().put("lyzwz", result.getData().getDataDictionary().getLyzwz());
                    SPUtils.getInstance().put("horn", result.getData().getDataDictionary().getSpeech());
                    // When either isAdvert() or isCloseIndividuation() is true, no ad is
                    // requested; the app moves on at once. Only when both are false does
                    // loadSplashAd run, and its callbacks then handle navigation.
                    if (result.getData().isAdvert() || CacheStoreKt.isCloseIndividuation()) {
                        goToMainActivity();
                    } else {
                        loadSplashAd();
                    }
                } else {
                    // Any code other than "200" shows the server message and then moves on.
                    // Nothing is cached.
                    Toast.makeText(WelcomeActivity.this, result.getMessage(), Toast.LENGTH_SHORT).show();
                    goToMainActivity();
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed start request resets local state, but only the first time: the flag is
                // cleared, so later failures skip this block. It then moves on to the next screen.
                if (CacheStoreKt.isFirstRequestStartData()) {
                    CacheStoreKt.setFirstRequestStartData(false);
                    CacheStoreKt.clearTranslateRecord();
                    CacheStoreKt.setStartTime(System.currentTimeMillis());
                }
                goToMainActivity();
            }

            @Override
            public void onComplete() {

            }
        });
        start();
    }

    /**
     * Mirrors the "isShowAgreement" preference, read again each time showAgreementDialog runs.
     */
    boolean isShowAgreement;

    private void showAgreementDialog() {

        isShowAgreement = SPUtils.getInstance().getBoolean("isShowAgreement");
        // A stored true means consent was given before: the app is initialised and no dialog is
        // built.
        if (isShowAgreement) {
            MyApp.instance.init();
            return;
        }
        // The body text sits in a SpannableStringBuilder so the two agreement titles inside it can
        // carry click handlers.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append("请你务必审慎阅读、充分理解“服务及隐私政策”各条款，包括但不限于:为了向你提供位置等服务,我们需要收集你的设备信息、操作日志等个人信息。你可以在“设置”中查看、变更、删除个人信息并管理你的授权。\n" +
                " 你可阅读《隐私协议》及《用户协议》了解详细信息。如你同意，请点击“同意\"开始接受我们的服务。");

        ConfirmPopupView confirmPopupView = new ConfirmPopupView(this);
        // Both spans open WebViewActivity with the page address in the "url" extra; the privacy
        // page comes from Constant, the user agreement from a fixed address.
        ClickableSpan privcy = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(WelcomeActivity.this, WebViewActivity.class);
                startActivity(intent.putExtra("url", Constant.INSTANCE.getPrivateAgree()));
            }
        };
        ClickableSpan fuwu = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(WelcomeActivity.this, WebViewActivity.class);
                startActivity(intent.putExtra("url", "http://cdn.app.example/translate/userAgree.html"));
            }
        };
        // 链接范围对应文本中的《隐私协议》和《用户协议》
        spannableStringBuilder.setSpan(privcy, 103, 109, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(fuwu, 110, 116, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // On the vivo channel the cancel button is relabelled and counts as consent rather than
        // closing the app.
        final boolean isVIVOChannel = AppUtil.INSTANCE.isViVo();
        confirmPopupView.setTitleContent("服务协议和隐私政策", spannableStringBuilder, null);
        confirmPopupView.setCancelText(isVIVOChannel ? "稍后查看" : "暂不使用");
        confirmPopupView.setConfirmText("同意");
        // Confirming initialises the app and stores the flag, so the next launch takes the early
        // return above.
        confirmPopupView.setListener(new OnConfirmListener() {
            @Override
            public void onConfirm() {
                MyApp.instance.init();
                ToastUtils.showShort("同意");
                SPUtils.getInstance().put("isShowAgreement", true);
            }
        }, new OnCancelListener() {
            // Cancel either acts like confirm (vivo channel) or finishes the activity, leaving no
            // consent stored, so the dialog returns next launch.
            @Override
            public void onCancel() {
                if (isVIVOChannel) {
                    MyApp.instance.init();
                    SPUtils.getInstance().put("isShowAgreement", true);
                } else {
                    finish();
                }
            }
        });

        // Back presses and outside taps are disabled, so the dialog closes only through its two
        // buttons.
        new XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(confirmPopupView)
                .show();
    }

    /**
     * Requests one splash ad and routes every outcome onward: load or render failure reports the
     * error and moves on, and a shown ad moves on when it closes.
     */
    private void loadSplashAd() {

        //step2:创建TTAdNative对象
        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);

        //step5:请求广告，对请求回调的广告作渲染处理
        AdSlot adSlot;
        // The accepted size is the full screen width by the screen height less 114 dp. With a 1080
        // x 2400 px screen at density 3, 114 dp is 342 px, giving 1080 x 2058.
        if (mIsExpress) {
            adSlot = new AdSlot.Builder()
                    .setCodeId(mCodeId)
                    //模板广告需要设置期望个性化模板广告的大小
                    .setExpressViewAcceptedSize(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight() - ScreenUtil.INSTANCE.dip2px(this, 114))
                    .build();
        } else {
            adSlot = new AdSlot.Builder()
                    .setCodeId(mCodeId)
                    .setImageAcceptedSize(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight() - ScreenUtil.INSTANCE.dip2px(this, 114))
                    .build();
        }


        //step6:请求广告，调用开屏广告异步请求接口，对请求回调的广告作渲染处理
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            // Rendering done: the listener attached here reports show and click events and waits
            // for the close before navigating.
            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                csjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                        // The request_id and tag_id values from the ad's extra info are sent with
                        // the code id as a show event. The upload is fire-and-forget: its reply is
                        // only logged and its errors are dropped.
                        String request_id = csjSplashAd.getMediaExtraInfo().get("request_id").toString();
                        String tag_id = csjSplashAd.getMediaExtraInfo().get("tag_id").toString();
                        RetrofitClient.getInstance().
                                        create(APIService.class).
                                        save(EventUploadUtils.setSaveAdData(mCodeId, request_id, tag_id, "展示广告")).
                                        subscribeOn(Schedulers.io()).
                                        compose(RxUtils.exceptionTransformer()).
                                        observeOn(AndroidSchedulers.mainThread()).
                                        subscribe(new Observer<ResultDataBean<Object>>() {
                                            @Override
                                            public void onSubscribe(Disposable d) {

                                            }

                                            @Override
                                            public void onNext(ResultDataBean<Object> result) {
                                                Log.e("zsy", result.toString());
                                            }

                                            @Override
                                            public void onError(Throwable e) {

                                            }

                                            @Override
                                            public void onComplete() {

                                            }
                                        });
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                        // Same report as on show but tagged as a click; the ad stays up and
                        // navigation still waits for the close.
                        String request_id = csjSplashAd.getMediaExtraInfo().get("request_id").toString();
                        String tag_id = csjSplashAd.getMediaExtraInfo().get("tag_id").toString();
                        RetrofitClient.getInstance().
                                        create(APIService.class).
                                        save(EventUploadUtils.setSaveAdData(mCodeId, request_id, tag_id, "点击广告")).
                                        subscribeOn(Schedulers.io()).
                                        compose(RxUtils.exceptionTransformer()).
                                        observeOn(AndroidSchedulers.mainThread()).
                                        subscribe(new Observer<ResultDataBean<Object>>() {
                                            @Override
                                            public void onSubscribe(Disposable d) {

                                            }

                                            @Override
                                            public void onNext(ResultDataBean<Object> result) {
                                                Log.e("zsy", result.toString());
                                            }

                                            @Override
                                            public void onError(Throwable e) {

                                            }

                                            @Override
                                            public void onComplete() {

                                            }
                                        });
                    }

                    // Any close type, whether skipped, timed out or otherwise, leads to the next
                    // screen.
                    @Override
                    public void onSplashAdClose(CSJSplashAd csjSplashAd, int closeType) {
                        goToMainActivity();
                    }
                });
            }

            // The hidden views become visible only now, so a failed load never shows an empty ad
            // frame.
            @Override
            public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {
                mSplashContainer.setVisibility(View.VISIBLE);
                mViewBottom.setVisibility(View.VISIBLE);
                mIvLogoAd.setVisibility(View.VISIBLE);
                //把SplashView 添加到ViewGroup中,注意开屏广告view：width >=70%屏幕宽；height >=50%屏幕高
                csjSplashAd.showSplashView(mSplashContainer);
            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                // The SDK error code and message are uploaded as an ad error event.
                // goToMainActivity is called right away without waiting for the upload.
                int code = error.getCode();
                String msg = error.getMsg();
                RetrofitClient.getInstance().
                                create(APIService.class).
                                save(EventUploadUtils.setSaveAdData2(mCodeId, code + "", "穿山甲错误码", msg)).
                                subscribeOn(Schedulers.io()).
                                compose(RxUtils.exceptionTransformer()).
                                observeOn(AndroidSchedulers.mainThread()).
                                subscribe(new Observer<ResultDataBean<Object>>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {

                                    }

                                    @Override
                                    public void onNext(ResultDataBean<Object> result) {
                                        Log.e("zsy", result.toString());
                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }

                                    @Override
                                    public void onComplete() {

                                    }
                                });
                goToMainActivity();

            }

            @Override
            public void onSplashRenderFail(CSJSplashAd splashAd, CSJAdError info) {
                // A render failure is reported and handled exactly like a load failure.
                int code = info.getCode();
                String msg = info.getMsg();
                RetrofitClient.getInstance().
                                create(APIService.class).
                                save(EventUploadUtils.setSaveAdData2(mCodeId, code + "", "穿山甲错误码", msg)).
                                subscribeOn(Schedulers.io()).
                                compose(RxUtils.exceptionTransformer()).
                                observeOn(AndroidSchedulers.mainThread()).
                                subscribe(new Observer<ResultDataBean<Object>>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {

                                    }

                                    @Override
                                    public void onNext(ResultDataBean<Object> result) {
                                        Log.e("zsy", result.toString());
                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }

                                    @Override
                                    public void onComplete() {

                                    }
                                });
                goToMainActivity();
            }
        }, AD_TIME_OUT);
    }

    /**
     * Every route out of this screen ends here; finish() removes the welcome screen from the back
     * stack.
     */
    private void goToMainActivity() {

        // The first start (the flag SplashActivity keeps too) goes to GuideActivity, later ones to the main screen.
        if (!CacheStoreKt.isFirstStart()) {
            startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
        } else {
            startActivity(new Intent(WelcomeActivity.this, GuideActivity.class));
        }
        // Cleared after choosing the target, so GuideActivity is opened on one start only.
        CacheStoreKt.setFirstStart(false);
        finish();

    }


    public void getOaid() {
    }

    /**
     * Only a message whose text equals "adLoad" starts data loading, on the main thread; each such
     * message runs initData again, with a new request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(Message message) {
        if (TextUtils.equals(message.getMsg(), "adLoad")) {
            initData();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so no messages reach a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Uploads a launch event with an empty first field and 0 as the number. The reply is only
     * logged and failures are ignored, so it never affects navigation.
     */
    private void start() {
        String events = "启动页";
        RetrofitClient.getInstance().
                        create(APIService.class).
                        save(EventUploadUtils.setSaveData("", 0, "启动APP", events)).
                        subscribeOn(Schedulers.io()).
                        compose(RxUtils.exceptionTransformer()).
                        observeOn(AndroidSchedulers.mainThread()).
                        subscribe(new Observer<ResultDataBean<Object>>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(ResultDataBean<Object> result) {
                                Log.e("zsy", result.toString());
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
    }

}
