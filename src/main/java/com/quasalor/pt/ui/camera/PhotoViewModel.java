/*
 * Sends a photo to the server for translation or for a "taking" request and publishes the results
 * through LiveData. compress saves the current bitmap to the photoString path, then passes the
 * file to getPictureTranslation. When token mode is enabled, that method first renews a session
 * and only then sends a request with signed headers. Results arrive on the main thread and update
 * data or takingeorkbean. Failures close the wait dialog and show a toast.
 */
package com.quasalor.pt.ui.camera;

import android.app.Application;
import android.graphics.Bitmap;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.quasalor.pt.bean.PictureTranslationBean;
import com.quasalor.pt.bean.ResultDataBean;
import com.quasalor.pt.bean.TakingWorKBean;
import com.quasalor.pt.cache.CacheStoreKt;
import com.quasalor.pt.http.APIService;
import com.quasalor.pt.http.RetrofitClient;
import com.quasalor.pt.security.TranslateTokenManager;
import com.quasalor.pt.security.TrialUsageManager;
import com.quasalor.pt.utils.DialogUtils;
import com.quasalor.pt.utils.FileUtils;
import com.wzq.mvvmsmart.base.BaseViewModelMVVM;
import com.wzq.mvvmsmart.utils.RxUtils;
import com.wzq.mvvmsmart.utils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PhotoViewModel extends BaseViewModelMVVM {

    /**
     * Set only when the translation response code is "200", "201" or "0".
     */
    public MutableLiveData<PictureTranslationBean> data;
    /**
     * Target path given to FileUtils.saveFile together with the bitmap; it starts empty.
     */
    public String photoString = "";
    /**
     * Source image for compress; its value is read at the moment compress runs.
     */
    public MutableLiveData<Bitmap> bitmap;
    /**
     * Updated by getTaking, and only for code "200".
     */
    public MutableLiveData<TakingWorKBean>takingeorkbean;

    public PhotoViewModel(@NonNull Application application) {
        super(application);
        // These fields have no initializer, so they are null here and each check creates its
        // LiveData.
        if (data == null) {
            data = new MutableLiveData<>();
        }
        if (bitmap==null)
        {
            bitmap=new MutableLiveData<>();
        }
        if (takingeorkbean==null)
        {
            takingeorkbean=new MutableLiveData<>();
        }
    }
    /**
     * Writes the current bitmap to photoString and uploads it. On IOException nothing is sent, the
     * error is logged, the wait dialog is closed and a message is shown.
     */
    public void compress(String Inwhich, String Towhich)
    {
        try
        {
            File f = FileUtils.saveFile(bitmap.getValue(),photoString);
            getPictureTranslation(f,Inwhich,Towhich);
        }
        catch (IOException e)
        {
            Log.e("zsy","e="+e.getMessage());
            e.printStackTrace();
            DialogUtils.dismissDialog();// 关闭等待框
            ToastUtils.showShort("图片保存失败，请重试");
        }
    }
    /**
     * Syncs the membership expiry first. It then picks the signed path, which renews the session
     * first, or the plain path, which has no session step.
     */
    public void getPictureTranslation(File file, String Inwhich, String Towhich) {
        CacheStoreKt.syncMembershipExpiry();
        if (TranslateTokenManager.isTokenEnabled()) {
            // 每次调用前都强制续期会话，成功后再走签名请求
            TranslateTokenManager.forceRenewSessionAsync(renewed -> {
                // Both conditions must hold. A null or false renewal result, or token mode being
                // off at callback time, drops the request: a toast shows and the dialog closes.
                if (Boolean.TRUE.equals(renewed) && TranslateTokenManager.getUseTokenMode()) {
                    requestPictureTranslation(file, Inwhich, Towhich, true);
                } else {
                    ToastUtils.showShort(TranslateTokenManager.formatTokenError("会话续期失败，请稍后重试"));
                    DialogUtils.dismissDialog();
                }
            });
        } else {
            requestPictureTranslation(file, Inwhich, Towhich, false);
        }
    }

    /**
     * secureHeaders picks the endpoint and also decides whether local trial usage is counted on
     * the response.
     */
    private void requestPictureTranslation(File file, String Inwhich, String Towhich, boolean secureHeaders) {

        APIService apiService = RetrofitClient.getInstance().create(APIService.class);
        // The file is sent as form part "img" with type image/png, whatever its real format.
        MultipartBody.Part part = MultipartBody.Part.createFormData("img", file.getName(),
                RequestBody.create(MediaType.parse("image/png"), file));
        Observable<ResultDataBean<PictureTranslationBean>> obs;
        if (secureHeaders) {
            // The signed headers are built for "photoTrans" and read back by name; a key absent
            // from the map gives null to the endpoint.
            Map<String, String> head = TranslateTokenManager.buildSignedHeaders("photoTrans");
            obs = apiService.getSecuredPictureTranslation(
                    CacheStoreKt.getUserId(), part, Inwhich, Towhich,
                    head.get("t_session_key"), head.get("t_timestamp"), head.get("t_nonce"), head.get("t_sign")
            );
        } else {
            obs = apiService.getPictureTranslation(CacheStoreKt.getUserId(), part, Inwhich, Towhich, "2");
        }
        // The request runs on the io scheduler and results come back on the main thread, so
        // setValue and toasts run on the UI thread.
        obs.subscribeOn(Schedulers.io()).compose(RxUtils.exceptionTransformer())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResultDataBean<PictureTranslationBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull ResultDataBean<PictureTranslationBean> pictureTranslationBeanResultDataBean) {
                        DialogUtils.dismissDialog();// 图片翻译
                        Log.e("zsy",pictureTranslationBeanResultDataBean.toString());
                        if (pictureTranslationBeanResultDataBean.getCode().equals("200")||pictureTranslationBeanResultDataBean.getCode().equals("201")||pictureTranslationBeanResultDataBean.getCode().equals("0")) {
                            // Trial usage is counted locally only for signed requests from
                            // non-members; plain requests and members are never counted.
                            if (secureHeaders && !CacheStoreKt.isMember()) {
                                TrialUsageManager.recordLocalUsage("photoTrans");
                            }
                            data.setValue(pictureTranslationBeanResultDataBean.getData());
                        } else if (pictureTranslationBeanResultDataBean.getCode().equals("-3")) {
                            if (secureHeaders && !CacheStoreKt.isMember()) {
                                TrialUsageManager.markLocalExhausted("photoTrans", null);
                            }
                            ToastUtils.showShort(pictureTranslationBeanResultDataBean.getMessage());
                            Log.e("zsy", pictureTranslationBeanResultDataBean.toString());
                        } else {
                            ToastUtils.showShort(pictureTranslationBeanResultDataBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                        DialogUtils.dismissDialog();// 关闭等待框
                        ToastUtils.showShort("连接超时，请重试。");
                        Log.e("z", e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        // This runs after onNext, so on a normal response dismissDialog is called
                        // twice.
                        DialogUtils.dismissDialog();// 关闭等待框
                    }
                });
    }
    /**
     * Uploads the image as "img"/image/png. Only code "200" updates takingeorkbean. Other codes
     * close the wait dialog and show the server's message.
     */
    public void getTaking(File file) {
        // On code "200" the wait dialog is not closed here and onComplete does nothing. Only
        // observers of takingeorkbean see the result.
        RetrofitClient.getInstance().create(APIService.class)
                .getTaking(CacheStoreKt.getUserId(), MultipartBody.Part.createFormData("img", file.getName(), RequestBody.create(MediaType.parse("image/png"), file)))
                .subscribeOn(Schedulers.io())
                .compose(RxUtils.exceptionTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultDataBean<TakingWorKBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull ResultDataBean<TakingWorKBean> takingWorKBeanResultDataBean) {
                        if (takingWorKBeanResultDataBean.getCode().equals( "200"))
                        {
                            takingeorkbean.setValue(takingWorKBeanResultDataBean.getData());
                        }
                        else
                        {
                            DialogUtils.dismissDialog();// 关闭等待框
                            ToastUtils.showShort(takingWorKBeanResultDataBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.e("zsy","e="+e.getMessage());
                        DialogUtils.dismissDialog();// 关闭等待框
                        ToastUtils.showShort("连接超时，请检查网络");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }




}
