/*
 * Loads, for a language code, the voices the backend offers this user and publishes them on
 * texttospeech for the activity to observe. The request runs on the io scheduler and the result is
 * delivered on the main thread, so setValue is allowed there. Failures publish null instead of
 * throwing.
 */
package com.quasalor.pt.ui.record;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.quasalor.pt.bean.LanguageRead;
import com.quasalor.pt.bean.ResultDataBean;
import com.quasalor.pt.cache.CacheStoreKt;
import com.quasalor.pt.http.APIService;
import com.quasalor.pt.http.RetrofitClient;
import com.wzq.mvvmsmart.base.BaseViewModelMVVM;
import com.wzq.mvvmsmart.utils.RxUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class RecordDetailsViewModel extends BaseViewModelMVVM {

    /**
     * The latest voice list; null means the last request failed.
     */
    public MutableLiveData<List<LanguageRead>> texttospeech  ;
    public RecordDetailsViewModel(@NonNull Application application)
    {
        super(application);
        if (texttospeech ==null){
            texttospeech = new MutableLiveData<>();

        }
    }

    /**
     * Each call creates its own service and subscription. Only response code "200" with non-null
     * data is published as the list.
     */
    public void gettoSpeech(String language){
        APIService apiService = RetrofitClient
                .getInstance()
                .create(APIService.class);
        apiService.gettoSpeech(CacheStoreKt.getUserId(),language)
                .subscribeOn(Schedulers.io())
                .compose(RxUtils.exceptionTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultDataBean<List<LanguageRead>>>(){

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResultDataBean<List<LanguageRead>> resultDataBean) {
                        // A missing body, a code other than "200" or missing data all post null,
                        // which the activity turns into the "no voices" toast.
                        if (resultDataBean == null || !"200".equals(resultDataBean.getCode())
                                || resultDataBean.getData() == null) {
                            texttospeech.setValue(null);
                            return;
                        }
                        texttospeech.setValue(resultDataBean.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors after exceptionTransformer also post null, so the observer sees
                        // every failure the same way.
                        texttospeech.setValue(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


}
