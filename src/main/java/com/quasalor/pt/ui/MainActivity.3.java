package com.quasalor.pt.ui;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.Utils;
import com.quasalor.pt.R;
import com.quasalor.pt.adapter.InputAdapter;
import com.quasalor.pt.adapter.MainAdapter;
import com.quasalor.pt.adapter.SpeechToTextAdapter;
import com.quasalor.pt.bean.RealTimeBean;
import com.quasalor.pt.bean.SubsetBean;
import com.quasalor.pt.cache.CacheStoreKt;
import com.quasalor.pt.databinding.ActivityMainBinding;
import com.quasalor.pt.permission.PermissionManager;
import com.quasalor.pt.ui.settings.PersonalCenterActivity;
import com.quasalor.pt.utils.SpacesItemDecoration;
import com.wzq.mvvmsmart.utils.SPUtils;
import java.util.ArrayList;
import java.util.List;

/**
 * This is the main translation screen. The type field decides which mode the shared buttons and
 * the recycler view act on.
 */
public class MainActivity extends AppCompatActivity implements Utils.OnAppStatusChangedListener {

    public ActivityMainBinding binding;
    /**
     * This is static, so it is shared by every instance. It records which play button started the
     * current speech request: 1 and 2 are the left and right buttons of the main list, 3 and 4 the
     * same for the input list. Double clicks always set 1 or 3.
     */
    private static int SPECIFICITEM;

    /**
     * These reading-language caches are static and outlive the activity instance. An empty string
     * means no language has been cached yet. The left and right pairs serve the main list, the
     * text pairs the input list.
     */
    private static String speechreadLeft = "";
    private static String speechreadright = "";
    private static String textreadleft = "";
    private static String textreadright = "";

    private TexttoSpeech texttoSpeech;
    private MainAdapter adapter;
    private InputAdapter inputAdapter;
    private SpeechToTextAdapter speechToTextAdapter;
    private Dialog seletedDialog;
    private MainViewModel viewModel;
    private Dialog speechTextDialog;
    private int POSITION;

    List<SubsetBean> listRecord = new ArrayList<>();
    List<RealTimeBean> interpretList = new ArrayList<>();
    List<RealTimeBean> realtimeList = new ArrayList<>();
    List<RealTimeBean> inputList = new ArrayList<>();
    List<RealTimeBean> voicetextList = new ArrayList<>();

    public String FromText = "zh-Hans";
    public String ToText = "en";
    public String fromLanguage = "zh-CN";
    public String toLanguage = "en-US";

    private List<RealTimeBean> list = new ArrayList<>();
    List<RealTimeBean> textlist = new ArrayList<>();
    List<RealTimeBean> speechToList = new ArrayList<>();

    /**
     * The shown code handles 0 (simultaneous), 1 (real-time, the default), 3 (text input) and 4
     * (speech to text).
     */
    private int type = 1;

    private int ABOUT = 1;

    /**
     * The adapters must exist before any listener below is attached to them. The input and
     * speech-to-text adapters are given their lists but are not attached to the recycler view
     * here.
     */
    private void initView() {

        adapter = new MainAdapter(this);
        adapter.horn();
        inputAdapter = new InputAdapter(this);
        inputAdapter.horn();
        speechToTextAdapter = new SpeechToTextAdapter(this);

        binding.recyclerView.setAdapter(adapter);
        adapter.setData(realtimeList);
        inputAdapter.setData(inputList);
        speechToTextAdapter.setData(voicetextList);

        // Only the main adapter is attached here, so the empty state depends on realtimeList alone
        // and shows the real-time prompt.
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
                if (type == 0) {//同传
                    String s = binding.switchLanguage1.getText().toString();
                    String s1 = binding.speechText1.getText().toString();
                    String s2 = binding.speechTextTips1.getText().toString();
                    String string = SPUtils.getInstance().getString("speechname01");
                    String string1 = SPUtils.getInstance().getString("speech01");
                    String string2 = SPUtils.getInstance().getString("speechclickshow01");
                    String string3 = SPUtils.getInstance().getString("speechtarget01");

                    // The swap reads every slot-1 value into locals before overwriting slot 1 with
                    // slot 2, and only then writes the saved values into slot 2; doing it in any
                    // other order would copy one side onto both. Simultaneous mode (type 0) keeps
                    // its choices under the "01"/"02" keys.
                    String s3 = fromLanguage;

                    binding.switchLanguage1.setText(binding.switchLanguage2.getText().toString());
                    binding.speechText1.setText(binding.speechText2.getText().toString());
                    binding.speechTextTips1.setText(binding.speechTextTips2.getText().toString());
                    fromLanguage = toLanguage;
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
                POSITION = position;
                if (v.getId() == R.id.play_source_voice_layout) {
                    SPECIFICITEM = 1;
                    // The row is spoken right away only when a reading language is known, either
                    // on the row itself or in the cached speechreadLeft. With neither, the code
                    // asks the view model for one and leaves playback to whatever handles that
                    // reply.
                    if (t.getLANGUAGEREADING().isEmpty() && speechreadLeft.equals("")) {
                        String substring;

                        //目标语言处理
                        if (!(t.getAfterLanguage().length() > 2)) {
                            substring = t.getAfterLanguage();
                        } else {
                            substring = t.getAfterLanguage().substring(0, 2);
                            // Reduces the target language to the code sent for speech. A value of
                            // two characters or fewer is kept as is ("en"). A longer one keeps its
                            // first two characters ("fr-FR" gives "fr"). If those are "wy" and the
                            // value has at least four characters, everything after the third
                            // character is used instead ("wy-abc" gives "abc"). A three-character
                            // "wy" value stays "wy".
                            if (substring.equals("wy") && t.getAfterLanguage().length() >= 4) {
                                substring = t.getAfterLanguage().substring(3, t.getAfterLanguage().length());

                                android.util.Log.e("zsy", substring);

                            }
                        }

                        // Called before text, View and lang are assigned, so those fields are set
                        // on whatever task it leaves in texttoSpeech.
                        prepareSpeechTask();
                        texttoSpeech.text = t.getAfterText();
                        texttoSpeech.View = v;
                        viewModel.gettoSpeech(substring);
                    } else {
                        if (t.getLANGUAGEREADING().equals("")) {

                            // The row has no reading language of its own, so the cached left-side
                            // value is stored on this row before playback.
                            adapter.setRead(position, speechreadLeft);
                        }
                        prepareSpeechTask();
                        texttoSpeech.text = t.getAfterText();
                        texttoSpeech.View = v;
                        texttoSpeech.lang = t.getLANGUAGEREADING();
                        texttoSpeech.execute();
                    }
                } else {
                    SPECIFICITEM = 2;
                    // Mirrors the left button but uses the speechreadright cache.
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
                // A double click always goes through the view model, even when a reading language
                // is already cached. It is always counted as the left button of the main list.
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
                if (type == 0) {


                    interpretList.clear();
                    list.clear();

                    // When "cleanSpeech" is false, cleanData handles the reset. Otherwise the list
                    // is emptied here, the empty prompt is shown and the saved "interpretList" is
                    // blanked. Real-time mode shares this flag but blanks "realList" instead.
                    if (!SPUtils.getInstance().getBoolean("cleanSpeech")) {
                        cleanData();
                    } else {

                        adapter.clean();
                        binding.recyclerView.setVisibility(View.GONE);
                        binding.noDataPromptLayout.setVisibility(View.VISIBLE);
                        binding.noDataPrompt.setText("点击下方按钮开始倾听");
                        SPUtils.getInstance().put("interpretList", "");
                        String tscy = CacheStoreKt.getAppInfo().getDataDictionary().getTscy();
                        android.util.Log.e("zsy", tscy);
                        // Dictionary prompts use ";" as the line separator, so "a;b" is shown on
                        // two lines.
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

                    textlist.clear();
                    inputList.clear();
                    // Text input mode checks its own "cleaninput" flag and blanks the saved
                    // "inputList".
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
                    // The flag key is spelled "peechToText", and any code that sets it must use
                    // that exact key.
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
                android.util.Log.e("zsy", "t=" + t.toString());
                POSITION = position;
                if (v.getId() == R.id.play_source_voice_layout) {
                    SPECIFICITEM = 3;
                    // The input list uses its own textreadleft and textreadright caches, separate
                    // from the main list's.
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
                // Same rule as the main list's double click: always a view-model lookup, always
                // counted as the input list's left button.
                POSITION = position;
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

                PermissionManager.INSTANCE.requireAudioPermission("语音翻译", () -> {
                    // Tells the voice flow whether this button (1) or the input-mode voice button
                    // (2) opened it.
                    ABOUT = 1; //区分同传和实时；
                    if (type == 0) {
                        viewModel.getUsageTimes("si");
                        // The usage call is made first. The popup opens 300 ms later on the main
                        // thread.
                        new Handler().postDelayed(() -> openInterpretPopup(), 300);//延迟300ms
                    } else {
                        viewModel.getUsageTimes("voiceTrans");
                        new Handler().postDelayed(() -> chooseCurrencies(), 300);//延迟300ms
                    }

                    // The permission callback must return a value for its Kotlin function type,
                    // and null stands in for Unit here.
                    return null;
                });


            }
        });

        //开启输入语音翻译
        binding.voiceInputButtonLayoiut2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                PermissionManager.INSTANCE.requireAudioPermission("语音翻译", () -> {
                    ABOUT = 2; //区分同传和实时；
                    viewModel.getUsageTimes("voiceTrans");
                    // Unlike the first voice button, this one opens the language choice without
                    // the 300 ms delay.
                    chooseCurrencies();
                    return null;
                });


            }
        });

        //设置
        binding.settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a non-empty record list is saved, so clearing the list does not erase what
                // is already stored under "jilu".
                if (listRecord.size() != 0)
                    SPUtils.getInstance().put("jilu", GsonUtils.toJson(listRecord));

                startActivity(new Intent(MainActivity.this, PersonalCenterActivity.class));
            }
        });

        //选择语言1
        binding.switchLanguage1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The second argument tells the dialog which side's language is being chosen: 1
                // for source, 2 for target.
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
                // Usage is recorded before the input dialog opens, for either side.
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

                PermissionManager.INSTANCE.requireAudioPermission("语音翻译", () -> {
                    viewModel.getUsageTimes("voiceDiscern");
                    speechTextDialog();
                    return null;
                });
            }
        });

    }

}
