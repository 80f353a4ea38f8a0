/*
 * Shows the personal center screen: avatar, user name, membership expiry and a list of dynamic
 * items, with entries for membership purchase, feedback, history, web pages, logout and account
 * cancellation. Name and avatar are read straight from the CacheStoreKt cache in loadData.
 * Membership and the list come later, when PersonalCotenterViewModel.getInfo fills the data,
 * vipStatus and list LiveData observed in initViewObservable. loadData runs on every onResume, so
 * screens opened from here feed back on return. Logout can come from the logout row, from a
 * "logout" EventBus message or from a successful cancellation. Each path clears the cache, hides
 * the logout and cancel rows, and resets the avatar and expiry text.
 */
package com.quasalor.pt.ui.settings;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.common.frame.bean.MessageEvent;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.quasalor.pt.R;
import com.quasalor.pt.adapter.PersonalAdapter;
import com.quasalor.pt.bean.MyInfobean;
import com.quasalor.pt.bean.ResultDataBean;
import com.quasalor.pt.cache.CacheStoreKt;
import com.quasalor.pt.databinding.ActivityPersonalCenterBinding;
import com.quasalor.pt.ui.feel.FeelBackActivity;
import com.quasalor.pt.ui.login.LoginActivity;
import com.quasalor.pt.ui.record.RecordActivity;
import com.quasalor.pt.ui.vip.VipActivity;
import com.quasalor.pt.ui.web.WebViewActivity;
import com.quasalor.pt.utils.ConfirmPopupView;
import com.wzq.mvvmsmart.base.BaseActivityMVVM;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The generic arguments bind the generated layout binding and the view model. The inherited
 * binding and viewModel fields are used throughout.
 */
public class PersonalCenterActivity extends BaseActivityMVVM<ActivityPersonalCenterBinding,PersonalCotenterViewModel> {

    /**
     * Replaced whenever a non-empty list arrives, so it holds the items from the latest successful
     * getInfo that had any.
     */
    PersonalAdapter adapter;
    @Override
    public void initData() {
        super.initData();
        // Paired with unregister in onDestroy. Without that pairing, EventBus would keep a
        // reference to this activity after it is destroyed.
        EventBus.getDefault().register(this);
        initView();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    /**
     * ThreadMode.MAIN lets the handler touch views even when the event is posted from a background
     * thread. Only the "logout" code is acted on; other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent msg) {
        if (TextUtils.equals(msg.getCode(),"logout")){
            CacheStoreKt.logout();
            binding.meLayout7.setVisibility(View.GONE);
            binding.meLayout8.setVisibility(View.GONE);
            Glide.with(PersonalCenterActivity.this).load(R.mipmap.user_image).into(binding.userImageView);
            binding.vipTimeText1.setText("");
            binding.vipTimeText2.setVisibility(View.VISIBLE);
            // loadData re-reads the now-cleared cache for the name text and requests info again
            // for the membership state.
            loadData();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Running on every resume rather than once in initData picks up logins, purchases and
        // other changes made on screens launched from here.
        loadData();//更新数据
    }

    /**
     * Starts the asynchronous info request first, then fills avatar and name from the cache right
     * away; the server result arrives later through the observers. This method only shows the
     * logout and cancel rows and never hides them, so hiding is left to the logout paths.
     */
    private void loadData(){
        viewModel.getInfo();//获取用户信息（VIP、身份等）
        // An empty head image keeps whatever the view already shows, such as the default image set
        // on logout.
        if (!CacheStoreKt.getUserInfo().getHeadImage().isEmpty())
            Glide.with(PersonalCenterActivity.this).load(CacheStoreKt.getUserInfo().getHeadImage()).into(binding.userImageView);
        if (CacheStoreKt.getUserInfo().getUserName().isEmpty()){
            binding.userNameText.setText("点击登录");
        }else {
            binding.userNameText.setText(CacheStoreKt.getUserInfo().getUserName());
        }
        if (CacheStoreKt.isLogin()){
            binding.meLayout7.setVisibility(View.VISIBLE);
            binding.meLayout8.setVisibility(View.VISIBLE);
        }
    }

    private void initView(){
        binding.openVipLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击VIP
                if (Boolean.FALSE.equals(viewModel.vipStatus.getValue())){
                    startActivity(new Intent(PersonalCenterActivity.this, VipActivity.class));
                }
            }
        });
        binding.meLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击问题反馈
                viewModel.save("点击问题反馈");
                startActivity(new Intent(PersonalCenterActivity.this, FeelBackActivity.class));
            }
        });
        //用户信息
        binding.loginStatusLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //是否登录
                if (!CacheStoreKt.isLogin()){
                    // Logs the tap only for logged-out users, because a logged-in tap does
                    // nothing.
                    viewModel.save("进入登陆页面");
                    startActivity(new Intent(PersonalCenterActivity.this,LoginActivity.class));
                }
            }
        });
        //历史记录
        binding.meLayout6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.save("点击历史记录");
                startActivity(new Intent(PersonalCenterActivity.this,RecordActivity.class));
            }
        });

        binding.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //退出登录
        binding.meLayout7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //清除登录信息 让用户重新登录
                logoutData();
            }
        });
        binding.meLayout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //隐私协议
                startActivity(new Intent(PersonalCenterActivity.this, WebViewActivity.class).putExtra("url",CacheStoreKt.getAppInfo().getDataDictionary().getPrivateAgree()));
            }
        });
        // Cancellation is confirmed in a dialog first. The server call and local clean-up happen
        // later, in cleanData and the cleandata observer.
        binding.meLayout8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //注销账号
                cleanData();
            }
        });
        binding.rlPersonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //个人信息收集清单
                startActivity(new Intent(PersonalCenterActivity.this, WebViewActivity.class).putExtra("url","https://app.example/dist/agreement/privateAgree/personfy.html"));
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    /**
     * Confirm only starts viewModel.clean(). The local logout waits for the cleandata LiveData,
     * which the view model sets only on a "200" reply.
     */
    private void cleanData(){
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append("确定要注销吗？");
        ConfirmPopupView confirmPopupView = new ConfirmPopupView(this);
        confirmPopupView.setTitleContent("注销提示",spannableStringBuilder,null);
        confirmPopupView.setConfirmText("确定");
        confirmPopupView.setCancelText("取消");
        confirmPopupView.setListener(new OnConfirmListener() {
            @Override
            public void onConfirm() {
                viewModel.clean();
            }
        }, new OnCancelListener() {
            @Override
            public void onCancel() {

            }
        });
        // With back-press and outside-touch dismissal disabled, the confirm and cancel buttons are
        // the only way to close the dialog.
        new XPopup.Builder(this).dismissOnBackPressed(false).dismissOnTouchOutside(false)
                .asCustom(confirmPopupView).show();
    }


    /**
     * Clears the cached login and resets the views directly on confirm, then calls getInfo. This
     * is the same order as the cleandata observer.
     */
    private void logoutData(){
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append("确定要退出吗？");
        ConfirmPopupView confirmPopupView = new ConfirmPopupView(this);
        confirmPopupView.setTitleContent("退出提示",spannableStringBuilder,null);
        confirmPopupView.setConfirmText("确定");
        confirmPopupView.setCancelText("取消");
        confirmPopupView.setListener(new OnConfirmListener() {
            @Override
            public void onConfirm() {
                CacheStoreKt.logout();
                binding.meLayout7.setVisibility(View.GONE);
                binding.meLayout8.setVisibility(View.GONE);
                Glide.with(PersonalCenterActivity.this).load(R.mipmap.user_image).into(binding.userImageView);
                binding.vipTimeText1.setText("");
                binding.userNameText.setText("点击登录");
                binding.vipTimeText2.setVisibility(View.VISIBLE);
                // Issued after logout, so the request carries the cleared user id, and vipStatus
                // follows whatever the server returns for it.
                viewModel.getInfo();
            }
        }, new OnCancelListener() {
            @Override
            public void onCancel() {

            }
        });
        new XPopup.Builder(this).dismissOnBackPressed(false).dismissOnTouchOutside(false)
                .asCustom(confirmPopupView).show();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Only a member reply changes views: the expiry date gets a fixed suffix, and the second
        // text is hidden. A non-member reply changes nothing, so clearing the expiry is left to
        // the logout paths.
        viewModel.data.observe(this, new Observer<MyInfobean>() {
            @Override
            public void onChanged(MyInfobean myInfobean) {
                if (myInfobean.isMemberStatus()){
                    //是VIP
                    binding.vipTimeText1.setText(myInfobean.getExpireDate()+"到期");
                    binding.vipTimeText2.setVisibility(View.GONE);
                }

            }
        });
        // Fires only after clean() receives code "200", so a failed cancellation leaves the user
        // logged in.
        viewModel.cleandata.observe(this, new Observer<ResultDataBean<Object>>() {
            @Override
            public void onChanged(ResultDataBean<Object> objectResultDataBean) {
                // getInfo reads the user id when it is called, so it runs after logout() clears it.
                CacheStoreKt.logout();
                viewModel.getInfo();
                binding.meLayout7.setVisibility(View.GONE);
                binding.meLayout8.setVisibility(View.GONE);
                Glide.with(PersonalCenterActivity.this).load(R.mipmap.user_image).into(binding.userImageView);
                binding.vipTimeText1.setText("");
                binding.userNameText.setText("点击登录");
                binding.vipTimeText2.setVisibility(View.VISIBLE);
            }
        });
        viewModel.list.observe(this, new Observer<List<MyInfobean.DynamicListBean>>() {
            @Override
            public void onChanged(List<MyInfobean.DynamicListBean> myInfobeans) {
                // An empty list skips the update and leaves the previous adapter on screen. A
                // non-empty list replaces both the layout manager and the adapter every time.
                if (myInfobeans.size()!=0){
                    binding.recycler.setLayoutManager(new LinearLayoutManager(PersonalCenterActivity.this));
                    adapter=new PersonalAdapter(PersonalCenterActivity.this,myInfobeans);
                    binding.recycler.setAdapter(adapter);
                    adapter.setOnChildClickListener(new PersonalAdapter.OnChildClickListener() {
                        // Opens the web screen with the tapped item's getWordUrl value.
                        @Override
                        public void onChildClick(RecyclerView rv, View convertView, int groupPosition, MyInfobean.DynamicListBean t) {
                            //详情
                            startActivity(new Intent(PersonalCenterActivity.this,WebViewActivity.class).putExtra("url",t.getWordUrl()));
                        }
                    });
                }
            }
        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_personal_center;
    }

    @Override
    public int initVariableId() {
        // Returns 0 instead of a generated variable id, because this screen sets its views by hand
        // through binding.
        return 0;
    }
}
