/*
 * Feedback screen: the back image closes it, and the submit button posts the typed text to the
 * server. The request carries the user id twice and the Android id. The reply is shown as a toast.
 * Only a "200" reply closes the screen. Failures keep it open so the user can retry.
 */
package com.quasalor.pt.ui.feel;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.quasalor.pt.R;
import com.quasalor.pt.bean.ResultDataBean;
import com.quasalor.pt.cache.CacheStoreKt;
import com.quasalor.pt.http.APIService;
import com.quasalor.pt.http.RetrofitClient;
import com.wzq.mvvmsmart.utils.RxUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Sends the request straight from the activity through Retrofit, with no view model.
 */
public class FeelBackActivity extends AppCompatActivity {

    private EditText editText;
    private TextView tv_submit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feel_back);
        initView();
    }

    /**
     * Must run after setContentView, because every findViewById here depends on the inflated
     * layout.
     */
    private void initView() {
        findViewById(R.id.back_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        editText = findViewById(R.id.edit);
        tv_submit = findViewById(R.id.tv_submit);
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap starts its own request with the text as it is at that moment, even if
                // it is empty. Nothing disables the button, so two taps send two submissions.
                RetrofitClient.getInstance().create(APIService.class)
                        .feel(CacheStoreKt.getUserId(), CacheStoreKt.getUserId(), CacheStoreKt.getAndroidId(), editText.getText().toString())
                        .subscribeOn(Schedulers.io())
                        .compose(RxUtils.exceptionTransformer())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<ResultDataBean<Object>>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable d) {

                            }

                            @Override
                            public void onNext(@NonNull ResultDataBean<Object> objectResultDataBean) {
                                // Only code "200" closes the screen. Every code shows the server's
                                // message; errors keep the screen open and show a message too.
                                if (objectResultDataBean.getCode().equals("200")) {
                                    finish();
                                }
                                // The toast uses the activity as context and is shown after
                                // finish() has been called on success.
                                Toast.makeText(FeelBackActivity.this, objectResultDataBean.getMessage(), Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                // Shows the throwable's own message, which comes from the
                                // exception transformer or the network layer.
                                Toast.makeText(FeelBackActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        });
    }
}
