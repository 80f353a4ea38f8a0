/*
 * Loads the free-trial screen's data with Retrofit and RxJava. Each request runs on the io
 * scheduler, passes through RxUtils.exceptionTransformer, and is delivered on the main thread,
 * which makes LiveData.setValue legal in the callbacks. getTextData publishes the start config to
 * data and caches its pay section on disk; getInfo publishes member status to vipStatus; save
 * sends an event and discards the reply. Only a "200" code changes state, and errors are
 * swallowed, so observers just see no new value.
 */
package com.quasalor.pt.ui.free;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.CacheDiskStaticUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.Utils;
import com.common.frame.utils.NetworkUtil;
import com.quasalor.pt.bean.MyInfobean;
import com.quasalor.pt.bean.ResultDataBean;
import com.quasalor.pt.bean.StartBean;
import com.quasalor.pt.cache.CacheStoreKt;
import com.quasalor.pt.http.APIService;
import com.quasalor.pt.http.RetrofitClient;
import com.quasalor.pt.utils.AppUtil;
import com.quasalor.pt.utils.EventUploadUtils;
import com.wzq.mvvmsmart.base.BaseViewModelMVVM;
import com.wzq.mvvmsmart.utils.RxUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class FreeTrialViewModel extends BaseViewModelMVVM {
    /**
     * Observed by the activity to fill the screen; written only from getTextData on the main
     * thread.
     */
    public MutableLiveData<StartBean> data;
    /**
     * Written by getInfo with the member status flag.
     */
    public MutableLiveData<Boolean> vipStatus;

    public FreeTrialViewModel(Application application) {
        super(application);
        // The fields have no initializer, so these checks create the LiveData objects before any
        // observer subscribes.
        if (data == null) {
            data = new MutableLiveData<>();
        }
        if (vipStatus == null) {
            vipStatus = new MutableLiveData<>();
        }
    }

    public void getInfo() {
        // Queries by the cached user id with the platform fixed as "android".
        RetrofitClient.getInstance().create(APIService.class)
                .myInfo(CacheStoreKt.getUserId(),"android")
                .subscribeOn(Schedulers.io())
                .compose(RxUtils.exceptionTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultDataBean<MyInfobean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResultDataBean<MyInfobean> myInfobeanResultDataBean) {
                        // Any other code leaves vipStatus at its previous value, with no error
                        // signalled.
                        if (myInfobeanResultDataBean.getCode().equals("200")) {
                            vipStatus.setValue(myInfobeanResultDataBean.getData().isMemberStatus());

                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //保存事件上报
    public void save(String eventtag) {

        // The event tag is passed for both of the last two fields; the reply is not read.
        RetrofitClient.getInstance().create(APIService.class)
                .save(EventUploadUtils.setSaveData("",1,eventtag,eventtag))
                .subscribeOn(Schedulers.io())
                .compose(RxUtils.exceptionTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultDataBean<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResultDataBean<Object> objectResultDataBean) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    public void getTextData() {

        // Sends cached user and device identifiers (the Android id twice), the channel, device
        // details, a fixed app version string and whether a VPN is active.
        RetrofitClient.getInstance().create(APIService.class)
                .start(CacheStoreKt.getUserId(),
                        "com.quasalor.pt",
                        CacheStoreKt.getAndroidId(),
                        CacheStoreKt.getAndroidId(),
                        CacheStoreKt.getImei(),
                        AppUtil.INSTANCE.getChannel(),
                        "android",
                        DeviceUtils.getSDKVersionName(),
                        DeviceUtils.getManufacturer(),
                        DeviceUtils.getModel(),
                        CacheStoreKt.getMac(),
                        "",
                        "",
                        "V1.3.8",
                        NetworkUtil.INSTANCE.isVPN(Utils.getApp())
                )
                .subscribeOn(Schedulers.io())
                .compose(RxUtils.exceptionTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultDataBean<StartBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResultDataBean<StartBean> startBeanResultDataBean) {
                        if (startBeanResultDataBean.getCode().equals("200")) {
                            // setValue runs before caching, so observers get the data even if the
                            // disk write below fails.
                            data.setValue(startBeanResultDataBean.getData());
                            // Stores only the pay section, under the key "viptsip", in the disk
                            // cache.
                            CacheDiskStaticUtils.put("viptsip", startBeanResultDataBean.getData().getDataDictionary().getPay());
                        }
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
