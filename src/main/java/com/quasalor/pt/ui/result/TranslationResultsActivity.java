/*
 * Shows the result of a photo translation: the photo, the joined translated text, three quick
 * language buttons and a full language sheet for translating the same recognized text again.
 * initData reads the result bean from the intent, sorts its language groups and files them into
 * the Chinese, English, Japanese and current-target lists before initView binds the screen.
 * Picking a target from a dropdown or from the sheet stores its native name in trantempName and
 * asks the view model for a new translation. The two observers in initViewObservable then relabel
 * the first button and replace the shown text. A history list shared through preferences under
 * "jilu" gets one entry per result in onResume and is written back on stop and on back.
 */
package com.quasalor.pt.ui.result;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.lzj.sidebar.SideBarLayout;
import com.quasalor.pt.R;
import com.quasalor.pt.adapter.ExpandableListAdapter;
import com.quasalor.pt.adapter.LanguageShowDownAdapter;
import com.quasalor.pt.bean.LiteralTranslationBean;
import com.quasalor.pt.bean.PictureTranslationBean;
import com.quasalor.pt.bean.SubsetBean;
import com.quasalor.pt.bean.TextTranslate;
import com.quasalor.pt.databinding.ActivityTranslationResultsBinding;
import com.quasalor.pt.utils.DialogUtils;
import com.quasalor.pt.utils.LocalShareUtil;
import com.quasalor.pt.utils.PinYinStringHelper;
import com.quasalor.pt.utils.ResultComparator;
import com.wzq.mvvmsmart.base.BaseActivityMVVM;
import com.wzq.mvvmsmart.utils.SPUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class TranslationResultsActivity extends BaseActivityMVVM<ActivityTranslationResultsBinding, TranslationResultsViewModel> {
    /**
     * Joined translation text now on screen; sharing, copying and the history record use it, and
     * each re-translation reply replaces it.
     */
    public String content;
    private PictureTranslationBean data;
    private PopupWindow mPopWindow;
    /**
     * Language groups of the result, sorted in initData; the sheet's adapter, its side bar and its
     * click handlers all index this same list, so their positions agree.
     */
    private List<PictureTranslationBean.ListLangBean> list;
    private String tolang;
    /**
     * Source and target language codes of the result; the target decides which quick button starts
     * checked.
     */
    private String from;
    private String to;
    private String photopath;
    /**
     * Last argument of every re-translation request; it starts as the result's key and is replaced
     * by the key of each text-translation reply, while the other reply type leaves it unchanged.
     */
    private String key;
    /**
     * Set on the first onResume so later resumes add no second history entry.
     */
    private boolean recorded;
    /**
     * The pending copy-prompt timer and its dialog are kept so a new copy, or destruction, can
     * cancel the dismissal and close a prompt still on screen.
     */
    private Timer copyTimer;
    private Dialog copyPromptDialog;
    /**
     * History shared with other screens; it is replaced by the saved list when one parses, and
     * otherwise starts empty.
     */
    List<SubsetBean> listRecord = new ArrayList<>();
    List<SubsetBean> subList;

    @Override
    public void initData() {
        super.initData();
        viewModel.save("拍照翻译结果页");
        // A null parse result keeps the empty listRecord, so onResume can always append to it.
        subList = (List<SubsetBean>) GsonUtils.fromJson(SPUtils.getInstance().getString("jilu"), new TypeToken<List<SubsetBean>>() {
        }.getType());
        if (subList != null) {
            listRecord = subList;
        }

        photopath = getIntent().getStringExtra("image");
        // The result bean is required: every step below reads it without a null check.
        data = (PictureTranslationBean) getIntent().getSerializableExtra("data");
        // Preferred target saved under "picturetranlangtwo"; the generic branch below fills temp
        // only when it equals the result's target.
        tolang = SPUtils.getInstance().getString("picturetranlangtwo");
        list = data.getListLang();
        // Sorting in place fixes the group order that the sheet's positions refer to.
        Collections.sort(list, new ResultComparator());

        key = data.getKey();
        from = data.getFrom();
        to = data.getTo();
        binding.resultTitle.setText(data.getKey());

        // Each group is filed by its fixed display name, and with several matches the last one
        // wins. For example, with to and tolang both "fr", a group whose first target has to "fr"
        // becomes temp, and its name becomes the first button's label.
        for (PictureTranslationBean.ListLangBean bean : list) {
            if (bean.getName().equals("简体中文 - 简体中文")) {
                zh = bean.getList();
            } else if (bean.getName().equals("英语 - English")) {
                yingyu = bean.getList();
            } else if (bean.getName().equals("日语 - 日本語")) {
                riyu = bean.getList();
            } else {
                // The entry whose targets are the language translated into.
                if (tolang.equals(to) && !bean.getList().isEmpty() && to.equals(bean.getList().get(0).getTo())) {
                    temp = bean.getList();
                    tempName = bean.getName();
                }
            }
        }

        // initView must run after the loop because its fallback branch reads tempName; a language
        // with no entry in the list shows its code.
        if (tempName == null) tempName = to;
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // One record per result: coming back to this screen (after sharing) adds none.
        if (recorded) return;
        recorded = true;
        SubsetBean subsetBean = new SubsetBean();
        // Recognized words are joined with no separator, e.g. ["Hello", " world"] gives "Hello
        // world".
        String text = "";
        for (String text1 : data.getWords()) {
            text = text + text1;
        }
        subsetBean.setOriginaltext(text);
        subsetBean.setTranslation(content);
        subsetBean.setOriginallang(from);
        subsetBean.setTranslationlang(to);
        subsetBean.setType("拍照翻译");
        subsetBean.setTime(System.currentTimeMillis() + "");

        // When the history holds exactly 50 entries, the oldest at index 0 goes before the new one
        // is appended; a list of any other size simply grows by one.
        if (listRecord.size() == 50) {
            listRecord.remove(0);
            listRecord.add(subsetBean);
        } else {
            listRecord.add(subsetBean);
        }
    }

    private void initView() {
        // Glide loads the photo file named by the "image" extra.
        Glide.with(this).load(photopath).into(binding.resultsImage);
        String content1 = "";
        // Translated lines are joined with no separator into content.
        for (String text : data.getText()) {
            content1 = content1 + text;
        }
        content = content1;
        binding.resultsText.setText(content);

        //点击返回
        binding.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The record added in onResume lives only in memory until it is saved here or in
                // onStop.
                SPUtils.getInstance().put("jilu", GsonUtils.toJson(listRecord));
                finish();
            }
        });

        //更多语言
        binding.moreLanguages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                seletedDialog();
            }
        });

        // The quick button matching the target code is checked and its text whitened; any other
        // target falls to button 1 labelled with tempName. This runs before the listeners are set
        // below, so the initial check opens no dropdown.
        if (to.equals("zh-Hans")) {
            binding.radioButton2.setChecked(false);
            binding.radioButton1.setChecked(true);
            binding.radioButton3.setChecked(false);
            binding.radioButton1.setTextColor(getColor(R.color.white));
            binding.radioButton3.setTextColor(getColor(R.color.black));
            binding.radioButton2.setTextColor(getColor(R.color.black));
        } else if (to.equals("en")) {
            binding.radioButton2.setChecked(true);
            binding.radioButton1.setChecked(false);
            binding.radioButton3.setChecked(false);
            binding.radioButton2.setTextColor(getColor(R.color.white));
            binding.radioButton1.setTextColor(getColor(R.color.black));
            binding.radioButton3.setTextColor(getColor(R.color.black));
        } else if (to.equals("ja")) {
            binding.radioButton2.setChecked(false);
            binding.radioButton1.setChecked(false);
            binding.radioButton3.setChecked(true);
            binding.radioButton3.setTextColor(getColor(R.color.white));
            binding.radioButton1.setTextColor(getColor(R.color.black));
            binding.radioButton2.setTextColor(getColor(R.color.black));
        } else {
            binding.radioButton1.setChecked(true);
            // A label of four or more characters removes buttons 2 and 3 with GONE, freeing their
            // space; shorter labels keep all three buttons.
            if (tempName.length() >= 4) {
                binding.radioButton1.setText(tempName);
                binding.radioButton2.setVisibility(View.GONE);
                binding.radioButton3.setVisibility(View.GONE);
            } else {
                binding.radioButton1.setText(tempName);
            }

        }

        // Checking a button by touch opens its dropdown here; its click listener then finds the
        // popup showing and does nothing, so one tap opens one popup. Tapping a button that is
        // already checked fires only the click listener.
        binding.radioButton1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    binding.radioButton1.setTextColor(getColor(R.color.white));
                    binding.radioButton3.setTextColor(getColor(R.color.black));
                    binding.radioButton2.setTextColor(getColor(R.color.black));
                    // Button 1 lists the Chinese targets only while it is labelled "中文"; any other
                    // label means it stands for the picked group, so temp is listed.
                    String text = binding.radioButton1.getText().equals("中文") ? "简体中文 - 简体中文" : "";
                    if (text.equals("简体中文 - 简体中文")) {
                        showenDialog(binding.radioButton1, zh);
                    } else {
                        showenDialog(binding.radioButton1, temp);
                    }
                }
            }
        });

        binding.radioButton2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    binding.radioButton2.setTextColor(getColor(R.color.white));
                    binding.radioButton1.setTextColor(getColor(R.color.black));
                    binding.radioButton3.setTextColor(getColor(R.color.black));
                    // A hidden button (GONE or INVISIBLE) can still be checked from the sheet;
                    // this test stops that from opening a dropdown.
                    if (binding.radioButton2.getVisibility() == View.VISIBLE) {
                        showenDialog(binding.radioButton2, yingyu);
                    }
                }
            }
        });

        binding.radioButton3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    binding.radioButton3.setTextColor(getColor(R.color.white));
                    binding.radioButton1.setTextColor(getColor(R.color.black));
                    binding.radioButton2.setTextColor(getColor(R.color.black));
                    if (binding.radioButton3.getVisibility() == View.VISIBLE) {
                        showenDialog(binding.radioButton3, riyu);
                    }
                }
            }
        });

        binding.radioButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The guard skips the click when the change listener has just opened a popup for
                // the same tap.
                if (mPopWindow == null || !mPopWindow.isShowing()) {
                    String text = binding.radioButton1.getText().equals("中文") ? "简体中文 - 简体中文" : "";
                    if (text.equals("简体中文 - 简体中文")) {
                        Log.e("zsy", "111111111111111111111111111");
                        showenDialog(binding.radioButton1, zh);
                    } else {
                        showenDialog(binding.radioButton1, temp);
                    }
                }
            }
        });

        binding.radioButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPopWindow == null || !mPopWindow.isShowing()) {
                    showenDialog(binding.radioButton2, yingyu);
                }
            }
        });

        binding.radioButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPopWindow == null || !mPopWindow.isShowing()) {
                    Log.e("zsy", "" + riyu.size());
                    showenDialog(binding.radioButton3, riyu);
                }
            }
        });

        binding.shear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares the text now on screen, so after a re-translation the new text is shared.
                LocalShareUtil.shareText(TranslationResultsActivity.this, content, "");
            }
        });

        binding.copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Puts the current text on the clipboard, then shows the short prompt from
                // copydialog.
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("Label", content);
                cm.setPrimaryClip(mClipData);
                copydialog();
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Saves the history whenever the screen stops, including when it leaves for the share
        // sheet.
        SPUtils.getInstance().put("jilu", GsonUtils.toJson(listRecord));
    }

    /**
     * Target lists for button 2, button 3 and Chinese; each stays empty when initData finds no
     * matching group, and its dropdown then shows no rows.
     */
    private List<PictureTranslationBean.ListLangBean.ListBean> yingyu = new ArrayList<>();
    private List<PictureTranslationBean.ListLangBean.ListBean> riyu = new ArrayList<>();
    private List<PictureTranslationBean.ListLangBean.ListBean> zh = new ArrayList<>();
    /**
     * Targets of the group button 1 stands for; picking in the sheet replaces it with that group's
     * targets.
     */
    private List<PictureTranslationBean.ListLangBean.ListBean> temp = new ArrayList<>();

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Reply to a type 1 (text) translation request.
        viewModel.textTranslate.observe(this, new Observer<TextTranslate>() {
            @Override
            public void onChanged(TextTranslate textTranslate) {
                // Closes the loading dialog shown when the request started.
                DialogUtils.dismissDialog();
                // Any picked name other than the three fixed ones relabels button 1 and checks it;
                // if it was not checked yet, its change listener runs and opens the temp dropdown.
                if (!trantempName.equals("简体中文 - 简体中文") && !trantempName.equals("英语 - English") && !trantempName.equals("日语 - 日本語")) {
                    Log.e("zsy", "===============" + tempName);
                    binding.radioButton1.setText(trantempName);
                    // Unlike initView this uses INVISIBLE, so the hidden buttons keep their space
                    // in the row.
                    if (binding.radioButton1.getText().length() >= 4) {
                        binding.radioButton2.setVisibility(View.INVISIBLE);
                        binding.radioButton3.setVisibility(View.INVISIBLE);
                    } else {
                        binding.radioButton2.setVisibility(View.VISIBLE);
                        binding.radioButton3.setVisibility(View.VISIBLE);
                    }
                    binding.radioButton1.setTextColor(getColor(R.color.white));
                    binding.radioButton3.setTextColor(getColor(R.color.black));
                    binding.radioButton2.setTextColor(getColor(R.color.black));
                    binding.radioButton1.setChecked(true);
                } else {
                    // "中文" has two characters, so this path always shows buttons 2 and 3 again.
                    binding.radioButton1.setText("中文");
                    if (binding.radioButton1.getText().length() >= 4) {
                        binding.radioButton2.setVisibility(View.INVISIBLE);
                        binding.radioButton3.setVisibility(View.INVISIBLE);
                    } else {
                        binding.radioButton2.setVisibility(View.VISIBLE);
                        binding.radioButton3.setVisibility(View.VISIBLE);
                    }
                }
                String content1 = "";
                for (String conten : textTranslate.getText()) {
                    content1 = content1 + conten;
                }
                content = content1;
                // The reply's key is used by the next request made from this screen.
                key = textTranslate.getKey();
                binding.resultsText.setText(content);
            }
        });

        // Reply to the other request type (getZY); it relabels button 1 without checking it and
        // leaves key unchanged.
        viewModel.literalTranslationBeanMutableLiveData.observe(this, new Observer<LiteralTranslationBean>() {
            @Override
            public void onChanged(LiteralTranslationBean literalTranslationBean) {
                Log.e("zsy", "data=" + literalTranslationBean.toString());
                binding.radioButton1.setText(trantempName);
                if (binding.radioButton1.getText().length() >= 4) {
                    binding.radioButton2.setVisibility(View.INVISIBLE);
                    binding.radioButton3.setVisibility(View.INVISIBLE);
                } else {
                    binding.radioButton2.setVisibility(View.VISIBLE);
                    binding.radioButton3.setVisibility(View.VISIBLE);
                }
                DialogUtils.dismissDialog();
                // This local shadows the field, which is assigned below through the outer
                // instance.
                String content = "";
                for (String s : literalTranslationBean.getText()) {
                    content = content + s;
                }
                TranslationResultsActivity.this.content = content;
                binding.resultsText.setText(content);
            }
        });

    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_translation_results;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    /**
     * Builds a new dropdown of the given targets under a button; each call replaces mPopWindow,
     * which the click guards test.
     */
    public void showenDialog(RadioButton radioButton, List<PictureTranslationBean.ListLangBean.ListBean> list) {
        Log.e("zsy", "list=" + list.size());
        int screenHeight = getWindowManager().getDefaultDisplay().getHeight() / 2;
        RecyclerView listView;

        // Inflating with a new LinearLayout as root attaches the layout to that wrapper and
        // returns the wrapper, so the layout's own parameters apply inside the popup.
        View view = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.show_down_words_dialog, new LinearLayout(this));
        listView = view.findViewById(R.id.show_down_dialog);
        listView.setLayoutManager(new LinearLayoutManager(this));
        LanguageShowDownAdapter languageShowDownAdapter = new LanguageShowDownAdapter(TranslationResultsActivity.this, list);
        listView.setAdapter(languageShowDownAdapter);
        // A focusable popup, so it takes key events, such as back, while open.
        mPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        languageShowDownAdapter.setOnChildClickListener(new LanguageShowDownAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(RecyclerView parent, View v, int position, PictureTranslationBean.ListLangBean.ListBean s) {
                Log.e("zsy", s.getToNativeName());
                mPopWindow.dismiss();
                trantempName = s.getToNativeName();
                DialogUtils.showdialog(TranslationResultsActivity.this);
                if (s.getType() == 1) {
                    viewModel.getTextTranslate(from, s.getTo(), key);
                } else {
                    viewModel.getZY(from, s.getFrom(), s.getTo(), key);
                }

            }
        });

        //调整尺寸
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setContentView(view);

        // Shows the list anchored just below the tapped button.
        mPopWindow.showAsDropDown(radioButton);

    }

    /**
     * Name of the group button 1 stands for; initData gives it the target code when no group
     * matched.
     */
    private String tempName;
    /**
     * Starts empty so the equality checks in the observers work before any pick.
     */
    private String trantempName = "";

    /**
     * Opens a bottom sheet of every language group, with a letter side bar; a pick starts the same
     * requests as a dropdown row.
     */
    public void seletedDialog() {
        Dialog selectDialog = new Dialog(this, R.style.DialogTheme);
        View selectDialogView = View.inflate(this, R.layout.seleted_language_lang_dialog, null);

        selectDialog.setContentView(selectDialogView);
        ExpandableListView listView1 = selectDialogView.findViewById(R.id.selection_translation_results_recycler_1);
        ExpandableListAdapter adapter = new ExpandableListAdapter(this, list);
        listView1.setAdapter(adapter);

        SideBarLayout sideBarLayout = selectDialogView.findViewById(R.id.sidebar);
        sideBarLayout.onSideBarScrollEndHideText();
        sideBarLayout.setSideBarLayout(new SideBarLayout.OnSideBarLayoutListener() {
            @Override
            public void onSideBarScrollUpdateItem(String word) {
                // Scrolls to the first group whose name's pinyin initial equals the letter; with
                // no match the list stays where it is.
                for (int i = 0; i < list.size(); i++) {
                    if (PinYinStringHelper.getAlpha(list.get(i).getName()).equals(word)) {
                        listView1.smoothScrollToPositionFromTop(i, 0);
                        break;
                    }
                }
            }
        });

        listView1.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int groupPosition, long l) {
                // A group with a single target is picked at once, and returning true consumes the
                // click so it doesn't expand. A group with more targets returns false, so the list
                // expands to show its children.
                if (list.get(groupPosition).getList().size() == 1) {
                    temp = list.get(groupPosition).getList();
                    tempName = list.get(groupPosition).getName();
                    trantempName = list.get(groupPosition).getList().get(0).getToNativeName();
                    // Checking button 3 or 2 for a Japanese or English pick recolors it through
                    // its listener, which also opens its dropdown while that button is visible.
                    if (trantempName.equals("日语 - 日本語")) {
                        binding.radioButton3.setChecked(true);
                    } else if (trantempName.equals("英语 - English")) {
                        binding.radioButton2.setChecked(true);
                    }
                    DialogUtils.showdialog(TranslationResultsActivity.this);
                    // The request follows the target's type, as in the child path below.
                    if (list.get(groupPosition).getList().get(0).getType() == 1) {
                        viewModel.getTextTranslate(from, list.get(groupPosition).getList().get(0).getTo(), key);
                    } else {
                        viewModel.getZY(from, list.get(groupPosition).getList().get(0).getFrom(), list.get(groupPosition).getList().get(0).getTo(), key);
                    }
                    selectDialog.dismiss();
                    return true;
                }
                return false;
            }
        });

        listView1.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long l) {
                // temp takes the whole group, so button 1's dropdown then offers the chosen
                // target's siblings.
                temp = list.get(groupPosition).getList();
                tempName = list.get(groupPosition).getName();
                selectDialog.dismiss();
                trantempName = list.get(groupPosition).getList().get(childPosition).getToNativeName();
                if (trantempName.equals("日语 - 日本語")) {
                    binding.radioButton3.setChecked(true);
                } else if (trantempName.equals("英语 - English")) {
                    binding.radioButton2.setChecked(true);
                }
                DialogUtils.showdialog(TranslationResultsActivity.this);
                if (list.get(groupPosition).getList().get(childPosition).getType() == 1) {
                    viewModel.getTextTranslate(from, list.get(groupPosition).getList().get(childPosition).getTo(), key);
                } else {
                    viewModel.getZY(from, list.get(groupPosition).getList().get(childPosition).getFrom(), list.get(groupPosition).getList().get(childPosition).getTo(), key);
                }
                // The click is not consumed, though the sheet is already dismissed above.
                return false;
            }
        });

        // Placed at the bottom, half the screen high and full width, sized after setContentView so
        // these parameters apply to the shown window.
        Window dialogWindow = selectDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.main_menu_animStyle); //添加动画
        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高度
        WindowManager.LayoutParams p = selectDialog.getWindow().getAttributes(); // 获取对话框当前的参数值
        p.height = (int) (d.getHeight() * 0.5); // 高度设置为屏幕的0.5
        p.width = d.getWidth(); // 宽度设置为屏幕的宽度
        selectDialog.getWindow().setAttributes(p);
        selectDialog.show();

    }

    /**
     * Shows a full-width prompt at the top that closes itself after two seconds.
     */
    public void copydialog() {
        Dialog selectDialog = new Dialog(this, R.style.DialogTheme);
        View selectDialogView = View.inflate(this, R.layout.copy_prompt_window, null);
        selectDialog.setContentView(selectDialogView);
        // The earlier timer is cancelled and its prompt closed, so repeated copies leave one
        // prompt on screen.
        if (copyTimer != null) {
            copyTimer.cancel();
        }
        if (copyPromptDialog != null && copyPromptDialog.isShowing()) {
            copyPromptDialog.dismiss();
        }
        copyPromptDialog = selectDialog;
        Window dialogWindow = selectDialog.getWindow();
        dialogWindow.setGravity(Gravity.TOP);
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        selectDialog.show();

        // The Timer runs the task on its own thread after 2000 ms, then cancels itself so that
        // thread ends.
        Timer t = new Timer();
        copyTimer = t;
        t.schedule(new TimerTask() {
            @Override
            public void run() {
                selectDialog.dismiss();
                t.cancel();
            }
        }, 2000);

    }

    @Override
    protected void onDestroy() {
        // Cancels the pending dismissal and closes the prompt before the activity goes, so no
        // prompt window stays attached to a destroyed activity.
        if (copyTimer != null) {
            copyTimer.cancel();
        }
        if (copyPromptDialog != null && copyPromptDialog.isShowing()) {
            copyPromptDialog.dismiss();
        }
        super.onDestroy();
    }
}
