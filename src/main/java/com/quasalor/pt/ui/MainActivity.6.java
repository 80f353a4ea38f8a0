package com.quasalor.pt.ui;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.quasalor.pt.MyApp;
import com.quasalor.pt.R;
import com.quasalor.pt.adapter.InputAdapter;
import com.quasalor.pt.adapter.MainAdapter;
import com.quasalor.pt.adapter.MainfunAdapter;
import com.quasalor.pt.adapter.SpeechToTextAdapter;
import com.quasalor.pt.bean.RealTimeBean;
import com.quasalor.pt.cache.CacheStoreKt;
import com.quasalor.pt.databinding.ActivityMainBinding;
import com.quasalor.pt.permission.PermissionManager;
import com.quasalor.pt.ui.main.RealTimeFragment;
import com.quasalor.pt.ui.photograph.PhotographActivity;
import com.quasalor.pt.ui.vip.VipActivity;
import com.quasalor.pt.ui.web.VideoTranslationWebActivity;
import com.quasalor.pt.ui.wordlearning.WordLearningActivity;
import com.quasalor.pt.utils.MediaManager;
import com.wzq.mvvmsmart.utils.SPUtils;
import java.util.ArrayList;
import java.util.List;

/**
 * Hosts the translation modes behind one screen. The realtime fragment container is shown for
 * realtime conversation, and the shared list area is shown for every other mode. The fields below
 * hold the language codes each mode uses and persist across mode switches.
 */
public class MainActivity extends AppCompatActivity implements Utils.OnAppStatusChangedListener {

    public ActivityMainBinding binding;

    private RealTimeFragment realTimeFragment;
    private MainAdapter adapter;
    private MainfunAdapter mainfunAdapter;
    private InputAdapter inputAdapter;
    private SpeechToTextAdapter speechToTextAdapter;

    List<RealTimeBean> interpretList = new ArrayList<>();
    List<RealTimeBean> realtimeList = new ArrayList<>();

    private MainViewModel viewModel;

    public boolean VIPSTATUS;

    private boolean selectRealtimeAfterPhoto;
    private boolean selectRealtimeAfterVideoWeb;

    public String FromText = "zh-Hans";
    public String ToText = "en";
    public String fromLanguage = "zh-CN";
    public String toLanguage = "en-US";
    private String speechTotext = "zh-CN";
    private String temporarystorage = null;


    /**
     * Case 5 of gofun also sets 4, and the video mode (fun 3) leaves the previous value untouched.
     */
    private int type = 1;//1为实时对话，0位点击同声传译，3为输入翻译,4为录音转文字

    private int INPUT = 1;

    /**
     * Opens the bottom text-entry dialog. An intputType of 1 translates FromText to ToText, and
     * any other value translates in the reverse direction. Either way, a placeholder row is
     * appended to inputAdapter.
     */
    public void inputDialog(int intputType) {
        viewModel.save("点击输入翻译下面两个按钮");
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
        // Only the first two characters are compared, so "zh-Hans" becomes "zh" and "en" stays
        // "en". Codes shorter than three characters are used as they are.
        if (From.length() > 2) {
            From = From.substring(0, 2);
        }
        if (To.length() > 2) {
            To = To.substring(0, 2);
        }
        Log.e("zsy", To);
        // The dictionary shortcut appears only when both sides are Chinese or English. The
        // non-short-circuit | and & evaluate every comparison, which gives the same result as ||
        // and && because equals has no side effects.
        if ((From.equals("zh") | From.equals("en")) & (To.equals("zh") | To.equals("en"))) {
            layout.setVisibility(View.VISIBLE);
        } else {
            layout.setVisibility(View.GONE);
        }
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is closed before the word-learning screen starts, and the typed text,
                // even if empty, is passed as "content" with input 2.
                inputDialog.dismiss();
                startActivity(new Intent(MainActivity.this, WordLearningActivity.class).putExtra("content", editText.getText().toString()).putExtra("input", 2));
            }
        });
        v.findViewById(R.id.input_tran_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String inputContent = editText.getText().toString();
                // Empty text returns before the dismiss call below, so the dialog stays open for
                // another try.
                if (TextUtils.isEmpty(inputContent)) {
                    ToastUtils.showLong("请先输入要翻译的内容");
                    return;
                } else {
                    // Without VIPSTATUS, nothing is translated or added. The typed text is dropped
                    // when the dialog closes and the VIP screen opens.
                    if (VIPSTATUS) {
                        temporarystorage = editText.getText().toString();
                        RealTimeBean realTimeBean = null;
                        if (intputType == 1) {
                            if (!temporarystorage.isEmpty()) {
                                INPUT = 1;
                                viewModel.getTextTranslate(FromText, ToText, inputContent);
                                // "&&&&&" marks a row still waiting for its translation. INPUT
                                // records which side the text was typed on, 1 for the source side
                                // and 2 for the target side.
                                realTimeBean = new RealTimeBean("", "&&&&&", true, INPUT, "", "", "", "", "");
                            }
                        } else {
                            if (!temporarystorage.isEmpty()) {
                                INPUT = 2;
                                realTimeBean = new RealTimeBean("", "&&&&&", true, INPUT, "", "", "", "", "");
                                viewModel.getTextTranslate(ToText, FromText, inputContent);
                            }
                        }
                        inputAdapter.addData(realTimeBean);
                        binding.recyclerView.scrollToPosition(speechToTextAdapter.getItemCount() - 1);
                        binding.recyclerView.setItemViewCacheSize(speechToTextAdapter.typeList.size());
                    } else {
                        ToastUtils.showLong("您的使用受限制，解锁获取无限权限!");
                        startActivity(new Intent(MainActivity.this, VipActivity.class));
                    }
                }

                // This is reached on both the VIP and non-VIP paths, but never on empty input.
                inputDialog.dismiss();
            }
        });
        // The dialog sits at the bottom, spans the full display width and takes 40% of its height.
        // For example, a 2400 px tall display gives (int)(2400 * 0.4) = 960 px.
        Window dialogWindow = inputDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.main_menu_animStyle);
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = inputDialog.getWindow().getAttributes();
        p.height = (int) (d.getHeight() * 0.4);
        p.width = (int) (d.getWidth());
        inputDialog.getWindow().setAttributes(p);
        inputDialog.show();
    }

    /**
     * Highlights tab 1, sets CUTTINGMETHOD to 0 and asks for camera permission. The first callback
     * puts the realtime tab back. The second sets selectRealtimeAfterPhoto and opens the camera
     * screen.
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
     * This may run from a permission callback, so a missing adapter or layout manager makes it a
     * no-op. Otherwise it selects tab 0 and switches to realtime conversation through gofun(1).
     */
    private void restoreRealtimeTab(LinearLayoutManager mainfunLinmana) {
        if (mainfunAdapter == null || mainfunLinmana == null) return;
        mainfunAdapter.setItemPosition(0);
        mainfunLinmana.scrollToPositionWithOffset(0, 0);
        gofun(1, mainfunLinmana);
    }

    /**
     * Switches to input translation (type 3). Playback is released and the realtime fragment is
     * paused first, just as gofun does for any non-realtime mode.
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
        viewModel.getTranslateLang();
        // Saved "input1"/"input2" codes replace FromText/ToText only when non-empty. Otherwise the
        // previous values, initially "zh-Hans" and "en", are kept.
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
        // With no saved names, the labels fall back to Chinese and English. The tip labels are
        // never reset here, so earlier tip text stays on screen.
        if (SPUtils.getInstance().getString("inputname1").isEmpty()) {
            binding.switchLanguage1.setText("中文");
            binding.inputLanguageText1.setText("中文");
        }
        if (SPUtils.getInstance().getString("inputname2").isEmpty()) {
            binding.switchLanguage2.setText("英文");
            binding.inputLanguageText2.setText("English");
        }
        // The adapter is attached before its count is checked, so an empty list shows the prompt
        // instead of a blank list.
        binding.recyclerView.setAdapter(inputAdapter);
        if (inputAdapter.getItemCount() == 0) {
            binding.recyclerView.setVisibility(View.GONE);
            binding.noDataPromptLayout.setVisibility(View.VISIBLE);
            binding.noDataPrompt.setText("点击下方开始输入");
            String l = CacheStoreKt.getAppInfo().getDataDictionary().getSrfy();
            // The dictionary text separates lines with ";". For example, "a;b" is shown as "a" and
            // "b" on two lines.
            binding.noDataPrompt1.setText(l.replace(";", "\n"));
        } else {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.noDataPromptLayout.setVisibility(View.GONE);
        }
        binding.switchLanguage2.setVisibility(View.VISIBLE);
        binding.qiehuanIconImage.setVisibility(View.VISIBLE);
        binding.speechSoundsLayout.setVisibility(View.GONE);
        binding.inputEditLayout.setVisibility(View.VISIBLE);
        binding.speechZhuanTextLayout.setVisibility(View.GONE);
    }

    /**
     * Selects a mode by fun code: 0 simultaneous interpretation, 1 realtime conversation, 2 photo,
     * 3 video web, 4 recording to text, 5 word learning. Any other code only runs the shared
     * teardown and container toggle.
     */
    private void gofun(int fun, LinearLayoutManager mainfunLinmana) {
        // Photo mode returns before any teardown, so current playback and the realtime fragment
        // keep running until the permission result.
        if (fun == 2) {
            openPhotoTranslation(mainfunLinmana);
            return;
        }

        // Only recording to text keeps MediaManager alive. Case 5 releases it before delegating to
        // case 4.
        if (fun != 4) {
            MediaManager.release();
        }

        // Every mode except realtime conversation pauses the fragment, including 3 and 5, which
        // leave this screen.
        if (fun != 1) {
            realTimeFragment.pause();
        }


        binding.flRealTime.setVisibility((fun == 1) ? View.VISIBLE : View.GONE);
        binding.rlOther.setVisibility((fun != 1) ? View.VISIBLE : View.GONE);
        switch (fun) {

            case 0: {
                viewModel.save("点击同声传译");
                type = 0;
                adapter.setType(0);
                binding.switchLanguage1.setMaxEms(8);
                // Interpretation uses the "speech01"/"speech02" keys, separate from realtime's
                // "speech1"/"speech2". Unlike case 1, an empty value keeps the current code
                // instead of resetting it to the default.
                if (!SPUtils.getInstance().getString("speech01").isEmpty()) {
                    fromLanguage = SPUtils.getInstance().getString("speech01");
                }
                if (!SPUtils.getInstance().getString("speech02").isEmpty()) {
                    toLanguage = SPUtils.getInstance().getString("speech02");
                }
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
                binding.recyclerView.setAdapter(adapter);
                if (interpretList.size() == 0) {
                    binding.recyclerView.setVisibility(View.GONE);
                    binding.noDataPromptLayout.setVisibility(View.VISIBLE);
                    binding.noDataPrompt.setText("点击下方按钮开始倾听");
                    String l = CacheStoreKt.getAppInfo().getDataDictionary().getTscy();
                    binding.noDataPrompt1.setText(l.replace(";", "\n"));
                } else {
                    binding.recyclerView.setVisibility(View.VISIBLE);
                    binding.noDataPromptLayout.setVisibility(View.GONE);
                }
                // The list is bound after the empty check. interpretList is tested directly
                // because it is the data about to be given to the shared adapter.
                adapter.setData(interpretList);
                binding.qiehuanIconImage.setVisibility(View.VISIBLE);
                binding.switchLanguage2.setVisibility(View.VISIBLE);
                binding.speechZhuanTextLayout.setVisibility(View.GONE);
                binding.speechSoundsLayout.setVisibility(View.VISIBLE);
                binding.inputEditLayout.setVisibility(View.GONE);
                binding.voiceInputButtonLayoiut2.setVisibility(View.GONE);
                break;
            }

            // 实时对话
            case 1: {
                viewModel.save("实时对话");
                type = 1;
                adapter.setType(1);
                binding.switchLanguage1.setMaxEms(8);

                // Realtime always sets both codes, falling back to "zh-CN" and "en-US". Values
                // left over from interpretation can therefore never carry over.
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
                binding.recyclerView.setAdapter(adapter);
                if (realtimeList.size() == 0) {
                    binding.recyclerView.setVisibility(View.GONE);
                    binding.noDataPromptLayout.setVisibility(View.VISIBLE);
                    binding.noDataPrompt.setText("点击下方开始讲话");
                    String l = CacheStoreKt.getAppInfo().getDataDictionary().getSsfy();
                    binding.noDataPrompt1.setText(l.replace(";", "\n"));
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
                // The second voice button appears only in realtime conversation. Cases 0 and 4
                // hide it or its parent layout.
                binding.voiceInputButtonLayoiut2.setVisibility(View.VISIBLE);
                break;
            }
            case 3: {
                viewModel.save("视频翻译");
                // Video mode highlights tab 2 and then leaves this screen. type and the visible
                // layouts stay as the previous mode set them, apart from the container toggle
                // above.
                mainfunAdapter.setItemPosition(2);
                mainfunLinmana.scrollToPositionWithOffset(2, 4);
                selectRealtimeAfterVideoWeb = true;
                VideoTranslationWebActivity.start(MainActivity.this);
                break;
            }
            case 4:
                viewModel.getUsageTimes("voiceDiscern");
                viewModel.save("录音转文字");
                type = 4;
                mainfunLinmana.scrollToPositionWithOffset(4, 0);
                // A wider label (15 ems) fits the single language name of this mode, because the
                // second language switch is hidden below.
                binding.switchLanguage1.setMaxEms(15);
                binding.recyclerView.setAdapter(speechToTextAdapter);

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
                // The button prefers "speechtotextTarget", then the "speechtotext" name, then
                // "中文".
                if (SPUtils.getInstance().getString("speechtotextTarget").isEmpty()) {
                    if (!SPUtils.getInstance().getString("speechtotext").isEmpty()) {
                        binding.speechZhuanTextButton.setText(SPUtils.getInstance().getString("speechtotext"));
                    } else {
                        binding.speechZhuanTextButton.setText("中文");
                    }
                } else {
                    binding.speechZhuanTextButton.setText(SPUtils.getInstance().getString("speechtotextTarget"));
                }
                if (speechToTextAdapter.getItemCount() != 0) {
                    binding.recyclerView.setVisibility(View.VISIBLE);
                    binding.noDataPromptLayout.setVisibility(View.GONE);
                } else {
                    binding.recyclerView.setVisibility(View.GONE);
                    binding.noDataPromptLayout.setVisibility(View.VISIBLE);
                }
                // Only the empty case sets the prompt text, taken from the dictionary with ";"
                // turned into line breaks.
                if (speechToTextAdapter.getItemCount() == 0) {
                    binding.recyclerView.setVisibility(View.GONE);
                    binding.noDataPromptLayout.setVisibility(View.VISIBLE);
                    binding.noDataPrompt.setText("点击下方开始讲话");
                    String l = CacheStoreKt.getAppInfo().getDataDictionary().getLyzwz();
                    binding.noDataPrompt1.setText(l.replace(";", "\n"));
                }
                binding.speechSoundsLayout.setVisibility(View.GONE);
                binding.inputEditLayout.setVisibility(View.GONE);
                binding.switchLanguage2.setVisibility(View.GONE);
                binding.qiehuanIconImage.setVisibility(View.GONE);
                binding.speechZhuanTextLayout.setVisibility(View.VISIBLE);
                break;
            // Word learning sets CUTTINGMETHOD to 1 (photo uses 0) and highlights tab 4. gofun(4)
            // then lays out recording to text behind the launched screen, so that mode is showing
            // on return. The word-learning screen starts with no extras.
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

}
