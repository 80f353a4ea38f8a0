/*
 * Fetches word data for the current user and reports usage counts, each through its own LiveData
 * so the screen can tell the calls apart. getWord and getWord2 send the same request but publish
 * to different fields. Only their subscriptions are tracked in wordDisposables, which onCleared
 * clears so that pending word requests stop delivering once the view model is gone. save and
 * getUsageTimes subscribe without keeping the Disposable. Errors in the word calls dismiss the
 * dialog held by DialogUtils, so a loading dialog shown before the call does not stay on screen.
 */
package com.quasalor.pt.ui.wordlearning;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.quasalor.pt.MyApp;
import com.quasalor.pt.bean.ResultDataBean;
import com.quasalor.pt.bean.TakingWorKBean;
import com.quasalor.pt.cache.CacheStoreKt;
import com.quasalor.pt.http.APIService;
import com.quasalor.pt.http.RetrofitClient;
import com.quasalor.pt.utils.AppUtil;
import com.quasalor.pt.utils.DialogUtils;
import com.quasalor.pt.utils.EventUploadUtils;
import com.wzq.mvvmsmart.base.BaseViewModelMVVM;
import com.wzq.mvvmsmart.utils.RxUtils;
import com.wzq.mvvmsmart.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class WordLearningModel extends BaseViewModelMVVM {

    /**
     * Set from getWord only when the response code is "200".
     */
    public MutableLiveData<TakingWorKBean> wordData;
    /**
     * Receives every getWord response, success or not, so an observer can inspect the code and
     * message itself.
     */
    public MutableLiveData<ResultDataBean<TakingWorKBean>> data;
    /**
     * Receives every getUsageTimes response, unfiltered.
     */
    public MutableLiveData<ResultDataBean<Object>> frequency;
    /**
     * Set from getWord2 on success, so its results never reach observers of wordData.
     */
    public MutableLiveData<TakingWorKBean> wordData2;
    private final CompositeDisposable wordDisposables = new CompositeDisposable();

    /**
     * The fields have no initializer, so each null check is true here and all four LiveData
     * objects are created once per instance.
     */
    public WordLearningModel(Application application) {
        super(application);
        if (wordData == null) {
            wordData = new MutableLiveData<>();
        }
        if (data == null) {
            data = new MutableLiveData<>();
        }
        if (frequency == null) {
            frequency = new MutableLiveData<>();
        }
        if (wordData2 == null) {
            wordData2 = new MutableLiveData<>();
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // clear disposes the tracked subscriptions but, unlike dispose, leaves the container
        // usable.
        wordDisposables.clear();
    }

    /**
     * Sends a click event with name as both title and mode; the result and any error are ignored.
     */
    public void save(String name) {
        RetrofitClient.getInstance().create(APIService.class)
                .save(EventUploadUtils.setSaveData("", 1,name,name)).subscribeOn(Schedulers.io())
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
    public void getWord(String content) {
        RetrofitClient.getInstance().create(APIService.class).getword(CacheStoreKt.getUserId(), content).
                subscribeOn(Schedulers.io())
                .compose(RxUtils.exceptionTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultDataBean<TakingWorKBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Tracking the Disposable lets onCleared cancel a request still in flight.
                        wordDisposables.add(d);
                    }

                    @Override
                    public void onNext(ResultDataBean<TakingWorKBean> takingWorKBeanResultDataBean) {
                        // Posted before the code check, so observers of data also see failed
                        // responses.
                        data.setValue(takingWorKBeanResultDataBean);
                        if (takingWorKBeanResultDataBean.getCode().equals("200")) {
                            wordData.setValue(takingWorKBeanResultDataBean.getData());

                        } else {
                            ToastUtils.showShort(takingWorKBeanResultDataBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("zsy", "e=" + e.getMessage());
                        // Closes any dialog DialogUtils is showing. The toast then shows a fixed
                        // message asking the user to check the network and retry, whatever the
                        // actual error was.
                        DialogUtils.dismissDialog();
                        ToastUtils.showShort("连接超时，请检查网络重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends the same request as getWord, but a successful result goes only to wordData2, and data
     * is never updated.
     */
    public void getWord2(String content) {
        RetrofitClient.getInstance().create(APIService.class).getword(CacheStoreKt.getUserId(), content).
                subscribeOn(Schedulers.io())
                .compose(RxUtils.exceptionTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultDataBean<TakingWorKBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        wordDisposables.add(d);
                    }

                    @Override
                    public void onNext(ResultDataBean<TakingWorKBean> takingWorKBeanResultDataBean) {
                        if (takingWorKBeanResultDataBean.getCode().equals("200")) {
                            wordData2.setValue(takingWorKBeanResultDataBean.getData());

                        } else {
                            ToastUtils.showShort(takingWorKBeanResultDataBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("zsy", "e=" + e.getMessage());
                        DialogUtils.dismissDialog();
                        ToastUtils.showShort("连接超时，请检查网络重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void getUsageTimes(String type) {
        // Sends the user id, the type, the app version and the channel.
        RetrofitClient.getInstance().create(APIService.class).getUsageTimes(CacheStoreKt.getUserId(), type, MyApp.Companion.getVer(), AppUtil.INSTANCE.getChannel()).
                subscribeOn(Schedulers.io())
                .compose(RxUtils.exceptionTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultDataBean<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResultDataBean<Object> objectResultDataBean) {
                        // The whole response is posted without checking the code. Errors are
                        // swallowed, so frequency keeps its old value on failure.
                        frequency.setValue(objectResultDataBean);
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
