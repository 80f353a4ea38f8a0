/*
 * Shows one saved history record, passed in as a serializable extra, and lets the user replay it:
 * the translation is read aloud with the Azure speech SDK, recorded audio plays through
 * MediaManager, and the translation can be copied. Tapping the text asks the view model for voices
 * in the translation language. The observed voice list either starts synthesis directly or opens a
 * bottom picker. Synthesis runs in an AsyncTask, and the synthesizer and its config are shared
 * fields guarded by synthesizerLock, so that stopCurrentSpeech, a new task and a finishing task
 * each close only what they hold. onDestroy stops speech, media, dialogs and the copy timer.
 */
package com.quasalor.pt.ui.record;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.microsoft.cognitiveservices.speech.ResultReason;
import com.microsoft.cognitiveservices.speech.SpeechConfig;
import com.microsoft.cognitiveservices.speech.SpeechSynthesisCancellationDetails;
import com.microsoft.cognitiveservices.speech.SpeechSynthesisResult;
import com.microsoft.cognitiveservices.speech.SpeechSynthesizer;
import com.quasalor.pt.R;
import com.quasalor.pt.adapter.SeletedReadAdapter;
import com.quasalor.pt.bean.LanguageRead;
import com.quasalor.pt.bean.SubsetBean;
import com.quasalor.pt.databinding.ActivityRecordDetailsBinding;
import com.quasalor.pt.security.AzureSpeechBridge;
import com.quasalor.pt.security.TranslateTokenManager;
import com.quasalor.pt.utils.DialogUtils;
import com.quasalor.pt.utils.MediaManager;
import com.quasalor.pt.utils.StatusBarUtil;
import com.wzq.mvvmsmart.base.BaseActivityMVVM;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class RecordDetailsActivity extends BaseActivityMVVM<ActivityRecordDetailsBinding, RecordDetailsViewModel> {
    /**
     * Guards synthesizer and speechConfig, which the UI thread (stopCurrentSpeech) and the
     * background doInBackground both read and replace.
     */
    private final Object synthesizerLock = new Object();
    private SubsetBean data;
    private SpeechConfig speechConfig;
    /**
     * The synthesizer that is speaking now, published so the UI thread can stop it mid-utterance;
     * it is null when idle.
     */
    private SpeechSynthesizer synthesizer;
    /**
     * Latest speech task only. startTextToSpeech replaces it after cancelling the old one, and the
     * task clears it itself when it ends or is cancelled.
     */
    private TexttoSpeech currentSpeechTask;
    /**
     * Timer and dialog of the transient "copied" prompt, kept so that a second copy tap or
     * onDestroy can cancel or dismiss them.
     */
    private Timer copyTimer;
    private Dialog copyPromptDialog;

    @Override
    public void initData() {
        super.initData();
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // The record must be present; the code below dereferences it without a null check.
        data = (SubsetBean) getIntent().getSerializableExtra("details");
        @SuppressLint("SimpleDateFormat") SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // The record time is read as epoch milliseconds through Long.valueOf and shown as
        // "yyyy-MM-dd HH:mm".
        String date = dateFormat.format(new Date(Long.valueOf(data.getTime())));
        TextView details_text_1 = findViewById(R.id.details_text_1);
        TextView details_text_2 = findViewById(R.id.details_text_2);
        TextView details_text_3 = findViewById(R.id.details_text_3);
        TextView details_text_4 = findViewById(R.id.details_text_4);
        TextView ispeech_to_text_voice_xiangqing = findViewById(R.id.ispeech_to_text_voice_xiangqing);
        ImageView voice_play_image = findViewById(R.id.voice_play_image);
        ImageView record_detail_paly = findViewById(R.id.record_detail_paly);
        TextView play_source_voice_text_2 = findViewById(R.id.play_source_voice_text_2);
        LinearLayout ispeech_to_text_voice_layout = findViewById(R.id.ispeech_to_text_voice_layout);
        ConstraintLayout details_text_layout = findViewById(R.id.details_text_layout);

        // The record type string chooses what is shown. Only the voice-to-text type shows the
        // audio row and hides the original text. That type and "同声传译" hide the play icon. A type
        // matching no branch keeps the layout defaults, and a null type throws at equals.
        if (data.getType().equals("录音转文字")) {
            details_text_1.setText(data.getType());
            details_text_2.setText(date);
            details_text_3.setVisibility(View.GONE);
            details_text_4.setText(data.getTranslation());
            ispeech_to_text_voice_layout.setVisibility(View.VISIBLE);
            // Shows the recorded audio length followed by a ” mark.
            play_source_voice_text_2.setText(data.getAudiiotime() + "”");
            record_detail_paly.setVisibility(View.GONE);
        } else if (data.getType().equals("拍照翻译")) {

            details_text_1.setText(data.getType());
            details_text_2.setText(date);
            details_text_3.setVisibility(View.VISIBLE);
            details_text_3.setText(data.getOriginaltext());
            details_text_4.setText(data.getTranslation());
        } else if (data.getType().equals("输入翻译")) {
            details_text_1.setText(data.getType());
            details_text_2.setText(date);

            details_text_3.setVisibility(View.VISIBLE);
            details_text_3.setText(data.getOriginaltext());
            details_text_4.setText(data.getTranslation());
        } else if (data.getType().equals("实时对话")) {
            details_text_1.setText(data.getType());
            details_text_2.setText(date);
            details_text_3.setVisibility(View.VISIBLE);
            details_text_3.setText(data.getOriginaltext());
            details_text_4.setText(data.getTranslation());
        } else if (data.getType().equals("同声传译")) {
            details_text_1.setText(data.getType());
            details_text_2.setText(date);
            details_text_3.setVisibility(View.VISIBLE);
            details_text_3.setText(data.getOriginaltext());
            details_text_4.setText(data.getTranslation());
            record_detail_paly.setVisibility(View.GONE);
        }
        // Fetches voices for the translation language. When the code is longer than two characters
        // and has a hyphen, only the part before the first hyphen is sent, so "zh-CN" becomes "zh"
        // while "en" goes unchanged. The answer arrives later through texttospeech, observed in
        // initViewObservable.
        details_text_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data == null || TextUtils.isEmpty(data.getTranslation())) {
                    ToastUtils.showShort("没有可播放的内容");
                    return;
                }
                String translationlang = data.getTranslationlang();
                if (TextUtils.isEmpty(translationlang)) {
                    ToastUtils.showShort("缺少朗读语言信息");
                    return;
                }
                if (translationlang.length() > 2 && translationlang.contains("-")) {
                    String lang = translationlang.substring(0, translationlang.indexOf("-"));
                    viewModel.gettoSpeech(lang);
                } else {
                    viewModel.gettoSpeech(translationlang);

                }
            }
        });

        // The play icon takes the same path as tapping the text.
        record_detail_paly.setOnClickListener(v -> {
            details_text_layout.performClick();
        });

        findViewById(R.id.back_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Switches the icon to the animated frame list while the file plays and puts back the
        // static icon in the completion callback.
        ispeech_to_text_voice_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                voice_play_image.setBackgroundResource(R.drawable.anim_list);
                AnimationDrawable animationDrawable = (AnimationDrawable) voice_play_image.getBackground();
                animationDrawable.start();
                MediaManager.playSound(data.getAudioPath(), new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        voice_play_image.setBackgroundResource(R.mipmap.voice_play);
                    }
                });
            }
        });

        binding.ivCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // 创建新的剪贴数据
                ClipData clip = ClipData.newPlainText("Label", binding.detailsText4.getText().toString());
                // 将剪贴数据设置到剪贴板
                clipboard.setPrimaryClip(clip);
                copyDialog();
            }
        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_record_details;
    }

    @Override
    public int initVariableId() {
        return 0;
    }


    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // A null or empty list, which the view model also posts on any failure, gives a toast. A
        // single voice starts speaking at once, and several open the picker.
        viewModel.texttospeech.observe(this, new Observer<List<LanguageRead>>() {
            @Override
            public void onChanged(List<LanguageRead> languageReads) {
                if (languageReads == null || languageReads.isEmpty()) {
                    ToastUtils.showShort("暂无可选朗读语言");
                    return;
                }
                if (languageReads.size() == 1) {
                    // Speaks the record's translation text with the voice's locale.
                    startTextToSpeech(languageReads.get(0).getLocale(), data.getTranslation());
                } else {
                    speechDialog(languageReads);
                }
            }
        });
    }

    /**
     * Bottom picker of voices. Choosing one starts speech with its locale and closes the dialog.
     */
    public void speechDialog(List<LanguageRead> lanuage) {

        final Dialog languagedialog = new Dialog(this, R.style.DialogTheme);
        View inflate = View.inflate(this, R.layout.seleted_language_dialog, null);
        languagedialog.setContentView(inflate);
        RecyclerView language_recycler = inflate.findViewById(R.id.language_recycler);
        language_recycler.setLayoutManager(new LinearLayoutManager(this));
        //创建并设置Adapter
        SeletedReadAdapter seletedReadAdapter = new SeletedReadAdapter(this, lanuage);
        language_recycler.setAdapter(seletedReadAdapter);
        seletedReadAdapter.setOnChildClickListener(new SeletedReadAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(RecyclerView recyclerView, View view, int position, LanguageRead t) {
                startTextToSpeech(t.getLocale(),data.getTranslation());
                languagedialog.dismiss();
            }
        });

        Window window = languagedialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        Display d = this.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = languagedialog.getWindow().getAttributes();

        // Uses 40% of the display height and its full width; on a 2000 px tall display the height
        // is 800 px.
        lp.height = (int) (d.getHeight() * 0.4); // 高度设置为屏幕的0.4
        lp.width = (int) d.getWidth(); //宽度设置为屏幕
        languagedialog.getWindow().setAttributes(lp);
        languagedialog.show();
    }

    /**
     * Blank text stops here and leaves any running speech alone. Otherwise the old task is
     * cancelled and its synthesizer closed first. lang and text are set before execute because
     * doInBackground reads these fields and ignores its varargs.
     */
    private void startTextToSpeech(String locale, String text) {
        if (text == null || text.trim().isEmpty()) {
            ToastUtils.showShort("没有可播放的内容");
            return;
        }
        stopCurrentSpeech();
        currentSpeechTask = new TexttoSpeech();
        currentSpeechTask.lang = locale;
        currentSpeechTask.text = text;
        currentSpeechTask.execute();
    }

    /**
     * cancel(true) also interrupts the worker thread. Under the lock, the shared synthesizer is
     * stopped and closed, then the config is closed. Each close has its own try, and the field is
     * nulled in finally, so a failing close never leaves a closed object published.
     */
    private void stopCurrentSpeech() {
        if (currentSpeechTask != null) {
            currentSpeechTask.cancel(true);
            currentSpeechTask = null;
        }
        synchronized (synthesizerLock) {
            try {
                if (synthesizer != null) {
                    synthesizer.StopSpeakingAsync();
                    synthesizer.close();
                }
            } catch (Exception e) {
                Log.e("RecordDetails", "stop synthesizer: " + e.getMessage());
            } finally {
                synthesizer = null;
            }
            try {
                if (speechConfig != null) {
                    speechConfig.close();
                }
            } catch (Exception e) {
                Log.e("RecordDetails", "close speechConfig: " + e.getMessage());
            } finally {
                speechConfig = null;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Speech is stopped and the copy timer cancelled before super so that no background task
        // or timer keeps touching this activity's dialogs afterwards.
        stopCurrentSpeech();
        MediaManager.release();
        DialogUtils.dismissDialog();
        if (copyTimer != null) {
            copyTimer.cancel();
        }
        if (copyPromptDialog != null && copyPromptDialog.isShowing()) {
            copyPromptDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * A new prompt replaces any earlier one: the old timer is cancelled and the old dialog
     * dismissed before the new one is stored. The prompt sits at the top at full width and closes
     * itself after 2000 ms.
     */
    public void copyDialog() {

        final Dialog languagedialog = new Dialog(this, R.style.DialogTheme);
        View inflate = View.inflate(this, R.layout.copy_prompt_window, null);
        languagedialog.setContentView(inflate);
        if (copyTimer != null) {
            copyTimer.cancel();
        }
        if (copyPromptDialog != null && copyPromptDialog.isShowing()) {
            copyPromptDialog.dismiss();
        }
        copyPromptDialog = languagedialog;

        Window window = languagedialog.getWindow();
        window.setGravity(Gravity.TOP);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        languagedialog.show();
        Timer timer = new Timer();
        copyTimer = timer;

        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's own thread. Cancelling the timer after the single run ends
                // that thread.
                languagedialog.dismiss();
                timer.cancel();
            }
        }, 2000);
    }

    /**
     * Speaks text in locale lang, and both fields must be set before execute. The result is an
     * error message for a toast, or null on success, on cancellation or on an unhandled synthesis
     * reason.
     */
    public class TexttoSpeech extends AsyncTask<String, Object, String> {
        public String lang;
        public String text;

        public TexttoSpeech() {
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // A progress dialog covers synthesis and is dismissed in onPostExecute or onCancelled.
            DialogUtils.showdialog(RecordDetailsActivity.this);
        }

        @Override
        protected String doInBackground(String... strings) {
            SpeechSynthesisResult result = null;
            SpeechSynthesizer localSynthesizer = null;
            SpeechConfig localConfig = null;
            try {
                // A null config gives a formatted token error as the toast message, and no
                // synthesizer is created.
                localConfig = AzureSpeechBridge.createSpeechConfig("voiceTrans");
                if (localConfig == null) {
                    return TranslateTokenManager.formatTokenError("语音服务未就绪，请稍后重试");
                }
                // Cancellation is checked before the lock and again inside it. A task cancelled by
                // stopCurrentSpeech therefore does not publish a new synthesizer after stop has
                // already cleared the fields.
                if (isCancelled()) {
                    return null;
                }
                localConfig.setSpeechSynthesisLanguage(lang);
                // Any synthesizer left by another task is stopped and closed. This task's config
                // and synthesizer are then published so stopCurrentSpeech can reach them. If a
                // close throws, both fields are just dropped.
                synchronized (synthesizerLock) {
                    if (isCancelled()) {
                        return null;
                    }
                    try {
                        if (synthesizer != null) {
                            synthesizer.StopSpeakingAsync();
                            synthesizer.close();
                            synthesizer = null;
                        }
                        if (speechConfig != null) {
                            speechConfig.close();
                            speechConfig = null;
                        }
                    } catch (Exception ignored) {
                        synthesizer = null;
                        speechConfig = null;
                    }
                    speechConfig = localConfig;
                    localSynthesizer = new SpeechSynthesizer(localConfig);
                    synthesizer = localSynthesizer;
                }
                // SpeakText blocks until playback ends. It runs outside the lock so
                // stopCurrentSpeech can enter meanwhile and stop it.
                result = localSynthesizer.SpeakText(text);
                if (isCancelled()) {
                    return null;
                }
                // Completed synthesis returns null, so no toast appears. A canceled result logs
                // its details and returns the failure text.
                if (result != null && result.getReason() == ResultReason.SynthesizingAudioCompleted) {
                    Log.e("zsy", "Speech synthesis succeeded." + text);
                    return null;
                }
                if (result != null && result.getReason() == ResultReason.Canceled) {
                    String cancellationDetails = SpeechSynthesisCancellationDetails.fromResult(result).toString();
                    Log.e("zsy", "Error synthesizing. Error detail: " + System.lineSeparator() + cancellationDetails);
                    return "播放失败，请稍后重试";
                }
                return null;
            } catch (Exception e) {
                Log.e("zsy", "unexpected " + e.getMessage());
                return "播放异常，请稍后重试";
            } finally {
                // The result is closed first. Then, under the lock, the shared fields are cleared
                // only while they still point at this task's objects, so a newer task's
                // synthesizer is not wiped. The local objects are closed in every case.
                if (result != null) {
                    try {
                        result.close();
                    } catch (Exception ignored) {
                    }
                }
                synchronized (synthesizerLock) {
                    if (localSynthesizer != null) {
                        try {
                            if (synthesizer == localSynthesizer) {
                                synthesizer = null;
                            }
                            localSynthesizer.close();
                        } catch (Exception ignored) {
                        }
                    }
                    if (localConfig != null) {
                        try {
                            if (speechConfig == localConfig) {
                                speechConfig = null;
                            }
                            localConfig.close();
                        } catch (Exception ignored) {
                        }
                    }
                }
            }
        }

        @Override
        protected void onPostExecute(String errorMsg) {
            DialogUtils.dismissDialog();
            if (errorMsg != null && !errorMsg.isEmpty()) {
                ToastUtils.showShort(errorMsg);
            }
            // Clears the field only if it still holds this task, since startTextToSpeech may
            // already have installed a newer one.
            if (currentSpeechTask == this) {
                currentSpeechTask = null;
            }
        }

        @Override
        protected void onCancelled() {
            DialogUtils.dismissDialog();
            if (currentSpeechTask == this) {
                currentSpeechTask = null;
            }
        }
    }
}
