package com.quasalor.pt.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.microsoft.cognitiveservices.speech.SpeechConfig;
import com.microsoft.cognitiveservices.speech.SpeechSynthesizer;
import com.microsoft.cognitiveservices.speech.translation.SpeechTranslationConfig;
import com.microsoft.cognitiveservices.speech.translation.TranslationRecognitionResult;
import com.microsoft.cognitiveservices.speech.translation.TranslationRecognizer;
import com.quasalor.pt.R;
import com.quasalor.pt.adapter.InputAdapter;
import com.quasalor.pt.adapter.InputSortAdapter;
import com.quasalor.pt.adapter.MainAdapter;
import com.quasalor.pt.adapter.MainfunAdapter;
import com.quasalor.pt.adapter.NewSortAdapter;
import com.quasalor.pt.adapter.SpeechToTextAdapter;
import com.quasalor.pt.bean.MainFunBean;
import com.quasalor.pt.bean.RealTimeBean;
import com.quasalor.pt.bean.SubsetBean;
import com.quasalor.pt.bean.SupprotLanguageBean;
import com.quasalor.pt.bean.TranslationListBean;
import com.quasalor.pt.cache.CacheStoreKt;
import com.quasalor.pt.databinding.ActivityMainBinding;
import com.quasalor.pt.ui.main.RealTimeFragment;
import com.quasalor.pt.utils.AudioRecordUtils;
import com.quasalor.pt.utils.SoftHideKeyBoardUtil;
import com.quasalor.pt.widget.BubblePopup;
import com.quasalor.pt.widget.InterpretPopup;
import com.youdao.ydasr.AsrListener;
import com.youdao.ydasr.asrengine.model.AsrResult;
import com.youdao.ydasr.asrengine.model.AsrResultCode;
import io.reactivex.disposables.Disposable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

import jaygoo.widget.wlv.WaveLineView;

import kotlinx.coroutines.Job;

import org.greenrobot.eventbus.EventBus;

import tech.oom.idealrecorder.IdealRecorder;
import tech.oom.idealrecorder.StatusListener;
import tech.oom.idealrecorder.utils.Log;

/**
 * 主界面(提供 实时对话 - 同声传译 - 语音转文字)
 *
 */
public class MainActivity extends AppCompatActivity implements Utils.OnAppStatusChangedListener {

    public ActivityMainBinding binding;
    private MainViewModel viewModel;
    private MainfunAdapter mainfunAdapter;
    private List<MainFunBean> mainlist;

    private IdealRecorder idealRecorder;

    private LinearLayoutManager mainfunLinmana;//翻译分页器
    private TextView speechtips;
    private Dialog speechTextDialog;
    /**
     * These flags and the read texts below are static, so they are shared by all instances and
     * outlive a recreated activity.
     */
    public static boolean HOWTOREADRIGHT = false;//判断对方朗读滑块是否被开启，开启为true
    public static boolean HOWTOREADLEFT = false;
    private static String speechreadright = "";
    private static String speechreadLeft = "";//记录语音转文字  朗读文本，用于点击系统左右中转换，
    private static boolean mBackKeyPressed;
    private static String textreadleft = "";//记录语音转文字  朗读文本，用于点击系统左右中转换，
    private static String textreadright = "";
    public boolean SpeechRecognitionStatus;//判断语音识别是否启动
    List<SubsetBean> subList;
    private WaveLineView waveLineView;
    private MainAdapter adapter;
    private SpeechToTextAdapter speechToTextAdapter;

    private IdealRecorder.RecordConfig recordConfig;
    List<SubsetBean> listRecord = new ArrayList<>();
    private int time = 0;
    private int maxSiTimes = 0;
    private Dialog voiceDialog;
    private Disposable timer;
    List<RealTimeBean> interpretList = new ArrayList<>();
    List<RealTimeBean> realtimeList = new ArrayList<>();//用来存放实时页的数据
    List<RealTimeBean> inputList = new ArrayList<>();
    //用来存放语音转文字
    List<RealTimeBean> voicetextList = new ArrayList<>();
    private int bgTime = -1; //一句话开始标识
    /**
     * FromText and ToText use language codes such as "zh-Hans" and "en". fromLanguage and
     * toLanguage use locale codes such as "zh-CN" and "en-US". Keep each pair in its own form.
     */
    public String FromText = "zh-Hans";
    public String ToText = "en";
    public String fromLanguage = "zh-CN";
    public String toLanguage = "en-US";
    private String speechTotext = "zh-CN";//语音转文字的语种
    private List<RealTimeBean> list = new ArrayList<>();
    private String temporarystorage = null;//记录上一次数据
    List<RealTimeBean> textlist = new ArrayList<>();
    List<RealTimeBean> speechToList = new ArrayList<>();//用来存放语音转文字
    /**
     * type = 0 同声传译
     * 其他 实时对话
     */
    private int type = 1;
    /**
     * 1 means the speaker uses fromLanguage, translated into toLanguage. Any other value reverses
     * the pair.
     */
    private int ABOUT = 1;//根据ABOUT 判断是实时翻译那个方向的
    private int INPUT = 1;

    //给底部三个页面的适配器，要什么数据，直接加，不要频繁初始化
    public List<SupprotLanguageBean.CommBean> supprotLanguageBeanList = new ArrayList<>();//初始化实时翻译默认语种和语种列表
    public List<SupprotLanguageBean.CommBean> siLanguageBeanList = new ArrayList<>();//初始化同声传译默认语种和语种列表
    public List<SupprotLanguageBean.CommBean> supprotLanguageBeanList2 = new ArrayList<>();//实时翻译的右边语种列表

    public List<TranslationListBean.CommBean> translationListBeansList = new ArrayList<>();//同声传译的左边语种列表
    public List<SupprotLanguageBean.HotsBean> transverseTemp = new ArrayList<>();//实时翻译的左边常用语种列表
    public List<SupprotLanguageBean.HotsBean> transverseTemp0 = new ArrayList<>();//实时翻译的右边常用语种列表
    public List<TranslationListBean.HotsBean> transverseTemp2 = new ArrayList<>();//同声传译的左边常用语种列表
    public List<SupprotLanguageBean.HotsBean> transverseTempList = new ArrayList<>();//音频转文字的常用语种列表

    private Dialog seletedDialog;//语种选择框
    private NewSortAdapter mSortAdaper;
    private NewSortAdapter mSortAdaper2;

    private int mScrollState = -1;//判断滑动列表以什么速度滑动
    private boolean interrupt = true;//判断语音转写是否要恢复录音

    /**
     * 音频转写部分
     **/
    private RealTimeFragment realTimeFragment;
    private SpeechConfig speechToTextconfig;//语音转写配置
    private boolean selectRealtimeAfterVideoWeb; // 选择了网络视频的情况下，选择了实时翻译
    private boolean selectRealtimeAfterPhoto; // 选择了上传音频的情况选择了实时翻译

    /**
     * 语音输入部分
     **/
    private InputAdapter inputAdapter;
    private InputSortAdapter inputSortAdapter;
    private Job job;
    private SpeechTranslationConfig config;
    private SpeechConfig speechConfig;
    private TranslationRecognizer recognizer;
    Future<TranslationRecognitionResult> task;
    private SpeechSynthesizer synthesizer;
    private final Object synthesizerLock = new Object();
    private TexttoSpeech texttoSpeech;
    private Disposable timerDisposable;
    private boolean isContinueRecord = false;
    private AudioRecordUtils audioRecordUtils;
    private InterpretPopup mInterpretPopup;
    private BubblePopup bubblePopup;
    private int POSITION;
    private static int SPECIFICITEM ;
    public boolean VIPSTATUS;

    // 语音转文字录音状态回调
    public StatusListener statusListener = new StatusListener() {
        @Override
        public void onStartRecording() {
            MainActivity.this.speechtips.setText("录音中");
        }

        @Override
        public void onRecordData(short[] data, int length) {
            Log.d("MainActivity", "current buffer size is " + length);
        }

        @Override
        public void onVoiceVolume(int volume) {
            // Maps the recorder volume onto the wave view's scale: 40 becomes 0, 55 becomes 60, 65
            // becomes 100. Readings under 40 give negative values.
            MainActivity.this.waveLineView.setVolume((volume - 40) * 4);
            Log.d("MainActivity", "current volume is " + volume);
        }

        @Override
        public void onRecordError(int code, String errorMsg) {
            MainActivity.this.speechtips.setText("录音错误" + errorMsg);
            MainActivity.this.stopTimeJob();
        }

        @Override
        public void onFileSaveFailed(String error) {
            Toast.makeText(MainActivity.this, "文件保存失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onFileSaveSuccess(String fileUri, long volumeInterval) {
            // 先放入占位条目，识别完成后再更新
            RealTimeBean bean = new RealTimeBean("", "&&&&&", true, 0, "lang", "", "", fileUri, "" + volumeInterval);
            // The "&&&&&" after text marks the entry as not yet recognized.
            MainActivity.this.speechToTextAdapter.addData(bean);
            MainActivity.this.binding.recyclerView.scrollToPosition(MainActivity.this.speechToTextAdapter.getItemCount() - 1);
            // The cache size follows the item count, so every row's view stays cached and memory
            // grows with the list.
            MainActivity.this.binding.recyclerView.setItemViewCacheSize(MainActivity.this.speechToTextAdapter.typeList.size());
            SpeechToText text = new SpeechToText();
            text.lang = MainActivity.this.fromLanguage;
            text.fileUri = fileUri;
            text.time = volumeInterval;
            // The recognizer takes its language from speechTotext, while text.lang is set from
            // fromLanguage. The two can differ.
            MainActivity.this.speechToTextconfig.setSpeechRecognitionLanguage(MainActivity.this.speechTotext);
            text.execute(new String[0]);
            // With continuous recording on, a new recording starts as soon as each file is saved,
            // while the previous file is still being converted.
            if (MainActivity.this.isContinueRecord) {
                MainActivity.this.record();
            }
        }

        @Override
        public void onStopRecording() {
            // While interrupt is true, every stop immediately restarts the recorder. A stop ends
            // the session only if interrupt was cleared first. interrupt is set back to true only
            // when the dialog was still showing.
            if (MainActivity.this.interrupt) {
                MainActivity.this.idealRecorder.start();
            } else {
                MainActivity.this.speechtips.setText("录音结束");
                if (MainActivity.this.speechTextDialog.isShowing()) {
                    MainActivity.this.speechTextDialog.dismiss();
                    MainActivity.this.waveLineView.stopAnim();
                    MainActivity.this.interrupt = true;
                }
            }
        }
    };
    TranslationRecognitionResult result = null;

    // 实时对话与同声传译的语音识别回调
    private AsrListener mAsrListener = new AsrListener() {
        @Override
        public void onAsrStart() {
            // With bgTime at -1, the first result of a new session starts a new entry unless its
            // segId is itself -1.
            MainActivity.this.bgTime = -1;
            // The timer runs only in simultaneous interpretation when siCode is "201". onAsrStop
            // checks time against maxSiTimes under the same code.
            if (MainActivity.this.type == 0 && TextUtils.equals("201", MainActivity.this.viewModel.siCode.getValue())) {
                MainActivity.this.startTimer();
            }
            if (MainActivity.this.type != 0) {
                // In conversation mode each session opens with a placeholder whose after text is
                // "&&&&&". With ABOUT == 1 the pair is fromLanguage to toLanguage; otherwise it is
                // reversed.
                RealTimeBean bean = MainActivity.this.ABOUT == 1
                        ? new RealTimeBean("", "&&&&&", false, MainActivity.this.ABOUT, MainActivity.this.fromLanguage,
                        MainActivity.this.toLanguage, "", "", "")
                        : new RealTimeBean("", "&&&&&", false, MainActivity.this.ABOUT, MainActivity.this.toLanguage,
                        MainActivity.this.fromLanguage, "", "", "");
                MainActivity.this.adapter.addData(bean);
                MainActivity.this.binding.recyclerView.scrollToPosition(MainActivity.this.adapter.getItemCount() - 1);
                MainActivity.this.binding.recyclerView.setItemViewCacheSize(MainActivity.this.adapter.typeList.size());
            }
        }

        @Override
        public void onAsrStop() {
            if (MainActivity.this.type == 0) {
                if (MainActivity.this.adapter.getItemCount() == 0) {
                    // With no entries, the reason shown depends on whether the "201" time limit
                    // has been reached. Either way the empty prompt is restored.
                    if (TextUtils.equals("201", MainActivity.this.viewModel.siCode.getValue())
                            && MainActivity.this.time >= MainActivity.this.maxSiTimes) {
                        ToastUtils.showShort("体验时间已用完");
                    } else {
                        ToastUtils.showShort("语音无法被识别");
                    }
                    MainActivity.this.binding.recyclerView.setVisibility(View.GONE);
                    MainActivity.this.binding.noDataPromptLayout.setVisibility(View.VISIBLE);
                    MainActivity.this.binding.noDataPrompt.setText("点击下方按钮开始倾听");
                    String tscy = CacheStoreKt.getAppInfo().getDataDictionary().getTscy();
                    // The prompt text is split on semicolons into lines, so "a;b" shows as two
                    // lines.
                    MainActivity.this.binding.noDataPrompt1.setText(tscy.replace(";", "\n"));
                }
                MainActivity.this.stopTimer();
            } else if (MainActivity.this.adapter.typeList.size() > 0
                    && MainActivity.this.adapter.typeList.get(MainActivity.this.adapter.getItemCount() - 1)
                    .getAfterText().equals("&&&&&")) {
                // 移除未被识别的占位条目
                MainActivity.this.adapter.typeList.remove(MainActivity.this.adapter.getItemCount() - 1);
                MainActivity.this.adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onAsrError(AsrResultCode error) {
            if (MainActivity.this.type == 0) {
                if (MainActivity.this.adapter.getItemCount() == 0) {
                    MainActivity.this.binding.recyclerView.setVisibility(View.GONE);
                    MainActivity.this.binding.noDataPromptLayout.setVisibility(View.VISIBLE);
                    MainActivity.this.binding.noDataPrompt.setText("点击下方按钮开始倾听");
                    String tscy = CacheStoreKt.getAppInfo().getDataDictionary().getTscy();
                    MainActivity.this.binding.noDataPrompt1.setText(tscy.replace(";", "\n"));
                }
                MainActivity.this.stopTimer();
            } else {
                // Unlike onAsrStop, this removes the last entry whether or not it is still a
                // placeholder.
                if (MainActivity.this.adapter.getItemCount() > 0) {
                    MainActivity.this.adapter.typeList.remove(MainActivity.this.adapter.getItemCount() - 1);
                }
                MainActivity.this.adapter.notifyDataSetChanged();
            }
            android.util.Log.d("tscyerror", error.getCode() + "---" + error.getDes());
            // Every error code gets the same timeout message; the code and description go only to
            // the log.
            Toast.makeText(MainActivity.this, "连接超时，请检查网络稍后重试", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onAsrNext(AsrResult result, boolean isSentence) {
            android.util.Log.e("asr", "识别结果=" + result.getResult().getContext());
            if (result.getResult().getSegId() != null) {
                android.util.Log.d("rnd11", result.getResult().getSegId().toString());
            }
            if (MainActivity.this.type == 0 && result.getResult() != null) {
                // 同一句话的 segId 相同，新的 segId 表示新的一句
                if (MainActivity.this.bgTime != result.getResult().getSegId()) {
                    MainActivity.this.bgTime = result.getResult().getSegId();
                    RealTimeBean bean = new RealTimeBean(result.getResult().getContext(),
                            result.getResult().getTranContent(), true, MainActivity.this.ABOUT,
                            MainActivity.this.toLanguage, MainActivity.this.fromLanguage, MainActivity.speechreadright,
                            "", "");
                    MainActivity.this.adapter.addData(bean);
                    // Keeps interpretList at no more than 50 sentences; the 51st sentence drops
                    // the first. The adapter's own list has no such cap.
                    if (MainActivity.this.interpretList.size() == 50) {
                        MainActivity.this.interpretList.remove(0);
                    }
                    MainActivity.this.interpretList.add(bean);
                    SubsetBean bean1 = new SubsetBean();
                    bean1.setOriginaltext(result.getResult().getContext());
                    bean1.setTranslation(result.getResult().getTranContent());
                    bean1.setOriginallang(MainActivity.this.fromLanguage);
                    bean1.setTranslationlang(MainActivity.this.toLanguage);
                    bean1.setType("同声传译");
                    bean1.setTime("" + System.currentTimeMillis());
                    if (MainActivity.this.listRecord.size() == 50) {
                        MainActivity.this.listRecord.remove(0);
                    }
                    MainActivity.this.listRecord.add(bean1);
                } else {
                    MainActivity.this.adapter.typeList.get(MainActivity.this.adapter.typeList.size() - 1)
                            .setInputText(result.getResult().getContext());
                    MainActivity.this.adapter.typeList.get(MainActivity.this.adapter.typeList.size() - 1)
                            .setAfterText(result.getResult().getTranContent());
                    MainActivity.this.interpretList.get(MainActivity.this.interpretList.size() - 1)
                            .setInputText(result.getResult().getContext());
                    MainActivity.this.interpretList.get(MainActivity.this.interpretList.size() - 1)
                            .setAfterText(result.getResult().getTranContent());
                    MainActivity.this.listRecord.get(MainActivity.this.listRecord.size() - 1)
                            .setOriginaltext(result.getResult().getContext());
                    MainActivity.this.listRecord.get(MainActivity.this.listRecord.size() - 1)
                            .setTranslation(result.getResult().getTranContent());
                    MainActivity.this.adapter.notifyDataSetChanged();
                }
                MainActivity.this.binding.recyclerView.scrollToPosition(MainActivity.this.adapter.getItemCount() - 1);
                MainActivity.this.binding.recyclerView.setItemViewCacheSize(MainActivity.this.adapter.typeList.size());
            } else if (isSentence) {
                RealTimeBean bean;
                // ABOUT == 1 records fromLanguage as the source and reads with speechreadLeft.
                // Other values swap both languages and read with speechreadright.
                if (MainActivity.this.ABOUT == 1) {
                    SubsetBean bean1 = new SubsetBean();
                    bean1.setOriginaltext(result.getResult().getContext());
                    bean1.setTranslation(result.getResult().getTranContent());
                    bean1.setOriginallang(MainActivity.this.fromLanguage);
                    bean1.setTranslationlang(MainActivity.this.toLanguage);
                    bean1.setType("实时对话");
                    bean1.setTime("" + System.currentTimeMillis());
                    if (MainActivity.this.listRecord != null && MainActivity.this.listRecord.size() == 50) {
                        MainActivity.this.listRecord.remove(0);
                        MainActivity.this.listRecord.add(bean1);
                    } else {
                        MainActivity.this.listRecord.add(bean1);
                    }
                    bean = new RealTimeBean(result.getResult().getContext(), result.getResult().getTranContent(), true,
                            MainActivity.this.ABOUT, MainActivity.this.fromLanguage, MainActivity.this.toLanguage,
                            MainActivity.speechreadLeft, "", "");
                } else {
                    SubsetBean bean1 = new SubsetBean();
                    bean1.setOriginaltext(result.getResult().getContext());
                    bean1.setTranslation(result.getResult().getTranContent());
                    bean1.setOriginallang(MainActivity.this.toLanguage);
                    bean1.setTranslationlang(MainActivity.this.fromLanguage);
                    bean1.setType("实时对话");
                    bean1.setTime("" + System.currentTimeMillis());
                    if (MainActivity.this.listRecord.size() == 50) {
                        MainActivity.this.listRecord.remove(0);
                        MainActivity.this.listRecord.add(bean1);
                    } else {
                        MainActivity.this.listRecord.add(bean1);
                    }
                    bean = new RealTimeBean(result.getResult().getContext(), result.getResult().getTranContent(), true,
                            MainActivity.this.ABOUT, MainActivity.this.toLanguage, MainActivity.this.fromLanguage,
                            MainActivity.speechreadright, "", "");
                }
                if (MainActivity.this.waveLineView != null) {
                    MainActivity.this.waveLineView.stopAnim();
                }
                // 用识别结果替换占位条目
                if (MainActivity.this.adapter.typeList.size() != 0) {
                    MainActivity.this.adapter.typeList.remove(MainActivity.this.adapter.typeList.size() - 1);
                }
                // This list is appended to on every sentence and has no size limit.
                MainActivity.this.list.add(bean);
                MainActivity.this.adapter.addData(bean);
                MainActivity.this.binding.recyclerView.scrollToPosition(MainActivity.this.adapter.getItemCount() - 1);
                MainActivity.this.binding.recyclerView.setItemViewCacheSize(MainActivity.this.adapter.typeList.size());
                // Adds the entry just placed at the end of the adapter, so it is the same bean as
                // above. realtimeList is held at 50 by dropping the oldest.
                if (MainActivity.this.realtimeList.size() == 50) {
                    MainActivity.this.realtimeList.remove(0);
                    MainActivity.this.realtimeList.add(MainActivity.this.adapter.typeList.get(MainActivity.this.adapter.getItemCount() - 1));
                } else {
                    MainActivity.this.realtimeList.add(MainActivity.this.adapter.typeList.get(MainActivity.this.adapter.getItemCount() - 1));
                }
                // Cleared after each final sentence, together with closing the voice dialog.
                MainActivity.this.SpeechRecognitionStatus = false;
                if (MainActivity.this.voiceDialog != null) {
                    MainActivity.this.voiceDialog.dismiss();
                }
            }
        }

        @Override
        public void onAsrVolumeChange(float volume) {
            // Volume goes to the popup only in simultaneous interpretation with a popup present.
            // Otherwise waveLineView is used, and it is not null-checked here.
            if (MainActivity.this.mInterpretPopup != null && MainActivity.this.type == 0) {
                MainActivity.this.mInterpretPopup.setVolume((int) volume);
            } else {
                MainActivity.this.waveLineView.setVolume((int) volume);
            }
        }

        @Override
        public void onAsrReconnecting() {}

        @Override
        public void onAsrRestart() {}

        @Override
        public void onAsrSilentEnd() {}

        @Override
        public void onAsrSilentStart() {}

        @Override
        public void onBluetoothAudioConnected() {}

        @Override
        public void onBluetoothAudioDisconnected() {}
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // The screen stays on while this window is visible, so listening is not cut off by the
        // screen timeout.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        EventBus.getDefault().register(this);
        // This replaces the content view set above with a bound layout. binding must exist before
        // initData and the listeners use it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        // The view model must be created before initViewObservable, which observes it.
        viewModel = ViewModelProviders.of(this).get(MainViewModel.class);

        binding.setLifecycleOwner(this);

        // The activity listens for app foreground and background changes through the interface it
        // implements.
        AppUtils.registerAppStatusChangedListener(this);
        initData();//初始化界面
        initViewObservable();//界面按钮开启监听
        SoftHideKeyBoardUtil.assistActivity(this);// 防止键盘遮挡
    }

}
