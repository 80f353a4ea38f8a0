/*
 * Runs three independent network calls for the camera screen: the language list, an event save,
 * and a usage count. Each request runs on the io scheduler and delivers on the main thread.
 * Failures are ignored without any message. The language list reaches the UI as a Message on the
 * base class's message event, while the usage result goes into frequency.
 */
package com.quasalor.pt.ui.fragment;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.quasalor.pt.MyApp;
import com.quasalor.pt.bean.ResultDataBean;
import com.quasalor.pt.bean.TranslationListBean;
import com.quasalor.pt.cache.CacheStoreKt;
import com.quasalor.pt.http.APIService;
import com.quasalor.pt.http.RetrofitClient;
import com.quasalor.pt.utils.AppUtil;
import com.quasalor.pt.utils.EventUploadUtils;
import com.wzq.mvvmsmart.base.BaseViewModel;
import com.wzq.mvvmsmart.event.Message;
import com.wzq.mvvmsmart.utils.RxUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class CameraViewModel extends BaseViewModel {
    /**
     * Holds the whole usage response, including non-"200" codes, so observers have to check the
     * code themselves.
     */
    public MutableLiveData<ResultDataBean<Object>> frequency = new MutableLiveData<>();

    /**
     * Asks for the language list with "1" as the second argument. Observers get a result only on
     * success.
     */
    public void getTranslateLang() {
        RetrofitClient.getInstance().create(APIService.class).
                getTranslateLang(CacheStoreKt.getUserId(), "1").
                subscribeOn(Schedulers.io())
                .compose(RxUtils.exceptionTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultDataBean<TranslationListBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull ResultDataBean<TranslationListBean> listResultDataBean) {
                        if (listResultDataBean.getCode().equals("200")) {
                            // The Message carries 0 as its code and the list bean as its payload.
                            // postValue queues delivery even though this already runs on the main
                            // thread. Other codes and errors post nothing, so observers receive no
                            // event.
                            getDefUI().getMsgEvent().postValue(new Message(0, "", 0, 0, listResultDataBean.getData()));
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Builds the body with EventUploadUtils.setSaveData, using an empty first value, 1, and name
     * twice. The call is fire-and-forget: the reply and any error are ignored.
     */
    public void save(String name) {
        RetrofitClient.getInstance()
                .create(APIService.class)
                .save(EventUploadUtils.setSaveData("", 1, name, name))
                .subscribeOn(Schedulers.io())
                .compose(RxUtils.exceptionTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultDataBean<Object>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull ResultDataBean<Object> objectResultDataBean) {

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Sends the user id, the given type, the app version and the channel. A failed request leaves
     * frequency unchanged.
     */
    public void getUsageTimes(String type) {
        RetrofitClient.getInstance().create(APIService.class)
                .getUsageTimes(CacheStoreKt.getUserId(), type, MyApp.Companion.getVer(), AppUtil.INSTANCE.getChannel())
                .subscribeOn(Schedulers.io())
                .compose(RxUtils.exceptionTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultDataBean<Object>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull ResultDataBean<Object> objectResultDataBean) {
                        Log.e("zsy",objectResultDataBean.toString());
                        // setValue is used directly because the observer runs on the main thread;
                        // every response code reaches observers.
                        frequency.setValue(objectResultDataBean);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
