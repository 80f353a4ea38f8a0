/*
 * Runs a payment/trial screen that is filled from data the view model fetches asynchronously.
 * initData registers with EventBus and starts the config request; initViewObservable then fills
 * the texts, lists and button handlers whenever viewModel.data emits. Each way out of the screen
 * (back image, back press, the trial button's login callback, and an EventBus message with code 5)
 * calls CacheStoreKt.setPopPage(false). The EventBus registration made in initData is paired with
 * the unregister in onDestroy.
 */
package com.quasalor.pt.ui.free;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.quasalor.pt.R;
import com.quasalor.pt.adapter.FreelAdapter;
import com.quasalor.pt.adapter.UserEvaluationAdapter;
import com.quasalor.pt.bean.StartBean;
import com.quasalor.pt.cache.CacheStoreKt;
import com.quasalor.pt.databinding.ActivityFreeTrialBinding;
import com.quasalor.pt.manager.RouteManager;
import com.quasalor.pt.ui.web.WebViewActivity;
import com.wzq.mvvmsmart.base.BaseActivityMVVM;
import com.wzq.mvvmsmart.event.Message;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FreeTrialActivity extends BaseActivityMVVM<ActivityFreeTrialBinding, FreeTrialViewModel> {


    @Override
    public void initData() {
        super.initData();
        // 注册事件分发
        EventBus.getDefault().register(this);


        initView();
        // Reports the screen opening as an upload event; the response is ignored, so a failed
        // upload does not affect the screen.
        viewModel.save("启动付款页");
    }

    private void initView() {
        // Only starts the request: the result arrives later through viewModel.data, which
        // initViewObservable observes.
        viewModel.getTextData();

        binding.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 设置显示付费页，代表不需要再弹出
                CacheStoreKt.setPopPage(false);
                finish();
            }
        });
        // The layout manager is set up front, but the adapter is attached only once data arrives,
        // so the list stays empty until then.
        binding.freeRecycler.setLayoutManager(new LinearLayoutManager(this));

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Every emission builds fresh adapters and reassigns all click listeners, so a later value
        // fully replaces the earlier lists and handlers.
        viewModel.data.observe(this, new Observer<StartBean>() {
            @Override
            public void onChanged(StartBean startBean) {
                binding.freeText1.setText(startBean.getDataDictionary().getPay().getPayTitle());
                binding.freeText2.setText(startBean.getDataDictionary().getPay().getPayTitle2());
                binding.freeText3.setText(startBean.getDataDictionary().getPay().getPayTitle3());
                // The pay list goes to the upper recycler; the note list further down goes to the
                // user evaluation recycler.
                FreelAdapter adapter = new FreelAdapter(FreeTrialActivity.this, startBean.getDataDictionary().getPay().getPayList());
                binding.freeRecycler.setAdapter(adapter);
                binding.freeText8.setText(startBean.getDataDictionary().getPay().getPayDesc());
                binding.freeText10.setText(startBean.getDataDictionary().getPay().getPayDetail());
                binding.freeText9.setText(startBean.getDataDictionary().getPay().getPayButton());

                binding.freeText9.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) { //点击立即试用按钮
                        // The leaving work sits in the callback passed to preLogin, so whether and
                        // when it runs is decided by RouteManager rather than by this click.
                        RouteManager.INSTANCE.preLogin(new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                // 设置显示付费页，代表不需要再弹出
                                CacheStoreKt.setPopPage(false);
                                finish();
                                // finish() only marks the activity to close, so starting the web
                                // screen afterwards still works. This page is opened by the cached
                                // app info's payment id, while the two agreement buttons pass a
                                // url instead.
                                startActivity(new Intent(FreeTrialActivity.this, WebViewActivity.class).putExtra("id", CacheStoreKt.getAppInfo().getPaymendId()));
                                return null;
                            }
                        });

                    }
                });

                binding.fuwuButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) { //服务
                        // The listener captures the startBean of this emission, so the link
                        // follows the latest data only because listeners are re-set on each
                        // change.
                        startActivity(new Intent(FreeTrialActivity.this, WebViewActivity.class).putExtra("url", startBean.getDataDictionary().getUserAgree()));
                    }
                });
                binding.yinsiButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {//隐私
                        startActivity(new Intent(FreeTrialActivity.this, WebViewActivity.class).putExtra("url", startBean.getDataDictionary().getPrivateAgree()));

                    }
                });

                UserEvaluationAdapter adapter1 = new UserEvaluationAdapter(FreeTrialActivity.this, startBean.getDataDictionary().getNote());
                binding.userEvaluationRecycler.setLayoutManager(new LinearLayoutManager(FreeTrialActivity.this));
                binding.userEvaluationRecycler.setAdapter(adapter1);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super finishes the screen. The flag is cleared after that.
        super.onBackPressed();
        // 设置显示付费页，代表不需要再弹出
        CacheStoreKt.setPopPage(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initData; without it EventBus would keep delivering to, and
        // holding, a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        // The base class inflates this layout into binding before initData and initViewObservable
        // use it.
        return R.layout.activity_free_trial;
    }

    /**
     * 接收事件分发
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void message(Message message) {
        // Only code 5 (the web page's closePage) closes the screen. Any other message is ignored.
        if (message.getCode() == 5) {
            // 设置显示付费页，代表不需要再弹出
            CacheStoreKt.setPopPage(false);
            finish();
        }

    }
}
