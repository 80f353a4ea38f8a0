/*
 * Looks up a word typed into the screen, or passed in through the intent, and shows its dictionary
 * entries in two lists, with each entry spoken aloud through Azure speech synthesis on tap. Every
 * lookup waits on a usage-count reply: getUsageTimes feeds the frequency observer, which sets
 * VIPSTATUS and then either runs a pending search or repeats the lookup of content. The wordData
 * observer fills the first list and passes its translation to getWord2, whose reply fills the
 * second list; the data observer offers to leave when the reply code is not "200". Speech runs one
 * AsyncTask at a time, and the synthesizer and config shared with the UI thread are guarded by
 * synthesizerLock.
 */
package com.quasalor.pt.ui.wordlearning;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.microsoft.cognitiveservices.speech.ResultReason;
import com.microsoft.cognitiveservices.speech.SpeechConfig;
import com.microsoft.cognitiveservices.speech.SpeechSynthesisCancellationDetails;
import com.microsoft.cognitiveservices.speech.SpeechSynthesisResult;
import com.microsoft.cognitiveservices.speech.SpeechSynthesizer;
import com.quasalor.pt.MyApp;
import com.quasalor.pt.R;
import com.quasalor.pt.adapter.EnWordLearnAdapter;
import com.quasalor.pt.adapter.ZHWordAdapter1;
import com.quasalor.pt.bean.RealTimeBean;
import com.quasalor.pt.bean.ResultDataBean;
import com.quasalor.pt.bean.TakingWorKBean;
import com.quasalor.pt.databinding.ActivityWordLearningBinding;
import com.quasalor.pt.permission.PermissionManager;
import com.quasalor.pt.security.AzureSpeechBridge;
import com.quasalor.pt.security.TranslateTokenManager;
import com.quasalor.pt.ui.photograph.PhotographActivity;
import com.quasalor.pt.ui.vip.VipActivity;
import com.quasalor.pt.utils.ConfirmPopupView;
import com.wzq.mvvmsmart.base.BaseActivityMVVM;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;

/**
 * 单词取词任务
 */
public class WordLearningActivity extends BaseActivityMVVM<ActivityWordLearningBinding, WordLearningModel> {
    /**
     * 会员状态
     */
    public boolean VIPSTATUS;
    @Override
    protected void onRestart() {
        super.onRestart();
        //获取用户使用次数
        if (inp!=2){
            viewModel.getUsageTimes("wordsTake");
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_word_learning;
    }

    @Override
    public int initVariableId() {
        return 0;
    }
    private int inp;//来源为文档为2，其他为0
    private String content="";//传入的内容
    /**
     * Shared by the UI thread and the speech task. It holds the config set in initData until the
     * first speech task closes it and replaces it with that task's own config.
     */
    private SpeechConfig speechConfig;
    /**
     * The synthesizer of the task now speaking, published here so releaseSynthesizer can stop it
     * from the UI thread.
     */
    private SpeechSynthesizer synthesizer;
    /**
     * At most one task is tracked. A task clears this field only while it still points at that
     * task.
     */
    private TexttoSpeech currentSpeechTask;
    /**
     * Guards synthesizer and speechConfig, which are read and written both on the UI thread and on
     * the AsyncTask background thread.
     */
    private final Object synthesizerLock = new Object();

    @Override
    public void initData() {
        super.initData();
        // The value 1 matches the "cutMethod" extra that is later passed to PhotographActivity.
        MyApp.Companion.setCUTTINGMETHOD(1);
        // Defaults to 0 when the "input" extra is absent, so only an explicit 2 marks the document
        // source.
        inp=getIntent().getIntExtra("input",0);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
         // In token mode the config arrives later through the callback, so speechConfig stays null
         // until then. The callback returns Unit.INSTANCE to satisfy its Kotlin function type.
         if (TranslateTokenManager.getUseTokenMode()) {
            TranslateTokenManager.prefetchAzureTokenAsync("voiceTrans");
            AzureSpeechBridge.fetchSpeechConfigAsync("voiceTrans", config -> {
                speechConfig = config;
                return Unit.INSTANCE;
            });
        } else {
            speechConfig = AzureSpeechBridge.createSpeechConfig("voiceTrans");
        }
        // May be null when the extra is missing. The frequency observer checks for null before it
        // looks the content up.
        content=getIntent().getStringExtra("content");
        //获取用户使用次数
        viewModel.getUsageTimes("wordsTake");
        viewModel.save("进入取词主页");
        //内容填充及界面初始化
        binding.wordDisplayText.setText(content);
        initView();

    }
    /**
     * 内容填充及界面初始化
     */
    private void initView(){
        binding.searchIconLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                performWordSearch();
            }
        });
        binding.wordSearchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                performWordSearch();
            }
        });
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.wordEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent event) {
                // Only the IME search action starts a lookup, and returning true consumes it. Any
                // other action returns false and keeps the editor's default handling.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    performWordSearch();
                    return true;
                }
                return false;
            }
        });
        binding.wordJumpButtom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionManager.INSTANCE.requireCameraPermission("拍照翻译", () -> {
                    // VIPSTATUS holds whatever the last frequency reply set. Unlike the search
                    // path, no new count is fetched before this check.
                    if (VIPSTATUS) {
                        Intent intent = new Intent(WordLearningActivity.this, PhotographActivity.class);
                        intent.putExtra("cutMethod",1);
                        startActivity(intent);
                    } else {
                        ToastUtils.showLong("免费次数已使用完，请开通会员重试！");
                        startActivity(new Intent(WordLearningActivity.this, VipActivity.class));
                    }
                    return null;
                });
            }
        });
    }
    /**
     * 词典查询
     */
    private void performWordSearch() {

        // The lookup waits for this refetch's answer (frequency observer), so the check in
        // searchWord() sees the VIPSTATUS of this search.
        searchPending = true;
        viewModel.getUsageTimes("wordsTake");
    }

    /**
     * Set by performWordSearch and cleared by the next frequency reply. If two searches fire
     * before a reply arrives, the first reply runs the search and the second reply takes the
     * normal branch, repeating the lookup of content.
     */
    private boolean searchPending;//查询等待次数结果

    private void searchWord() {
        if (VIPSTATUS){
            // The empty check runs before dots are stripped. For example, "apple." becomes
            // "apple", while an input of "." passes the check and becomes an empty string.
            if (!binding.wordEdit.getText().toString().isEmpty()){
                binding.jiashuju.setVisibility(View.GONE);
                binding.wordLayout.setVisibility(View.VISIBLE);
                binding.progressBar.setVisibility(View.VISIBLE);
                // Kept in the content field, so later frequency results look up the word just
                // searched.
                content= binding.wordEdit.getText().toString().replace(".","");
                binding.wordDisplayText.setText(content);
                viewModel.getWord(content);
                // Hides the keyboard only after the lookup has been sent, so the result layout is
                // not covered.
                closeInoutDecorView(this);
            }else {
                ToastUtils.showShort("请填写你要翻译的单词或字");
            }

        }else {
            ToastUtils.showLong("免费次数已使用完，请开通会员重试！");
            startActivity(new Intent(this, VipActivity.class));
        }
    }
    /**
     * 初始化布局及绑定数据变化数据
     */
    @Override
    public void initViewObservable() {
        super.initViewObservable();

        viewModel.frequency.observe(this, new Observer<ResultDataBean<Object>>() {
            @Override
            public void onChanged(ResultDataBean<Object> objectResultDataBean) {
                if (searchPending) {//查询的次数结果
                    searchPending = false;
                    // Only code "-3" denies the search. Every other code, including error codes,
                    // allows it.
                    VIPSTATUS = !objectResultDataBean.getCode().equals("-3");
                    // Returning here stops the same reply from also repeating the lookup of
                    // content in the branch below.
                    searchWord();
                    return;
                }

                if (objectResultDataBean.getCode().equals("-3")){

                    // -3表示用户无翻译次数了
                    VIPSTATUS=false;
                    binding.jiashuju.setVisibility(View.VISIBLE);
                    binding.wordLayout.setVisibility(View.GONE);
                    // Only the document source sends the user straight to the VIP screen. Other
                    // sources just show the placeholder.
                    if (inp==2){//来源为文档跳转
                        ToastUtils.showLong("免费次数已使用完，请开通会员重试！");
                        startActivity(new Intent(WordLearningActivity.this, VipActivity.class));
                    }


                }else {
                    VIPSTATUS=true;
                    // Every other frequency result repeats the lookup of content (the intent's word,
                    // then the word last searched). onRestart
                    // refetches for inp other than 2, so returning to this screen looks the word
                    // up again.
                    if (content!=null&&!content.isEmpty()){
                        // Puts the word back in the edit box, so the search button would search
                        // that same word again.
                        binding.wordEdit.setText(content);
                        binding.progressBar.setVisibility(View.VISIBLE);
                        // Only the copy sent to getWord has its dots stripped; content itself
                        // keeps them.
                        String content2= content.replace(".","");
                        Log.e("zsy",content2);
                        viewModel.getWord(content2);
                    }else {
                        binding.jiashuju.setVisibility(View.VISIBLE);
                        binding.wordLayout.setVisibility(View.GONE);
                    }


                }

            }
        });


        viewModel.wordData.observe(this, new Observer<TakingWorKBean>() {
            @Override
            public void onChanged(TakingWorKBean takingWorKBean) {
                // The spinner is hidden for every reply, empty or not.
                binding.progressBar.setVisibility(View.GONE);
                // With no entries, the adapter is removed so stale rows from an earlier word
                // disappear. Only the translation text is shown, when there is one.
                if (takingWorKBean.getList().size()==0){
                    binding.wordDetailsRecyclerview.setAdapter(null);
                    binding.wordDetailsRecyclerview.setItemViewCacheSize(0);
                    if (takingWorKBean.getDst()!=null&&!takingWorKBean.getDst().isEmpty()){
                        binding.zhText3.setText(takingWorKBean.getDst());
                    }else {
                        binding.jiashuju.setVisibility(View.GONE);
                        binding.wordLayout.setVisibility(View.VISIBLE);
                    }
                }else {


                    binding.jiashuju.setVisibility(View.GONE);
                    binding.wordLayout.setVisibility(View.VISIBLE);

                    binding.wordDetailsRecyclerview.setVisibility(View.VISIBLE);
                    binding.wordDetailsRecyclerview.setLayoutManager(new LinearLayoutManager(WordLearningActivity.this));
                    binding.wordDetailsRecyclerview.setItemViewCacheSize(0);
                    // Only lang "zh" selects the Chinese adapter. Any other language uses the
                    // English adapter with its two pronunciation buttons.
                    if (takingWorKBean.getLang().equals("zh")){
                        ZHWordAdapter1 mAdapter = new ZHWordAdapter1(WordLearningActivity.this);
                        binding.wordDetailsRecyclerview.setAdapter(mAdapter);
                        mAdapter.setData(takingWorKBean.getList());
                        mAdapter.setOnChildClickListener(new ZHWordAdapter1.OnChildClickListener() {
                            @Override
                            public void onChildClick(RecyclerView recyclerView, View view, int position, TakingWorKBean.ListBean t) {
                                startTextToSpeech("zh-CN", t.getWordName(),view);

                            }
                        });

                        binding.zhText3.setText("translate:"+takingWorKBean.getDst());
                        if (!takingWorKBean.getDst().isEmpty()){
                            // Looks up the translation as well, so its entries arrive through
                            // wordData2 and fill the second list.
                            viewModel.getWord2(takingWorKBean.getDst());

                        }

                    }else {
                        EnWordLearnAdapter mAdapter = new EnWordLearnAdapter(WordLearningActivity.this, takingWorKBean.getList());
                        binding.wordDetailsRecyclerview.setAdapter(mAdapter);
                        mAdapter.setOnChildClickListener(new EnWordLearnAdapter.OnChildClickListener() {
                            @Override
                            public void onChildClick(RecyclerView recyclerView, View view, int position, TakingWorKBean.ListBean t) {

                                // A tap on en_text_layout plays British English. Any other child
                                // view plays US English, which also selects progressBar_2 in
                                // onPreExecute.
                                if (view.getId()==R.id.en_text_layout)
                                    startTextToSpeech("en-GB", t.getWordName(),view);
                                else
                                    startTextToSpeech("en-US", t.getWordName(),view);
                            }
                        });

                        binding.zhText3.setText("翻译:"+takingWorKBean.getDst());

                        if (!takingWorKBean.getDst().isEmpty()){
                            viewModel.getWord2(takingWorKBean.getDst());
                        }

                    }
                }
            }

        });


        // Mirrors the first list but sets no translation text and starts no further lookup, so the
        // chain stops after one hop.
        viewModel.wordData2.observe(this, new Observer<TakingWorKBean>() {
            @Override
            public void onChanged(TakingWorKBean takingWorKBean) {
                if (takingWorKBean.getList().size()==0){
                    binding.wordDetailsRecyclerview2.setVisibility(View.GONE);

                }else {

                    binding.wordDetailsRecyclerview2.setVisibility(View.VISIBLE);
                    binding.wordDetailsRecyclerview2.setLayoutManager(new LinearLayoutManager(WordLearningActivity.this));
                    binding.wordDetailsRecyclerview2.setItemViewCacheSize(0);
                    if (takingWorKBean.getLang().equals("zh")){
                        ZHWordAdapter1 mAdapter = new ZHWordAdapter1(WordLearningActivity.this);
                        binding.wordDetailsRecyclerview2.setAdapter(mAdapter);
                        mAdapter.setData(takingWorKBean.getList());
                        mAdapter.setOnChildClickListener(new ZHWordAdapter1.OnChildClickListener() {
                            @Override
                            public void onChildClick(RecyclerView recyclerView, View view, int position, TakingWorKBean.ListBean t) {
                                startTextToSpeech("zh-CN", t.getWordName(),view);

                            }
                        });
                    }else {
                        EnWordLearnAdapter mAdapter = new EnWordLearnAdapter(WordLearningActivity.this, takingWorKBean.getList());
                        binding.wordDetailsRecyclerview2.setAdapter(mAdapter);
                        mAdapter.setOnChildClickListener(new EnWordLearnAdapter.OnChildClickListener() {
                            @Override
                            public void onChildClick(RecyclerView recyclerView, View view, int position, TakingWorKBean.ListBean t) {

                                if (view.getId()==R.id.en_text_layout)
                                    startTextToSpeech("en-GB", t.getWordName(),view);
                                else
                                    startTextToSpeech("en-US", t.getWordName(),view);
                            }
                        });
                    }
                }

            }
        });


        viewModel.data.observe(this, new Observer<ResultDataBean<TakingWorKBean>>() {
            @Override
            public void onChanged(ResultDataBean<TakingWorKBean> takingWorKBeanResultDataBean) {
                // Only code "200" is treated as dictionary data. Any other code opens the
                // confirmation popup.
                if (!takingWorKBeanResultDataBean.getCode().equals("200")){
                    SpannableStringBuilder stringBuilder = new SpannableStringBuilder();


                    stringBuilder.append("您输入的暂无词典数据，将为您跳转到输入翻译。");


                    ConfirmPopupView popupView = new ConfirmPopupView(WordLearningActivity.this);
                    popupView.setTitleContent("提示", stringBuilder, null);
                    popupView.setConfirmText("确定");
                    popupView.setCancelText("取消");
                    popupView.setListener(new OnConfirmListener() {
                                              @Override
                                              public void onConfirm() {
                                                  android.os.Message message=new android.os.Message();
                                                  // Posts a Message with what 4 on the default
                                                  // EventBus before the screen closes.
                                                  message.what=4;
                                                  EventBus.getDefault().post(message);
                                                  finish();
                                              }
                                          },
                            new OnCancelListener() {
                                @Override
                                public void onCancel() {
                                    // Cancel keeps the user on this screen and only stops the
                                    // spinner started for the lookup.
                                    binding.progressBar.setVisibility(View.GONE);
                                }
                            });

                    // Neither the back key nor an outside touch dismisses the popup, so one of the
                    // two buttons must be chosen.
                    new XPopup.Builder(WordLearningActivity.this).dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .asCustom(popupView).show();

                }
            }
        });
    }

    /**
     *  键盘关闭工具
     * @param mContext
     */
    public static void closeInoutDecorView(Activity mContext) {
        // Uses the decor view's window token, so the keyboard hides whichever view holds focus.
        View view = mContext.getWindow().peekDecorView();
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 开始播放语音
     */
    private void startTextToSpeech(String speechLang, String text, View view) {
        // Blank text returns before the running task or the shared resources are touched.
        if (text == null || text.trim().isEmpty()) {
            return;
        }

        // 如果有正在进行的任务，先取消
        if (currentSpeechTask != null) {
            // The cancelled task still closes its own config and synthesizer in its finally block.
            currentSpeechTask.cancel(true);
            currentSpeechTask = null;
        }

        // 释放旧的播放器
        releaseSynthesizer();

        currentSpeechTask = new TexttoSpeech();
        currentSpeechTask.lang = speechLang;
        currentSpeechTask.text = text;
        currentSpeechTask.view = view;
        currentSpeechTask.execute();
    }

    /**
     * Each close runs in its own try block, so a failure closing the synthesizer still lets the
     * config be closed. Both fields are nulled even when close throws, and the lock keeps a
     * background task from publishing new instances mid-release.
     */
    private void releaseSynthesizer() {
        synchronized (synthesizerLock) {
            try {
                if (synthesizer != null) {
                    synthesizer.StopSpeakingAsync();
                    synthesizer.close();
                }
            } catch (Exception ignore) {
            } finally {
                synthesizer = null;
            }
            try {
                if (speechConfig != null) {
                    speechConfig.close();
                }
            } catch (Exception ignore) {
            } finally {
                speechConfig = null;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The task is cancelled and the resources released before super.onDestroy, so no playback
        // outlives the screen.
        if (currentSpeechTask != null) {
            currentSpeechTask.cancel(true);
            currentSpeechTask = null;
        }
        releaseSynthesizer();
        super.onDestroy();
    }

    /**
     * Its fields must be set before execute(), which passes no params. doInBackground returns null
     * on every path, so onPostExecute gets no data.
     */
    public class TexttoSpeech extends AsyncTask<String, Object, RealTimeBean> {

        public String text;
        public String lang;
        public View view;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // The bar is looked up inside the tapped row: en-US uses progressBar_2, while en-GB
            // and zh-CN both use progressBar.
            if (view != null) {
                ProgressBar progressBar;
                if (lang.equals("en-US")){
                     progressBar = view.findViewById(R.id.progressBar_2);
                }else {
                     progressBar = view.findViewById(R.id.progressBar);
                }

                if (progressBar != null) {
                    progressBar.setVisibility(View.VISIBLE);
                }
            }

        }

        @Override
        protected RealTimeBean doInBackground(String... strings) {
            SpeechConfig localSpeechConfig = null;
            SpeechSynthesizer localSynthesizer = null;
            SpeechSynthesisResult result = null;
            try {
                // 为取消/复用安全，每次任务都使用独立的配置与合成器实例
                localSpeechConfig = AzureSpeechBridge.createSpeechConfig("voiceTrans");
                if (localSpeechConfig == null) {
                    return null;
                }
                if (isCancelled()) {
                    return null;
                }
                localSpeechConfig.setSpeechSynthesisLanguage(lang);

                // Inside the lock, any leftovers are closed and this task's instances are
                // published, so releaseSynthesizer can stop this playback.
                synchronized (synthesizerLock) {
                    if (isCancelled()) {
                        return null;
                    }
                    // 释放上次遗留的资源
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
                    } catch (Exception ignore) {
                        // If a close throws, the old references are dropped anyway and the new
                        // ones are still published below.
                        synthesizer = null;
                        speechConfig = null;
                    }

                    speechConfig = localSpeechConfig;
                    localSynthesizer = new SpeechSynthesizer(localSpeechConfig);
                    synthesizer = localSynthesizer;
                }

                // SpeakText blocks until synthesis ends or is stopped. It runs outside the lock,
                // so releaseSynthesizer on the UI thread is not blocked while audio plays.
                result = localSynthesizer.SpeakText(text);

                // A cancelled task skips result handling, but its finally block still runs.
                if (isCancelled()) {
                    return null;
                }

                if (result != null && result.getReason() == ResultReason.SynthesizingAudioCompleted) {
                    // The background thread cannot touch views, so the progress bar is hidden on
                    // the UI thread. onPostExecute hides it again, which does no harm.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideProgress();
                        }
                    });
                    Log.e("zsy","Speech synthesis succeeded." + text);
                } else if (result != null && result.getReason() == ResultReason.Canceled) {
                    // A Canceled reason is only logged. The progress bar is then hidden by
                    // onPostExecute.
                    SpeechSynthesisCancellationDetails cancellation = SpeechSynthesisCancellationDetails.fromResult(result);
                    String errorDetails = cancellation.toString();
                    Log.e("zsy","Error synthesizing. Error detail: " + System.lineSeparator() + errorDetails);
                }
            } catch (Exception e) {
                Log.e("zsy","unexpected " + e.getMessage());
            } finally {
                // 关闭本次结果
                if (result != null) {
                    try { result.close(); } catch (Exception ignore) {}
                }
                // 只清理当前实例，避免关闭已被其它任务复用的实例
                synchronized (synthesizerLock) {
                    try {
                        if (localSynthesizer != null) {
                            // A newer task may already have published its own instances; these
                            // comparisons keep them in the shared fields. The local ones are
                            // closed regardless, even if releaseSynthesizer has already closed
                            // them, and those exceptions are swallowed.
                            if (synthesizer != null && synthesizer == localSynthesizer) {
                                synthesizer = null;
                            }
                            localSynthesizer.close();
                        }
                    } catch (Exception ignore) {}
                    try {
                        if (localSpeechConfig != null) {
                            if (speechConfig != null && speechConfig == localSpeechConfig) {
                                speechConfig = null;
                            }
                            localSpeechConfig.close();
                        }
                    } catch (Exception ignore) {}
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(RealTimeBean result) {
            hideProgress();
            // A newer task may already be current. When startTextToSpeech replaces a task, the old
            // task finishes later and must not clear the new one.
            if (currentSpeechTask == this) {
                currentSpeechTask = null;
            }
        }

        @Override
        protected void onCancelled() {
            // Runs instead of onPostExecute after cancel, so the row's progress bar does not stay
            // visible.
            hideProgress();
            if (currentSpeechTask == this) {
                currentSpeechTask = null;
            }
        }

        private void hideProgress() {
            if (view == null) {
                return;
            }
            ProgressBar progressBar;
            // Repeats the bar choice made in onPreExecute, comparing from the literal so that a
            // null lang simply falls through to progressBar.
            if ("en-US".equals(lang)) {
                progressBar = view.findViewById(R.id.progressBar_2);
            } else {
                progressBar = view.findViewById(R.id.progressBar);
            }
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
        }
    }



}
