/*
 * Performs the login screen's network calls: requesting a verification code, signing in, and
 * uploading a tap event. Each call builds the API service from RetrofitClient, runs the request on
 * the io scheduler and delivers results on the Android main thread, so the callbacks can call
 * setValue on the LiveData directly. codestatus and loginStatus are set to true only when the
 * server returns code "200"; any other code, or an error, is shown as a toast instead. The event
 * upload ignores every outcome.
 */
package com.quasalor.pt.ui.login;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.quasalor.pt.bean.ResultDataBean;
import com.quasalor.pt.bean.UserBean;
import com.quasalor.pt.cache.CacheStoreKt;
import com.quasalor.pt.http.APIService;
import com.quasalor.pt.http.RetrofitClient;
import com.quasalor.pt.utils.EventUploadUtils;
import com.wzq.mvvmsmart.base.BaseViewModelMVVM;
import com.wzq.mvvmsmart.utils.RxUtils;
import com.wzq.mvvmsmart.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class LoginViewModel extends BaseViewModelMVVM {

    public MutableLiveData<Boolean> codestatus;
    public MutableLiveData<Boolean> loginStatus;

    public LoginViewModel(Application application) {
        super(application);
        // Both fields are still null when the constructor runs, so these checks always create
        // fresh LiveData with no value. Observers therefore see nothing until a request succeeds.
        if (codestatus == null) {
            codestatus = new MutableLiveData<>();
        }
        if (loginStatus == null) {
            loginStatus = new MutableLiveData<>();
        }
    }


    public void getCode(String mobile) {
        RetrofitClient.getInstance().create(APIService.class)
                .getCode("0", mobile)
                .subscribeOn(Schedulers.io())
                .compose(RxUtils.exceptionTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultDataBean<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResultDataBean<Object> myResult) {
                        // The result code is compared as a string, and only "200" counts as
                        // success; any other code shows the server's message.
                        if (myResult.getCode().equals("200")) {
                            codestatus.setValue(true);
                        } else {
                            ToastUtils.showShort(myResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors from the request or the transformer chain appear as their message
                        // text. Nothing is posted to codestatus, so the code button stays enabled.
                        ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void login(String androidID, String mobile, String code) {
        RetrofitClient.getInstance().create(APIService.class)
                .login("0", androidID, mobile, code, "android")
                .subscribeOn(Schedulers.io())
                .compose(RxUtils.exceptionTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultDataBean<UserBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResultDataBean<UserBean> myResult) {
                        if (myResult.getCode().equals("200")) {
                            // User data is cached before loginStatus fires, so it is already
                            // stored by the time the activity reacts and finishes.
                            CacheStoreKt.setUserInfo(myResult.getData());
                            loginStatus.setValue(true);
                        } else {
                            ToastUtils.showShort(myResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fire-and-forget: all four callbacks are empty, so a failed upload has no visible effect.
     * Because it runs asynchronously, it does not hold up the login dialog that follows.
     */
    public void save(String code) {
        RetrofitClient.getInstance().create(APIService.class)
                .save(EventUploadUtils.setSaveData("", 1, code,code))
                .subscribeOn(Schedulers.io())
                .compose(RxUtils.exceptionTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultDataBean<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResultDataBean<Object> objectResultDataBean) {}

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


}
