/*
 * Fetches translation results for the result screen and publishes them through two LiveData fields
 * that the screen observes. getTextTranslate and getZY take the same path: build APIService from
 * the RetrofitClient singleton, send the cached user id with the caller's arguments, run on the IO
 * scheduler, pass through RxUtils.exceptionTransformer, and handle the reply on the main thread. A
 * code of "200" stores the payload in the matching LiveData, while any other code or an error
 * shows a short toast. Both the reply handler and the error handler dismiss the DialogUtils
 * loading dialog. save posts an event record and ignores the reply.
 */
package com.quasalor.pt.ui.result;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.quasalor.pt.bean.LiteralTranslationBean;
import com.quasalor.pt.bean.ResultDataBean;
import com.quasalor.pt.bean.TextTranslate;
import com.quasalor.pt.cache.CacheStoreKt;
import com.quasalor.pt.http.APIService;
import com.quasalor.pt.http.RetrofitClient;
import com.quasalor.pt.utils.DialogUtils;
import com.quasalor.pt.utils.EventUploadUtils;
import com.wzq.mvvmsmart.base.BaseViewModelMVVM;
import com.wzq.mvvmsmart.utils.RxUtils;
import com.wzq.mvvmsmart.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class TranslationResultsViewModel extends BaseViewModelMVVM {

    /**
     * Latest successful getTextTranslate payload, written with setValue on the main thread, so
     * observers run on the UI thread.
     */
    public MutableLiveData<TextTranslate> textTranslate;
    /**
     * Latest successful getZY payload. A failed call leaves the old value in place, so observers
     * are not notified on failure.
     */
    public MutableLiveData<LiteralTranslationBean> literalTranslationBeanMutableLiveData;

    public TranslationResultsViewModel(Application application) {
        super(application);
        // Neither field has an initializer, so these checks create both LiveData objects here,
        // before any observer is attached.
        if(textTranslate ==null){
            textTranslate =new MutableLiveData<>();
        }
        if (literalTranslationBeanMutableLiveData==null){
            literalTranslationBeanMutableLiveData=new MutableLiveData<>();
        }
    }
    /**
     * Returns at once. The outcome arrives later on the main thread, either through textTranslate
     * or as a toast.
     */
    public void getTextTranslate(String from,String to,String key) {
        RetrofitClient.getInstance().create(APIService.class)
                .getTextTranslate(CacheStoreKt.getUserId(),from,to ,"",key)
                .subscribeOn(Schedulers.io())
                .compose(RxUtils.exceptionTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultDataBean<TextTranslate>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResultDataBean<TextTranslate> textTranslateResultDataBean) {
                        // This is a string comparison, so only the exact text "200" counts as
                        // success. A code such as "500" falls through to the toast branch.
                        if (textTranslateResultDataBean.getCode().equals("200")){
                            textTranslate.setValue(textTranslateResultDataBean.getData());
                        }else {
                            // Concatenating with an empty string turns a null message into the
                            // text "null", so the toast never receives null.
                            ToastUtils.showShort(""+textTranslateResultDataBean.getMessage());
                        }
                        // Placed after both branches so the loading dialog closes on success and
                        // on a server-reported failure alike.
                        DialogUtils.dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Exceptions from the request or the transformer arrive here rather than
                        // in onNext, so the dialog has to be closed here as well.
                        DialogUtils.dismissDialog();
                        ToastUtils.showShort(""+e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * Same flow as getTextTranslate, but it sends from, fromScript, toScript and key, and fills
     * literalTranslationBeanMutableLiveData instead.
     */
    public void getZY(String from,String fromScript,String toScript,String key) {
        RetrofitClient.getInstance().create(APIService.class)
                .getZY(CacheStoreKt.getUserId(),from,fromScript,toScript,key)
                .subscribeOn(Schedulers.io())
                .compose(RxUtils.exceptionTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultDataBean<LiteralTranslationBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResultDataBean<LiteralTranslationBean> literalTranslationBeanResultDataBean) {
                        if (literalTranslationBeanResultDataBean.getCode().equals("200")){
                            literalTranslationBeanMutableLiveData.setValue(literalTranslationBeanResultDataBean.getData());
                        }else {
                            ToastUtils.showShort(""+literalTranslationBeanResultDataBean.getMessage());
                        }
                        DialogUtils.dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        DialogUtils.dismissDialog();
                        ToastUtils.showShort(""+e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends msg as both the third and fourth arguments of EventUploadUtils.setSaveData. The reply
     * and any error are discarded, so a failed upload has no visible effect.
     */
    public void save(String msg){
        RetrofitClient.getInstance().create(APIService.class)
                .save(EventUploadUtils.setSaveData("",1,msg,msg))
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
}
