/*
 * Runs the app's main screen. A tab strip switches between speech translation, text translation
 * and recording-to-text, and each mode reuses the same RecyclerView and language labels. Every
 * voice or text request first appends a placeholder row whose translation slot holds "&&&&&"; the
 * matching callback (AsrListener, SpeechAsyn, SpeechToText or the textTranslate observer) later
 * removes the newest row and appends the finished one, so requests are expected to finish one at a
 * time and in order. Interpretation sessions, and speech pairs where either code starts with "wy",
 * go through YouDaoUtils; other pairs use a Speech SDK TranslationRecognizer whose config comes
 * from AzureSpeechBridge. Finished results also go to per-mode histories capped at 50 entries and
 * to listRecord, the cross-mode record saved under "jilu".
 */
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

import android.content.Intent;
import android.media.AudioFormat;
import android.media.MediaRecorder;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import androidx.recyclerview.widget.RecyclerView;
import com.blankj.utilcode.util.GsonUtils;
import com.common.frame.base.BaseCommonKt;
import com.google.gson.reflect.TypeToken;
import com.lzj.sidebar.SideBarLayout;
import com.quasalor.pt.MyApp;
import com.quasalor.pt.adapter.SeletedReadAdapter;
import com.quasalor.pt.bean.LanguageRead;
import com.quasalor.pt.security.AzureSpeechBridge;
import com.quasalor.pt.security.TranslateTokenManager;
import com.quasalor.pt.ui.free.FreeTrialActivity;
import com.quasalor.pt.utils.YouDaoUtils;
import com.wzq.mvvmsmart.utils.SPUtils;
import java.lang.reflect.Type;
import kotlin.Unit;
import android.os.Handler;
import com.quasalor.pt.permission.PermissionManager;
import com.quasalor.pt.ui.settings.PersonalCenterActivity;
import com.quasalor.pt.utils.SpacesItemDecoration;
import com.quasalor.pt.utils.DialogUtils;
import com.quasalor.pt.utils.InputSortComparator;
import com.quasalor.pt.utils.SortComparator;
import java.util.Collections;
import android.util.Log;
import androidx.annotation.NonNull;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quasalor.pt.adapter.TransverseAdapter;
import com.quasalor.pt.adapter.TransverseAdapter2;
import com.quasalor.pt.utils.PinYinStringHelper;
import android.widget.EditText;
import android.widget.LinearLayout;
import com.quasalor.pt.ui.photograph.PhotographActivity;
import com.quasalor.pt.ui.vip.VipActivity;
import com.quasalor.pt.ui.web.VideoTranslationWebActivity;
import com.quasalor.pt.ui.wordlearning.WordLearningActivity;
import com.quasalor.pt.utils.MediaManager;
import android.app.Activity;
import android.content.DialogInterface;
import android.os.Message;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import com.common.frame.bean.MessageEvent;
import com.common.frame.utils.TimeUtil;
import com.quasalor.pt.http.NetManager;
import com.quasalor.pt.utils.FileUtils;
import java.io.File;
import java.util.concurrent.CancellationException;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import android.os.AsyncTask;
import android.text.SpannableStringBuilder;
import android.view.KeyEvent;
import android.widget.ProgressBar;
import com.common.frame.utils.ScreenUtil;
import com.lxj.xpopup.XPopup;
import com.microsoft.cognitiveservices.speech.ResultReason;
import com.microsoft.cognitiveservices.speech.SpeechSynthesisCancellationDetails;
import com.microsoft.cognitiveservices.speech.SpeechSynthesisResult;
import com.quasalor.pt.utils.ConfirmPopupView;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;
import com.blankj.utilcode.util.NetworkUtils;
import com.microsoft.cognitiveservices.speech.CancellationDetails;
import com.microsoft.cognitiveservices.speech.CancellationReason;
import com.microsoft.cognitiveservices.speech.SpeechRecognitionResult;
import com.microsoft.cognitiveservices.speech.SpeechRecognizer;
import com.microsoft.cognitiveservices.speech.audio.AudioConfig;
import java.util.concurrent.ExecutionException;
import com.quasalor.pt.ui.main.MainViewModel;

/**
 * 主界面(提供 实时对话 - 同声传译 - 语音转文字)
 *
 * This is the main translation screen. The type field decides which mode the shared buttons and
 * the recycler view act on.
 * Holds the current language choices for text translation (FromText and ToText) and for speech
 * (fromLanguage and toLanguage), plus the lists the picker dialog draws from. Choices are also
 * written to SPUtils so they persist.
 * Hosts the translation modes behind one screen. The realtime fragment container is shown for
 * realtime conversation, and the shared list area is shown for every other mode. The fields below
 * hold the language codes each mode uses and persist across mode switches.
 * The main screen. It hosts voice translation, speech-to-text and input translation, and receives
 * app foreground and background changes.
 * Persists each mode's history to SPUtils as JSON when the activity stops or on the first back
 * press. Modes are selected by type: 0 simultaneous interpretation, 1 real-time call, 3 input
 * translation, 4 speech to text.
 */
public class MainActivity extends AppCompatActivity implements Utils.OnAppStatusChangedListener {

    /**
     * Created by DataBindingUtil in onCreate before initData runs. Every view lookup in this
     * class, including those in the recognition callbacks, goes through it.
     */
    public ActivityMainBinding binding;
    /**
     * Supplies the language lists, usage counts, text translations and read-aloud locales that
     * initViewObservable observes. It also receives an event name through save() on most user
     * actions.
     */
    private MainViewModel viewModel;
    /**
     * Drives the horizontal tab strip built from mainlist. setItemPosition moves the highlight;
     * taps call gofun with the bean's type number.
     */
    private MainfunAdapter mainfunAdapter;
    /**
     * The five tab entries. Their list positions 0 to 4 are the indices passed to
     * scrollToPositionWithOffset elsewhere: 1 for photo, 2 for video and 4 for speech-to-text and
     * word learning.
     */
    private List<MainFunBean> mainlist;

    //录音
    private IdealRecorder idealRecorder;

    /**
     * Layout manager of the tab strip. It is handed to gofun and its helpers so they can scroll
     * the strip to the tab they select.
     */
    private LinearLayoutManager mainfunLinmana;//翻译分页器
    /**
     * Status label inside the recording dialog. It is assigned only in speechTextDialog, so the
     * statusListener callbacks that write to it assume that dialog has been built.
     */
    private TextView speechtips;
    /**
     * Bottom sheet shown while recording for speech-to-text. onStopRecording closes it only when
     * interrupt is false.
     */
    private Dialog speechTextDialog;
    public static boolean HOWTOREADRIGHT = false;//判断对方朗读滑块是否被开启，开启为true
    public static boolean HOWTOREADLEFT = false;
    /**
     * Read-aloud locale remembered for the right play button of the conversation list. New rows
     * spoken on the right side (ABOUT not 1) carry it. Picking a new left language in
     * seletedDialog resets it to empty.
     */
    private static String speechreadright = "";
    private static String speechreadLeft = "";//记录语音转文字  朗读文本，用于点击系统左右中转换，
    /**
     * True for two seconds after the first back press; onKeyDown finishes the activity when a
     * second press comes while it is still true.
     */
    private static boolean mBackKeyPressed;
    /**
     * Read-aloud locale remembered for the left play button of the input-translation list.
     * textTranslate stores it in rows translated from the left side (INPUT 1), and a new
     * right-side input language clears it.
     */
    private static String textreadleft = "";//记录语音转文字  朗读文本，用于点击系统左右中转换，
    private static String textreadright = "";
    /**
     * Busy flag for the Speech SDK path. SpeechAsyn sets it before waiting for a result and clears
     * it once the result is handled; a YouDao sentence result also clears it. chooseCurrencies
     * refuses to start while it is true.
     */
    public boolean SpeechRecognitionStatus;//判断语音识别是否启动
    /**
     * Record list parsed from "jilu" in onResume. When parsing gives a non-null list it replaces
     * listRecord.
     */
    List<SubsetBean> subList;
    /**
     * Wave view of whichever dialog was inflated last; chooseCurrencies and speechTextDialog both
     * reassign it. Volume callbacks and AudioRecordUtils draw on it, so it must be set before any
     * recording starts.
     */
    private WaveLineView waveLineView;
    //语音识别adapter
    private MainAdapter adapter;
    /**
     * Adapter for type 4. Each saved recording first adds a placeholder row, and the SpeechToText
     * task replaces that row or marks it as failed.
     */
    private SpeechToTextAdapter speechToTextAdapter;

    /**
     * Built once in initData: microphone source, 48000 Hz, mono, 16-bit PCM. record() applies it
     * before each start.
     */
    private IdealRecorder.RecordConfig recordConfig;
    //列表中子集数据
    List<SubsetBean> listRecord = new ArrayList<>();
    /**
     * Seconds counted by startTimer during simultaneous interpretation. It is only ever
     * incremented, so it keeps growing across sessions of this activity instance; stopTimer
     * reports the running total through viewModel.sitimes.
     */
    private int time = 0;
    /**
     * Time limit read from app info in initData. startTimer and onAsrStop compare time against it.
     */
    private int maxSiTimes = 0;
    /**
     * Bottom sheet shown during a voice-translation session. Its dismiss listener cancels the
     * pending Speech SDK task and stops the YouDao recorder, the ASR manager and AudioRecordUtils.
     */
    private Dialog voiceDialog;
    /**
     * RxJava interval subscription from startTimer. Non-null means a timer is running; stopTimer
     * disposes it and sets it back to null.
     */
    private Disposable timer;
    /**
     * History for type 0. It is capped at 50 entries by dropping the oldest first, and it is
     * written to SPUtils under "interpretList".
     */
    List<RealTimeBean> interpretList = new ArrayList<>();
    /**
     * Persisted under the "realList" key. Each append drops the oldest entry once the list has 50,
     * so it never exceeds 50.
     */
    List<RealTimeBean> realtimeList = new ArrayList<>();//用来存放实时页的数据
    /**
     * History for type 3. It is capped at 50 in the textTranslate observer and saved under
     * "inputList".
     */
    List<RealTimeBean> inputList = new ArrayList<>();
    //用来存放语音转文字
    List<RealTimeBean> voicetextList = new ArrayList<>();
    /**
     * Because onAsrStart resets it to -1, the first segment of each session always opens a new
     * row. Segment ids are compared against it in onAsrNext.
     */
    private int bgTime = -1; //一句话开始标识
    //  记录第一次语言默认
    public String FromText = "zh-Hans";
    /**
     * Language codes for text translation, with FromText on the left and ToText on the right.
     * openInputTranslation overwrites them from the "input1" and "input2" keys, and the swap
     * button and the type 3 picker change them.
     */
    public String ToText = "en";
    //实时翻译左右边选择语言
    public String fromLanguage = "zh-CN";
    /**
     * Speech pair used by both type 0 and type 1. gofun reloads it from separate keys per mode
     * ("speech01"/"speech02" for 0, "speech1"/"speech2" for 1), so switching modes changes the
     * pair.
     */
    public String toLanguage = "en-US";
    /**
     * Recognition locale for speech-to-text. It is copied into each SpeechToText task and set on
     * speechToTextconfig before the task runs.
     */
    private String speechTotext = "zh-CN";//语音转文字的语种
    /**
     * Collects each finished conversation row from onAsrNext and SpeechAsyn. SpeechAsyn returns it
     * as its result, and the clean button empties it for types 0 and 1.
     */
    private List<RealTimeBean> list = new ArrayList<>();
    //语音时临时存储翻译的值
    private String temporarystorage = null;//记录上一次数据
    /**
     * 语音时判断 页面上有没有数据
     */
    List<RealTimeBean> textlist = new ArrayList<>();
    /**
     * Receives each recognized speech-to-text row; the type 4 clean path empties it.
     */
    List<RealTimeBean> speechToList = new ArrayList<>();//用来存放语音转文字
    /**
     * type = 0 同声传译
     * 其他 实时对话
     * Type 2 is unused here, and onResume maps only 0, 1, 3 and 4 to usage keys.
     * The shown code handles 0 (simultaneous), 1 (real-time, the default), 3 (text input) and 4
     * (speech to text).
     * type selects which picker seletedDialog builds; it starts at 1, the speech pair.
     * Case 5 of gofun also sets 4, and the video mode (fun 3) leaves the previous value untouched.
     * Type 0 logs the simultaneous-interpretation event and uses its own prompts. Any other value
     * is treated as real-time dialogue.
     */
    private int type = 1;
    /**
     * 1 means the speaker uses fromLanguage, translated into toLanguage. Any other value reverses
     * the pair.
     * @params: 用来判断是对话中的左边还是右边的值   对话的channel
     */
    private int ABOUT = 1;//根据ABOUT 判断是实时翻译那个方向的
    /**
     * Which input button started the pending text translation: 1 sends FromText to ToText, 2 the
     * reverse. The textTranslate observer reads it when the reply arrives to decide the language
     * order of the row it builds.
     */
    private int INPUT = 1;

    //给底部三个页面的适配器，要什么数据，直接加，不要频繁初始化
    public List<SupprotLanguageBean.CommBean> supprotLanguageBeanList = new ArrayList<>();//初始化实时翻译默认语种和语种列表
    /**
     * Replaced by the languageSiList observer only when the reply's comm list is not empty, then
     * sorted with SortComparator. seletedDialog shows it as the A-Z list for type 0.
     */
    public List<SupprotLanguageBean.CommBean> siLanguageBeanList = new ArrayList<>();//初始化同声传译默认语种和语种列表
    /**
     * Filled from languageList2 and sorted with SortComparator. The type 4 picker shows it through
     * mSortAdaper2 and uses it for side bar jumps.
     */
    public List<SupprotLanguageBean.CommBean> supprotLanguageBeanList2 = new ArrayList<>();//实时翻译的右边语种列表

    /**
     * Filled from the translationList observer and sorted with InputSortComparator. It backs the
     * type 3 picker's A-Z list, its side bar and its item clicks.
     */
    public List<TranslationListBean.CommBean> translationListBeansList = new ArrayList<>();//同声传译的左边语种列表
    /**
     *  热门语言
     */
    public List<SupprotLanguageBean.HotsBean> transverseTemp = new ArrayList<>();//实时翻译的左边常用语种列表
    /**
     * Hot languages from languageSiList; the picker shows them for type 0.
     */
    public List<SupprotLanguageBean.HotsBean> transverseTemp0 = new ArrayList<>();//实时翻译的右边常用语种列表
    /**
     * Hot languages from translationList; the picker shows them through TransverseAdapter2 for
     * type 3.
     */
    public List<TranslationListBean.HotsBean> transverseTemp2 = new ArrayList<>();//同声传译的左边常用语种列表
    /**
     * Scratch list that seletedDialog clears and refills for types 0 and 1, so one
     * TransverseAdapter can show either transverseTemp0 or transverseTemp.
     */
    public List<SupprotLanguageBean.HotsBean> transverseTempList = new ArrayList<>();//音频转文字的常用语种列表

    /**
     * Holds the latest language picker, so its item listeners can dismiss it. speechDialog uses a
     * local variable with the same name instead.
     */
    private Dialog seletedDialog;//语种选择框
    /**
     * Built only when languageSiList delivers hot languages. While it is null, the type 0/1 picker
     * shows just the hot row without the A-Z list or side bar.
     */
    private NewSortAdapter mSortAdaper;
    /**
     * Built in the languageList2 observer only when that reply has hot languages. It backs the
     * type 4 A-Z list, which stays empty while this is null.
     */
    private NewSortAdapter mSortAdaper2;

    /**
     * Shared by every picker scroll listener. -1 means no user scroll is in progress; any state
     * change stores the new state, and reaching idle resets it to -1.
     */
    private int mScrollState = -1;//判断滑动列表以什么速度滑动
    /**
     * While true, onStopRecording restarts the recorder immediately instead of closing the dialog.
     * The stop button and the dialog's dismiss listener set it to false before stopping, and
     * onStopRecording sets it back to true after closing.
     */
    private boolean interrupt = true;//判断语音转写是否要恢复录音

    /**
     * 音频转写部分
     **/
    private RealTimeFragment realTimeFragment;
    /**
     * In token mode this stays null until fetchSpeechConfigAsync delivers; onFileSaveSuccess
     * creates one from the cached token if it is still missing.
     */
    private SpeechConfig speechToTextconfig;//语音转写配置
    /**
     * Set just before the web activity starts in gofun case 3. onResume clears it and switches
     * back to the real-time tab.
     */
    private boolean selectRealtimeAfterVideoWeb; // 选择了网络视频的情况下，选择了实时翻译
    //从拍照翻译|视频翻译返回后恢复实时对话标签
    private boolean selectRealtimeAfterPhoto; // 选择了上传音频的情况选择了实时翻译

    /**
     * 语音输入部分
     **/
    //文字翻译adapter
    private InputAdapter inputAdapter;
    /**
     * Created in the translationList observer only when the reply has hot languages. The type 3
     * picker uses it as its A-Z list adapter.
     */
    private InputSortAdapter inputSortAdapter;
    /**
     * Countdown started by startTimeJob. stopTimeJob cancels it and clears the field.
     */
    private Job job;
    /**
     * Translation config of the running Speech SDK session, with recognition and target languages
     * set from the current ABOUT direction.
     */
    private SpeechTranslationConfig config;
    /**
     * Config of the current speech synthesizer, not of recognition. TexttoSpeech swaps it and
     * releaseSynthesizer closes it, both while holding synthesizerLock.
     */
    private SpeechConfig speechConfig;
    /**
     * Recognizer of the running session. SpeechAsyn closes it once the result has been handled.
     */
    private TranslationRecognizer recognizer;
    /**
     * Pending single-utterance result. Dismissing the voice dialog or the interpretation popup
     * cancels it, which makes SpeechAsyn's wait end with a CancellationException.
     */
    Future<TranslationRecognitionResult> task;
    /**
     * Synthesizer currently speaking. It is read and written only while holding synthesizerLock,
     * from the UI thread and from TexttoSpeech's background thread.
     */
    private SpeechSynthesizer synthesizer;
    /**
     * Guards synthesizer and speechConfig so releaseSynthesizer on the UI thread and a running
     * TexttoSpeech cannot close or replace the same objects at once.
     */
    private final Object synthesizerLock = new Object();
    /**
     * The read-aloud task being prepared or running. prepareSpeechTask cancels and replaces it,
     * and the task clears the field when it ends, but only if it is still the current one.
     */
    private TexttoSpeech texttoSpeech;
    private Disposable timerDisposable;
    /**
     * Set to true by startTimeJob. When onFileSaveSuccess sees it still true, it starts the next
     * recording right away; the stop button and dismiss clear it first.
     */
    private boolean isContinueRecord = false;
    /**
     * Level meter for Speech SDK sessions, created once the translation config arrives. The dialog
     * and popup dismiss listeners stop it through stopAnd.
     */
    private AudioRecordUtils audioRecordUtils;
    /**
     * Created once on the first interpretation start and reused after that. Its dismiss listener
     * stops recognition, and startTimer closes it when the time limit is reached.
     */
    private InterpretPopup mInterpretPopup;
    /**
     * Created lazily the first time showBubblePopup runs.
     */
    private BubblePopup bubblePopup;
    //当前处理的列表位置
    private int POSITION;
    /**
     * SPECIFICITEM selects which side and list a read-language pick applies to (1 to 4, see
     * speechDialog).
     * This is static, so it is shared by every instance. It records which play button started the
     * current speech request: 1 and 2 are the left and right buttons of the main list, 3 and 4 the
     * same for the input list. Double clicks always set 1 or 3.
     * Static, so the choice is shared by every instance of this activity.
     */
    private static int SPECIFICITEM ;
    //VIP权限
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
            // Maps the reported volume onto the wave line: for example, 55 becomes (55 - 40) * 4 =
            // 60, and any value under 40 becomes negative.
            MainActivity.this.waveLineView.setVolume((volume - 40) * 4);
            Log.d("MainActivity", "current volume is " + volume);
        }

        @Override
        public void onRecordError(int code, String errorMsg) {
            // A recording error shows the message and cancels the countdown, so stopRecord will
            // not fire later for this recording.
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
            RealTimeBean bean = new RealTimeBean("", "&&&&&", true, 0, MainActivity.this.speechTotext, "", "", fileUri, "" + volumeInterval);
            // The placeholder must stay the newest row: the recognized branch of SpeechToText
            // removes the last row before adding the real one.
            MainActivity.this.speechToTextAdapter.addData(bean);
            MainActivity.this.binding.recyclerView.scrollToPosition(MainActivity.this.speechToTextAdapter.getItemCount() - 1);
            // Raising the view cache to the row count keeps every row's view in the cache instead
            // of rebinding it.
            MainActivity.this.binding.recyclerView.setItemViewCacheSize(MainActivity.this.speechToTextAdapter.typeList.size());
            // Language, file and duration are copied into the task now, so a later change to
            // speechTotext does not affect this recording.
            SpeechToText text = new SpeechToText();
            text.lang = MainActivity.this.speechTotext;
            text.fileUri = fileUri;
            text.time = volumeInterval;
            // In token mode the config arrives asynchronously; one not there yet is made from the cached token.
            if (MainActivity.this.speechToTextconfig == null) MainActivity.this.speechToTextconfig = AzureSpeechBridge.createSpeechConfig("voiceDiscern");
            MainActivity.this.speechToTextconfig.setSpeechRecognitionLanguage(MainActivity.this.speechTotext);
            // execute() uses AsyncTask's default serial executor, so recognitions of consecutive
            // files run one after another.
            text.execute(new String[0]);
            // isContinueRecord is still true only when the countdown, not the user, ended the
            // recording, so recording continues into a new file.
            if (MainActivity.this.isContinueRecord) {
                MainActivity.this.record();
            }
        }

        @Override
        public void onStopRecording() {
            // With interrupt true (the stop did not come from the button or dismiss), recording
            // restarts at once. Otherwise the dialog closes and interrupt is reset to true for the
            // next session.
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
    //接收实时对话的返回值
    TranslationRecognitionResult result = null;

    // 实时对话与同声传译的语音识别回调
    private AsrListener mAsrListener = new AsrListener() {
        @Override
        public void onAsrStart() {
            // Resetting to -1 guarantees the first segment id of the new session differs and opens
            // a new row.
            MainActivity.this.bgTime = -1;
            // The usage timer runs only for interpretation and only when siCode is "201".
            if (MainActivity.this.type == 0 && TextUtils.equals("201", MainActivity.this.viewModel.siCode.getValue())) {
                MainActivity.this.startTimer();
            }
            // Outside interpretation, a placeholder whose languages follow ABOUT is added. A final
            // sentence in onAsrNext replaces it, and onAsrStop removes it if it is still pending.
            if (MainActivity.this.type != 0) {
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
            // For interpretation with no rows, the toast depends on siCode "201" and time having
            // reached maxSiTimes, and the empty prompt is restored. In other modes the newest row
            // is removed only if it still carries the "&&&&&" marker, so a finished sentence is
            // kept.
            if (MainActivity.this.type == 0) {
                if (MainActivity.this.adapter.getItemCount() == 0) {
                    if (TextUtils.equals("201", MainActivity.this.viewModel.siCode.getValue())
                            && MainActivity.this.time >= MainActivity.this.maxSiTimes) {
                        ToastUtils.showShort("体验时间已用完");
                    } else {
                        ToastUtils.showShort("语音无法被识别");
                    }
                    MainActivity.this.binding.recyclerView.setVisibility(View.GONE);
                    MainActivity.this.binding.noDataPromptLayout.setVisibility(View.VISIBLE);
                    MainActivity.this.binding.noDataPrompt.setText("点击下方按钮开始倾听");
                    // The dictionary text uses ";" to separate lines, and it is turned into
                    // newlines for display; the same conversion appears at every prompt below.
                    String tscy = CacheStoreKt.getAppInfo().getDataDictionary().getTscy();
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
            // Interpretation handles an error like onAsrStop. In other modes the newest row, if
            // any, is removed, and then a timeout toast is shown.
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
                if (MainActivity.this.adapter.getItemCount() > 0) {
                    MainActivity.this.adapter.typeList.remove(MainActivity.this.adapter.getItemCount() - 1);
                }
                MainActivity.this.adapter.notifyDataSetChanged();
            }
            android.util.Log.d("tscyerror", error.getCode() + "---" + error.getDes());
            Toast.makeText(MainActivity.this, "连接超时，请检查网络稍后重试", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onAsrNext(AsrResult result, boolean isSentence) {
            android.util.Log.e("asr", "识别结果=" + result.getResult().getContext());
            if (result.getResult().getSegId() != null) {
                android.util.Log.d("rnd11", result.getResult().getSegId().toString());
            }
            // In interpretation, partial results share a segId until the sentence ends. For
            // example, segments 7, 7, 8 add a row, overwrite that row's text, then add a second
            // row.
            if (MainActivity.this.type == 0 && result.getResult() != null) {
                // 同一句话的 segId 相同，新的 segId 表示新的一句
                if (MainActivity.this.bgTime != result.getResult().getSegId()) {
                    // A new segment is appended to the adapter, interpretList and listRecord
                    // together, which is what lets the else branch update the last element of all
                    // three.
                    MainActivity.this.bgTime = result.getResult().getSegId();
                    RealTimeBean bean = new RealTimeBean(result.getResult().getContext(),
                            result.getResult().getTranContent(), true, MainActivity.this.ABOUT,
                            MainActivity.this.fromLanguage, MainActivity.this.toLanguage, MainActivity.speechreadLeft,
                            "", "");
                    MainActivity.this.adapter.addData(bean);
                    // Drops the oldest entry before adding, so the history stays at no more than
                    // 50.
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
                // Other modes keep only final sentences. ABOUT 1 records fromLanguage as the
                // source and toLanguage as the target; any other ABOUT reverses them and uses the
                // right-side read locale.
                RealTimeBean bean;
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
                    // The newest row is removed without checking its marker; onAsrStart is
                    // expected to have left a placeholder there.
                    MainActivity.this.adapter.typeList.remove(MainActivity.this.adapter.typeList.size() - 1);
                }
                MainActivity.this.list.add(bean);
                MainActivity.this.adapter.addData(bean);
                MainActivity.this.binding.recyclerView.scrollToPosition(MainActivity.this.adapter.getItemCount() - 1);
                MainActivity.this.binding.recyclerView.setItemViewCacheSize(MainActivity.this.adapter.typeList.size());
                if (MainActivity.this.realtimeList.size() == 50) {
                    MainActivity.this.realtimeList.remove(0);
                    MainActivity.this.realtimeList.add(MainActivity.this.adapter.typeList.get(MainActivity.this.adapter.getItemCount() - 1));
                } else {
                    MainActivity.this.realtimeList.add(MainActivity.this.adapter.typeList.get(MainActivity.this.adapter.getItemCount() - 1));
                }
                // Clears the busy flag and closes the voice dialog, whose dismiss listener stops
                // the YouDao recorder and ASR manager.
                MainActivity.this.SpeechRecognitionStatus = false;
                if (MainActivity.this.voiceDialog != null) {
                    MainActivity.this.voiceDialog.dismiss();
                }
            }
        }

        @Override
        public void onAsrVolumeChange(float volume) {
            // Interpretation sends the level to its popup. Every other case draws on waveLineView,
            // which must already be inflated by a dialog.
            if (MainActivity.this.mInterpretPopup != null && MainActivity.this.type == 0) {
                MainActivity.this.mInterpretPopup.setVolume((int) volume);
            } else {
                MainActivity.this.waveLineView.setVolume((int) volume);
            }
        }

        // Reconnect, restart, silence and Bluetooth events need no handling on this screen.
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

    /**
     * Order matters: binding and viewModel must exist before initData builds adapters and calls
     * gofun, and initViewObservable runs afterwards. LiveData hands each new observer the latest
     * value, so replies to the requests initData sent are not lost.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        // Translucent status bar for the whole window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Keeps the screen on while this activity is visible. stopRecord later clears this same
        // window flag.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Registers onEvent and message for EventBus delivery on the main thread; onDestroy
        // unregisters them.
        EventBus.getDefault().register(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        viewModel = ViewModelProviders.of(this).get(MainViewModel.class);

        binding.setLifecycleOwner(this);

        // Registers for app foreground and background callbacks; onDestroy unregisters.
        AppUtils.registerAppStatusChangedListener(this);
        initData();//初始化界面
        initViewObservable();//界面按钮开启监听
        // Adjusts the layout when the soft keyboard opens.
        SoftHideKeyBoardUtil.assistActivity(this);// 防止键盘遮挡
    }

    /**
     * Builds the fragment, speech configs, tab strip and adapters, and restores saved languages
     * and histories from SPUtils. It then selects the real-time tab and requests the language
     * lists. Observers registered in initViewObservable receive those replies.
     */
    public void initData() {
        // The fragment must exist before gofun runs, because gofun and the pickers call
        // realTimeFragment.pause and resetInit.
        realTimeFragment = new RealTimeFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.flRealTime, realTimeFragment).commitAllowingStateLoss();
        maxSiTimes = CacheStoreKt.getAppInfo().getMaxSiTimes();

        // Without token mode, stored keys are applied and YouDao is initialised now with
        // mAsrListener. In token mode, startAsrManager fetches credentials for each session
        // instead.
        if (!TranslateTokenManager.isTokenEnabled()) {
            CacheStoreKt.applyTranslateKeysFromAppInfo(CacheStoreKt.getAppInfo());
            YouDaoUtils.init(this, mAsrListener);
        }

        // Token mode fetches tokens for both services ahead of time. The configs arrive through
        // callbacks and fill speechConfig and speechToTextconfig later, so either may still be
        // null right after this.
        if (TranslateTokenManager.isTokenEnabled()) {
            TranslateTokenManager.prefetchAzureTokenAsync("voiceTrans");
            TranslateTokenManager.prefetchAzureTokenAsync("voiceDiscern");
            AzureSpeechBridge.fetchSpeechConfigAsync("voiceTrans", speechConfig -> {
                this.speechConfig = speechConfig;
                return Unit.INSTANCE;
            });
            AzureSpeechBridge.fetchSpeechConfigAsync("voiceDiscern", speech -> {
                this.speechToTextconfig = speech;
                return Unit.INSTANCE;
            });
        } else {
            speechToTextconfig = AzureSpeechBridge.createSpeechConfig("voiceDiscern");
            speechConfig = AzureSpeechBridge.createSpeechConfig("voiceTrans");
        }
        idealRecorder = IdealRecorder.getInstance();

        //音源  采样率  声道  位宽
        recordConfig = new IdealRecorder.RecordConfig(MediaRecorder.AudioSource.MIC, 48000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);

        //初始化主页fun
        mainlist = new ArrayList<>();
        // The third argument is the number gofun receives: 1 real-time, 2 photo, 3 video, 4
        // speech-to-text, 5 word learning.
        mainlist.add(new MainFunBean("实时对话", true, 1));
        mainlist.add(new MainFunBean("拍照翻译", false, 2));
        mainlist.add(new MainFunBean("视频翻译", false, 3));
        mainlist.add(new MainFunBean("录音转文字", false, 4));
        mainlist.add(new MainFunBean("单词学习", false, 5));

        mainfunAdapter = new MainfunAdapter(this, mainlist);
        binding.mainRecycler.setAdapter(mainfunAdapter);
        mainfunLinmana = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.mainRecycler.setLayoutManager(mainfunLinmana);

        // A tab tap passes that tab's type number to gofun.
        mainfunAdapter.setOnChildClickListener(new MainfunAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(RecyclerView parent, View view, int position, MainFunBean data) {
                gofun(data.getType(), mainfunLinmana);
            }
        });

        // Vertical layout manager for the shared result list. showBubblePopup reads it back to
        // find the first visible row.
        LinearLayoutManager manager = new LinearLayoutManager(MainActivity.this);
        binding.recyclerView.setLayoutManager(manager);

        //初始化左右边语言的显示
        //左边语言
        if (!SPUtils.getInstance().getString("speech1").isEmpty()) {
            // A saved code replaces the default only when the stored string is not empty;
            // "speech2" is handled the same way below.
            fromLanguage = SPUtils.getInstance().getString("speech1");
        }

        //右边语言
        if (!SPUtils.getInstance().getString("speech2").isEmpty()) {
            toLanguage = SPUtils.getInstance().getString("speech2");
        }

        // The switch label shows the saved name. The large label prefers the saved target text and
        // falls back to the name. The tip is replaced only when a saved tip exists.
        if (!SPUtils.getInstance().getString("speechname1").isEmpty()) {
            binding.switchLanguage1.setText(SPUtils.getInstance().getString("speechname1"));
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
        // The fallback is the JSON of the still-empty list, so a missing key gives "[]". A key set
        // to "" by a clean is skipped, leaving the empty list in place.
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

        // initView must run after the histories are loaded because it hands them to the adapters.
        // gofun(1) then selects real-time mode, and the three requests fill the picker lists.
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

    /**
     * Re-runs on every return to this screen: it may open the free-trial page, reloads the record
     * list, consumes the return-to-real-time flags and refreshes the usage count for the current
     * type.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // FreeTrialActivity opens on every resume for as long as isPopPage() returns true.
        if (CacheStoreKt.isPopPage()) {
            Intent intent = new Intent(MainActivity.this, FreeTrialActivity.class);
            startActivity(intent);
        }
        // listRecord is replaced by the saved "jilu" list whenever it parses to non-null. Records
        // are saved in onStop, before onResume can run again.
        subList = GsonUtils.fromJson(SPUtils.getInstance().getString("jilu"), new TypeToken<List<SubsetBean>>() {
        }.getType());
        if (subList != null) {
            listRecord = subList;
        }

        // Each flag is cleared before it is used, so the return from a photo or video screen
        // switches back to the real-time tab only once.
        if (selectRealtimeAfterVideoWeb && mainfunAdapter != null && mainfunLinmana != null) {
            selectRealtimeAfterVideoWeb = false;
            restoreRealtimeTab(mainfunLinmana);
        }
        if (selectRealtimeAfterPhoto && mainfunAdapter != null && mainfunLinmana != null) {
            selectRealtimeAfterPhoto = false;
            restoreRealtimeTab(mainfunLinmana);
        }

        // The usage request follows the current mode. These calls pass false as a second argument,
        // while the button handlers call the single-argument form.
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
        // Lists every voice locale offered for one language. A tap stores the locale for the side
        // given by SPECIFICITEM, writes it into the row at POSITION and runs the texttoSpeech task
        // that the click handler already prepared.
        Dialog seletedDialog = new Dialog(this, R.style.DialogTheme);
        View customView = View.inflate(this, R.layout.seleted_language_dialog, null);
        seletedDialog.setContentView(customView);
        RecyclerView languageRecycler = customView.findViewById(R.id.language_recycler);
        SideBarLayout sideBarLayout = customView.findViewById(R.id.sidebar);
        // The side bar is hidden because this list is not sorted alphabetically.
        sideBarLayout.setVisibility(View.GONE);
        languageRecycler.setLayoutManager(new LinearLayoutManager(this));
        SeletedReadAdapter seletedReadAdapter = new SeletedReadAdapter(MainActivity.this, lang);
        languageRecycler.setAdapter(seletedReadAdapter);
        seletedReadAdapter.setOnChildClickListener(new SeletedReadAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(RecyclerView parent, View view, int position, LanguageRead data) {
                // Taps within 300 ms of the previous one are ignored.
                if (BaseCommonKt.isDoubleClick(view, 300)) {
                    return;
                }
                // The chosen locale is written into the clicked row and also remembered in the
                // static field for that side, so later rows on the same side reuse it without
                // asking again.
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
                // texttoSpeech already holds the text and view set by the click handler, and this
                // call starts the playback.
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
        // The sheet takes 40% of the screen height and the full width.
        lp.height = (int) (display.getHeight() * 0.4); //高度设置为屏幕的40%
        lp.width = display.getWidth();
        seletedDialog.getWindow().setAttributes(lp);
        // After the picker closes, the bubble tip is shown once; the MyApp flag is cleared before
        // showing it.
        seletedDialog.setOnDismissListener(dialog -> {
            if (MyApp.Companion.getShowBubbleTips()) {
                MyApp.Companion.setShowBubbleTips(false);
                showBubblePopup();
            }
        });
        seletedDialog.show();
    }

    /**
     * Creates the three list adapters and wires every button: swapping languages, playing rows,
     * clearing, voice and text input, settings and the two language labels.
     */
    private void initView() {

        adapter = new MainAdapter(this);
        adapter.horn();
        inputAdapter = new InputAdapter(this);
        inputAdapter.horn();
        speechToTextAdapter = new SpeechToTextAdapter(this);

        // The shared list starts with the conversation adapter showing realtimeList; gofun later
        // swaps adapters per mode.
        binding.recyclerView.setAdapter(adapter);
        adapter.setData(realtimeList);
        inputAdapter.setData(inputList);
        speechToTextAdapter.setData(voicetextList);

        // With no history, the list is hidden and the real-time prompt is shown.
        if (adapter.getItemCount() == 0) {
            binding.recyclerView.setVisibility(View.GONE);
            binding.noDataPromptLayout.setVisibility(View.VISIBLE);
            String ssfy = CacheStoreKt.getAppInfo().getDataDictionary().getSsfy();
            binding.noDataPrompt1.setText(ssfy.replace(";", "\n"));

        }

        //语言切换
        binding.qiehuanIconImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Swaps left and right for the current mode: labels, codes and the SPUtils keys
                // gofun reloads from. Type 0 uses the "01"/"02" key suffixes, type 1 the "1"/"2"
                // suffixes and type 3 the "input" keys. Type 4 has no swap.
                if (type == 0) {//同传
                    String s = binding.switchLanguage1.getText().toString();
                    String s1 = binding.speechText1.getText().toString();
                    String s2 = binding.speechTextTips1.getText().toString();
                    String string = SPUtils.getInstance().getString("speechname01");
                    String string1 = SPUtils.getInstance().getString("speech01");
                    String string2 = SPUtils.getInstance().getString("speechclickshow01");
                    String string3 = SPUtils.getInstance().getString("speechtarget01");

                    // The old left code is kept before it is overwritten. For example, zh-CN and
                    // en-US become en-US and zh-CN.
                    String s3 = fromLanguage;

                    binding.switchLanguage1.setText(binding.switchLanguage2.getText().toString());
                    binding.speechText1.setText(binding.speechText2.getText().toString());
                    binding.speechTextTips1.setText(binding.speechTextTips2.getText().toString());
                    fromLanguage = toLanguage;
                    // Persisted values are swapped as well, so the next gofun reload shows the
                    // swapped pair.
                    SPUtils.getInstance().put("speechname01", SPUtils.getInstance().getString("speechname02"));
                    SPUtils.getInstance().put("speech01", SPUtils.getInstance().getString("speech02"));
                    SPUtils.getInstance().put("speechclickshow01", SPUtils.getInstance().getString("speechclickshow02"));
                    SPUtils.getInstance().put("speechtarget01", SPUtils.getInstance().getString("speechtarget02"));

                    binding.switchLanguage2.setText(s);
                    binding.speechText2.setText(s1);
                    binding.speechTextTips2.setText(s2);
                    toLanguage = s3;
                    SPUtils.getInstance().put("speechname02", string);
                    SPUtils.getInstance().put("speech02", string1);
                    SPUtils.getInstance().put("speechclickshow02", string2);
                    SPUtils.getInstance().put("speechtarget02", string3);

                } else if (type == 1) {//实时翻译

                    String s = binding.switchLanguage1.getText().toString();
                    String s1 = binding.speechText1.getText().toString();
                    String s2 = binding.speechTextTips1.getText().toString();

                    String string = SPUtils.getInstance().getString("speechname1");
                    String string1 = SPUtils.getInstance().getString("speech1");
                    String string2 = SPUtils.getInstance().getString("speechclickshow1");
                    String string3 = SPUtils.getInstance().getString("speechtarget1");

                    String s3 = fromLanguage;
                    binding.switchLanguage1.setText(binding.switchLanguage2.getText().toString());
                    binding.speechText1.setText(binding.speechText2.getText().toString());
                    binding.speechTextTips1.setText(binding.speechTextTips2.getText().toString());
                    fromLanguage = toLanguage;
                    SPUtils.getInstance().put("speechname1", SPUtils.getInstance().getString("speechname2"));
                    SPUtils.getInstance().put("speech1", SPUtils.getInstance().getString("speech2"));
                    SPUtils.getInstance().put("speechclickshow1", SPUtils.getInstance().getString("speechclickshow2"));
                    SPUtils.getInstance().put("speechtarget1", SPUtils.getInstance().getString("speechtarget2"));

                    binding.switchLanguage2.setText(s);
                    binding.speechText2.setText(s1);
                    binding.speechTextTips2.setText(s2);
                    toLanguage = s3;
                    SPUtils.getInstance().put("speechname2", string);
                    SPUtils.getInstance().put("speech2", string1);
                    SPUtils.getInstance().put("speechclickshow2", string2);
                    SPUtils.getInstance().put("speechtarget2", string3);

                } else if (type == 3) {//获取输入内容

                    String s = binding.switchLanguage1.getText().toString();
                    String s1 = binding.inputLanguageText1.getText().toString();
                    String s2 = binding.inputLanguageTipsText1.getText().toString();

                    String s3 = FromText;

                    String string = SPUtils.getInstance().getString("inputname1");
                    String string1 = SPUtils.getInstance().getString("input1");
                    String string2 = SPUtils.getInstance().getString("inputTarget1");
                    String string3 = SPUtils.getInstance().getString("inputClickshow1");

                    binding.switchLanguage1.setText(binding.switchLanguage2.getText().toString());
                    binding.inputLanguageText1.setText(binding.inputLanguageText2.getText().toString());
                    binding.inputLanguageTipsText1.setText(binding.inputLanguageTipsText2.getText().toString());
                    FromText = ToText;

                    SPUtils.getInstance().put("inputname1", SPUtils.getInstance().getString("inputname2"));
                    SPUtils.getInstance().put("input1", SPUtils.getInstance().getString("input2"));
                    SPUtils.getInstance().put("inputTarget1", SPUtils.getInstance().getString("inputTarget2"));
                    SPUtils.getInstance().put("inputClickshow1", SPUtils.getInstance().getString("inputClickshow2"));

                    binding.switchLanguage2.setText(s);
                    binding.inputLanguageText2.setText(s1);
                    binding.inputLanguageTipsText2.setText(s2);
                    ToText = s3;

                    SPUtils.getInstance().put("inputname2", string);
                    SPUtils.getInstance().put("input2", string1);
                    SPUtils.getInstance().put("inputTarget2", string2);
                    SPUtils.getInstance().put("inputClickshow2", string3);

                }
            }
        });

        //recycleview条目点击事件
        adapter.setOnChildClickListener(new MainAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(RecyclerView recyclerView, View v, int position, RealTimeBean t) {
                // The row position is remembered because the locale reply reaches the texttospeech
                // observer, or speechDialog, asynchronously.
                POSITION = position;
                // Left play button. With no locale on the row and none remembered for the left
                // side, the view model is asked for the voice locales of the translation's
                // language; otherwise the text plays at once.
                if (v.getId() == R.id.play_source_voice_layout) {
                    SPECIFICITEM = 1;
                    if (t.getLANGUAGEREADING().isEmpty() && speechreadLeft.equals("")) {
                        String substring;

                        //目标语言处理
                        if (!(t.getAfterLanguage().length() > 2)) {
                            // Code reduction: codes of up to two characters are used as they are,
                            // longer ones are cut to the first two, and a "wy" code of four or
                            // more characters keeps everything from index 3. For example, "en-US"
                            // gives "en" and "wy-xx" gives "xx".
                            substring = t.getAfterLanguage();
                        } else {
                            substring = t.getAfterLanguage().substring(0, 2);
                            if (substring.equals("wy") && t.getAfterLanguage().length() >= 4) {
                                substring = t.getAfterLanguage().substring(3, t.getAfterLanguage().length());

                                android.util.Log.e("zsy", substring);

                            }
                        }

                        // Cancels any playing task and creates a new one before its text and view
                        // are set.
                        prepareSpeechTask();
                        texttoSpeech.text = t.getAfterText();
                        texttoSpeech.View = v;
                        viewModel.gettoSpeech(substring);
                    } else {
                        // A row without its own locale receives the remembered one through setRead
                        // before it plays.
                        if (t.getLANGUAGEREADING().equals("")) {

                            adapter.setRead(position, speechreadLeft);
                        }
                        prepareSpeechTask();
                        texttoSpeech.text = t.getAfterText();
                        texttoSpeech.View = v;
                        texttoSpeech.lang = t.getLANGUAGEREADING();
                        texttoSpeech.execute();
                    }
                } else {
                    // Any other view clicked in the row counts as the right play button.
                    SPECIFICITEM = 2;
                    if (t.getLANGUAGEREADING().isEmpty() && speechreadright.equals("")) {
                        String substring;

                        //目标语言处理
                        if (!(t.getAfterLanguage().length() > 2)) {
                            substring = t.getAfterLanguage();
                        } else {
                            substring = t.getAfterLanguage().substring(0, 2);
                            if (substring.equals("wy") && t.getAfterLanguage().length() >= 4) {
                                substring = t.getAfterLanguage().substring(3, t.getAfterLanguage().length());

                                android.util.Log.e("zsy", substring);

                            }
                        }

                        prepareSpeechTask();
                        texttoSpeech.View = v;
                        texttoSpeech.text = t.getAfterText();
                        viewModel.gettoSpeech(substring);

                    } else {
                        if (t.getLANGUAGEREADING().equals("")) {
                            adapter.setRead(position, speechreadright);
                        }
                        prepareSpeechTask();
                        texttoSpeech.text = t.getAfterText();
                        texttoSpeech.View = v;
                        texttoSpeech.lang = t.getLANGUAGEREADING();
                        texttoSpeech.execute();
                    }
                }
            }

            @Override
            public void onDoubleClick(RecyclerView recyclerView, View v, int position, RealTimeBean t) {
                // A double tap always acts as a left-side request and always asks the view model
                // for locales, ignoring any locale already remembered.
                POSITION = position;
                SPECIFICITEM = 1;
                if (t.getAfterLanguage().length() > 2) {
                    String substring = t.getAfterLanguage().substring(0, 2);
                    if (substring.equals("wy") && t.getAfterLanguage().length() >= 4) {
                        substring = t.getAfterLanguage().substring(3, t.getAfterLanguage().length());
                        android.util.Log.e("zsy", substring);
                    }

                    prepareSpeechTask();
                    texttoSpeech.text = t.getAfterText();
                    texttoSpeech.View = v;
                    viewModel.gettoSpeech(substring);
                } else {

                    prepareSpeechTask();
                    texttoSpeech.text = t.getAfterText();
                    texttoSpeech.View = v;
                    viewModel.gettoSpeech(t.getAfterLanguage());
                }
            }
        });

        //清除按钮
        binding.cleanWordImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the in-memory history for the current mode. While the mode's flag
                // ("cleanSpeech" for types 0 and 1, "cleaninput" for 3, "peechToText" for 4) is
                // unset, cleanData shows a one-time notice that sets it; after that the screen is
                // cleared directly.
                if (type == 0) {

                    interpretList.clear();
                    list.clear();

                    if (!SPUtils.getInstance().getBoolean("cleanSpeech")) {
                        cleanData();
                    } else {

                        adapter.clean();
                        binding.recyclerView.setVisibility(View.GONE);
                        binding.noDataPromptLayout.setVisibility(View.VISIBLE);
                        binding.noDataPrompt.setText("点击下方按钮开始倾听");
                        // Blanking the key keeps the list empty on the next launch, since onStop
                        // skips empty lists and initData ignores an empty string.
                        SPUtils.getInstance().put("interpretList", "");
                        String tscy = CacheStoreKt.getAppInfo().getDataDictionary().getTscy();
                        android.util.Log.e("zsy", tscy);
                        binding.noDataPrompt1.setText(tscy.replace(";", "\n"));
                    }
                } else if (type == 1) {
                    realtimeList.clear();
                    list.clear();

                    if (!SPUtils.getInstance().getBoolean("cleanSpeech")) {
                        cleanData();
                    } else {
                        adapter.clean();
                        binding.recyclerView.setVisibility(View.GONE);
                        binding.noDataPromptLayout.setVisibility(View.VISIBLE);
                        binding.noDataPrompt.setText("点击下方开始讲话");
                        SPUtils.getInstance().put("realList", "");
                        String ssfy = CacheStoreKt.getAppInfo().getDataDictionary().getSsfy();
                        android.util.Log.e("zsy", ssfy);
                        binding.noDataPrompt1.setText(ssfy.replace(";", "\n"));
                    }
                } else if (type == 3) {

                    // Input mode clears both its scratch list and its persisted history.
                    textlist.clear();
                    inputList.clear();
                    if (!SPUtils.getInstance().getBoolean("cleaninput")) {
                        cleanData();
                    } else {
                        SPUtils.getInstance().put("inputList", "");
                        inputAdapter.clean();
                        binding.recyclerView.setVisibility(View.GONE);
                        binding.noDataPromptLayout.setVisibility(View.VISIBLE);
                        binding.noDataPrompt.setText("点击下方输入翻译");
                        String srfy = CacheStoreKt.getAppInfo().getDataDictionary().getSrfy();
                        binding.noDataPrompt1.setText(srfy.replace(";", "\n"));
                    }
                } else if (type == 4) {
                    //清除数据
                    speechToList.clear();
                    voicetextList.clear();
                    // Speech-to-text mode follows the same notice-then-clear pattern, using the
                    // "peechToText" flag.
                    if (!SPUtils.getInstance().getBoolean("peechToText")) {
                        cleanData();
                    } else {
                        SPUtils.getInstance().put("voicetextList", "");
                        speechToTextAdapter.clean();
                        binding.recyclerView.setVisibility(View.GONE);
                        binding.noDataPromptLayout.setVisibility(View.VISIBLE);
                        binding.noDataPrompt.setText("点击下方开始讲话");
                        String lyzwz = CacheStoreKt.getAppInfo().getDataDictionary().getLyzwz();
                        binding.noDataPrompt1.setText(lyzwz.replace(";", "\n"));
                    }
                }
            }
        });

        //输入recyclerview条目点击事件
        inputAdapter.setOnChildClickListener(new MainAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(RecyclerView recyclerView, View v, int position, RealTimeBean t) {
                // Same flow as the conversation list, but with SPECIFICITEM 3/4 and the textread
                // locales of the input list.
                android.util.Log.e("zsy", "t=" + t.toString());
                POSITION = position;
                if (v.getId() == R.id.play_source_voice_layout) {
                    SPECIFICITEM = 3;
                    if (t.getLANGUAGEREADING().isEmpty() && textreadleft.equals("")) {
                        String substring;

                        //目标语言处理
                        if (!(t.getAfterLanguage().length() > 2)) {
                            substring = t.getAfterLanguage();
                        } else {
                            substring = t.getAfterLanguage().substring(0, 2);
                            if (substring.equals("wy") && t.getAfterLanguage().length() >= 4) {
                                substring = t.getAfterLanguage().substring(3, t.getAfterLanguage().length());

                                android.util.Log.e("zsy", substring);

                            }
                        }
                        prepareSpeechTask();
                        texttoSpeech.View = v;
                        texttoSpeech.text = t.getAfterText();
                        viewModel.gettoSpeech(substring);
                    } else {
                        if (t.getLANGUAGEREADING().equals("")) {

                            inputAdapter.setRead(position, textreadleft);
                        }
                        android.util.Log.e("zsy", "lang=" + t.toString());
                        prepareSpeechTask();
                        texttoSpeech.View = v;
                        texttoSpeech.text = t.getAfterText();
                        texttoSpeech.lang = t.getLANGUAGEREADING();
                        texttoSpeech.execute();
                    }
                } else {
                    SPECIFICITEM = 4;
                    if (t.getLANGUAGEREADING().isEmpty() && textreadright.equals("")) {
                        String substring;

                        //目标语言处理
                        if (!(t.getAfterLanguage().length() > 2)) {
                            substring = t.getAfterLanguage();
                        } else {
                            substring = t.getAfterLanguage().substring(0, 2);
                            if (substring.equals("wy") && t.getAfterLanguage().length() >= 4) {
                                substring = t.getAfterLanguage().substring(3, t.getAfterLanguage().length());

                                android.util.Log.e("zsy", substring);

                            }
                        }

                        prepareSpeechTask();
                        texttoSpeech.View = v;
                        texttoSpeech.text = t.getAfterText();
                        viewModel.gettoSpeech(substring);

                    } else {
                        if (t.getLANGUAGEREADING().equals("")) {
                            inputAdapter.setRead(position, textreadright);
                        }
                        prepareSpeechTask();
                        texttoSpeech.View = v;
                        texttoSpeech.text = t.getAfterText();
                        texttoSpeech.lang = t.getLANGUAGEREADING();
                        texttoSpeech.execute();
                    }
                }
            }

            @Override
            public void onDoubleClick(RecyclerView recyclerView, View v, int position, RealTimeBean t) {
                POSITION = position;
                // A double tap marks a left-side request and always asks the view model for
                // locales.
                SPECIFICITEM = 3;
                if (t.getAfterLanguage().length() > 2) {
                    String substring = t.getAfterLanguage().substring(0, 2);
                    if (substring.equals("wy") && t.getAfterLanguage().length() >= 4) {
                        substring = t.getAfterLanguage().substring(3, t.getAfterLanguage().length());
                        android.util.Log.e("zsy", substring);
                    }
                    prepareSpeechTask();
                    texttoSpeech.View = v;
                    texttoSpeech.text = t.getAfterText();
                    viewModel.gettoSpeech(substring);

                } else {
                    prepareSpeechTask();
                    texttoSpeech.View = v;
                    texttoSpeech.text = t.getAfterText();
                    viewModel.gettoSpeech(t.getAfterLanguage());
                }

            }
        });

        //设置item间距
        binding.recyclerView.addItemDecoration(new SpacesItemDecoration(18));

        //同传和实时翻译按钮可以语音事件
        binding.voiceInputButtonLayoiut1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The block runs inside PermissionManager's audio-permission callback. ABOUT 1
                // means the left speaker. Interpretation opens its popup and other modes open the
                // voice dialog, each 300 ms after the usage request is sent.
                PermissionManager.INSTANCE.requireAudioPermission("语音翻译", () -> {
                    ABOUT = 1; //区分同传和实时；
                    if (type == 0) {
                        viewModel.getUsageTimes("si");
                        new Handler().postDelayed(() -> openInterpretPopup(), 300);//延迟300ms
                    } else {
                        viewModel.getUsageTimes("voiceTrans");
                        new Handler().postDelayed(() -> chooseCurrencies(), 300);//延迟300ms
                    }

                    return null;
                });

            }
        });

        //开启输入语音翻译
        binding.voiceInputButtonLayoiut2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                PermissionManager.INSTANCE.requireAudioPermission("语音翻译", () -> {
                    // The right button records ABOUT 2, so recognition runs in toLanguage and
                    // translates into fromLanguage. It opens the dialog without a delay.
                    ABOUT = 2; //区分同传和实时；
                    viewModel.getUsageTimes("voiceTrans");
                    chooseCurrencies();
                    return null;
                });

            }
        });

        //设置
        binding.settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves the record list before opening settings.
                if (listRecord.size() != 0)
                    SPUtils.getInstance().put("jilu", GsonUtils.toJson(listRecord));

                startActivity(new Intent(MainActivity.this, PersonalCenterActivity.class));
            }
        });

        //选择语言1
        binding.switchLanguage1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The second argument tells the picker which side to update: 1 left, 2 right.
                seletedDialog(binding.switchLanguage1, 1);
            }
        });

        //选择语言2
        binding.switchLanguage2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                seletedDialog(binding.switchLanguage2, 2);
            }
        });

        //点击图标输入语言开始翻译
        binding.inputLanguageButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both input buttons refresh the text usage count and open the input sheet; the
                // argument chooses the translation direction.
                viewModel.getUsageTimes("textTrans");
                inputDialog(1);
            }
        });

        //点击图标输入语言开始翻译
        binding.inputLanguageButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.getUsageTimes("textTrans");
                inputDialog(2);
            }
        });

        // 语音转文字
        binding.speechZhuanTextLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // After the audio permission is granted, the usage count is refreshed and the
                // recording dialog opens.
                PermissionManager.INSTANCE.requireAudioPermission("语音翻译", () -> {
                    viewModel.getUsageTimes("voiceDiscern");
                    speechTextDialog();
                    return null;
                });
            }
        });

    }

    /**
     * Subscribes to the view model's language lists, translation replies, read-aloud locales and
     * usage status. Each reply replaces the matching field or adapter, so a picker opened before a
     * reply arrives shows older or empty data.
     */
    public void initViewObservable() {

        viewModel.languageList.observe(this, supprotLanguageBeans  -> {
            // An empty comm list leaves the previous list in place; a non-empty one is sorted in
            // place with SortComparator.
            if (supprotLanguageBeans.getComm().size() != 0){
                supprotLanguageBeanList = supprotLanguageBeans.getComm();
                Collections.sort(supprotLanguageBeanList, new SortComparator());
            }

            if (supprotLanguageBeans.getHots().size() > 0){
                // Hot languages from this reply replace transverseTemp.
                transverseTemp = supprotLanguageBeans.getHots();
            }
        });

        viewModel.languageList2.observe(this,supprotLanguageBeans -> {
            if (supprotLanguageBeans.getComm().size() != 0){
                supprotLanguageBeanList2 = supprotLanguageBeans.getComm();
                Collections.sort(supprotLanguageBeanList2, new SortComparator());
            }
            if (supprotLanguageBeans.getHots().size() > 0){
                // Both languageList observers write transverseTemp, so whichever reply arrives
                // last decides the type 1 and type 4 hot rows. mSortAdaper2 is created only when
                // this reply has hot languages.
                transverseTemp = supprotLanguageBeans.getHots();
               mSortAdaper2 = new NewSortAdapter(supprotLanguageBeanList2);
            }

        });

        viewModel.translationList.observe(this,translationListBeans -> {
            if (translationListBeans.getComm().size() != 0){
                translationListBeansList = translationListBeans.getComm();
                Collections.sort(translationListBeansList, new InputSortComparator());

            }

            if (translationListBeans.getHots().size() > 0){
                transverseTemp2 = translationListBeans.getHots();
                // The A-Z adapter for type 3 is created only when hot languages are present.
                inputSortAdapter = new InputSortAdapter(translationListBeansList);
            }
        });

        viewModel.languageSiList.observe(this, languageSiListBean  -> {
            if (languageSiListBean.getComm().size() != 0){
                siLanguageBeanList = languageSiListBean.getComm();
                Collections.sort(siLanguageBeanList, new SortComparator());

            }

            if (languageSiListBean.getHots().size() > 0){
                transverseTemp0 = languageSiListBean.getHots();
                // mSortAdaper wraps siLanguageBeanList, and seletedDialog later switches its data
                // per mode with setNewData.
                mSortAdaper = new NewSortAdapter(siLanguageBeanList);
            }
        });

        // Marks the newest row as failed (no longer pending). Nothing happens when the list is empty.
        viewModel.error.observe(this,s -> {
            if (inputAdapter.typeList.size() != 0){
                inputAdapter.typeList.get(inputAdapter.typeList.size() - 1).setInputText("翻译失败");
                inputAdapter.typeList.get(inputAdapter.typeList.size() - 1).setAfterText("");
                inputAdapter.notifyDataSetChanged();
            }
        });

        // Builds the finished input row from temporarystorage and the first returned text,
        // ordering the languages by INPUT, and records it in listRecord with the 50-entry cap. It
        // then replaces the placeholder row and appends the row to inputList.
        viewModel.textTranslate.observe(this,textTranslate -> {
            DialogUtils.dismissDialog();

            RealTimeBean  realTimeBean;
            // INPUT 1 stores FromText as the source and reads with the left locale; any other
            // value reverses the pair and uses the right locale.
            if (INPUT == 1){
                SubsetBean subsetBean = new SubsetBean();
                subsetBean.setOriginaltext(temporarystorage);
                subsetBean.setTranslation(textTranslate.getText().get(0));
                subsetBean.setOriginallang(FromText);
                subsetBean.setTranslationlang(ToText);
                subsetBean.setType("输入翻译");
                subsetBean.setTime(System.currentTimeMillis()+"");

                if (listRecord.size() == 50){
                    listRecord.remove(0);
                    listRecord.add(subsetBean);
                }else {
                    listRecord.add(subsetBean);
                }

                realTimeBean = new RealTimeBean(
                        temporarystorage, textTranslate.getText().get(0)
                        ,true,INPUT,FromText,ToText,textreadleft,"","");
            }

            else {

                SubsetBean subsetBean = new SubsetBean();
                subsetBean.setOriginaltext(temporarystorage);
                subsetBean.setTranslation(textTranslate.getText().get(0));
                subsetBean.setOriginallang(ToText);
                subsetBean.setTranslationlang(FromText);
                subsetBean.setType("输入翻译");
                subsetBean.setTime(System.currentTimeMillis()+"");

                if (listRecord.size() == 50){
                    listRecord.remove(0);
                    listRecord.add(subsetBean);
                }else {
                    listRecord.add(subsetBean);
                }

                realTimeBean = new RealTimeBean(
                        temporarystorage,textTranslate.getText().get(0)
                        ,true,INPUT,ToText,FromText,textreadright,"","");
            }

            // The newest row is the placeholder added by inputDialog, so it is removed before the
            // result is appended.
            if (inputAdapter.typeList.size() != 0){
                inputAdapter.typeList.remove(inputAdapter.typeList.size() - 1);
            }

            // The result row is also collected in textlist, which the input clean path empties.
            textlist.add(realTimeBean);

            inputAdapter.addData(realTimeBean);

            binding.recyclerView.scrollToPosition(inputAdapter.getItemCount() - 1);

            binding.recyclerView.setItemViewCacheSize(inputAdapter.typeList.size());

            /**
             * 获取  最新一条输入或者 输出的历史记录
             * */

            if (inputList.size() == 50){
                // Once the history holds 50 rows, the oldest is dropped before the row just added
                // to the adapter is appended.
                inputList.remove(0);
                inputList.add(inputAdapter.typeList.get(inputAdapter.getItemCount() - 1));
            }else {
                inputList.add(inputAdapter.typeList.get(inputAdapter.getItemCount() - 1));
            }

            binding.recyclerView.scrollToPosition(inputAdapter.getItemCount() - 1);
            // Cleared so the next request starts without the previous source text.
            temporarystorage = null;
        });

        //朗读时候  获取多个语种
        viewModel.texttospeech.observe(this, languageReads  -> {
            // One locale plays at once and is remembered for the side given by SPECIFICITEM. Two
            // or more open speechDialog so the user can pick one. An empty reply does nothing.
            if (languageReads.size() == 1){

                if (SPECIFICITEM == 1){
                    speechreadLeft = languageReads.get(0).getLocale();
                    adapter.setRead(POSITION,languageReads.get(0).getLocale());
                }else if (SPECIFICITEM == 2){
                    adapter.setRead(POSITION,languageReads.get(0).getLocale());
                    speechreadright = languageReads.get(0).getLocale();
                }else if (SPECIFICITEM == 3){
                    inputAdapter.setRead(POSITION,languageReads.get(0).getLocale());
                    textreadleft = languageReads.get(0).getLocale();
                }else if (SPECIFICITEM == 4){
                    inputAdapter.setRead(POSITION,languageReads.get(0).getLocale());
                    textreadright = languageReads.get(0).getLocale();
                }
                texttoSpeech.lang = languageReads.get(0).getLocale();
                texttoSpeech.execute();
            }else if (languageReads.size() >= 2){
                speechDialog(languageReads);
            }
        });

        viewModel.frequency.observe(this,objectResultData -> {
            // Code "-3" clears VIPSTATUS; any other code sets it. chooseCurrencies,
            // speechTextDialog and inputDialog refuse to start without it.
            if (objectResultData.getCode().equals("-3")){
                //没有权限
                VIPSTATUS = false;
            }else {
                //有VIP权限
                VIPSTATUS = true;
            }
        });

    }

    /**
     * Builds a full-height language picker for the current mode: a hot-language row plus, once its
     * adapter exists, an A-Z list with a letter side bar. Picks update the label passed in, the
     * mode's codes and the SPUtils keys gofun reloads.
     */
    public void seletedDialog(TextView textView, int LRdirection) {
        // The new picker is stored in the field so every item listener below can dismiss it.
        seletedDialog = new Dialog(MainActivity.this, R.style.DialogTheme);
        View view = View.inflate(MainActivity.this, R.layout.seleted_language_dialog, null);
        seletedDialog.setContentView(view);

        RecyclerView functionrecyclerView = (RecyclerView) view.findViewById(R.id.language_recycler);
        RecyclerView languagerecyclerView = (RecyclerView) view.findViewById(R.id.transverse_recycler);

        // Local layout manager of the A-Z list; the side bar listeners use it to jump to a letter.
        LinearLayoutManager LinearLayoutManager = new LinearLayoutManager(this);
        functionrecyclerView.setLayoutManager(LinearLayoutManager);
        // Tapping the title closes the picker without a change.
        view.findViewById(R.id.tvTitle).setOnClickListener(v -> {
            seletedDialog.dismiss();
        });

        // Types 0 and 1 share this branch. Type 0 takes its hot row from transverseTemp0 and its
        // A-Z list from siLanguageBeanList; type 1 uses transverseTemp and
        // supprotLanguageBeanList.
        if (type == 0 || type == 1) {
            languagerecyclerView.setLayoutManager(new LinearLayoutManager(this));
            transverseTempList.clear();

            transverseTempList.addAll(type == 0 ? transverseTemp0 : transverseTemp);

            TransverseAdapter transverseAdapter = new TransverseAdapter(MainActivity.this, transverseTempList);

            languagerecyclerView.setAdapter(transverseAdapter);
            transverseAdapter.setOnChildClickListener(new TransverseAdapter.OnChildClickListener() {
                @Override
                public void onChildClick(RecyclerView parent, View view, int position, SupprotLanguageBean.HotsBean bean) {
                    textView.setText(bean.getName());
                    // Left pick: the tapped label gets the name, the large label prefers the
                    // target text, and the tip changes only when one is given. fromLanguage is set
                    // and the right read locale is reset, and the values persist under the "01"
                    // keys for type 0 or the "1" keys otherwise.
                    if (LRdirection == 1) {
                        speechreadright = "";

                        if (bean.getTarget().isEmpty()) {
                            binding.speechText1.setText(bean.getName());
                        } else {
                            binding.speechText1.setText(bean.getTarget());
                        }
                        if (!bean.getClickshow().isEmpty()) {
                            binding.speechTextTips1.setText(bean.getClickshow());
                        }

                        fromLanguage = bean.getLocale();

                        Log.e("zsy", "语言=" + bean.getLocale());
                        if (type == 0) {
                            SPUtils.getInstance().put("speechname01", bean.getName());
                            SPUtils.getInstance().put("speech01", bean.getLocale());
                            SPUtils.getInstance().put("speechclickshow01", bean.getClickshow());
                            SPUtils.getInstance().put("speechtarget01", bean.getTarget());
                        } else {
                            SPUtils.getInstance().put("speechname1", bean.getName());
                            SPUtils.getInstance().put("speech1", bean.getLocale());
                            SPUtils.getInstance().put("speechclickshow1", bean.getClickshow());
                            SPUtils.getInstance().put("speechtarget1", bean.getTarget());
                        }

                    } else {
                        speechreadLeft = "";
                        toLanguage = bean.getLocale();

                        if (bean.getTarget().isEmpty()) {
                            binding.speechText2.setText(bean.getName());
                        } else {
                            binding.speechText2.setText(bean.getTarget());
                        }
                        if (!bean.getClickshow().isEmpty()) {
                            binding.speechTextTips2.setText(bean.getClickshow());
                        }

                        if (type == 0) {
                            SPUtils.getInstance().put("speechname02", bean.getName());
                            SPUtils.getInstance().put("speech02", bean.getLocale());
                            SPUtils.getInstance().put("speechclickshow02", bean.getClickshow());
                            SPUtils.getInstance().put("speechtarget02", bean.getTarget());

                        } else {
                            SPUtils.getInstance().put("speechname2", bean.getName());
                            SPUtils.getInstance().put("speech2", bean.getLocale());
                            SPUtils.getInstance().put("speechclickshow2", bean.getClickshow());
                            SPUtils.getInstance().put("speechtarget2", bean.getTarget());
                        }

                    }

                    // Every speech-language pick also calls resetInit on the real-time fragment.
                    seletedDialog.dismiss();
                    realTimeFragment.resetInit();
                }
            });

            // The A-Z list and side bar are attached only once mSortAdaper exists.
            if (mSortAdaper != null) {
                functionrecyclerView.setAdapter(mSortAdaper);
                // The data shown here is the same list the click handler indexes, so positions
                // line up.
                mSortAdaper.setNewData(type == 0 ? siLanguageBeanList : supprotLanguageBeanList);
                mSortAdaper.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                        SupprotLanguageBean.CommBean bean = (type == 0 ? siLanguageBeanList : supprotLanguageBeanList).get(position);
                        textView.setText(bean.getName());
                        if (LRdirection == 1) {
                            speechreadright = "";
                            if (bean.getTarget().isEmpty()) {
                                binding.speechText1.setText(bean.getName());
                            } else {
                                binding.speechText1.setText(bean.getTarget());
                            }
                            if (!bean.getClickshow().isEmpty()) {
                                binding.speechTextTips1.setText(bean.getClickshow());
                            }

                            fromLanguage = bean.getLocale();
                            Log.e("zsy", "语言=" + bean.getLocale());
                            if (type == 0) {
                                SPUtils.getInstance().put("speechname01", bean.getName());
                                SPUtils.getInstance().put("speech01", bean.getLocale());
                                SPUtils.getInstance().put("speechclickshow01", bean.getClickshow());
                                SPUtils.getInstance().put("speechtarget01", bean.getTarget());
                            } else {
                                SPUtils.getInstance().put("speechname1", bean.getName());
                                SPUtils.getInstance().put("speech1", bean.getLocale());
                                SPUtils.getInstance().put("speechclickshow1", bean.getClickshow());
                                SPUtils.getInstance().put("speechtarget1", bean.getTarget());
                            }
                        } else {
                            speechreadLeft = "";
                            toLanguage = bean.getLocale();

                            if (bean.getTarget().isEmpty()) {
                                binding.speechText2.setText(bean.getName());
                            } else {
                                binding.speechText2.setText(bean.getTarget());
                            }
                            if (!bean.getClickshow().isEmpty()) {
                                binding.speechTextTips2.setText(bean.getClickshow());

                            }
                            if (type == 0) {
                                SPUtils.getInstance().put("speechname02", bean.getName());
                                SPUtils.getInstance().put("speech02", bean.getLocale());
                                SPUtils.getInstance().put("speechclickshow02", bean.getClickshow());
                                SPUtils.getInstance().put("speechtarget02", bean.getTarget());

                            } else {
                                SPUtils.getInstance().put("speechname2", bean.getName());
                                SPUtils.getInstance().put("speech2", bean.getLocale());
                                SPUtils.getInstance().put("speechclickshow2", bean.getClickshow());
                                SPUtils.getInstance().put("speechtarget2", bean.getTarget());
                            }
                        }

                        seletedDialog.dismiss();
                        realTimeFragment.resetInit();
                    }
                });
                // The side bar hides its letter when scrolling ends. A letter tap jumps to the
                // first entry whose pinyin initial matches, and no match leaves the list where it
                // is.
                SideBarLayout sidebarView = view.findViewById(R.id.sidebar);
                sidebarView.onSideBarScrollEndHideText();
                sidebarView.setSideBarLayout(new SideBarLayout.OnSideBarLayoutListener() {
                    @Override
                    public void onSideBarScrollUpdateItem(String word) {
                        // The list searched is the one currently shown for the mode.
                        List<SupprotLanguageBean.CommBean> shownList = type == 0 ? siLanguageBeanList : supprotLanguageBeanList;
                        for (int i = 0; i < shownList.size(); i++) {
                            // 得到pinyin的首字母
                            String sortString = PinYinStringHelper.getAlpha(shownList.get(i).getName());
                            if (sortString.equals(word)) {
                                LinearLayoutManager.scrollToPositionWithOffset(i, 0);
                                break;
                            }
                        }
                    }
                });
                functionrecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        mScrollState = newState;
                    }

                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        // The letter follows the first visible item only during a user scroll.
                        // Reaching the idle state resets the shared flag, so later programmatic
                        // scrolls do not change the letter.
                        if (mScrollState != -1) {
                            RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
                            int firstposition = 0;
                            if (lm instanceof LinearLayoutManager) {
                                LinearLayoutManager manager = (LinearLayoutManager) lm;
                                // 获取第一个可见view的位置
                                firstposition = manager.findFirstVisibleItemPosition();
                            }
                            String currentName = (type == 0 ? siLanguageBeanList : supprotLanguageBeanList).get(firstposition).getName();
                            sidebarView.OnItemScrollUpdateText(PinYinStringHelper.getAlpha(currentName));

                            // Resetting here stops later passive onScrolled calls from updating
                            // the letter.
                            if (mScrollState == RecyclerView.SCROLL_STATE_IDLE) {
                                mScrollState = -1;
                            }
                        }
                    }
                });
            }

        } else if (type == 3) {
            // Logs every hot entry for type 3.
            for (TranslationListBean.HotsBean s : transverseTemp2) {
                Log.e("zsy", "hot=" + s.toString());
            }
            languagerecyclerView.setLayoutManager(new LinearLayoutManager(this));
            TransverseAdapter2 transverseAdapter = new TransverseAdapter2(MainActivity.this, transverseTemp2);
            languagerecyclerView.setAdapter(transverseAdapter);
            transverseAdapter.setOnChildClickListener(new TransverseAdapter2.OnChildClickListener() {
                @Override
                public void onChildClick(RecyclerView parent, View view, int position, TranslationListBean.HotsBean bean) {
                    textView.setText(bean.getName());
                    // Left input pick: FromText takes the language code, textreadright is cleared
                    // and HOWTOREADLEFT is set. The values persist under the "input*1" keys that
                    // openInputTranslation reads.
                    if (LRdirection == 1) {
                        FromText = (bean.getLanguage());
                        textreadright = "";
                        HOWTOREADLEFT = true;

                        Log.e("zsy", bean.getTarget());
                        if (bean.getTarget().isEmpty()) {
                            binding.inputLanguageText1.setText(bean.getName());
                        } else {
                            binding.inputLanguageText1.setText(bean.getTarget());
                        }
                        if (!bean.getClickshow().isEmpty()) {
                            binding.inputLanguageTipsText1.setText(bean.getClickshow());
                        }

                        SPUtils.getInstance().put("inputname1", bean.getName());
                        SPUtils.getInstance().put("input1", bean.getLanguage());
                        SPUtils.getInstance().put("inputTarget1", bean.getTarget());
                        SPUtils.getInstance().put("inputClickshow1", bean.getClickshow());
                    } else {
                        textreadleft = "";
                        HOWTOREADRIGHT = true;

                        if (bean.getTarget().isEmpty()) {
                            binding.inputLanguageText2.setText(bean.getName());
                        } else {
                            binding.inputLanguageText2.setText(bean.getTarget());
                        }
                        if (!bean.getClickshow().isEmpty()) {
                            binding.inputLanguageTipsText2.setText(bean.getClickshow());
                        }

                        ToText = bean.getLanguage();
                        SPUtils.getInstance().put("inputname2", bean.getName());
                        SPUtils.getInstance().put("input2", bean.getLanguage());
                        SPUtils.getInstance().put("inputTarget2", bean.getTarget());
                        SPUtils.getInstance().put("inputClickshow2", bean.getClickshow());
                    }

                    // Input picks do not call resetInit on the fragment.
                    seletedDialog.dismiss();

                }
            });
            // The A-Z list uses the adapter built by the translationList observer.
            functionrecyclerView.setAdapter(inputSortAdapter);
            SideBarLayout sidebarView = view.findViewById(R.id.sidebar);
            sidebarView.onSideBarScrollEndHideText();
            sidebarView.setSideBarLayout(new SideBarLayout.OnSideBarLayoutListener() {
                @Override
                public void onSideBarScrollUpdateItem(String word) {
                    // Side bar jumps search translationListBeansList, the list the adapter was
                    // built from.
                    for (int i = 0; i < translationListBeansList.size(); i++) {
                        // 得到pinyin的首字母
                        String sortString = PinYinStringHelper.getAlpha(translationListBeansList.get(i).getName());
                        if (sortString.equals(word)) {
                            LinearLayoutManager.scrollToPositionWithOffset(i, 0);
                            break;
                        }
                    }
                }
            });
            functionrecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    mScrollState = newState;
                }

                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    if (mScrollState != -1) {
                        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
                        int firstposition = 0;
                        if (lm instanceof LinearLayoutManager) {
                            LinearLayoutManager manager = (LinearLayoutManager) lm;
                            // 获取第一个可见view的位置
                            firstposition = manager.findFirstVisibleItemPosition();
                        }
                        String currentName = (translationListBeansList.get(firstposition).getName());
                        sidebarView.OnItemScrollUpdateText(PinYinStringHelper.getAlpha(currentName));

                        if (mScrollState == RecyclerView.SCROLL_STATE_IDLE) {
                            mScrollState = -1;
                        }
                    }
                }
            });
            inputSortAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // Same left and right handling as the hot row, taken from the sorted list.
                    TranslationListBean.CommBean bean = translationListBeansList.get(position);
                    Log.e("zsy", bean.toString());
                    textView.setText(bean.getName());
                    if (LRdirection == 1) {
                        FromText = (bean.getLanguage());
                        textreadright = "";
                        HOWTOREADLEFT = true;

                        Log.e("zsy", bean.getTarget());
                        if (bean.getTarget().isEmpty()) {
                            binding.inputLanguageText1.setText(bean.getName());
                        } else {
                            binding.inputLanguageText1.setText(bean.getTarget());
                        }
                        if (!bean.getClickshow().isEmpty()) {
                            binding.inputLanguageTipsText1.setText(bean.getClickshow());
                        }

                        SPUtils.getInstance().put("inputname1", bean.getName());
                        SPUtils.getInstance().put("input1", bean.getLanguage());
                        SPUtils.getInstance().put("inputTarget1", bean.getTarget());
                        SPUtils.getInstance().put("inputClickshow1", bean.getClickshow());
                    } else {
                        textreadleft = "";
                        HOWTOREADRIGHT = true;

                        if (bean.getTarget().isEmpty()) {
                            binding.inputLanguageText2.setText(bean.getName());
                        } else {
                            binding.inputLanguageText2.setText(bean.getTarget());
                        }
                        // Only this right-side branch also checks the tip for null.
                        if (bean.getClickshow() != null && !TextUtils.isEmpty(bean.getClickshow())) {
                            binding.inputLanguageTipsText2.setText(bean.getClickshow());
                        }

                        ToText = bean.getLanguage();
                        SPUtils.getInstance().put("inputname2", bean.getName());
                        SPUtils.getInstance().put("input2", bean.getLanguage());
                        SPUtils.getInstance().put("inputTarget2", bean.getTarget());
                        SPUtils.getInstance().put("inputClickshow2", bean.getClickshow());
                    }

                    seletedDialog.dismiss();

                }
            });
        } else if (type == 4) {
            // Speech-to-text has a single language. A pick writes the top label and both button
            // labels, using "(点击开始)" when no tip is given. It sets speechTotext and persists the
            // four keys that gofun case 4 reads back.
            languagerecyclerView.setLayoutManager(new LinearLayoutManager(this));
            TransverseAdapter adapter1 = new TransverseAdapter(MainActivity.this, transverseTemp);
            languagerecyclerView.setAdapter(adapter1);
            adapter1.setOnChildClickListener(new TransverseAdapter.OnChildClickListener() {
                @Override
                public void onChildClick(RecyclerView parent, View view, int position, SupprotLanguageBean.HotsBean bean) {
                    // The hot-row tap writes speechText1 rather than the label passed in.
                    binding.speechText1.setText(bean.getName());
                    if (bean.getTarget().isEmpty()) {
                        binding.speechZhuanTextButton.setText(bean.getName());
                    } else {
                        binding.speechZhuanTextButton.setText(bean.getTarget());
                    }
                    if (!bean.getClickshow().isEmpty()) {
                        binding.speechZhuanTextButton2.setText(bean.getClickshow());
                    } else {
                        binding.speechZhuanTextButton2.setText("(点击开始)");
                    }
                    speechTotext = bean.getLocale();
                    SPUtils.getInstance().put("speechtotextClickshow", bean.getClickshow());
                    SPUtils.getInstance().put("speechtotextTarget", bean.getTarget());
                    SPUtils.getInstance().put("speechtotext", bean.getName());
                    SPUtils.getInstance().put("speechtext", bean.getLocale());
                    seletedDialog.dismiss();
                }
            });
            // The A-Z list for type 4 appears only after mSortAdaper2 has been built.
            if (mSortAdaper2 != null) {
                functionrecyclerView.setAdapter(mSortAdaper2);
                mSortAdaper2.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                        // Positions index supprotLanguageBeanList2, the list mSortAdaper2 was
                        // built from.
                        SupprotLanguageBean.CommBean bean = supprotLanguageBeanList2.get(position);
                        textView.setText(bean.getName());
                        binding.speechText1.setText(bean.getName());
                        if (bean.getTarget().isEmpty()) {
                            binding.speechZhuanTextButton.setText(bean.getName());
                        } else {
                            binding.speechZhuanTextButton.setText(bean.getTarget());
                        }
                        if (!bean.getClickshow().isEmpty()) {

                            binding.speechZhuanTextButton2.setText(bean.getClickshow());
                        } else {
                            binding.speechZhuanTextButton2.setText("(点击开始)");
                        }
                        speechTotext = bean.getLocale();
                        SPUtils.getInstance().put("speechtotextClickshow", bean.getClickshow());
                        SPUtils.getInstance().put("speechtotextTarget", bean.getTarget());
                        SPUtils.getInstance().put("speechtotext", bean.getName());
                        SPUtils.getInstance().put("speechtext", bean.getLocale());

                        seletedDialog.dismiss();

                    }
                });
                SideBarLayout sidebarView = view.findViewById(R.id.sidebar);
                sidebarView.onSideBarScrollEndHideText();
                sidebarView.setSideBarLayout(new SideBarLayout.OnSideBarLayoutListener() {
                    @Override
                    public void onSideBarScrollUpdateItem(String word) {
                        for (int i = 0; i < supprotLanguageBeanList2.size(); i++) {
                            // 得到pinyin的首字母
                            String sortString = PinYinStringHelper.getAlpha(supprotLanguageBeanList2.get(i).getName());
                            if (sortString.equals(word)) {
                                LinearLayoutManager.scrollToPositionWithOffset(i, 0);
                                break;
                            }
                        }
                    }
                });
                functionrecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        mScrollState = newState;
                    }

                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        if (mScrollState != -1) {
                            RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
                            int firstposition = 0;
                            if (lm instanceof LinearLayoutManager) {
                                LinearLayoutManager manager = (LinearLayoutManager) lm;
                                // 获取第一个可见view的位置
                                firstposition = manager.findFirstVisibleItemPosition();
                            }
                            String currentName = (supprotLanguageBeanList2).get(firstposition).getName();
                            sidebarView.OnItemScrollUpdateText(PinYinStringHelper.getAlpha(currentName));

                            if (mScrollState == RecyclerView.SCROLL_STATE_IDLE) {
                                mScrollState = -1;
                            }
                        }
                    }
                });
            }

        }
        Window dialogWindow = seletedDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.main_menu_animStyle);

        Display d = MainActivity.this.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = seletedDialog.getWindow().getAttributes(); // 获取对话框当前的参数值
        // The picker fills the whole screen height, unlike the 40% sheets elsewhere.
        p.height = d.getHeight(); // 高度
        p.width = d.getWidth();
        seletedDialog.getWindow().setAttributes(p);

        seletedDialog.show();

    }

    /**
     * Opens the text input sheet. A confirm with text and VIP status adds a placeholder row and
     * requests a translation whose direction follows the argument (1: FromText to ToText,
     * otherwise the reverse); the textTranslate observer finishes the row.
     */
    public void inputDialog(int intputType) {
        // Each opening is reported through save().
        viewModel.save("点击输入翻译下面两个按钮");
        // The list is shown before any row exists, so the placeholder appears in view.
        binding.recyclerView.setVisibility(View.VISIBLE);
        binding.noDataPromptLayout.setVisibility(View.GONE);
        Dialog inputDialog = new Dialog(MainActivity.this, R.style.DialogTheme);
        View v = View.inflate(MainActivity.this, R.layout.intput_text_dialog, null);
        inputDialog.setContentView(v);
        EditText editText = v.findViewById(R.id.input_text_tran);
        LinearLayout layout = v.findViewById(R.id.input_dictionary_layout);
        String From;
        String To;
        From = FromText;
        To = ToText;
        // Only the first two characters of each code are compared. For example, "zh-Hans" gives
        // "zh" and "en" stays "en", so the dictionary shortcut is shown.
        if (From.length() > 2) {
            From = From.substring(0, 2);
        }
        if (To.length() > 2) {
            To = To.substring(0, 2);
        }
        Log.e("zsy", To);
        // The non-short-circuit | and & give the same result here as || and &&, because every
        // operand is a plain boolean.
        if ((From.equals("zh") | From.equals("en")) & (To.equals("zh") | To.equals("en"))) {
            layout.setVisibility(View.VISIBLE);
        } else {
            layout.setVisibility(View.GONE);
        }
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                inputDialog.dismiss();
                // The dictionary shortcut opens word learning with the typed text and an "input"
                // extra of 2.
                startActivity(new Intent(MainActivity.this, WordLearningActivity.class).putExtra("content", editText.getText().toString()).putExtra("input", 2));
            }
        });
        v.findViewById(R.id.input_tran_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String inputContent = editText.getText().toString();
                // Empty input shows a toast and returns before the dismiss at the end, so the
                // sheet stays open.
                if (TextUtils.isEmpty(inputContent)) {
                    ToastUtils.showLong("请先输入要翻译的内容");
                    return;
                } else {
                    // Only users with VIP status send a request; others are sent to the VIP page.
                    if (VIPSTATUS) {
                        temporarystorage = editText.getText().toString();
                        RealTimeBean realTimeBean = null;
                        // INPUT is set before the request, and the textTranslate observer reads it
                        // to order the languages of the reply.
                        if (intputType == 1) {
                            if (!temporarystorage.isEmpty()) {
                                INPUT = 1;
                                viewModel.getTextTranslate(FromText, ToText, inputContent);
                                realTimeBean = new RealTimeBean("", "&&&&&", true, INPUT, "", "", "", "", "");
                            }
                        } else {
                            if (!temporarystorage.isEmpty()) {
                                INPUT = 2;
                                realTimeBean = new RealTimeBean("", "&&&&&", true, INPUT, "", "", "", "", "");
                                viewModel.getTextTranslate(ToText, FromText, inputContent);
                            }
                        }
                        // The placeholder is appended with empty languages; the observer swaps it
                        // for the finished row.
                        inputAdapter.addData(realTimeBean);
                        binding.recyclerView.scrollToPosition(inputAdapter.getItemCount() - 1);
                        binding.recyclerView.setItemViewCacheSize(inputAdapter.typeList.size());
                    } else {
                        ToastUtils.showLong("您的使用受限制，解锁获取无限权限!");
                        startActivity(new Intent(MainActivity.this, VipActivity.class));
                    }
                }

                // Every path except empty input closes the sheet.
                inputDialog.dismiss();
            }
        });
        Window dialogWindow = inputDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.main_menu_animStyle);
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = inputDialog.getWindow().getAttributes();
        // The sheet takes 40% of the screen height.
        p.height = (int) (d.getHeight() * 0.4);
        p.width = (int) (d.getWidth());
        inputDialog.getWindow().setAttributes(p);
        inputDialog.show();
    }

    /**
     * Highlights and scrolls to the photo tab without changing type. Of the camera-permission
     * callbacks, the first switches back to the real-time tab, and the second marks the return
     * flag and opens PhotographActivity.
     */
    private void openPhotoTranslation(LinearLayoutManager mainfunLinmana) {
        viewModel.save("拍照翻译");
        MyApp.Companion.setCUTTINGMETHOD(0);
        mainfunAdapter.setItemPosition(1);
        mainfunLinmana.scrollToPositionWithOffset(1, 0);
        PermissionManager.INSTANCE.requireCameraPermission("拍照翻译", () -> {
            restoreRealtimeTab(mainfunLinmana);
            return null;
        }, () -> {
            selectRealtimeAfterPhoto = true;
            startActivity(new Intent(MainActivity.this, PhotographActivity.class));
            return null;
        });
    }

    /**
     * Does nothing until the tab adapter and its layout manager exist; otherwise it highlights the
     * first tab, scrolls to it and runs gofun(1).
     */
    private void restoreRealtimeTab(LinearLayoutManager mainfunLinmana) {
        if (mainfunAdapter == null || mainfunLinmana == null) return;
        mainfunAdapter.setItemPosition(0);
        mainfunLinmana.scrollToPositionWithOffset(0, 0);
        gofun(1, mainfunLinmana);
    }

    /**
     * Enters input translation (type 3), which gofun has no case for, so its common steps are
     * repeated here. It restores the saved codes and labels, falling back to Chinese and English,
     * swaps the list to inputAdapter and shows the text input controls.
     */
    private void openInputTranslation(LinearLayoutManager mainfunLinmana) {
        MediaManager.release();
        realTimeFragment.pause();
        binding.flRealTime.setVisibility(View.GONE);
        binding.rlOther.setVisibility(View.VISIBLE);
        viewModel.getUsageTimes("textTrans");
        viewModel.save("输入翻译");
        type = 3;
        binding.switchLanguage1.setMaxEms(8);
        // Requests the text-translation language list for the type 3 picker.
        viewModel.getTranslateLang();
        // Saved codes replace the current pair only when not empty; otherwise the field defaults
        // or earlier values stay.
        if (!SPUtils.getInstance().getString("input1").isEmpty()) {
            FromText = SPUtils.getInstance().getString("input1");
        }
        if (!SPUtils.getInstance().getString("input2").isEmpty()) {
            ToText = SPUtils.getInstance().getString("input2");
        }
        if (!SPUtils.getInstance().getString("inputname1").isEmpty()) {
            binding.switchLanguage1.setText(SPUtils.getInstance().getString("inputname1"));
            if (SPUtils.getInstance().getString("inputTarget1").isEmpty()) {
                binding.inputLanguageText1.setText(SPUtils.getInstance().getString("inputname1"));
            } else {
                binding.inputLanguageText1.setText(SPUtils.getInstance().getString("inputTarget1"));
            }
            if (!SPUtils.getInstance().getString("inputClickshow1").isEmpty()) {
                binding.inputLanguageTipsText1.setText(SPUtils.getInstance().getString("inputClickshow1"));
            }
        }
        if (!SPUtils.getInstance().getString("inputname2").isEmpty()) {
            binding.switchLanguage2.setText(SPUtils.getInstance().getString("inputname2"));
            if (SPUtils.getInstance().getString("inputTarget2").isEmpty()) {
                binding.inputLanguageText2.setText(SPUtils.getInstance().getString("inputname2"));
            } else {
                binding.inputLanguageText2.setText(SPUtils.getInstance().getString("inputTarget2"));
            }
            if (!SPUtils.getInstance().getString("inputClickshow2").isEmpty()) {
                binding.inputLanguageTipsText2.setText(SPUtils.getInstance().getString("inputClickshow2"));
            }
        }
        // Without a saved name, the labels fall back to the Chinese and English defaults.
        if (SPUtils.getInstance().getString("inputname1").isEmpty()) {
            binding.switchLanguage1.setText("中文");
            binding.inputLanguageText1.setText("中文");
        }
        if (SPUtils.getInstance().getString("inputname2").isEmpty()) {
            binding.switchLanguage2.setText("英文");
            binding.inputLanguageText2.setText("English");
        }
        // Attaching inputAdapter makes the shared list show input history; the empty prompt
        // follows its item count.
        binding.recyclerView.setAdapter(inputAdapter);
        if (inputAdapter.getItemCount() == 0) {
            binding.recyclerView.setVisibility(View.GONE);
            binding.noDataPromptLayout.setVisibility(View.VISIBLE);
            binding.noDataPrompt.setText("点击下方开始输入");
            String srfy = CacheStoreKt.getAppInfo().getDataDictionary().getSrfy();
            binding.noDataPrompt1.setText(srfy.replace(";", "\n"));
        } else {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.noDataPromptLayout.setVisibility(View.GONE);
        }
        // The right label and swap icon are shown, and only the text input controls stay visible.
        binding.switchLanguage2.setVisibility(View.VISIBLE);
        binding.qiehuanIconImage.setVisibility(View.VISIBLE);
        binding.speechSoundsLayout.setVisibility(View.GONE);
        binding.inputEditLayout.setVisibility(View.VISIBLE);
        binding.speechZhuanTextLayout.setVisibility(View.GONE);
    }

    /**
     * Switches modes for a tab number. Photo (2) returns early through openPhotoTranslation.
     * Playback is released except for 4 and the real-time fragment paused except for 1. The
     * fragment container is visible only for 1; every other number shows the shared list area.
     */
    private void gofun(int fun, LinearLayoutManager mainfunLinmana) {
        if (fun == 2) {
            openPhotoTranslation(mainfunLinmana);
            return;
        }

        if (fun != 4) {
            MediaManager.release();
        }

        if (fun != 1) {
            realTimeFragment.pause();
        }

        binding.flRealTime.setVisibility((fun == 1) ? View.VISIBLE : View.GONE);
        binding.rlOther.setVisibility((fun != 1) ? View.VISIBLE : View.GONE);
        switch (fun) {

            // Interpretation: adapter type 0, the "speech01"/"speech02" pair and interpretList.
            // With nothing stored, no default is applied, so the pair carried over from the
            // previous mode stays.
            case 0: {
                viewModel.save("点击同声传译");
                type = 0;
                adapter.setType(0);
                binding.switchLanguage1.setMaxEms(8);
                if (!SPUtils.getInstance().getString("speech01").isEmpty()) {
                    fromLanguage = SPUtils.getInstance().getString("speech01");
                }
                if (!SPUtils.getInstance().getString("speech02").isEmpty()) {
                    toLanguage = SPUtils.getInstance().getString("speech02");
                }
                // A saved name fills both labels, with the target text preferred for the large
                // one; otherwise both show Chinese.
                if (!SPUtils.getInstance().getString("speechname01").isEmpty()) {
                    if (SPUtils.getInstance().getString("speechtarget01").isEmpty()) {
                        binding.speechText1.setText(SPUtils.getInstance().getString("speechname01"));
                    } else {
                        binding.speechText1.setText(SPUtils.getInstance().getString("speechtarget01"));
                    }
                    if (!SPUtils.getInstance().getString("speechclickshow01").isEmpty()) {
                        binding.speechTextTips1.setText(SPUtils.getInstance().getString("speechclickshow01"));
                    }
                    binding.switchLanguage1.setText(SPUtils.getInstance().getString("speechname01"));
                } else {
                    binding.switchLanguage1.setText("中文");
                    binding.speechText1.setText("中文");
                }
                if (!SPUtils.getInstance().getString("speechname02").isEmpty()) {
                    binding.switchLanguage2.setText(SPUtils.getInstance().getString("speechname02"));
                    if (SPUtils.getInstance().getString("speechtarget02").isEmpty()) {
                        binding.speechText2.setText(SPUtils.getInstance().getString("speechname02"));
                    } else {
                        binding.speechText2.setText(SPUtils.getInstance().getString("speechtarget02"));
                    }
                    if (!SPUtils.getInstance().getString("speechclickshow02").isEmpty()) {
                        binding.speechTextTips2.setText(SPUtils.getInstance().getString("speechclickshow02"));
                    }
                } else {
                    binding.speechText2.setText("English");
                    binding.speechTextTips2.setText("(Click to speak)");
                }
                // The adapter is attached before its data is set, and the empty prompt depends on
                // interpretList rather than the adapter's count.
                binding.recyclerView.setAdapter(adapter);
                if (interpretList.size() == 0) {
                    binding.recyclerView.setVisibility(View.GONE);
                    binding.noDataPromptLayout.setVisibility(View.VISIBLE);
                    binding.noDataPrompt.setText("点击下方按钮开始倾听");
                    String tscy = CacheStoreKt.getAppInfo().getDataDictionary().getTscy();
                    binding.noDataPrompt1.setText(tscy.replace(";", "\n"));
                } else {
                    binding.recyclerView.setVisibility(View.VISIBLE);
                    binding.noDataPromptLayout.setVisibility(View.GONE);
                }
                adapter.setData(interpretList);
                binding.qiehuanIconImage.setVisibility(View.VISIBLE);
                binding.switchLanguage2.setVisibility(View.VISIBLE);
                binding.speechZhuanTextLayout.setVisibility(View.GONE);
                binding.speechSoundsLayout.setVisibility(View.VISIBLE);
                binding.inputEditLayout.setVisibility(View.GONE);
                // Interpretation has only the left speaker button.
                binding.voiceInputButtonLayoiut2.setVisibility(View.GONE);
                break;
            }

            // 实时对话
            case 1: {
                viewModel.save("实时对话");
                type = 1;
                adapter.setType(1);
                binding.switchLanguage1.setMaxEms(8);

                // Real-time mode always resets the pair, using zh-CN and en-US when nothing is
                // saved.
                if (!SPUtils.getInstance().getString("speech1").isEmpty()) {
                    fromLanguage = SPUtils.getInstance().getString("speech1");
                } else {
                    fromLanguage = "zh-CN";
                }
                if (!SPUtils.getInstance().getString("speech2").isEmpty()) {
                    toLanguage = SPUtils.getInstance().getString("speech2");
                } else {
                    toLanguage = "en-US";
                }
                if (!SPUtils.getInstance().getString("speechname1").isEmpty()) {
                    if (SPUtils.getInstance().getString("speechtarget1").isEmpty()) {
                        binding.speechText1.setText(SPUtils.getInstance().getString("speechname1"));
                    } else {
                        binding.speechText1.setText(SPUtils.getInstance().getString("speechtarget1"));
                    }
                    if (!SPUtils.getInstance().getString("speechclickshow1").isEmpty()) {
                        binding.speechTextTips1.setText(SPUtils.getInstance().getString("speechclickshow1"));
                    }
                    binding.switchLanguage1.setText(SPUtils.getInstance().getString("speechname1"));
                } else {
                    binding.switchLanguage1.setText("中文");
                    binding.speechText1.setText("中文");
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
                } else {
                    binding.speechText2.setText("English");
                    binding.speechTextTips2.setText("(Click to speak)");
                }
                // Conversation rows for type 1 come from realtimeList.
                binding.recyclerView.setAdapter(adapter);
                if (realtimeList.size() == 0) {
                    binding.recyclerView.setVisibility(View.GONE);
                    binding.noDataPromptLayout.setVisibility(View.VISIBLE);
                    binding.noDataPrompt.setText("点击下方开始讲话");
                    String ssfy = CacheStoreKt.getAppInfo().getDataDictionary().getSsfy();
                    binding.noDataPrompt1.setText(ssfy.replace(";", "\n"));
                } else {
                    binding.recyclerView.setVisibility(View.VISIBLE);
                    binding.noDataPromptLayout.setVisibility(View.GONE);
                }
                adapter.setData(realtimeList);
                binding.qiehuanIconImage.setVisibility(View.VISIBLE);
                binding.switchLanguage2.setVisibility(View.VISIBLE);
                binding.speechZhuanTextLayout.setVisibility(View.GONE);
                binding.speechSoundsLayout.setVisibility(View.VISIBLE);
                binding.inputEditLayout.setVisibility(View.GONE);
                // The right speaker button is visible only in this mode.
                binding.voiceInputButtonLayoiut2.setVisibility(View.VISIBLE);
                break;
            }
            // Video translation highlights tab 2 and opens the web page. type and the attached
            // adapter stay as they were, and onResume later switches back to real-time.
            case 3: {
                viewModel.save("视频翻译");
                mainfunAdapter.setItemPosition(2);
                mainfunLinmana.scrollToPositionWithOffset(2, 4);
                selectRealtimeAfterVideoWeb = true;
                VideoTranslationWebActivity.start(MainActivity.this);
                break;
            }
            // Speech-to-text: type 4, the speech-to-text adapter and the single saved language.
            // The language code is restored only when a saved name exists.
            case 4:
                viewModel.getUsageTimes("voiceDiscern");
                viewModel.save("录音转文字");
                type = 4;
                mainfunLinmana.scrollToPositionWithOffset(4, 0);
                binding.switchLanguage1.setMaxEms(15);
                binding.recyclerView.setAdapter(speechToTextAdapter);

                // With no saved name, the label shows Chinese and speechTotext keeps its current
                // value.
                if (SPUtils.getInstance().getString("speechtotext").isEmpty()) {
                    binding.switchLanguage1.setText("中文");
                } else {
                    binding.switchLanguage1.setText(SPUtils.getInstance().getString("speechtotext"));
                    speechTotext = SPUtils.getInstance().getString("speechtext");
                }
                if (!SPUtils.getInstance().getString("speechtotextClickshow").isEmpty()) {
                    binding.speechZhuanTextButton2.setText(SPUtils.getInstance().getString("speechtotextClickshow"));
                } else {
                    binding.speechZhuanTextButton2.setText("(点击开始)");
                }
                if (SPUtils.getInstance().getString("speechtotextTarget").isEmpty()) {
                    if (!SPUtils.getInstance().getString("speechtotext").isEmpty()) {
                        binding.speechZhuanTextButton.setText(SPUtils.getInstance().getString("speechtotext"));
                    } else {
                        binding.speechZhuanTextButton.setText("中文");
                    }
                } else {
                    binding.speechZhuanTextButton.setText(SPUtils.getInstance().getString("speechtotextTarget"));
                }
                // Visibility follows the adapter's count, and the block below then sets the empty
                // prompt texts.
                if (speechToTextAdapter.getItemCount() != 0) {
                    binding.recyclerView.setVisibility(View.VISIBLE);
                    binding.noDataPromptLayout.setVisibility(View.GONE);
                } else {
                    binding.recyclerView.setVisibility(View.GONE);
                    binding.noDataPromptLayout.setVisibility(View.VISIBLE);
                }
                if (speechToTextAdapter.getItemCount() == 0) {
                    binding.recyclerView.setVisibility(View.GONE);
                    binding.noDataPromptLayout.setVisibility(View.VISIBLE);
                    binding.noDataPrompt.setText("点击下方开始讲话");
                    String lyzwz = CacheStoreKt.getAppInfo().getDataDictionary().getLyzwz();
                    binding.noDataPrompt1.setText(lyzwz.replace(";", "\n"));
                }
                // Only the speech-to-text button remains; the right label and swap icon are
                // hidden.
                binding.speechSoundsLayout.setVisibility(View.GONE);
                binding.inputEditLayout.setVisibility(View.GONE);
                binding.switchLanguage2.setVisibility(View.GONE);
                binding.qiehuanIconImage.setVisibility(View.GONE);
                binding.speechZhuanTextLayout.setVisibility(View.VISIBLE);
                break;
            // Word learning sets type 4 and runs gofun(4), so returning from WordLearningActivity
            // lands on speech-to-text. The word-learning tab stays highlighted.
            case 5:
                viewModel.save("单词学习");
                type = 4;
                MyApp.Companion.setCUTTINGMETHOD(1);
                binding.switchLanguage1.setMaxEms(15);
                mainfunLinmana.scrollToPositionWithOffset(4, 0);
                mainfunAdapter.setItemPosition(4);
                gofun(4, mainfunLinmana);
                startActivity(new Intent(MainActivity.this, WordLearningActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Opens the voice sheet and starts one recognition session after the VIP and busy checks.
     * Interpretation, or any pair where a side's code starts with "wy", goes through
     * startAsrManager. Other pairs fetch a translation config and run one Speech SDK recognition
     * that SpeechAsyn waits on.
     */
    public void chooseCurrencies() {
        if(type==0){
            viewModel.save("点击同声传译按钮");
        }else {
            viewModel.save("点击实时对话两个按钮");
        }

        // Without VIP status the user is sent to the VIP page.
        if(VIPSTATUS){
            // A running Speech SDK recognition blocks a new one.
            if(SpeechRecognitionStatus){
                ToastUtils.showShort("上次识别还未结束，请等待");

            }else{

                binding.recyclerView.setVisibility(View.VISIBLE);
                binding.noDataPromptLayout.setVisibility(View.GONE);
                // A new sheet is built for each session, and waveLineView is pointed at its wave
                // view.
                voiceDialog = new Dialog(MainActivity.this, R.style.DialogTheme);
                View inflate = View.inflate(MainActivity.this, R.layout.voice_layout_dialog, null);
                voiceDialog.setContentView(inflate);
                waveLineView = inflate.findViewById(R.id.waveLineView);
                waveLineView.startAnim();
                TextView voiceClean = inflate.findViewById(R.id.dialog_voice_clean);
                ImageView close_image = inflate.findViewById(R.id.close_image);
                String languageIs1= "";
                String languageIs2 = "";
                // Only the first two characters decide the engine, so for example "wy-xx" gives
                // "wy" and "en-US" gives "en". Codes shorter than two characters give "".
                if (fromLanguage.length() >= 2) {
                    languageIs1 = fromLanguage.substring(0,2);
                }
                if (toLanguage.length() >= 2) {
                    languageIs2 = toLanguage.substring(0,2);
                }

                // With no "wy" side, the sheet ignores outside taps and its close image is hidden.
                // Otherwise outside taps close it and the cancel text is shown.
                if(!languageIs1.equals("wy") && !languageIs2.equals("wy")){
                    voiceDialog.setCanceledOnTouchOutside(false);
                    close_image.setVisibility(View.GONE);
                }else{
                    voiceDialog.setCanceledOnTouchOutside(true);
                    voiceClean.setVisibility(View.VISIBLE);
                }

                // Interpretation always allows closing by an outside tap or the cancel text.
                if(type==0){
                    voiceDialog.setCanceledOnTouchOutside(true);
                    voiceClean.setVisibility(View.VISIBLE);
                }

                voiceClean.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        voiceDialog.dismiss();
                    }
                });
                close_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        voiceDialog.dismiss();
                    }
                });

                // Closing stops every capture path whichever one started: the pending SDK task,
                // the YouDao recorder and ASR manager, the level meter and the wave animation.
                voiceDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        if(task!=null){
                            task.cancel(true);
                        }

                        // The YouDao recorder and ASR manager, when initialised, are stopped on
                        // every dismiss, whichever path started the session.
                        if (YouDaoUtils.recorder != null) YouDaoUtils.recorder.stop();
                        if (YouDaoUtils.mAsrManager != null) YouDaoUtils.mAsrManager.stop();

                        if(audioRecordUtils!=null){
                            audioRecordUtils.stopAnd();
                        }
                        waveLineView.stopAnim();
                    }
                });
                Window window = voiceDialog.getWindow();
                window.setGravity(Gravity.BOTTOM);
                window.setWindowAnimations(R.style.main_menu_animStyle);
                Display d = getWindowManager().getDefaultDisplay();
                WindowManager.LayoutParams p = voiceDialog.getWindow().getAttributes();
                p.height = (int) (d.getHeight() * 0.4);
                p.width = (int) d.getWidth();
                voiceDialog.getWindow().setAttributes(p);
                voiceDialog.show();

                // ABOUT 1 recognizes fromLanguage and translates into toLanguage; the else branch
                // reverses every case.
                if(ABOUT==1){
                    String languageFrom= "";
                    String languageTo = "";
                    if (fromLanguage.length() >= 2) {
                        languageFrom = fromLanguage.substring(0,2);
                    }
                    if (toLanguage.length() >= 2) {
                        languageTo = toLanguage.substring(0,2);
                    }
                    // Interpretation goes to YouDao with zh-CN mapped to zh-CHS on either side.
                    if(type==0){

                        String fromLanguageIs = fromLanguage;
                        if(fromLanguage.equals("zh-CN")){
                            fromLanguageIs = "zh-CHS";
                        }

                        String toLanguageIs = toLanguage;
                        if(toLanguage.equals("zh-CN")){
                            toLanguageIs = "zh-CHS";
                        }

                        startAsrManager(fromLanguageIs, toLanguageIs);

                    }else if(!languageFrom.equals("wy") && !languageTo.equals("wy")){
                        // With no "wy" side, the Speech SDK is used. The config arrives
                        // asynchronously and the session is built on the UI thread.
                        AzureSpeechBridge.fetchSpeechTranslationConfigAsync("voiceTrans", voiceConfig -> {
                            runOnUiThread(() -> {
                                // Without a config, a toast is shown and the already visible sheet
                                // stays open with nothing recording.
                                if (voiceConfig == null) {
                                    ToastUtils.showShort(TranslateTokenManager.formatTokenError("语音服务未就绪，请稍后重试"));
                                    return;
                                }
                                audioRecordUtils = new AudioRecordUtils(MainActivity.this, waveLineView);
                                audioRecordUtils.getNoiseLevel();

                                config = voiceConfig;
                                // Recognition language and single target come from the current
                                // pair; SpeechAsyn reads the target back from the translations
                                // map.
                                config.setSpeechRecognitionLanguage(fromLanguage);
                                config.addTargetLanguage(toLanguage);
                                recognizer = new TranslationRecognizer(config);
                                // recognizeOnceAsync returns a Future for one utterance;
                                // SpeechAsyn blocks on it in the background and adds the
                                // placeholder first.
                                task = recognizer.recognizeOnceAsync();
                                SpeechAsyn speechAsyn = new SpeechAsyn();
                                speechAsyn.execute();
                            });
                            return Unit.INSTANCE;
                        });

                    }else if(languageFrom.equals("wy") && languageTo.equals("wy")){
                        // Both sides "wy": each code is cut after its first hyphen. For example,
                        // "wy-xx" gives "xx". A code without a hyphen is passed whole, since
                        // indexOf gives -1 and the cut starts at 0.
                        String substring = fromLanguage.substring(fromLanguage.indexOf("-") + 1,fromLanguage.length());
                        String substring2 = toLanguage.substring(toLanguage.indexOf("-") + 1,toLanguage.length());
                        startAsrManager(substring,substring2);

                    }else if(languageFrom.equals("wy") && !languageTo.equals("wy")){
                        // One "wy" side: that side is cut after its hyphen and a zh-CN partner
                        // becomes zh-CHS; any other partner code is passed unchanged.
                        if(toLanguage.equals("zh-CN")){
                            String substring2 = fromLanguage.substring(fromLanguage.indexOf("-") + 1,fromLanguage.length());
                            startAsrManager(substring2,"zh-CHS");
                        }else {
                            String substring2 = fromLanguage.substring(fromLanguage.indexOf("-") + 1,fromLanguage.length());
                            startAsrManager(substring2,toLanguage);
                        }

                    }else if(!languageFrom.equals("wy") && languageTo.equals("wy")){
                        if(fromLanguage.equals("zh-CN")){
                            String substring2 = toLanguage.substring(toLanguage.indexOf("-") + 1,toLanguage.length());
                            startAsrManager("zh-CHS",substring2);
                        }else{
                            String substring2 = toLanguage.substring(toLanguage.indexOf("-") + 1,toLanguage.length());
                            startAsrManager(fromLanguage,substring2);
                        }

                    }
                }else{

                    // ABOUT 2 uses the same prefix rules with the languages reversed.
                    String languageFrom= "";
                    String languageTo = "";
                    if (fromLanguage.length() >= 2) {
                        languageFrom = fromLanguage.substring(0,2);
                    }
                    if (toLanguage.length() >= 2) {
                        languageTo = toLanguage.substring(0,2);
                    }

                    // Reverse direction: recognize the target language and translate into the source language
                    if(!languageFrom.equals("wy") && !languageTo.equals("wy")){
                        // The Speech SDK recognizes toLanguage and translates into fromLanguage.
                        AzureSpeechBridge.fetchSpeechTranslationConfigAsync("voiceTrans", voiceConfig -> {
                            runOnUiThread(() -> {
                                if (voiceConfig == null) {
                                    ToastUtils.showShort(TranslateTokenManager.formatTokenError("语音服务未就绪，请稍后重试"));
                                    return;
                                }
                                audioRecordUtils = new AudioRecordUtils(MainActivity.this, waveLineView);
                                audioRecordUtils.getNoiseLevel();
                                config = voiceConfig;
                                config.setSpeechRecognitionLanguage(toLanguage);
                                config.addTargetLanguage(fromLanguage);
                                recognizer = new TranslationRecognizer(config);
                                task = recognizer.recognizeOnceAsync();
                                SpeechAsyn speechAsyn = new SpeechAsyn();
                                speechAsyn.execute();
                            });
                            return Unit.INSTANCE;
                        });
                    }else if(languageFrom.equals("wy") && languageTo.equals("wy")){
                        // Both "wy": the toLanguage part becomes the source and the fromLanguage
                        // part the target.
                        String substring = toLanguage.substring(toLanguage.indexOf("-") + 1,toLanguage.length());
                        String substring2 = fromLanguage.substring(fromLanguage.indexOf("-") + 1,fromLanguage.length());
                        startAsrManager(substring,substring2);
                    }else if(languageFrom.equals("wy") && !languageTo.equals("wy")){

                        // fromLanguage is "wy": a zh-CN toLanguage becomes zh-CHS as the source,
                        // and the cut fromLanguage is the target.
                        if(toLanguage.equals("zh-CN")){
                            String substring2 = fromLanguage.substring(fromLanguage.indexOf("-") + 1,fromLanguage.length());
                            startAsrManager("zh-CHS",substring2);
                        }else {
                            String substring2 = fromLanguage.substring(fromLanguage.indexOf("-") + 1,fromLanguage.length());
                            startAsrManager(toLanguage,substring2);
                        }

                    }else if(!languageFrom.equals("wy") && languageTo.equals("wy")){
                        // toLanguage is "wy": its cut part is the source, and fromLanguage (zh-CN
                        // mapped to zh-CHS) is the target.
                        if(fromLanguage.equals("zh-CN")){
                            String substring2 = toLanguage.substring(toLanguage.indexOf("-") + 1,toLanguage.length());
                            startAsrManager(substring2,"zh-CHS");
                        }else{
                            String substring2 = toLanguage.substring(toLanguage.indexOf("-") + 1,toLanguage.length());
                            startAsrManager(substring2,fromLanguage);
                        }

                    }
                }
            }
        }else{
            // The usage-limit toast and VIP page are shown when VIPSTATUS is false.
            ToastUtils.showLong("您的使用受限制，解锁获取无限权限!！");
            startActivity(new Intent(MainActivity.this, VipActivity.class));
        }
    }

    /**
     * Opens the recording sheet for speech-to-text and starts recording at once. The stop button
     * and dismissal set interrupt and isContinueRecord to false before stopping, so
     * onStopRecording closes the sheet instead of restarting.
     */
    public void speechTextDialog(){
        // Only users with VIP status can record.
        if(VIPSTATUS){
            viewModel.save("录音转文字点击下面按钮");
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.noDataPromptLayout.setVisibility(View.GONE);
            speechTextDialog = new Dialog(MainActivity.this, R.style.DialogTheme);
            View inflate = View.inflate(MainActivity.this, R.layout.speech_text_dialog, null);
            speechtips = inflate.findViewById(R.id.tips);
            waveLineView = inflate.findViewById(R.id.waveLineView);
            speechTextDialog.setContentView(inflate);
            waveLineView.startAnim();
            RelativeLayout speech_toText_dialog_layout = inflate.findViewById(R.id.speech_toText_dialog_layout);
            speech_toText_dialog_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    speechTextDialog.dismiss();
                }
            });
            // Recording starts before the sheet is shown.
            record();
            View speech_text_button = inflate.findViewById(R.id.speech_text_button);
            speech_text_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Both flags are cleared first so the stop ends the session rather than
                    // chaining a new recording.
                    interrupt = false;
                    isContinueRecord = false;
                    stopRecord();
                }
            });

            speechTextDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    // Dismissing by any route stops recording the same way as the button, then
                    // stops the wave animation.
                    isContinueRecord = false;
                    interrupt = false;
                    stopRecord();
                    waveLineView.stopAnim();
                    android.util.Log.e("zsy","关闭");

                }
            });
            Window window = speechTextDialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.main_menu_animStyle);
            Display d = getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams p = speechTextDialog.getWindow().getAttributes();
            p.height = (int) (d.getHeight() * 0.4);
            p.width = (int) d.getWidth();
            speechTextDialog.getWindow().setAttributes(p);
            speechTextDialog.show();
        }else{
            ToastUtils.showLong("您的使用受限制，解锁获取无限权限!");
            startActivity(new Intent(MainActivity.this, VipActivity.class));
        }

    }
    /**
     * Starts one recording into a new file, with its maximum length taken from the dictionary in
     * seconds and a volume callback every 200 ms.
     */
    private void record() {
        idealRecorder.setRecordFilePath(getSaveFilePath());
        // For example, "30" gives 30 * 1000 = 30000 ms; a value that is not a number makes
        // Integer.valueOf throw NumberFormatException.
        int discern_autotime = Integer.valueOf(CacheStoreKt.getAppInfo().getDataDictionary().getDiscern_autotime());
        idealRecorder.setRecordConfig(recordConfig).setMaxRecordTime(discern_autotime*1000).setVolumeInterval(200);
        idealRecorder.setStatusListener(statusListener);
        // The recorder starts before the countdown is armed.
        idealRecorder.start();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        startTimeJob();
    }

    /**
     * Any earlier countdown is cancelled first, so only one is ever active.
     */
    private void startTimeJob() {
        stopTimeJob();
        // stop recording after the countdown ends
        isContinueRecord = true;
        // The countdown's completion stops the recording through stopRecord.
        job = TimeUtil.INSTANCE.countDown(60, () -> {
            stopRecord();
            return null;
        });
    }

    /**
     * Passing a CancellationException cancels the coroutine job, and the field is cleared so the
     * check above stays accurate.
     */
    private void stopTimeJob() {
        if (job != null) {
            job.cancel(new CancellationException());
            job = null;
        }
    }

    /**
     * Stops the recorder, cancels the countdown and clears the window's keep-screen-on flag.
     */
    private void stopRecord() {
        idealRecorder.stop();
        stopTimeJob();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Each recording gets its own file under the app's external files directory, in an "Audio"
     * folder created if missing and named by the current time in milliseconds, such as
     * "<millis>.wav".
     */
    private String getSaveFilePath() {
        String parent = getExternalFilesDir(null).getAbsolutePath();
        File dir = new File(parent, "Audio");
        if (!dir.exists()) dir.mkdirs();
        return new File(dir, System.currentTimeMillis() + ".wav").getAbsolutePath();
    }

    private File getSaveFilePath2() {
        String parent = FileUtils.getOutputDirectory(this).getAbsolutePath();
        File dir = new File(parent, "Audio");
        if (!dir.exists()) dir.mkdirs();
        return new File(dir, "youdao" + ".wav");
    }

    /**
     * The foreground and background callbacks only log.
     */
    @Override
    public void onForeground(Activity activity) {
        android.util.Log.e("zsy","1111111111111111111111111111111111");
    }

    @Override
    public void onBackground(Activity activity) {
        android.util.Log.e("zsy","222222222222222222222222222222222");
    }

    /**
     * Shows the real-time empty prompt when the conversation adapter has no rows.
     */
    public void cleanTips(){
        if(adapter.getItemCount()==0){
            binding.recyclerView.setVisibility(View.GONE);
            binding.noDataPrompt.setVisibility(View.VISIBLE);
            binding.noDataPrompt.setText("点击下方开始讲话");
            binding.noDataPrompt1.setText(CacheStoreKt.getAppInfo().getDataDictionary().getSsfy());
            binding.noDataPromptLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Cancels the current read-aloud task with interruption, stops and releases the synthesizer,
     * then installs a fresh task. Callers set its text, view and language afterwards.
     */
    private TexttoSpeech prepareSpeechTask() {
        if (texttoSpeech != null) {
            texttoSpeech.cancel(true);
            texttoSpeech = null;
        }
        releaseSynthesizer();
        texttoSpeech = new TexttoSpeech();
        return texttoSpeech;
    }

    /**
     * Stops and closes the synthesizer and its config while holding the lock. Each close has its
     * own try, so a failure in the first still lets the second run, and both fields end up null.
     */
    private void releaseSynthesizer() {
        synchronized (synthesizerLock) {
            try {
                if (synthesizer != null) {
                    synthesizer.StopSpeakingAsync();
                    synthesizer.close();
                }
            } catch (Exception e) {
                android.util.Log.e("MainActivity", "stop synthesizer: " + e.getMessage());
            } finally {
                synthesizer = null;
            }
            try {
                if (speechConfig != null) {
                    speechConfig.close();
                }
            } catch (Exception e) {
                android.util.Log.e("MainActivity", "close speechConfig: " + e.getMessage());
            } finally {
                speechConfig = null;
            }
        }
    }

    /**
     * Cancels playback and releases synthesis objects, media and the usage timer before the
     * superclass teardown. The app-status listener and EventBus are unregistered afterwards.
     */
    @Override
    protected void onDestroy() {
        if (texttoSpeech != null) {
            texttoSpeech.cancel(true);
            texttoSpeech = null;
        }
        releaseSynthesizer();
        MediaManager.release();
        // stopTimer reports the accumulated time before disposing the timer.
        stopTimer();
        super.onDestroy();
        AppUtils.unregisterAppStatusChangedListener(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * A "logout" event clears the cached login and fetches the user info again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent msg) {
        if (TextUtils.equals(msg.getCode(), "logout")) {
            CacheStoreKt.logout();
            NetManager.INSTANCE.getMyInfo();
        }
    }

    // 3: open function 5, 4: open input translation, 5: clear all records and reset the prompts
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void message(Message message) {
        // Handled on the main thread as EventBus delivers it.
        if (message.what == 3) {
            gofun(5, mainfunLinmana);
        } else if (message.what == 4) {
            // The strip scrolls back to the first tab before input translation opens.
            mainfunLinmana.scrollToPositionWithOffset(0, 0);
            openInputTranslation(mainfunLinmana);
        } else if (message.what == 5) {
            // Each block rewrites the same prompt views, so the input-translation text set last is
            // what stays on screen.
            listRecord.clear();
            voicetextList.clear();
            speechToTextAdapter.clean();
            speechToTextAdapter.notifyDataSetChanged();
            binding.recyclerView.setVisibility(View.GONE);
            binding.noDataPromptLayout.setVisibility(View.VISIBLE);
            binding.noDataPrompt.setText("点击下方开始讲话");
            String lyzwz = CacheStoreKt.getAppInfo().getDataDictionary().getLyzwz();
            binding.noDataPrompt1.setText(lyzwz.replace(";", "\n"));

            realtimeList.clear();
            interpretList.clear();
            adapter.clean();
            adapter.notifyDataSetChanged();
            binding.recyclerView.setVisibility(View.GONE);
            binding.noDataPromptLayout.setVisibility(View.VISIBLE);
            binding.noDataPrompt.setText(type == 0 ? "点击下方按钮开始倾听" : "点击下方开始讲话");
            // The real-time and interpretation keys are blanked so those histories stay empty on
            // the next launch.
            SPUtils.getInstance().put("realList", "");
            SPUtils.getInstance().put("interpretList", "");
            String tips = type == 0 ? CacheStoreKt.getAppInfo().getDataDictionary().getTscy()
                    : CacheStoreKt.getAppInfo().getDataDictionary().getSsfy();
            android.util.Log.e("zsy", lyzwz);
            binding.noDataPrompt1.setText(tips.replace(";", "\n"));

            // The input history is cleared in memory only.
            inputList.clear();
            inputAdapter.clean();
            inputAdapter.notifyDataSetChanged();
            binding.recyclerView.setVisibility(View.GONE);
            binding.noDataPromptLayout.setVisibility(View.VISIBLE);
            binding.noDataPrompt.setText("点击下方输入翻译");
            String srfy = CacheStoreKt.getAppInfo().getDataDictionary().getSrfy();
            binding.noDataPrompt1.setText(srfy.replace(";", "\n"));
        }
    }

    /**
     * Saves the record list and each history as JSON. Empty lists are skipped, so a key blanked by
     * a clean stays blank.
     */
    @Override
    protected void onStop() {
        super.onStop();

        if (listRecord.size() != 0) {
            SPUtils.getInstance().put("jilu", GsonUtils.toJson(listRecord));
        }
        if (voicetextList.size() != 0) {
            SPUtils.getInstance().put("voicetextList", GsonUtils.toJson(voicetextList));
        }
        if (realtimeList.size() != 0) {
            SPUtils.getInstance().put("realList", GsonUtils.toJson(realtimeList));
        }
        if (inputList.size() != 0) {
            SPUtils.getInstance().put("inputList", GsonUtils.toJson(inputList));
        }
        if (interpretList.size() != 0) {
            SPUtils.getInstance().put("interpretList", GsonUtils.toJson(interpretList));
        }

    }

    /**
     * 清屏
     */
    private void cleanData() {
        // Shows a notice with a single confirm button. Confirming sets the mode's flag so later
        // cleans skip the notice, blanks the mode's persisted history and clears its adapter.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append("清屏后您可在历史记录查看");

        ConfirmPopupView confirmPopupView = new ConfirmPopupView(this);
        confirmPopupView.setTitleContent("使用提示", spannableStringBuilder, null);
        confirmPopupView.setConfirmText("好的");
        confirmPopupView.hideCancelBtn();
        confirmPopupView.setListener(() -> {
            if (type == 0) {//同声传译
                //没有数据的时候显示点击下方开始听话和数据获取
                SPUtils.getInstance().put("cleanSpeech", true);
                // Interpretation and real-time share the "cleanSpeech" flag, so confirming in one
                // skips the notice in the other.
                SPUtils.getInstance().put("interpretList", "");
                binding.recyclerView.setVisibility(View.GONE);
                binding.noDataPromptLayout.setVisibility(View.VISIBLE);
                binding.noDataPrompt.setText("点击下方按钮开始倾听");//显示提示文字
                String tscy = CacheStoreKt.getAppInfo().getDataDictionary().getTscy();//获取数据字典中的提示词
                Log.e("zsy", tscy);
                binding.noDataPrompt1.setText(tscy.replace(";", "\n"));//获取数据字典中的提示词
                adapter.clean();
            } else if (type == 1) {//实时通话
                SPUtils.getInstance().put("cleanSpeech", true);
                SPUtils.getInstance().put("realList", "");
                binding.recyclerView.setVisibility(View.GONE);
                binding.noDataPromptLayout.setVisibility(View.VISIBLE);
                binding.noDataPrompt.setText("点击下方开始讲话");//显示提示文字
                String ssfy = CacheStoreKt.getAppInfo().getDataDictionary().getSsfy();//获取数据字典中的提示词
                Log.e("zsy", ssfy);
                binding.noDataPrompt1.setText(ssfy.replace(";", "\n"));//获取数据字典中的提示词
                adapter.clean();
            } else if (type == 3) {//输入翻译
                binding.recyclerView.setVisibility(View.GONE);
                binding.noDataPromptLayout.setVisibility(View.VISIBLE);
                binding.noDataPrompt.setText("点击下方输入翻译");//显示提示文字
                String srfy = CacheStoreKt.getAppInfo().getDataDictionary().getSrfy();//获取数据字典中的提示词
                binding.noDataPrompt1.setText(srfy.replace(";", "\n"));//获取数据字典中的提示词
                SPUtils.getInstance().put("inputList", "");
                // Input mode uses its own "cleaninput" flag.
                SPUtils.getInstance().put("cleaninput", true);
                inputAdapter.clean();
            } else if (type == 4) {//语音转文字
                binding.recyclerView.setVisibility(View.GONE);
                binding.noDataPromptLayout.setVisibility(View.VISIBLE);
                binding.noDataPrompt.setText("点击下方开始讲话");//显示提示文字
                String lyzwz = CacheStoreKt.getAppInfo().getDataDictionary().getLyzwz();//获取数据字典中的提示词
                binding.noDataPrompt1.setText(lyzwz.replace(";", "\n"));//获取数据字典中的提示词
                SPUtils.getInstance().put("voicetextList", "");
                SPUtils.getInstance().put("peechToText", true);
                speechToTextAdapter.clean();
            }
        }, () -> {

        });

        // Back and outside taps cannot close the notice, so confirming is the only way out.
        new XPopup.Builder(MainActivity.this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(confirmPopupView)
                .show();

    }

    /**
     * The first back press saves everything, shows the exit hint and arms a two-second window. A
     * press inside the window calls finish and then falls through to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (!mBackKeyPressed) {//在2秒内按下返回键后退出应用程序
                if (listRecord.size() != 0) {
                    SPUtils.getInstance().put("jilu", GsonUtils.toJson(listRecord));
                }
                if (voicetextList.size() != 0) {
                    SPUtils.getInstance().put("voicetextList", GsonUtils.toJson(voicetextList));
                }
                if (realtimeList.size() != 0) {
                    SPUtils.getInstance().put("realList", GsonUtils.toJson(realtimeList));
                }
                if (inputList.size() != 0) {
                    SPUtils.getInstance().put("inputList", GsonUtils.toJson(inputList));
                }
                if (interpretList.size() != 0) {
                    SPUtils.getInstance().put("interpretList", GsonUtils.toJson(interpretList));
                }

                Toast.makeText(this, R.string.exit_procedure_again, Toast.LENGTH_SHORT).show();
                mBackKeyPressed = true;
                // The flag is reset on the Timer's own thread 2000 ms later; the field is static.
                new Timer().schedule(new TimerTask() {
                    public void run() {
                        mBackKeyPressed = false;
                    }
                }, 2000);//2秒后重置返回键状态
                return true;
            } else {//退出程序
                this.finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Starts YouDao interpretation for a language pair. In token mode credentials are fetched for
     * each session and YouDao is initialised with the returned app key; otherwise it is
     * initialised with the stored keys. Either way doStartAsrManager runs next.
     */
    private void startAsrManager(String fromLang, String toLang) {
        if (TranslateTokenManager.isTokenEnabled()) {
            TranslateTokenManager.fetchYoudaoTokenAsync("voiceTrans", cred -> {
                // Missing credentials end the attempt with a toast.
                if (cred != null) {
                    YouDaoUtils.init(MainActivity.this, cred.getAppKey(), mAsrListener);
                    doStartAsrManager(fromLang, toLang);
                } else {
                    ToastUtils.showShort(TranslateTokenManager.formatTokenError("语音服务暂不可用，请稍后重试"));
                }
                return Unit.INSTANCE;
            });
            return;
        }
        YouDaoUtils.init(MainActivity.this, mAsrListener);  //初始化有道语音
        doStartAsrManager(fromLang, toLang);
    }

    /**
     * Does nothing unless initialisation produced both the manager and the recorder.
     */
    private void doStartAsrManager(String fromLang, String toLang) {
        if( YouDaoUtils.mAsrManager == null ||  YouDaoUtils.recorder == null)
        {
            return;
        }
        Log.e("zsy",fromLang +"    "+toLang);
        // The WAV header flag is set before the recorder starts and the language pair is applied
        // before connecting.
        YouDaoUtils.mAsrManager.addWavHead = true;
         YouDaoUtils.recorder.start();
         YouDaoUtils.mAsrManager.setASRLanguage(fromLang, toLang);
         YouDaoUtils.mAsrManager.startConnect();
    }

    //朗读译文
    public class TexttoSpeech extends AsyncTask<String, Object, RealTimeBean> {
        /**
         * Found in the clicked row's view; stays hidden for interpretation rows.
         */
        ProgressBar progressBar;
        /**
         * Voice locale to speak in; set by the caller before execute.
         */
        public String lang;
        /**
         * Text to speak; click handlers set it to the row's translation.
         */
        public String text;
        /**
         * The clicked row view, used only to find the progress bar.
         */
        public View View;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar = View.findViewById(R.id.progressBar_speech_1);
            // The progress bar is shown for every mode except interpretation.
            if (type != 0) {
                progressBar.setVisibility(View.VISIBLE);//显示进度条
            }
        }

        /**
         * Speaks text with a new config and synthesizer created in the background. While holding
         * the lock it first stops and closes the ones currently stored, then stores its own.
         * Afterwards it closes its own objects and clears the fields only if they still point at
         * them, so objects of a newer task stay untouched.
         */
        @Override
        protected RealTimeBean doInBackground(String... params) {//底层播放语音
            SpeechConfig speechConfig = null;
            SpeechSynthesizer synthesizer = null;
            SpeechSynthesisResult result = null;
            try {
                speechConfig = AzureSpeechBridge.createSpeechConfig("voiceTrans");
                // No config means nothing is spoken and the task ends.
                if (speechConfig == null) return null;
                if (isCancelled()) return null;
                speechConfig.setSpeechSynthesisLanguage(lang);
                // Cancellation is checked again under the lock so a task cancelled meanwhile does
                // not replace the current synthesizer.
                synchronized (synthesizerLock) {
                    if (isCancelled()) return null;
                    // 释放上一次的合成器和配置
                    try {
                        if (MainActivity.this.synthesizer != null) {
                            MainActivity.this.synthesizer.StopSpeakingAsync();
                            MainActivity.this.synthesizer.close();
                            MainActivity.this.synthesizer = null;
                        }
                        if (MainActivity.this.speechConfig != null) {
                            MainActivity.this.speechConfig.close();
                            MainActivity.this.speechConfig = null;
                        }
                    } catch (Exception e) {
                        MainActivity.this.synthesizer = null;
                        MainActivity.this.speechConfig = null;
                    }
                    MainActivity.this.speechConfig = speechConfig;
                    synthesizer = new SpeechSynthesizer(speechConfig);
                    MainActivity.this.synthesizer = synthesizer;
                }
                // SpeakText blocks until playback ends and runs outside the lock, so
                // releaseSynthesizer can stop it from the UI thread.
                result = synthesizer.SpeakText(text);
                if (isCancelled()) return null;
                // On success the progress bar is hidden on the UI thread; a cancelled synthesis
                // only logs its details.
                if (result != null && result.getReason() == ResultReason.SynthesizingAudioCompleted) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (progressBar != null) {
                                progressBar.setVisibility(View.INVISIBLE);//隐藏进度条
                            }
                        }
                    });
                    Log.e("zsy", "Speech synthesis succeeded." + text);
                } else if (result != null && result.getReason() == ResultReason.Canceled) {
                    String cancellationDetails = SpeechSynthesisCancellationDetails.fromResult(result).toString();
                    Log.e("zsy", "Error synthesizing. Error detail: " + System.lineSeparator() + cancellationDetails + System.lineSeparator() + "Did you update the subscription info?");
                }
            } catch (Exception exception) {
                Log.e("zsy", "unexpected " + exception.getMessage());
            } finally {
                if (result != null) try {
                    result.close();
                } catch (Exception ignored) {
                }
                // The identity checks clear the shared fields only if they still hold this task's
                // objects.
                synchronized (synthesizerLock) {
                    if (synthesizer != null) {
                        try {
                            if (MainActivity.this.synthesizer == synthesizer) {
                                MainActivity.this.synthesizer = null;
                            }
                            synthesizer.close();
                        } catch (Exception ignored) {
                        }
                    }
                    if (speechConfig != null) {
                        try {
                            if (MainActivity.this.speechConfig == speechConfig) {
                                MainActivity.this.speechConfig = null;
                            }
                            speechConfig.close();
                        } catch (Exception ignored) {
                        }
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(RealTimeBean result) {
            if (progressBar != null) {
                progressBar.setVisibility(View.INVISIBLE);//隐藏进度条
            }

            // Only the current task clears the field, so a finished old task cannot erase a newer
            // one.
            if (texttoSpeech == this) texttoSpeech = null;
        }

        @Override
        protected void onCancelled() {
            if (progressBar != null) {
                progressBar.setVisibility(View.INVISIBLE);//隐藏进度条
            }
            // Same rule when the task is cancelled.
            if (texttoSpeech == this) texttoSpeech = null;
        }
    }

    /**
     * Starts simultaneous interpretation with the popup. siCode "-3" sends the user to the VIP
     * page. The popup is created once, and its dismiss listener stops every capture path.
     * Recognition starts with zh-CN mapped to zh-CHS, and the popup shows both labels trimmed at
     * their first parenthesis.
     */
    private void openInterpretPopup() {
        //点击开始按钮
        viewModel.save("点击同声传译开始按钮");
        if (TextUtils.equals("-3", viewModel.siCode.getValue())) {
            ToastUtils.showLong("您的使用受限制，解锁获取无限权限!！");
            startActivity(new Intent(this, VipActivity.class));
            return;
        }
        binding.recyclerView.setVisibility(View.VISIBLE);
        binding.noDataPromptLayout.setVisibility(View.GONE);//显示recyclerView

        // The dismiss listener is attached only when the popup is first created.
        if (mInterpretPopup == null) {
            mInterpretPopup = new InterpretPopup(this);
            mInterpretPopup.setOnDismissListener(() -> {
                if (task != null) {
                    task.cancel(true);
                }
                 if (YouDaoUtils.recorder != null) YouDaoUtils.recorder.stop();
                 if (YouDaoUtils.mAsrManager != null) YouDaoUtils.mAsrManager.stop();

                if (audioRecordUtils != null)
                    audioRecordUtils.stopAnd();
            });
        }

        String from = fromLanguage;
        String to = toLanguage;

        if (fromLanguage.equals("zh-CN")) from = "zh-CHS";
        if (toLanguage.equals("zh-CN")) to = "zh-CHS";

        startAsrManager(from, to);  //语音识别 from--to
        //获取切换语言中的文字
        String form = binding.switchLanguage1.getText().toString();
        String tos = binding.switchLanguage2.getText().toString();
        // A full-width parenthesis is looked for first, then an ASCII one. For example, "English
        // (US)" becomes "English ".
        int index1 = form.indexOf("（", 0);
        int index2 = tos.indexOf("（", 0);

        if (index1 == -1) {
            index1 = form.indexOf("(", 0);
        }

        if (index2 == -1) {
            index2 = tos.indexOf("(", 0);
        }
        if (index1 != -1) {
            form = form.substring(0, index1);
        }
        if (index2 != -1) {
            tos = tos.substring(0, index2);
        }
        Log.d("tscy111", from + "---" + to);
        Log.d("tscy1111111", from + "---" + to);
        // The popup is anchored to the root layout with the two trimmed names.
        mInterpretPopup.showLocation(binding.layoutRoot, form, tos);

    }

    /**
     * Starts a main-thread tick every second from zero; each tick adds one to time. At or past
     * maxSiTimes it shows a toast and closes the popup if it is showing.
     */
    private void startTimer() {//计时器
        timer = Observable.interval(0, 1, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                    time++;
                    Log.d("rnd", time + "" + "---" + maxSiTimes);
                    if (time >= maxSiTimes) {
                        ToastUtils.showShort("体验时间已用完");
                        if (mInterpretPopup.isShowing()) mInterpretPopup.dismiss();
                    }
                });
    }

    private void stopTimer() {
        if (timer != null) {
            // The accumulated seconds are reported before the subscription is disposed; without a
            // running timer nothing is reported.
            viewModel.sitimes(time);
            timer.dispose();
            timer = null;
        }
    }

    /**
     * Anchors the tip below the first visible row of the shared list. Nothing is shown when the
     * list has no visible row.
     */
    private void showBubblePopup() {
        if (bubblePopup == null) {
            bubblePopup = new BubblePopup(this);
        }
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
        View target = null;
        if (linearLayoutManager != null) {
            View view = linearLayoutManager.findViewByPosition(linearLayoutManager.findFirstVisibleItemPosition());
            if (view != null) {
                target = view;
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                // For example, a row at x 0 that is 1080 px wide, with 48 dp equal to 144 px,
                // gives x = 936; y is the row's bottom edge.
                int x = location[0] + target.getWidth() * 1 - ScreenUtil.INSTANCE.dip2px(this, 48);
                bubblePopup.showPopupWindow(x, location[1] + target.getHeight());
            }
        }

    }

    /**
     * Waits in the background for the Speech SDK translation started by chooseCurrencies, then
     * updates the conversation list on the UI thread. A translated result replaces the
     * placeholder, and any failure turns the placeholder into an error row.
     */
    public class SpeechAsyn extends AsyncTask<String, Object, List<RealTimeBean>> {

        @Override

        protected void onPreExecute() {

            super.onPreExecute();

            // Marks a recognition as running, so chooseCurrencies rejects a second start until the
            // result is handled.
            SpeechRecognitionStatus = true;

            RealTimeBean schedule;

            // The placeholder's language order follows ABOUT, like the finished row that will
            // replace it.
            if (ABOUT == 1) {

                schedule = new RealTimeBean("", "&&&&&", false, ABOUT, fromLanguage, toLanguage, "", "", "");
            } else {
                schedule = new RealTimeBean("", "&&&&&", false, ABOUT, toLanguage, fromLanguage, "", "", "");
            }

            adapter.addData(schedule);
            binding.recyclerView.scrollToPosition(adapter.getItemCount() - 1);
            binding.recyclerView.setItemViewCacheSize(adapter.typeList.size());
        }

        @Override
        protected List<RealTimeBean> doInBackground(String... strings) {

            try {
                // Blocks this background thread until the translation recognizer delivers one
                // result. On an exception or cancellation the field is cleared.
                result = task.get();
            } catch (ExecutionException | InterruptedException | CancellationException e) {
                e.printStackTrace();
                result = null;
            }

            // All list changes happen on the UI thread; the background thread only waits.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // A null result (failure or cancellation) leaves the placeholder as an error
                    // row and may show the empty prompt.
                    if (result == null) {
                        if (adapter.typeList.size() != 0) {
                            adapter.typeList.get(adapter.typeList.size() - 1).setAfterText("");
                            adapter.typeList.get(adapter.typeList.size() - 1).setInputText("语音无法被识别");
                            adapter.notifyDataSetChanged();
                        }
                        cleanTips();
                    } else if (result.getReason() == ResultReason.TranslatedSpeech) {

                        RealTimeBean schedule = null;

                        // the first target language key, taken from the map's "{key=value}" form
                        String translationsText = result.getTranslations().toString();
                        // For example, "{en=Hello}" has its first "=" at index 3, so substring(1,
                        // 3) gives "en". This relies on the map holding the single target language
                        // added earlier.
                        int keyEnd = translationsText.indexOf("=");

                        String lastTR = translationsText.substring(1, keyEnd);

                        // ABOUT 1 records fromLanguage as the source and reads with the left
                        // locale; otherwise the pair is reversed and the right locale is used.
                        if (ABOUT == 1) {

                            SubsetBean bean = new SubsetBean();
                            bean.setOriginaltext(result.getText());
                            bean.setTranslation(result.getTranslations().get(lastTR));
                            bean.setOriginallang(fromLanguage);
                            bean.setTranslationlang(toLanguage);
                            bean.setType("实时对话");
                            bean.setTime(System.currentTimeMillis() + "");
                            if (listRecord != null && listRecord.size() == 50) {
                                listRecord.remove(0);
                                listRecord.add(bean);
                            } else {
                                listRecord.add(bean);
                            }

                            schedule = new RealTimeBean(
                                    result.getText(), result.getTranslations().get(lastTR),
                                    true, ABOUT, fromLanguage, toLanguage,
                                    speechreadLeft, "", "");

                        } else {

                            SubsetBean bean = new SubsetBean();
                            bean.setOriginaltext(result.getText());
                            bean.setTranslation(result.getTranslations().get(lastTR));
                            bean.setOriginallang(toLanguage);
                            bean.setTranslationlang(fromLanguage);
                            bean.setType("实时对话");
                            bean.setTime(System.currentTimeMillis() + "");
                            if (listRecord.size() == 50) {
                                listRecord.remove(0);
                                listRecord.add(bean);
                            } else {
                                listRecord.add(bean);
                            }

                            schedule = new RealTimeBean(
                                    result.getText(), result.getTranslations().get(lastTR),
                                    true, ABOUT, toLanguage, fromLanguage,
                                    speechreadright, "", "");
                        }
                        // The placeholder added in onPreExecute is removed and the finished row
                        // appended.
                        if (adapter.typeList.size() != 0) {
                            adapter.typeList.remove(adapter.typeList.size() - 1);
                        }
                        list.add(schedule);
                        adapter.addData(schedule);
                        binding.recyclerView.scrollToPosition(adapter.getItemCount() - 1);
                        binding.recyclerView.setItemViewCacheSize(adapter.typeList.size());

                    } else if (result.getReason() == ResultReason.RecognizedSpeech) {

                        // Speech recognized but not translated: the placeholder becomes an error
                        // row and a toast explains it.
                        if (adapter.typeList.size() != 0) {
                            adapter.typeList.get(adapter.typeList.size() - 1).setAfterText("");
                            adapter.typeList.get(adapter.typeList.size() - 1).setInputText("语音无法被识别");
                            adapter.notifyDataSetChanged();
                        }
                        cleanTips();
                        com.wzq.mvvmsmart.utils.ToastUtils.showShort("文本无法翻译");
                        Log.e("speech 22'", fromLanguage + "': " + result.getText() + "(text could not be translated)");
                    } else if (result.getReason() == ResultReason.NoMatch) {

                        // No speech recognized: same error row and a toast.
                        if (adapter.typeList.size() != 0) {
                            adapter.typeList.get(adapter.typeList.size() - 1).setAfterText("");
                            adapter.typeList.get(adapter.typeList.size() - 1).setInputText("语音无法被识别");
                            adapter.notifyDataSetChanged();
                        }
                        cleanTips();
                        ToastUtils.showShort("语音无法被识别");
                        Log.e("speech 33'", "NOMATCH: Speech could not be recognized.");
                    } else if (result.getReason() == ResultReason.Canceled) {

                        // Cancellation while connected turns the placeholder into an error row.
                        // While offline only a toast is shown and the placeholder is left as it
                        // is.
                        if (NetworkUtils.isConnected()) {
                            if (adapter.typeList.size() != 0) {
                                adapter.typeList.get(adapter.getItemCount() - 1).setAfterText("");
                                adapter.typeList.get(adapter.getItemCount() - 1).setInputText("语音无法被识别");
                                adapter.notifyDataSetChanged();
                            }
                            cleanTips();
                            ToastUtils.showLong("语音识别失败,服务超时");
                        } else {
                            ToastUtils.showShort("请检查网络是否开启。");
                        }

                        CancellationDetails cancellation = CancellationDetails.fromResult(result);
                        Log.e("speech 44'", "CANCELED: Reason=" + cancellation.getReason());
                        if (cancellation.getReason() == CancellationReason.Error) {
                            Log.e("speech '", "CANCELED: ErrorCode=" + cancellation.getErrorCode());
                            Log.e("speech '", "CANCELED: ErrorDetails=" + cancellation.getErrorDetails());
                            Log.e("speech '", "CANCELED: Did you update the subscription info?");
                        }
                    }

                    // Whatever the outcome, the newest row is added to realtimeList with the
                    // 50-entry cap, but only when the adapter holds at least two rows.
                    if (realtimeList.size() == 50) {
                        realtimeList.remove(0);
                        if (adapter.typeList.size() > 1) {
                            realtimeList.add(adapter.typeList.get(adapter.getItemCount() - 1));
                        }
                    } else {
                        if (adapter.typeList.size() > 1) {
                            realtimeList.add(adapter.typeList.get(adapter.getItemCount() - 1));
                        }
                    }

                    // Clears the busy flag, closes the sheet if the activity is still alive and
                    // closes the recognizer.
                    SpeechRecognitionStatus = false;
                    if (!isDestroyed() && !isFinishing()) {
                        voiceDialog.dismiss();

                    }
                    recognizer.close();

                }
            });
            // Returns the shared conversation list; onPostExecute ignores it.
            return list;

        }

        @Override
        protected void onPostExecute(List<RealTimeBean> list) {
            // The runnable posted above runs first, since both go through the main thread queue in
            // order; this second dismiss closes the sheet in any case.
            voiceDialog.dismiss();
        }
    }

    /**
     * Transcribes one saved WAV file with speechToTextconfig, then replaces or marks the
     * speech-to-text placeholder on the UI thread. The newest row is also saved to voicetextList
     * with the 50-entry cap.
     */
    public class SpeechToText extends AsyncTask<String, Object, RealTimeBean> {

        /**
         * Path of the WAV file written by the recorder.
         */
        public String fileUri;

        /**
         * The recorder's volume interval value passed to onFileSaveSuccess; it is stored with the
         * row as a string.
         */
        public long time;

        /**
         * Recognition locale captured when the recording was saved.
         */
        public String lang;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected RealTimeBean doInBackground(String... strings) {

            try {

                // Audio comes from the saved file rather than the microphone.
                AudioConfig audioConfig = AudioConfig.fromWavFileInput(fileUri);
                SpeechRecognizer ttsRecognizer = new SpeechRecognizer(speechToTextconfig, audioConfig);

                Future<SpeechRecognitionResult> end = ttsRecognizer.recognizeOnceAsync();

                // Blocks this background thread until the single recognition finishes; recognizer
                // and audio config are closed before the result is posted.
                SpeechRecognitionResult result = end.get();
                ttsRecognizer.close();
                audioConfig.close();

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only a recognized result replaces the placeholder. No match and
                        // cancellation write an error text into it and keep it; any other reason
                        // leaves it unchanged.
                        switch (result.getReason()) {
                            case RecognizedSpeech:

                                // The transcript is stored as the translation with an empty
                                // source, plus the audio path and duration, and capped at 50 like
                                // every record.
                                SubsetBean bean = new SubsetBean();
                                bean.setOriginaltext("");
                                bean.setTranslation(result.getText());
                                bean.setOriginallang("");
                                bean.setTranslationlang(lang);
                                bean.setType("录音转文字");
                                bean.setTime(System.currentTimeMillis() + "");
                                bean.setAudioPath(fileUri);
                                bean.setAudiiotime(String.valueOf(time));
                                if (listRecord.size() == 50) {
                                    listRecord.remove(0);
                                    listRecord.add(bean);
                                } else {
                                    listRecord.add(bean);
                                }

                                Log.e("speech", "We recognized: " + result.getText());

                                RealTimeBean record = new RealTimeBean("", result.getText(),
                                        true, 0, lang,
                                        "", "", fileUri, String.valueOf(time));
                                Log.e("speech", record.toString());
                                // The newest row is assumed to be this recording's placeholder.
                                if (speechToTextAdapter.typeList.size() != 0) {
                                    speechToTextAdapter.typeList.remove(speechToTextAdapter.typeList.size() - 1);
                                }
                                speechToList.add(record);
                                speechToTextAdapter.addData(record);
                                binding.recyclerView.scrollToPosition(speechToTextAdapter.getItemCount() - 1);
                                binding.recyclerView.setItemViewCacheSize(speechToTextAdapter.typeList.size());

                                break;
                            case NoMatch:
                                ToastUtils.showShort("语音无法被识别");
                                if (speechToTextAdapter.typeList.size() != 0) {
                                    speechToTextAdapter.typeList.get(speechToTextAdapter.typeList.size() - 1).setAfterText("语音无法被识别");
                                    speechToTextAdapter.notifyDataSetChanged();
                                }
                                binding.recyclerView.scrollToPosition(speechToTextAdapter.getItemCount() - 1);
                                binding.recyclerView.setItemViewCacheSize(speechToTextAdapter.typeList.size());

                                Log.e("speech", "NOMATCH: Speech could not be recognized.");

                                break;
                            case Canceled:

                                CancellationDetails cancellation = CancellationDetails.fromResult(result);
                                Log.e("speech", "CANCELED: Reason=" + cancellation.getReason());
                                if (speechToTextAdapter.typeList.size() != 0) {
                                    speechToTextAdapter.typeList.get(speechToTextAdapter.typeList.size() - 1).setAfterText("语音无法被识别");
                                    speechToTextAdapter.notifyDataSetChanged();
                                }
                                if (cancellation.getReason() == CancellationReason.Error) {
                                    Log.e("speech", "CANCELED: ErrorCode=" + cancellation.getErrorCode());
                                    Log.e("speech", "CANCELED: ErrorDetails=" + cancellation.getErrorDetails());
                                    Log.e("speech", "CANCELED: Did you update the subscription info?");
                                }
                                ToastUtils.showShort("语音识别失败请检查网络");
                                binding.recyclerView.scrollToPosition(speechToTextAdapter.getItemCount() - 1);
                                binding.recyclerView.setItemViewCacheSize(speechToTextAdapter.typeList.size());

                                break;
                            default:
                                break;
                        }
                        // The newest row, finished or marked as failed, joins the persisted
                        // speech-to-text history.
                        if (voicetextList.size() == 50) {
                            voicetextList.remove(0);
                            if (speechToTextAdapter.typeList.size() > 0) {
                                voicetextList.add(speechToTextAdapter.typeList.get(speechToTextAdapter.getItemCount() - 1));
                            }
                        } else {

                            if (speechToTextAdapter.typeList.size() > 0) {
                                voicetextList.add(speechToTextAdapter.typeList.get(speechToTextAdapter.getItemCount() - 1));
                            }
                        }
                        // The result is closed on the UI thread after it has been read.
                        result.close();
                    }
                });
            } catch (ExecutionException | InterruptedException e) {
                e.printStackTrace();
                // A failed wait marks the newest row as unrecognized and shows a network toast.
                runOnUiThread(() -> {
                    if (speechToTextAdapter.typeList.size() != 0) {
                        speechToTextAdapter.typeList.get(speechToTextAdapter.typeList.size() - 1).setAfterText("语音无法被识别");
                        speechToTextAdapter.notifyDataSetChanged();
                    }
                    ToastUtils.showShort("语音识别失败请检查网络");
                });
            }

            return null;
        }

    }
}
