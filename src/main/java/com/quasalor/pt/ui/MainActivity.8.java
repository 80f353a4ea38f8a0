package com.quasalor.pt.ui;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.common.frame.utils.ScreenUtil;
import com.lxj.xpopup.XPopup;
import com.microsoft.cognitiveservices.speech.ResultReason;
import com.microsoft.cognitiveservices.speech.SpeechConfig;
import com.microsoft.cognitiveservices.speech.SpeechSynthesisCancellationDetails;
import com.microsoft.cognitiveservices.speech.SpeechSynthesisResult;
import com.microsoft.cognitiveservices.speech.SpeechSynthesizer;
import com.microsoft.cognitiveservices.speech.translation.SpeechTranslationConfig;
import com.microsoft.cognitiveservices.speech.translation.TranslationRecognitionResult;
import com.quasalor.pt.R;
import com.quasalor.pt.adapter.InputAdapter;
import com.quasalor.pt.adapter.MainAdapter;
import com.quasalor.pt.adapter.SpeechToTextAdapter;
import com.quasalor.pt.bean.RealTimeBean;
import com.quasalor.pt.bean.SubsetBean;
import com.quasalor.pt.cache.CacheStoreKt;
import com.quasalor.pt.databinding.ActivityMainBinding;
import com.quasalor.pt.security.AzureSpeechBridge;
import com.quasalor.pt.security.TranslateTokenManager;
import com.quasalor.pt.ui.vip.VipActivity;
import com.quasalor.pt.utils.AudioRecordUtils;
import com.quasalor.pt.utils.ConfirmPopupView;
import com.quasalor.pt.utils.YouDaoUtils;
import com.quasalor.pt.widget.BubblePopup;
import com.quasalor.pt.widget.InterpretPopup;
import com.wzq.mvvmsmart.utils.SPUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

/**
 * Persists each mode's history to SPUtils as JSON when the activity stops or on the first back
 * press. Modes are selected by type: 0 simultaneous interpretation, 1 real-time call, 3 input
 * translation, 4 speech to text.
 */
public class MainActivity extends AppCompatActivity implements Utils.OnAppStatusChangedListener {

    public ActivityMainBinding binding;
    private MainViewModel viewModel;
    private MainAdapter adapter;
    private InputAdapter inputAdapter;
    private SpeechToTextAdapter speechToTextAdapter;
    private AudioRecordUtils audioRecordUtils;
    List<SubsetBean> listRecord = new ArrayList<>();
    private Disposable timer;
    private int time = 0;
    private int maxSiTimes = 0;
    private InterpretPopup mInterpretPopup;
    private BubblePopup bubblePopup;
    List<RealTimeBean> interpretList = new ArrayList<>();//同声传译列表
    List<RealTimeBean> realtimeList = new ArrayList<>();//实时通话列表
    List<RealTimeBean> inputList = new ArrayList<>();//输入翻译列表
    List<RealTimeBean> voicetextList = new ArrayList<>();//语音转文字列表
    TranslationRecognitionResult result = null;

    @Override
    protected void onStop() {
        super.onStop();

        // Only non-empty lists are written, so an empty list leaves the previously stored JSON
        // under that key untouched. cleanData is what overwrites a key with an empty string.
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
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append("清屏后您可在历史记录查看");

        ConfirmPopupView confirmPopupView = new ConfirmPopupView(this);
        confirmPopupView.setTitleContent("使用提示", spannableStringBuilder, null);
        confirmPopupView.setConfirmText("好的");
        confirmPopupView.hideCancelBtn();
        confirmPopupView.setListener(() -> {
            // Each branch blanks only the stored key and adapter of the current mode and sets that
            // mode's clean flag. Types 0 and 1 share the "cleanSpeech" flag. No branch handles
            // type 2, so the dialog does nothing then.
            if (type == 0) {//同声传译
                //没有数据的时候显示点击下方开始听话和数据获取
                SPUtils.getInstance().put("cleanSpeech", true);
                SPUtils.getInstance().put("interpretList", "");
                binding.recyclerView.setVisibility(View.GONE);
                binding.noDataPromptLayout.setVisibility(View.VISIBLE);
                binding.noDataPrompt.setText("点击下方按钮开始倾听");//显示提示文字
                String tscy = CacheStoreKt.getAppInfo().getDataDictionary().getTscy();//获取数据字典中的提示词
                Log.e("zsy", tscy);
                // Dictionary hints use ";" as a line separator, so "a;b" shows as two lines.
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

        new XPopup.Builder(MainActivity.this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(confirmPopupView)
                .show();

    }

    private static boolean mBackKeyPressed = false;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // The first press saves the lists, shows the toast and consumes the event by returning
            // true. A second press within 2000 ms finishes the activity and still falls through to
            // super.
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
                // TimerTask runs on the Timer's own thread, not the UI thread. It only resets the
                // flag, so the exit window is 2 seconds from the first press.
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

    private int type = 1;

    private void startAsrManager(String fromLang, String toLang) {
        // With tokens enabled, setup waits for an asynchronous credential fetch, and the early
        // return keeps the plain init below from also running. A null credential only shows a
        // toast, and recognition does not start.
        if (TranslateTokenManager.isTokenEnabled()) {
            TranslateTokenManager.fetchYoudaoTokenAsync("voiceTrans", cred -> {
                if (cred != null) {
                    YouDaoUtils.init(MainActivity.this, cred.getAppKey(), mAsrListener);
                    doStartAsrManager(fromLang, toLang);
                } else {
                    ToastUtils.showShort(TranslateTokenManager.formatTokenError("语音服务暂不可用，请稍后重试"));
                }
                // The callback is a Kotlin function type, so the Java lambda has to return
                // Unit.INSTANCE.
                return Unit.INSTANCE;
            });
            return;
        }
        YouDaoUtils.init(MainActivity.this, mAsrListener);  //初始化有道语音
        doStartAsrManager(fromLang, toLang);
    }

    private void doStartAsrManager(String fromLang, String toLang) {
        // If init left either the manager or the recorder null, recognition silently does not
        // start.
        if( YouDaoUtils.mAsrManager == null ||  YouDaoUtils.recorder == null)
        {
            return;
        }
        Log.e("zsy",fromLang +"    "+toLang);
        // The WAV-header flag and the language pair are set before the connection opens, and
        // recording starts before the connect call.
        YouDaoUtils.mAsrManager.addWavHead = true;
         YouDaoUtils.recorder.start();
         YouDaoUtils.mAsrManager.setASRLanguage(fromLang, toLang);
         YouDaoUtils.mAsrManager.startConnect();
    }

    private SpeechConfig speechConfig;
    private SpeechTranslationConfig config;
    private SpeechSynthesizer synthesizer;
    Future<TranslationRecognitionResult> task;
    private final Object synthesizerLock = new Object();


    //朗读译文
    public class TexttoSpeech extends AsyncTask<String, Object, RealTimeBean> {
        ProgressBar progressBar;
        public String lang;
        public String text;
        public View View;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar = View.findViewById(R.id.progressBar_speech_1);
            // In mode 0 the progress bar stays hidden while speaking.
            if (type != 0) {
                progressBar.setVisibility(View.VISIBLE);//显示进度条
            }
        }

        @Override
        protected RealTimeBean doInBackground(String... params) {//底层播放语音
            SpeechConfig speechConfig = null;
            SpeechSynthesizer synthesizer = null;
            SpeechSynthesisResult result = null;
            try {
                speechConfig = AzureSpeechBridge.createSpeechConfig("voiceTrans");
                if (speechConfig == null) return null;
                // Cancellation is checked before taking the lock, again inside it, and after
                // SpeakText, which blocks until synthesis ends. A cancelled task therefore never
                // installs or reports a synthesizer.
                if (isCancelled()) return null;
                speechConfig.setSpeechSynthesisLanguage(lang);
                // One lock guards the shared synthesizer and config fields. The previous pair is
                // stopped and closed before this task's pair replaces it, so at most one is held
                // at a time. If closing throws, the fields are simply dropped.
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
                // SpeakText runs outside the lock, so a newer task can stop and close this
                // synthesizer while it is speaking. The catch block below absorbs what that
                // throws.
                result = synthesizer.SpeakText(text);
                if (isCancelled()) return null;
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
                // The shared fields are cleared only if they still point to this task's objects,
                // so a newer task's synthesizer is never nulled. The local instances are always
                // closed.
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
            // Always returns null. onPostExecute only hides the progress bar and clears
            // texttoSpeech.
            return null;
        }

        @Override
        protected void onPostExecute(RealTimeBean result) {
            if (progressBar != null) {
                progressBar.setVisibility(View.INVISIBLE);//隐藏进度条
            }

            // Clears texttoSpeech only when it is still this task, so a task that finishes late
            // leaves a newer one's reference alone.
            if (texttoSpeech == this) texttoSpeech = null;
        }

        @Override
        protected void onCancelled() {
            if (progressBar != null) {
                progressBar.setVisibility(View.INVISIBLE);//隐藏进度条
            }
            if (texttoSpeech == this) texttoSpeech = null;
        }
    }

    private TexttoSpeech texttoSpeech;
    public String fromLanguage = "zh-CN";
    public String toLanguage = "en-US";


    private void openInterpretPopup() {
        //点击开始按钮
        viewModel.save("点击同声传译开始按钮");
        // An siCode of "-3" blocks the feature and sends the user to VipActivity before any
        // recognition starts.
        if (TextUtils.equals("-3", viewModel.siCode.getValue())) {
            ToastUtils.showLong("您的使用受限制，解锁获取无限权限!！");
            startActivity(new Intent(this, VipActivity.class));
            return;
        }
        binding.recyclerView.setVisibility(View.VISIBLE);
        binding.noDataPromptLayout.setVisibility(View.GONE);//显示recyclerView

        // The popup and its dismiss listener are built once and reused. Dismissing it stops the
        // recorder, the recognizer and audioRecordUtils.
        if (mInterpretPopup == null) {
            mInterpretPopup = new InterpretPopup(this);
            mInterpretPopup.setOnDismissListener(() -> {
                if (task != null) {
                    task.isCancelled();
                }
                 YouDaoUtils.recorder.stop();
                 YouDaoUtils.mAsrManager.stop();

                if (audioRecordUtils != null)
                    audioRecordUtils.stopAnd();
            });
        }

        String from = fromLanguage;
        String to = toLanguage;

        // The recognizer expects "zh-CHS" for Chinese, so "zh-CN" is mapped only for this call.
        // fromLanguage and toLanguage keep "zh-CN".
        if (fromLanguage.equals("zh-CN")) from = "zh-CHS";
        if (toLanguage.equals("zh-CN")) to = "zh-CHS";

        startAsrManager(from, to);  //语音识别 from--to
        //获取切换语言中的文字
        String form = binding.switchLanguage1.getText().toString();
        String tos = binding.switchLanguage2.getText().toString();
        // Labels are cut at the first full-width "（", or else at an ASCII "(". For example,
        // "English (US)" becomes "English " with the trailing space kept. Labels without either
        // bracket are used whole.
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
        mInterpretPopup.showLocation(binding.layoutRoot, form, tos);

    }


    private void startTimer() {//计时器
        // interval(0, 1 s) fires its first tick immediately, so time reaches 1 at once. With
        // maxSiTimes 0 or 1 the popup is dismissed on the first tick. Ticks keep firing after that
        // until stopTimer disposes the subscription.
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
            // Elapsed seconds are reported before disposal, and only while a timer is running.
            // time is not reset here, so the count continues from the same value on the next
            // start.
            viewModel.sitimes(time);
            timer.dispose();
            timer = null;
        }
    }


    private void showBubblePopup() {
        if (bubblePopup == null) {
            bubblePopup = new BubblePopup(this);
        }
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
        View target = null;
        if (linearLayoutManager != null) {
            View view = linearLayoutManager.findViewByPosition(linearLayoutManager.findFirstVisibleItemPosition());
            // If no item is laid out at the first visible position, no popup is shown.
            if (view != null) {
                target = view;
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                // The popup is anchored 48 dp in from the right edge of the first visible item, at
                // its bottom. For example, an item at x=0 that is 1080 px wide, at density 3 (144
                // px), gives x=936.
                int x = location[0] + target.getWidth() * 1 - ScreenUtil.INSTANCE.dip2px(this, 48);
                bubblePopup.showPopupWindow(x, location[1] + target.getHeight());
            }
        }

    }
}
