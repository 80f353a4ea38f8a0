/*
 * Loads the purchasable items and starts a payment request for the current user, exposing the
 * results through two LiveData fields for the screen to observe. Each method builds a Retrofit
 * service, runs the call on the io scheduler, passes it through the shared exception transformer
 * and delivers the result on the main thread. A response with code "200" updates LiveData, while
 * any other code or a thrown error shows its message as a short toast. save sends a click event
 * and ignores the response.
 */
package com.quasalor.pt.ui.vip;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.quasalor.pt.bean.PayBean;
import com.quasalor.pt.bean.ResultDataBean;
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

import java.util.List;

public class VipViewModel extends BaseViewModelMVVM {

    /**
     * Holds the payment options from the last successful getpayList call and stays unset until one
     * succeeds.
     */
    public MutableLiveData<List<PayBean>> list = new MutableLiveData<>();
    /**
     * Receives the data string returned by a successful aliPay call; a failure leaves the previous
     * value in place.
     */
    public MutableLiveData<String> aliData = new MutableLiveData<>();

    public VipViewModel(Application application) {
        super(application);

    }
    /**
     * Asks for the list for the stored user id, with the platform fixed to "android".
     */
    public void getpayList() {
        RetrofitClient.getInstance().create(APIService.class).getPayList(CacheStoreKt.getUserId(),"android").subscribeOn(Schedulers.io())
                .compose(RxUtils.exceptionTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultDataBean<List<PayBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResultDataBean<List<PayBean>> vipListBean) {
                        // Only the exact string "200" counts as success; a code of "500", for
                        // example, leaves list unchanged and toasts the server message.
                        if (vipListBean.getCode().equals("200")) {
                            list.setValue(vipListBean.getData());

                        } else {
                            ToastUtils.showShort(vipListBean.getMessage());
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
     * Builds the body with event type 1, which setSaveData maps to "click", and passes name as
     * both title and mode. The response and any error are dropped.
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
    /**
     * paymentId is sent together with the stored user id.
     */
    public void aliPay(String paymentId) {
        RetrofitClient.getInstance().create(APIService.class).aliPay(CacheStoreKt.getUserId(),paymentId).subscribeOn(Schedulers.io())
                .compose(RxUtils.exceptionTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultDataBean<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResultDataBean<String> data) {
                        if (data.getCode().equals("200")) {
                            aliData.setValue(data.getData());

                        } else {
                            ToastUtils.showShort(data.getMessage());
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
}
