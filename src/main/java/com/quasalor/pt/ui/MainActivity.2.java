package com.quasalor.pt.ui;

import android.app.Dialog;
import android.content.Intent;
import android.media.AudioFormat;
import android.media.MediaRecorder;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.Utils;
import com.common.frame.base.BaseCommonKt;
import com.google.gson.reflect.TypeToken;
import com.lzj.sidebar.SideBarLayout;
import com.microsoft.cognitiveservices.speech.SpeechConfig;
import com.quasalor.pt.MyApp;
import com.quasalor.pt.R;
import com.quasalor.pt.adapter.InputAdapter;
import com.quasalor.pt.adapter.MainAdapter;
import com.quasalor.pt.adapter.MainfunAdapter;
import com.quasalor.pt.adapter.SeletedReadAdapter;
import com.quasalor.pt.bean.LanguageRead;
import com.quasalor.pt.bean.MainFunBean;
import com.quasalor.pt.bean.RealTimeBean;
import com.quasalor.pt.bean.SubsetBean;
import com.quasalor.pt.cache.CacheStoreKt;
import com.quasalor.pt.databinding.ActivityMainBinding;
import com.quasalor.pt.security.AzureSpeechBridge;
import com.quasalor.pt.security.TranslateTokenManager;
import com.quasalor.pt.ui.free.FreeTrialActivity;
import com.quasalor.pt.ui.main.RealTimeFragment;
import com.quasalor.pt.utils.YouDaoUtils;
import com.wzq.mvvmsmart.utils.SPUtils;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import tech.oom.idealrecorder.IdealRecorder;

public class MainActivity extends AppCompatActivity implements Utils.OnAppStatusChangedListener {
    /**
     * SPECIFICITEM selects which side and list a read-language pick applies to (1 to 4, see
     * speechDialog).
     */
    private static int SPECIFICITEM = 0;
    private static String speechreadLeft = "";
    private static String speechreadright = "";
    private static String textreadleft = "";   //文字翻译左边朗读语言
    private static String textreadright = "";  //文字翻译右边朗读语言

    public ActivityMainBinding binding;
    List<SubsetBean> listRecord = new ArrayList<>();
    List<SubsetBean> subList;

    private int maxSiTimes = 0;

    private MainViewModel viewModel;

    //语音识别adapter
    private MainAdapter adapter;
    //当前处理的列表位置
    private int POSITION;
    //文字翻译adapter
    private InputAdapter inputAdapter;

    //从拍照翻译|视频翻译返回后恢复实时对话标签
    private boolean selectRealtimeAfterPhoto = false;
    private boolean selectRealtimeAfterVideoWeb = false;

    private MainfunAdapter mainfunAdapter;
    private List<MainFunBean> mainlist;
    private RealTimeFragment realTimeFragment;

    private SpeechConfig speechConfig;

    private SpeechConfig speechToTextconfig;

    List<RealTimeBean> interpretList = new ArrayList<>();
    List<RealTimeBean> realtimeList = new ArrayList<>();
    List<RealTimeBean> inputList = new ArrayList<>();
    List<RealTimeBean> voicetextList = new ArrayList<>();

    //实时翻译左右边选择语言
    public String fromLanguage = "zh-CN";
    public String toLanguage = "en-US";
    //录音
    private IdealRecorder idealRecorder;
    private IdealRecorder.RecordConfig recordConfig;
    /**
     * Type 2 is unused here, and onResume maps only 0, 1, 3 and 4 to usage keys.
     */
    private int type = 1;  //翻译类型  0同传  1语音翻译  3文字翻译  4语音识别

    private TexttoSpeech texttoSpeech;

    public void initData() {
        realTimeFragment = new RealTimeFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.flRealTime, realTimeFragment).commitAllowingStateLoss();
        maxSiTimes = CacheStoreKt.getAppInfo().getMaxSiTimes();

        // Token mode and direct-key mode are exclusive. Without tokens, keys come from the app
        // info and YouDao is initialized; with tokens, Azure access is fetched below.
        if (!TranslateTokenManager.isTokenEnabled()) {
            CacheStoreKt.applyTranslateKeysFromAppInfo(CacheStoreKt.getAppInfo());
            YouDaoUtils.init(this, mAsrListener);
        }

        if (TranslateTokenManager.isTokenEnabled()) {
            TranslateTokenManager.prefetchAzureTokenAsync("voiceTrans");
            TranslateTokenManager.prefetchAzureTokenAsync("voiceDiscern");
            // These configs arrive asynchronously, so speechConfig and speechToTextconfig stay
            // null until their callbacks run. Code that uses them must not assume they are set
            // once initData returns.
            AzureSpeechBridge.fetchSpeechConfigAsync("voiceTrans", speechConfig -> {
                this.speechConfig = speechConfig;
                return Unit.INSTANCE;
            });
            AzureSpeechBridge.fetchSpeechConfigAsync("voiceDiscern", speech -> {
                this.speechToTextconfig = speech;
                return Unit.INSTANCE;
            });
        } else {
            // Without tokens, both configs are built synchronously and are ready immediately.
            speechToTextconfig = AzureSpeechBridge.createSpeechConfig("voiceDiscern");
            speechConfig = AzureSpeechBridge.createSpeechConfig("voiceTrans");
        }
        // The config below records 48 kHz mono 16-bit PCM, which is 48000 × 2 = 96,000 bytes per
        // second.
        idealRecorder = IdealRecorder.getInstance();

        //音源  采样率  声道  位宽
        recordConfig = new IdealRecorder.RecordConfig(MediaRecorder.AudioSource.MIC, 48000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);


        //初始化主页fun
        mainlist = new ArrayList<>();
        // The type numbers 1 to 5 are what gofun receives. Only the first entry starts selected,
        // which matches gofun(1) at the end of initData.
        mainlist.add(new MainFunBean("实时对话", true, 1));
        mainlist.add(new MainFunBean("拍照翻译", false, 2));
        mainlist.add(new MainFunBean("视频翻译", false, 3));
        mainlist.add(new MainFunBean("录音转文字", false, 4));
        mainlist.add(new MainFunBean("单词学习", false, 5));

        mainfunAdapter = new MainfunAdapter(this, mainlist);
        binding.mainRecycler.setAdapter(mainfunAdapter);
        // This must be assigned before the click listener can fire, because gofun receives it.
        mainfunLinmana = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.mainRecycler.setLayoutManager(mainfunLinmana);

        mainfunAdapter.setOnChildClickListener(new MainfunAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(RecyclerView parent, View view, int position, MainFunBean data) {
                gofun(data.getType(), mainfunLinmana);
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(MainActivity.this);
        binding.recyclerView.setLayoutManager(manager);

        //初始化左右边语言的显示
        //左边语言
        if (!SPUtils.getInstance().getString("speech1").isEmpty()) {
            fromLanguage = SPUtils.getInstance().getString("speech1");
        }

        //右边语言
        if (!SPUtils.getInstance().getString("speech2").isEmpty()) {
            toLanguage = SPUtils.getInstance().getString("speech2");
        }

        if (!SPUtils.getInstance().getString("speechname1").isEmpty()) {
            binding.switchLanguage1.setText(SPUtils.getInstance().getString("speechname1"));
            // A stored target name takes precedence over the plain language name.
            if (SPUtils.getInstance().getString("speechtarget1").isEmpty()) {
                binding.speechText1.setText(SPUtils.getInstance().getString("speechname1"));
            } else {
                binding.speechText1.setText(SPUtils.getInstance().getString("speechtarget1"));
            }

            if (!SPUtils.getInstance().getString("speechclickshow1").isEmpty()) {
                binding.speechTextTips1.setText(SPUtils.getInstance().getString("speechclickshow1"));
            }
        }

        if (!SPUtils.getInstance().getString("speechname2").isEmpty()) {
            binding.switchLanguage2.setText(SPUtils.getInstance().getString("speechname2"));

            if (SPUtils.getInstance().getString("speechtarget2").isEmpty()) {
                binding.speechText2.setText(SPUtils.getInstance().getString("speechname2"));
            } else {
                binding.speechText2.setText(SPUtils.getInstance().getString("speechtarget2"));
            }

            if (!SPUtils.getInstance().getString("speechclickshow2").isEmpty()) {
                binding.speechTextTips2.setText(SPUtils.getInstance().getString("speechclickshow2"));
            }
        }

        //检查本地缓存是否有之前的数据
        Type listType = new TypeToken<List<RealTimeBean>>() {
        }.getType();
        // The default is the JSON of the current empty list, so a first run parses "[]" into an
        // empty list instead of leaving the field unset. The isEmpty check only skips a stored
        // empty string.
        String voicetextLocalStr = SPUtils.getInstance().getString("voicetextList", GsonUtils.toJson(voicetextList));
        if (!voicetextLocalStr.isEmpty()) {
            voicetextList = GsonUtils.fromJson(voicetextLocalStr, listType);
        }
        String realtimeLocalStr = SPUtils.getInstance().getString("realList", GsonUtils.toJson(realtimeList));
        if (!realtimeLocalStr.isEmpty()) {
            realtimeList = GsonUtils.fromJson(realtimeLocalStr, listType);
        }
        String inputLocalStr = SPUtils.getInstance().getString("inputList", GsonUtils.toJson(inputList));
        if (!inputLocalStr.isEmpty()) {
            inputList = GsonUtils.fromJson(inputLocalStr, listType);
        }
        String interpretLocalstr = SPUtils.getInstance().getString("interpretList", GsonUtils.toJson(interpretList));
        if (!interpretLocalstr.isEmpty()) {
            interpretList = GsonUtils.fromJson(interpretLocalstr, listType);
        }

        // initView runs only after the cached lists are loaded, and gofun(1) opens on the
        // real-time tab.
        initView();
        gofun(1, mainfunLinmana);
        viewModel.getLanguage();
        viewModel.getLanguage2();
        viewModel.speechToSiHot();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // While isPopPage holds, the free-trial page opens on every resume.
        if (CacheStoreKt.isPopPage()) {
            Intent intent = new Intent(MainActivity.this, FreeTrialActivity.class);
            startActivity(intent);
        }
        // With no "jilu" value, parsing can yield null. In that case the previous listRecord is
        // kept.
        subList = GsonUtils.fromJson(SPUtils.getInstance().getString("jilu"), new TypeToken<List<SubsetBean>>() {
        }.getType());
        if (subList != null) {
            listRecord = subList;
        }

        // Each flag is cleared before restoring, so the real-time tab is restored only once per
        // return. The null checks cover a resume before initData has built the adapter and layout
        // manager.
        if (selectRealtimeAfterVideoWeb && mainfunAdapter != null && mainfunLinmana != null) {
            selectRealtimeAfterVideoWeb = false;
            restoreRealtimeTab(mainfunLinmana);
        }
        if (selectRealtimeAfterPhoto && mainfunAdapter != null && mainfunLinmana != null) {
            selectRealtimeAfterPhoto = false;
            restoreRealtimeTab(mainfunLinmana);
        }

        // Type 2 and any other unlisted value query no usage count.
        if (type == 0) {
            viewModel.getUsageTimes("si", false);
        } else if (type == 1) {
            viewModel.getUsageTimes("voiceTrans", false);
        } else if (type == 3) {
            viewModel.getUsageTimes("textTrans", false);
        } else if (type == 4) {
            viewModel.getUsageTimes("voiceDiscern", false);
        }
    }

    //朗读语言选择弹窗
    public void speechDialog(List<LanguageRead> lang) {
        Dialog seletedDialog = new Dialog(this, R.style.DialogTheme);
        View customView = View.inflate(this, R.layout.seleted_language_dialog, null);
        seletedDialog.setContentView(customView);
        RecyclerView languageRecycler = customView.findViewById(R.id.language_recycler);
        SideBarLayout sideBarLayout = customView.findViewById(R.id.sidebar);
        sideBarLayout.setVisibility(View.GONE);
        languageRecycler.setLayoutManager(new LinearLayoutManager(this));
        SeletedReadAdapter seletedReadAdapter = new SeletedReadAdapter(MainActivity.this, lang);
        languageRecycler.setAdapter(seletedReadAdapter);
        seletedReadAdapter.setOnChildClickListener(new SeletedReadAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(RecyclerView parent, View view, int position, LanguageRead data) {
                // Taps within 300 ms of the previous one are ignored, so a double tap cannot apply
                // a locale twice.
                if (BaseCommonKt.isDoubleClick(view, 300)) {
                    return;
                }
                // Values 1 and 2 target the speech list, and 3 and 4 target the text list. Any
                // other value only sets the speech language. These statics are shared by every
                // MainActivity instance.
                if (SPECIFICITEM == 1) {
                    speechreadLeft = data.getLocale();
                    adapter.setRead(POSITION, data.getLocale());
                } else if (SPECIFICITEM == 2) {
                    adapter.setRead(POSITION, data.getLocale());
                    speechreadright = data.getLocale();
                } else if (SPECIFICITEM == 3) {
                    inputAdapter.setRead(POSITION, data.getLocale());
                    textreadleft = data.getLocale();
                } else if (SPECIFICITEM == 4) {
                    inputAdapter.setRead(POSITION, data.getLocale());
                    textreadright = data.getLocale();
                }
                // The language is set before execute, so each pick is spoken in the locale just
                // chosen.
                texttoSpeech.lang = data.getLocale();
                texttoSpeech.execute();
                seletedDialog.dismiss();
            }
        });
        Window dialogWindow = seletedDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        //设置动画
        dialogWindow.setWindowAnimations(R.style.main_menu_animStyle);
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = seletedDialog.getWindow().getAttributes();
        // For example, a 2400 px tall display gives a 960 px dialog.
        lp.height = (int) (display.getHeight() * 0.4); //高度设置为屏幕的40%
        lp.width = display.getWidth();
        seletedDialog.getWindow().setAttributes(lp);
        // The flag is cleared before showing, so the bubble appears only after the first
        // dismissal.
        seletedDialog.setOnDismissListener(dialog -> {
            if (MyApp.Companion.getShowBubbleTips()) {
                MyApp.Companion.setShowBubbleTips(false);
                showBubblePopup();
            }
        });
        seletedDialog.show();
    }

    private LinearLayoutManager mainfunLinmana;


}
