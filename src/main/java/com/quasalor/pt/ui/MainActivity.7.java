package com.quasalor.pt.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.common.frame.bean.MessageEvent;
import com.common.frame.utils.TimeUtil;
import com.microsoft.cognitiveservices.speech.SpeechConfig;
import com.microsoft.cognitiveservices.speech.SpeechSynthesizer;
import com.microsoft.cognitiveservices.speech.translation.SpeechTranslationConfig;
import com.microsoft.cognitiveservices.speech.translation.TranslationRecognitionResult;
import com.microsoft.cognitiveservices.speech.translation.TranslationRecognizer;
import com.quasalor.pt.R;
import com.quasalor.pt.adapter.InputAdapter;
import com.quasalor.pt.adapter.MainAdapter;
import com.quasalor.pt.adapter.SpeechToTextAdapter;
import com.quasalor.pt.bean.RealTimeBean;
import com.quasalor.pt.bean.SubsetBean;
import com.quasalor.pt.cache.CacheStoreKt;
import com.quasalor.pt.databinding.ActivityMainBinding;
import com.quasalor.pt.http.NetManager;
import com.quasalor.pt.security.AzureSpeechBridge;
import com.quasalor.pt.security.TranslateTokenManager;
import com.quasalor.pt.ui.vip.VipActivity;
import com.quasalor.pt.utils.AudioRecordUtils;
import com.quasalor.pt.utils.FileUtils;
import com.quasalor.pt.utils.MediaManager;
import com.quasalor.pt.utils.YouDaoUtils;
import com.wzq.mvvmsmart.utils.SPUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;

import jaygoo.widget.wlv.WaveLineView;

import kotlin.Unit;

import kotlinx.coroutines.Job;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tech.oom.idealrecorder.IdealRecorder;

/**
 * The main screen. It hosts voice translation, speech-to-text and input translation, and receives
 * app foreground and background changes.
 */
public class MainActivity extends AppCompatActivity implements Utils.OnAppStatusChangedListener{
    public ActivityMainBinding binding;
    private boolean interrupt = true;
    public boolean VIPSTATUS = false;
    private AudioRecordUtils audioRecordUtils;
    public boolean SpeechRecognitionStatus = false;
    private Job job;
    private LinearLayoutManager mainfunLinmana;
    private boolean isContinueRecord = false;
    private IdealRecorder idealRecorder;
    private IdealRecorder.RecordConfig recordConfig;
    private SpeechToTextAdapter speechToTextAdapter;
    private MainAdapter adapter;
    private InputAdapter inputAdapter;
    private Dialog voiceDialog;
    private MainViewModel viewModel;
    private Dialog speechTextDialog;
    private TextView speechtips;
    List<SubsetBean> listRecord = new ArrayList<>();
    List<RealTimeBean> interpretList = new ArrayList<>();
    List<RealTimeBean> realtimeList = new ArrayList<>();
    List<RealTimeBean> inputList = new ArrayList<>();

    public void chooseCurrencies() {
        if(type==0){
            viewModel.save("点击同声传译按钮");
        }else {
            viewModel.save("点击实时对话两个按钮");
        }

        // Without VIP status no session starts. The user is sent to VipActivity instead.
        if(VIPSTATUS){
            // A new session is refused while SpeechRecognitionStatus is true, so two recognitions
            // never share one dialog.
            if(SpeechRecognitionStatus){
                ToastUtils.showShort("上次识别还未结束，请等待");

            }else{

                binding.recyclerView.setVisibility(View.VISIBLE);
                binding.noDataPromptLayout.setVisibility(View.GONE);
                voiceDialog = new Dialog(MainActivity.this, R.style.DialogTheme);
                View inflate = View.inflate(MainActivity.this, R.layout.voice_layout_dialog, null);
                voiceDialog.setContentView(inflate);
                waveLineView = inflate.findViewById(R.id.waveLineView);
                waveLineView.startAnim();
                TextView voiceClean = inflate.findViewById(R.id.dialog_voice_clean);
                ImageView close_image = inflate.findViewById(R.id.close_image);
                String languageIs1= "";
                String languageIs2 = "";
                // Ids shorter than two characters leave the prefix empty, so they match no "wy"
                // test and take the non-"wy" branches.
                if (fromLanguage.length() >= 2) {
                    languageIs1 = fromLanguage.substring(0,2);
                }
                if (toLanguage.length() >= 2) {
                    languageIs2 = toLanguage.substring(0,2);
                }

                // Only when neither side starts with "wy" is the dialog kept from closing on an
                // outside touch, with the close image hidden. Otherwise the clean button is shown.
                if(!languageIs1.equals("wy") && !languageIs2.equals("wy")){
                    voiceDialog.setCanceledOnTouchOutside(false);
                    close_image.setVisibility(View.GONE);
                }else{
                    voiceDialog.setCanceledOnTouchOutside(true);
                    voiceClean.setVisibility(View.VISIBLE);
                }

                // Type 0 always makes the dialog dismissable, overriding the choice above.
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

                voiceDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        if(task!=null){
                            task.isCancelled();
                        }

                        // The YouDao recorder and ASR manager are stopped on every dismiss,
                        // whichever path started the session.
                        YouDaoUtils.recorder.stop();
                        YouDaoUtils.mAsrManager.stop();

                        // audioRecordUtils exists only after the speech-config path has run at
                        // least once.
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
                // The dialog is 40% of the display height at full width, e.g. 2400 px tall gives
                // 960 px.
                p.height = (int) (d.getHeight() * 0.4);
                p.width = (int) d.getWidth();
                voiceDialog.getWindow().setAttributes(p);
                voiceDialog.show();

                // ABOUT 1 recognises fromLanguage and translates into toLanguage. Any other value
                // swaps the two roles in every branch below.
                if(ABOUT==1){
                    String languageFrom= "";
                    String languageTo = "";
                    if (fromLanguage.length() >= 2) {
                        languageFrom = fromLanguage.substring(0,2);
                    }
                    if (toLanguage.length() >= 2) {
                        languageTo = toLanguage.substring(0,2);
                    }
                    // In type 0 every language pair goes through startAsrManager, whatever its
                    // "wy" prefix.
                    if(type==0){

                        String fromLanguageIs = fromLanguage;
                        // The startAsrManager path takes "zh-CHS" where the rest of the screen
                        // uses "zh-CN". Every branch that hands a Chinese id to startAsrManager
                        // maps it this way.
                        if(fromLanguage.equals("zh-CN")){
                            fromLanguageIs = "zh-CHS";
                        }

                        String toLanguageIs = toLanguage;
                        if(toLanguage.equals("zh-CN")){
                            toLanguageIs = "zh-CHS";
                        }

                        startAsrManager(fromLanguageIs, toLanguageIs);

                    }else if(!languageFrom.equals("wy") && !languageTo.equals("wy")){
                        // The speech config arrives through a callback, so the recogniser is built
                        // on the UI thread. A null config only shows a toast, and the dialog stays
                        // open with no recording behind it.
                        AzureSpeechBridge.fetchSpeechTranslationConfigAsync("voiceTrans", voiceConfig -> {
                            runOnUiThread(() -> {
                                if (voiceConfig == null) {
                                    ToastUtils.showShort(TranslateTokenManager.formatTokenError("语音服务未就绪，请稍后重试"));
                                    return;
                                }
                                audioRecordUtils = new AudioRecordUtils(MainActivity.this, waveLineView);
                                audioRecordUtils.getNoiseLevel();

                                config = voiceConfig;
                                config.setSpeechRecognitionLanguage(fromLanguage);
                                config.addTargetLanguage(toLanguage);
                                recognizer = new TranslationRecognizer(config);
                                // task is kept in a field so the dismiss listener can reach the
                                // pending recognition.
                                task = recognizer.recognizeOnceAsync();
                                SpeechAsyn speechAsyn = new SpeechAsyn();
                                speechAsyn.execute();
                            });
                            // The callback is a Kotlin function type, so it must return
                            // Unit.INSTANCE.
                            return Unit.INSTANCE;
                        });

                    }else if(languageFrom.equals("wy") && languageTo.equals("wy")){
                        // An id starting with "wy" is cut after its first "-", so "wy-abc" becomes
                        // "abc". With no "-", indexOf gives -1 and the whole string is kept.
                        String substring = fromLanguage.substring(fromLanguage.indexOf("-") + 1,fromLanguage.length());
                        String substring2 = toLanguage.substring(toLanguage.indexOf("-") + 1,toLanguage.length());
                        startAsrManager(substring,substring2);

                    }else if(languageFrom.equals("wy") && !languageTo.equals("wy")){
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
                        String substring = toLanguage.substring(toLanguage.indexOf("-") + 1,toLanguage.length());
                        String substring2 = fromLanguage.substring(fromLanguage.indexOf("-") + 1,fromLanguage.length());
                        startAsrManager(substring,substring2);
                    }else if(languageFrom.equals("wy") && !languageTo.equals("wy")){

                        if(toLanguage.equals("zh-CN")){
                            String substring2 = fromLanguage.substring(fromLanguage.indexOf("-") + 1,fromLanguage.length());
                            startAsrManager("zh-CHS",substring2);
                        }else {
                            String substring2 = fromLanguage.substring(fromLanguage.indexOf("-") + 1,fromLanguage.length());
                            startAsrManager(toLanguage,substring2);
                        }

                    }else if(!languageFrom.equals("wy") && languageTo.equals("wy")){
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
            ToastUtils.showLong("您的使用受限制，解锁获取无限权限!！");
            startActivity(new Intent(MainActivity.this, VipActivity.class));
        }
    }

    List<RealTimeBean> voicetextList = new ArrayList<>();
    private WaveLineView waveLineView;
    public void speechTextDialog(){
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
            // Recording begins as soon as the dialog opens, before it is shown.
            record();
            View speech_text_button = inflate.findViewById(R.id.speech_text_button);
            speech_text_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    interrupt = false;
                    stopRecord();
                }
            });

            speechTextDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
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
    private void record() {
        idealRecorder.setRecordFilePath(getSaveFilePath());
        // The dictionary value must be a decimal integer string, or Integer.valueOf throws
        // NumberFormatException. It is multiplied by 1000, so "8" becomes 8000.
        int discern_autotime = Integer.valueOf(CacheStoreKt.getAppInfo().getDataDictionary().getDiscern_autotime());
        idealRecorder.setRecordConfig(recordConfig).setMaxRecordTime(discern_autotime*1000).setVolumeInterval(200);
        idealRecorder.setStatusListener(statusListener);
        idealRecorder.start();
        // The screen stays on while recording. stopRecord clears the flag on every stop path: the
        // button, dismiss and the countdown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        startTimeJob();
    }

    private void startTimeJob() {
        // Any earlier countdown is cancelled first, so only one timer can call stopRecord.
        stopTimeJob();
        // stop recording after the countdown ends
        isContinueRecord = true;
        // When the countdown runs out, recording stops even if the dialog is still open. The
        // recorder's own max time can end it sooner.
        job = TimeUtil.INSTANCE.countDown(60, () -> {
            stopRecord();
            return null;
        });
    }

    private void stopTimeJob() {
        if (job != null) {
            job.cancel(new CancellationException());
            job = null;
        }
    }

    /**
     * Safe to call more than once: stopTimeJob clears job, so a second call cancels nothing.
     */
    private void stopRecord() {
        idealRecorder.stop();
        stopTimeJob();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    private String getSaveFilePath() {
        // getExternalFilesDir returns null when shared storage is unavailable, and the path is
        // read from it directly.
        String parent = getExternalFilesDir(null).getAbsolutePath();
        File dir = new File(parent, "Audio");
        if (!dir.exists()) dir.mkdirs();
        // Each recording gets a new millisecond-stamped name, so earlier files are not
        // overwritten.
        return new File(dir, System.currentTimeMillis() + ".wav").getAbsolutePath();
    }


    /**
     * The name is fixed, so every call points at the same file and a new recording replaces the
     * old one.
     */
    private File getSaveFilePath2() {
        String parent = FileUtils.getOutputDirectory(this).getAbsolutePath();
        File dir = new File(parent, "Audio");
        if (!dir.exists()) dir.mkdirs();
        return new File(dir, "youdao" + ".wav");
    }

    @Override
    public void onForeground(Activity activity) {
        android.util.Log.e("zsy","1111111111111111111111111111111111");
    }

    @Override
    public void onBackground(Activity activity) {
        android.util.Log.e("zsy","222222222222222222222222222222222");
    }

    public String fromLanguage = "zh-CN";
    public String toLanguage = "en-US";
    /**
     * Type 0 logs the simultaneous-interpretation event and uses its own prompts. Any other value
     * is treated as real-time dialogue.
     */
    private int type = 1;
    private int ABOUT = 1;

    public void cleanTips(){
        // The empty-state prompt is shown only when the adapter holds no items.
        if(adapter.getItemCount()==0){
            binding.recyclerView.setVisibility(View.GONE);
            binding.noDataPrompt.setVisibility(View.VISIBLE);
            binding.noDataPrompt.setText("点击下方开始讲话");
            binding.noDataPrompt1.setText(CacheStoreKt.getAppInfo().getDataDictionary().getSsfy());
            binding.noDataPromptLayout.setVisibility(View.VISIBLE);
        }
    }

    private TexttoSpeech texttoSpeech;
    private SpeechSynthesizer synthesizer;
    private SpeechConfig speechConfig;
    private TranslationRecognizer recognizer;
    private SpeechTranslationConfig config;
    private final Object synthesizerLock = new Object();
    Future<TranslationRecognitionResult> task;

    /**
     * Cancels the previous playback task and frees the synthesizer before making a new one, so
     * only one synthesis runs at a time.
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
     * Runs under synthesizerLock so playback tasks and onDestroy never release the same objects at
     * once.
     */
    private void releaseSynthesizer() {
        synchronized (synthesizerLock) {
            // Speaking is stopped before close. Each resource has its own try, so a failure in one
            // does not skip the other.
            try {
                if (synthesizer != null) {
                    synthesizer.StopSpeakingAsync();
                    synthesizer.close();
                }
            } catch (Exception e) {
                android.util.Log.e("MainActivity", "stop synthesizer: " + e.getMessage());
            } finally {
                // The field is nulled even when close throws, so the next use builds a fresh
                // synthesizer.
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

    @Override
    protected void onDestroy() {
        // Playback is cancelled and the synthesizer released before super.onDestroy, while the
        // activity's objects are still usable.
        if (texttoSpeech != null) {
            texttoSpeech.cancel(true);
            texttoSpeech = null;
        }
        releaseSynthesizer();
        MediaManager.release();
        super.onDestroy();
        // Both listeners are removed here. Leaving either registered would deliver callbacks to a
        // destroyed activity.
        AppUtils.unregisterAppStatusChangedListener(this);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent msg) {
        // Only the "logout" code is handled. The local session is cleared first, and the profile
        // is fetched again afterwards.
        if (TextUtils.equals(msg.getCode(), "logout")) {
            CacheStoreKt.logout();
            NetManager.INSTANCE.getMyInfo();
        }
    }

    // 3: open function 5, 4: open input translation, 5: clear all records and reset the prompts
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void message(Message message) {
        if (message.what == 3) {
            gofun(5, mainfunLinmana);
        } else if (message.what == 4) {
            // The list is scrolled to the first item before the input-translation view opens.
            mainfunLinmana.scrollToPositionWithOffset(0, 0);
            openInputTranslation(mainfunLinmana);
        } else if (message.what == 5) {
            // All three modes are reset in turn, and each block overwrites the same prompt views.
            // What stays on screen is the input-translation prompt set last.
            listRecord.clear();
            voicetextList.clear();
            speechToTextAdapter.clean();
            speechToTextAdapter.notifyDataSetChanged();
            binding.recyclerView.setVisibility(View.GONE);
            binding.noDataPromptLayout.setVisibility(View.VISIBLE);
            binding.noDataPrompt.setText("点击下方开始讲话");
            String lyzwz = CacheStoreKt.getAppInfo().getDataDictionary().getLyzwz();
            // Dictionary texts use ";" as a line separator, shown here as new lines.
            binding.noDataPrompt1.setText(lyzwz.replace(";", "\n"));

            realtimeList.clear();
            interpretList.clear();
            adapter.clean();
            adapter.notifyDataSetChanged();
            binding.recyclerView.setVisibility(View.GONE);
            binding.noDataPromptLayout.setVisibility(View.VISIBLE);
            binding.noDataPrompt.setText(type == 0 ? "点击下方按钮开始倾听" : "点击下方开始讲话");
            // The saved lists are emptied as well, so cleared records do not come back from
            // SharedPreferences.
            SPUtils.getInstance().put("realList", "");
            SPUtils.getInstance().put("interpretList", "");
            String tips = type == 0 ? CacheStoreKt.getAppInfo().getDataDictionary().getTscy()
                    : CacheStoreKt.getAppInfo().getDataDictionary().getSsfy();
            android.util.Log.e("zsy", lyzwz);
            binding.noDataPrompt1.setText(tips.replace(";", "\n"));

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

}
