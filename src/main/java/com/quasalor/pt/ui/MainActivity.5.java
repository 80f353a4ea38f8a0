package com.quasalor.pt.ui;

import android.app.Dialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzj.sidebar.SideBarLayout;
import com.quasalor.pt.R;
import com.quasalor.pt.adapter.InputSortAdapter;
import com.quasalor.pt.adapter.MainAdapter;
import com.quasalor.pt.adapter.NewSortAdapter;
import com.quasalor.pt.adapter.TransverseAdapter;
import com.quasalor.pt.adapter.TransverseAdapter2;
import com.quasalor.pt.bean.SupprotLanguageBean;
import com.quasalor.pt.bean.TranslationListBean;
import com.quasalor.pt.databinding.ActivityMainBinding;
import com.quasalor.pt.ui.main.RealTimeFragment;
import com.quasalor.pt.utils.PinYinStringHelper;
import com.wzq.mvvmsmart.utils.SPUtils;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds the current language choices for text translation (FromText and ToText) and for speech
 * (fromLanguage and toLanguage), plus the lists the picker dialog draws from. Choices are also
 * written to SPUtils so they persist.
 */
public class MainActivity extends AppCompatActivity implements Utils.OnAppStatusChangedListener {

    public ActivityMainBinding binding;

    public String FromText = "zh-Hans";
    public String ToText = "en";
    public String fromLanguage = "zh-CN";
    public String toLanguage = "en-US";
    private String speechTotext = "zh-CN";
    /**
     * These read buffers are static and shared by every instance. A language change on one side
     * resets the matching buffer to an empty string.
     */
    private static String textreadleft = "";
    private static String textreadright = "";
    private static String speechreadLeft = "";
    private static String speechreadright = "";
    private MainAdapter adapter;
    private NewSortAdapter mSortAdaper, mSortAdaper2;
    private RealTimeFragment realTimeFragment;

    private Dialog seletedDialog;


    /**
     * type selects which picker seletedDialog builds; it starts at 1, the speech pair.
     */
    private int type = 1;
    public List<SupprotLanguageBean.CommBean> supprotLanguageBeanList = new ArrayList<>();
    public List<SupprotLanguageBean.CommBean> siLanguageBeanList = new ArrayList<>();
    public List<SupprotLanguageBean.CommBean> supprotLanguageBeanList2 = new ArrayList<>();
    public List<TranslationListBean.CommBean> translationListBeansList = new ArrayList<>();
    public List<SupprotLanguageBean.HotsBean> transverseTemp = new ArrayList<>();
    public List<SupprotLanguageBean.HotsBean> transverseTemp0 = new ArrayList<>();
    public List<TranslationListBean.HotsBean> transverseTemp2 = new ArrayList<>();
    /**
     * Scratch list reused by the picker for types 0 and 1; its contents are replaced on each open.
     */
    public List<SupprotLanguageBean.HotsBean> transverseTempList = new ArrayList<>();

    private InputSortAdapter inputSortAdapter;

    public static boolean HOWTOREADLEFT;
    public static boolean HOWTOREADRIGHT;
    /**
     * -1 means no user scroll is being tracked. Otherwise it holds the last RecyclerView scroll
     * state, and all three scroll listeners share it.
     */
    private int mScrollState = -1;


    /**
     * Builds and shows a full-screen bottom dialog for picking a language for one side. The field
     * type decides which lists and which stored keys are used: 0 and 1 for the speech pair, 3 for
     * the text pair, 4 for speech-to-text. Any other value shows the dialog with no adapters set.
     * LRdirection 1 updates the first (left) side, and any other value updates the second.
     */
    public void seletedDialog(TextView textView, int LRdirection) {
        seletedDialog = new Dialog(MainActivity.this, R.style.DialogTheme);
        View view = View.inflate(MainActivity.this, R.layout.seleted_language_dialog, null);
        seletedDialog.setContentView(view);

        RecyclerView functionrecyclerView = (RecyclerView) view.findViewById(R.id.language_recycler);
        RecyclerView languagerecyclerView = (RecyclerView) view.findViewById(R.id.transverse_recycler);

        LinearLayoutManager LinearLayoutManager = new LinearLayoutManager(this);
        functionrecyclerView.setLayoutManager(LinearLayoutManager);
        view.findViewById(R.id.tvTitle).setOnClickListener(v -> {
            seletedDialog.dismiss();
        });

        // Types 0 and 1 share the same views and handlers but keep separate stored keys. Type 0
        // writes keys ending in 01 and 02, and type 1 writes keys ending in 1 and 2, so each mode
        // remembers its own pair.
        if (type == 0 || type == 1) {
            languagerecyclerView.setLayoutManager(new LinearLayoutManager(this));
            // transverseTempList is cleared and refilled on every open so the adapter always holds
            // a snapshot of the source for the current type. It never accumulates items across
            // openings.
            transverseTempList.clear();

            transverseTempList.addAll(type == 0 ? transverseTemp0 : transverseTemp);

            TransverseAdapter transverseAdapter = new TransverseAdapter(MainActivity.this, transverseTempList);

            languagerecyclerView.setAdapter(transverseAdapter);
            transverseAdapter.setOnChildClickListener(new TransverseAdapter.OnChildClickListener() {
                @Override
                public void onChildClick(RecyclerView parent, View view, int position, SupprotLanguageBean.HotsBean bean) {
                    textView.setText(bean.getName());
                    if (LRdirection == 1) {
                        speechreadright = "";

                        // getTarget and getClickshow are called without a null check here. The
                        // beans must carry empty strings rather than null, and an empty target
                        // falls back to the name.
                        if (bean.getTarget().isEmpty()) {
                            binding.speechText1.setText(bean.getName());
                        } else {
                            binding.speechText1.setText(bean.getTarget());
                        }
                        // The tip view is only overwritten when clickshow is non-empty. An empty
                        // value leaves the tip from the previous selection in place.
                        if (!bean.getClickshow().isEmpty()) {
                            binding.speechTextTips1.setText(bean.getClickshow());
                        }

                        // The new locale and the stored keys are written before the dialog closes
                        // and before resetInit runs. Anything resetInit reads from fromLanguage or
                        // toLanguage therefore already sees the new choice.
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

                    // The dismiss goes through the field, which always points at the dialog most
                    // recently built by this method.
                    seletedDialog.dismiss();
                    realTimeFragment.resetInit();
                }
            });

            // With mSortAdaper unset, only the row of frequent languages is shown. The full list,
            // the sidebar and its scroll syncing are all skipped.
            if (mSortAdaper != null) {
                functionrecyclerView.setAdapter(mSortAdaper);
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
                SideBarLayout sidebarView = view.findViewById(R.id.sidebar);
                sidebarView.onSideBarScrollEndHideText();
                sidebarView.setSideBarLayout(new SideBarLayout.OnSideBarLayoutListener() {
                    @Override
                    public void onSideBarScrollUpdateItem(String word) {
                        // Jumps to the first row whose pinyin initial equals the touched letter;
                        // break keeps it at the first match. If no row matches, the list does not
                        // move.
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
                        // mScrollState starts at -1 and goes back to -1 once a scroll settles at 0
                        // (idle). onScrolled calls that come from layout alone, with no scroll in
                        // progress, therefore leave the sidebar letter unchanged.
                        if (mScrollState != -1) {
                            RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
                            int firstposition = 0;
                            if (lm instanceof LinearLayoutManager) {
                                LinearLayoutManager manager = (LinearLayoutManager) lm;
                                // 获取第一个可见view的位置
                                firstposition = manager.findFirstVisibleItemPosition();
                            }
                            // The list chosen here must be the same one handed to setNewData for
                            // this type, or the sidebar letter comes from a different row than the
                            // one on screen. firstposition stays 0 when the manager is not a
                            // LinearLayoutManager.
                            String currentName = (type == 0 ? siLanguageBeanList : supprotLanguageBeanList).get(firstposition).getName();
                            sidebarView.OnItemScrollUpdateText(PinYinStringHelper.getAlpha(currentName));

                            // 0 is RecyclerView.SCROLL_STATE_IDLE. Resetting here stops later
                            // passive onScrolled calls from updating the letter.
                            if (mScrollState == 0) {
                                mScrollState = -1;
                            }
                        }
                    }
                });
            }


        } else if (type == 3) {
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
                    if (LRdirection == 1) {
                        FromText = (bean.getLanguage());
                        textreadright = "";
                        // Choosing the left text language sets HOWTOREADLEFT and clears
                        // textreadright, while the right side does the mirror image. Both are
                        // statics, so the values outlive this activity instance.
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

                    // Unlike types 0 and 1, picking a text language does not call resetInit.
                    // FromText and ToText plus the stored input keys are the only state that
                    // changes.
                    seletedDialog.dismiss();


                }
            });
            // Type 3 uses inputSortAdapter without a null check, so it must exist before this type
            // is opened. No new data is pushed into it here. Its rows must already match
            // translationListBeansList, because clicks and the sidebar both index into that list.
            functionrecyclerView.setAdapter(inputSortAdapter);
            SideBarLayout sidebarView = view.findViewById(R.id.sidebar);
            sidebarView.onSideBarScrollEndHideText();
            sidebarView.setSideBarLayout(new SideBarLayout.OnSideBarLayoutListener() {
                @Override
                public void onSideBarScrollUpdateItem(String word) {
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

                        if (mScrollState == 0) {
                            mScrollState = -1;
                        }
                    }
                }
            });
            inputSortAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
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
                        // This branch also accepts a null clickshow, and TextUtils.isEmpty already
                        // returns true for null. The other branches call isEmpty directly and need
                        // a non-null value.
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
            languagerecyclerView.setLayoutManager(new LinearLayoutManager(this));
            // Type 4 hands transverseTemp to the adapter directly, with no snapshot copy as in
            // types 0 and 1.
            TransverseAdapter adapter1 = new TransverseAdapter(MainActivity.this, transverseTemp);
            languagerecyclerView.setAdapter(adapter1);
            adapter1.setOnChildClickListener(new TransverseAdapter.OnChildClickListener() {
                @Override
                public void onChildClick(RecyclerView parent, View view, int position, SupprotLanguageBean.HotsBean bean) {
                    binding.speechText1.setText(bean.getName());
                    if (bean.getTarget().isEmpty()) {
                        binding.speechZhuanTextButton.setText(bean.getName());
                    } else {
                        binding.speechZhuanTextButton.setText(bean.getTarget());
                    }
                    // When the bean has no clickshow, the second button is given a fixed hint text
                    // so it never keeps a stale tip.
                    if (!bean.getClickshow().isEmpty()) {
                        binding.speechZhuanTextButton2.setText(bean.getClickshow());
                    } else {
                        binding.speechZhuanTextButton2.setText("(点击开始)");
                    }
                    // speechTotext and the speechtotext* keys are separate from fromLanguage and
                    // toLanguage. Changing the speech-to-text language leaves the speech pair
                    // untouched.
                    speechTotext = bean.getLocale();
                    SPUtils.getInstance().put("speechtotextClickshow", bean.getClickshow());
                    SPUtils.getInstance().put("speechtotextTarget", bean.getTarget());
                    SPUtils.getInstance().put("speechtotext", bean.getName());
                    SPUtils.getInstance().put("speechtext", bean.getLocale());
                    seletedDialog.dismiss();
                }
            });
            // With mSortAdaper2 unset, only the frequent-language row is shown. Clicks on the full
            // list index into supprotLanguageBeanList2, which must match the adapter's data order.
            if (mSortAdaper2 != null) {
                functionrecyclerView.setAdapter(mSortAdaper2);
                mSortAdaper2.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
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

                            if (mScrollState == 0) {
                                mScrollState = -1;
                            }
                        }
                    }
                });
            }


        }
        // The gravity, animation and size must be applied to the window attributes before show()
        // so the first frame already uses them.
        Window dialogWindow = seletedDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.main_menu_animStyle);

        Display d = MainActivity.this.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = seletedDialog.getWindow().getAttributes(); // 获取对话框当前的参数值
        // The dialog takes the full display width and height and is anchored to the bottom. Its
        // content layout decides how much of that area is visibly filled.
        p.height = d.getHeight(); // 高度
        p.width = d.getWidth();
        seletedDialog.getWindow().setAttributes(p);

        seletedDialog.show();

    }

}
