/*
 * Loads the user's profile, membership flag and dynamic list, requests account cancellation and
 * records UI events, exposing results through LiveData that PersonalCenterActivity observes. Every
 * request is built from the RetrofitClient singleton, runs on the IO scheduler, passes through
 * RxUtils.exceptionTransformer and is handled on the main thread, which makes setValue valid in
 * the handlers. On code "200", getInfo sets vipStatus, stores the flag under "vipstatus" in
 * SPUtils and in CacheStoreKt, then publishes data and list. clean publishes its response to
 * cleandata only on success, and the activity takes that as the signal to log out locally.
 */
package com.quasalor.pt.ui.settings;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.quasalor.pt.bean.MyInfobean;
import com.quasalor.pt.bean.ResultDataBean;
import com.quasalor.pt.cache.CacheStoreKt;
import com.quasalor.pt.http.APIService;
import com.quasalor.pt.http.RetrofitClient;
import com.quasalor.pt.utils.EventUploadUtils;
import com.wzq.mvvmsmart.base.BaseViewModelMVVM;
import com.wzq.mvvmsmart.utils.RxUtils;
import com.wzq.mvvmsmart.utils.SPUtils;
import com.wzq.mvvmsmart.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class PersonalCotenterViewModel extends BaseViewModelMVVM {

    //响应式的MyInfobean
    public MutableLiveData<MyInfobean> data;
    /**
     * Initialised inline, yet it holds null until the first successful getInfo. The activity's VIP
     * click does nothing while it is null.
     */
    public MutableLiveData<Boolean> vipStatus=new MutableLiveData<>();//用户是否vip
    /**
     * Receives the server's list as returned. An empty list makes the activity keep its previous
     * adapter.
     */
    public MutableLiveData<List<MyInfobean.DynamicListBean>> list;//用户动态
    /**
     * Carries the whole cancellation reply, but the activity uses only its arrival, not its
     * contents.
     */
    public MutableLiveData<ResultDataBean<Object>> cleandata;

    public PersonalCotenterViewModel(Application application) {
        super(application);
        if (list==null){
            list=new MutableLiveData<>();
        }
        if (data==null) {
            data=new MutableLiveData<>();
        }
        if (vipStatus==null){
            vipStatus=new MutableLiveData<>();
        }
        if (cleandata==null){
            cleandata=new MutableLiveData<>();
        }
    }
    /**
     * Sends the user id cached at call time together with a fixed platform string. Errors and
     * non-200 codes are dropped silently, so every LiveData keeps its previous value.
     */
    public void getInfo(){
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
                        if (myInfobeanResultDataBean.getCode().equals("200")){
                            // vipStatus is set before data, so when the data observer runs, the
                            // VIP click handler already sees the new flag.
                            vipStatus.setValue(myInfobeanResultDataBean.getData().isMemberStatus());//是否是VIP
                            // Writing the flag to SPUtils and CacheStoreKt keeps it after this
                            // view model is gone.
                            SPUtils.getInstance().put("vipstatus",myInfobeanResultDataBean.getData().isMemberStatus());
                            CacheStoreKt.setMember(myInfobeanResultDataBean.getData().isMemberStatus());
                            data.setValue(myInfobeanResultDataBean.getData());//用户基础信息
                            list.setValue(myInfobeanResultDataBean.getData().getDynamicList());//直接返回的是List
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

    /**
     * Requests cancellation for the cached user id. The server message is toasted on both success
     * and failure, and only success reaches cleandata.
     */
    public void clean() {
        RetrofitClient.getInstance().create(APIService.class)
                .cancel(CacheStoreKt.getUserId())
                .subscribeOn(Schedulers.io())
                .compose(RxUtils.exceptionTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultDataBean<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResultDataBean<Object> objectResultDataBean) {
                        if (objectResultDataBean.getCode().equals("200")){
                            ToastUtils.showShort(objectResultDataBean.getMessage());
                            cleandata.setValue(objectResultDataBean);
                        }else {
                            ToastUtils.showShort(objectResultDataBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike getInfo, a failure here is reported to the user with the
                        // exception message.
                        ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends msg as both the third and fourth arguments of EventUploadUtils.setSaveData. The reply
     * and any error are ignored.
     */
    public void save(String msg){
        RetrofitClient.getInstance().create(APIService.class)
                .save(EventUploadUtils.setSaveData("",1, msg, msg))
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
