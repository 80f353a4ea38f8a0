/*
 * Drives a login screen where the user requests a verification code for an account and then signs
 * in with it. Click handlers read the two text fields and hand the work to LoginViewModel, which
 * reports back through the codestatus and loginStatus LiveData watched in initViewObservable. A
 * successful code request disables the code button and starts a 60-second countdown that
 * re-enables it. A successful login closes the screen. The agreement checkbox state is mirrored in
 * xieyi, and the checkbox itself is passed to the login tips dialog.
 */
package com.quasalor.pt.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.lifecycle.Observer;

import com.quasalor.pt.cache.CacheStoreKt;
import com.quasalor.pt.databinding.ActivityLoginBinding;
import com.quasalor.pt.manager.DialogManager;
import com.quasalor.pt.ui.web.WebViewActivity;
import com.wzq.mvvmsmart.base.BaseActivityMVVM;
import com.wzq.mvvmsmart.utils.ToastUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class LoginActivity extends BaseActivityMVVM<ActivityLoginBinding, LoginViewModel> {

    /**
     * Mirrors the agreement checkbox and is updated only by that checkbox's change listener.
     */
    public boolean xieyi = false;
    public boolean sign;
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return com.quasalor.pt.R.layout.activity_login;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void initData() {
        super.initData();
        // Listeners are attached here, after the base class has done its own initData work.
        initView();
    }

    private void initView() {
        binding.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.yinsiText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each link opens WebViewActivity with a URL read from the cached app info at tap
                // time, so the page follows whatever that cache holds at the moment of the tap.
                startActivity(new Intent(LoginActivity.this, WebViewActivity.class).putExtra("url", CacheStoreKt.getAppInfo().getDataDictionary().getPrivateAgree()));
            }
        });
        binding.fuwuText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this, WebViewActivity.class).putExtra("url", CacheStoreKt.getAppInfo().getDataDictionary().getUserAgree()));
            }
        });
        binding.tongyixieyi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                xieyi = isChecked;
            }
        });
        binding.abroadText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this, WebViewActivity.class).putExtra("url", CacheStoreKt.getAppInfo().getDataDictionary().getRurl()));
            }
        });
        binding.tvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The account is trimmed, so input made only of spaces is rejected here before any
                // request is sent.
                String phone = binding.mobileEdit1.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showShort("请先输入账号");
                    return;
                }
                viewModel.getCode(phone);

            }
        });
        binding.sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs the tap through the view model before the dialog appears, whether or not
                // the login goes ahead.
                viewModel.save("点击登陆");
                // The checkbox is handed to the dialog, and the checks and login below run only
                // when the dialog invokes this callback. Returning null satisfies the Kotlin Unit
                // return type.
                DialogManager.INSTANCE.showLoginTipsDialog(LoginActivity.this,binding.tongyixieyi, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        String mobile = binding.mobileEdit1.getText().toString();
                        String code = binding.mobileEdit2.getText().toString();

                        // The account is checked before the code, so when both fields are empty
                        // only the account prompt is shown.
                        if (TextUtils.isEmpty(mobile)) {
                            ToastUtils.showShort("请先输入账号");
                        } else if (TextUtils.isEmpty(code)) {
                            ToastUtils.showShort("请输入验证码");
                        } else viewModel.login(CacheStoreKt.getAndroidId(), mobile, code);
                        return null;
                    }

                });

            }
        });

    }

    @Override
    public void initViewObservable() {

        super.initViewObservable();
        viewModel.codestatus.observe(this, new Observer<Boolean>() {

            @Override
            public void onChanged(Boolean aBoolean) {
                // The shown view model only ever posts true. Disabling the button before the
                // countdown blocks a second request until onFinish re-enables it.
                if (aBoolean) {
                    binding.tvGetCode.setEnabled(false);
                    startTime();
                }
            }
        });
        viewModel.loginStatus.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean b) {
                // Failures never arrive here; the view model reports them as toasts instead.
                if (b) {
                    finish();
                }
            }
        });

    }

    private CountDownTimer countDownTimer;

    private void startTime() {
        // Counts down 60,000 ms in 1,000 ms steps. Each tick shows the whole seconds left by
        // integer division; for example, 42,700 ms remaining shows "42s".
        countDownTimer = new CountDownTimer(60 * 1000, 1 * 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long time = millisUntilFinished / 1000;
                binding.tvGetCode.setText(time + "s");
            }

            @Override
            public void onFinish() {
                // Restores the button so a new code can be requested.
                binding.tvGetCode.setEnabled(true);
                binding.tvGetCode.setText("获取验证码");
            }
        };
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from writing to the views after the screen is gone. The
        // null check covers a screen closed before any code was requested.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

}
