package com.quasalor.pt.ui;

import androidx.appcompat.app.AppCompatActivity;
import com.blankj.utilcode.util.Utils;
import com.quasalor.pt.adapter.InputAdapter;
import com.quasalor.pt.adapter.InputSortAdapter;
import com.quasalor.pt.adapter.MainAdapter;
import com.quasalor.pt.adapter.NewSortAdapter;
import com.quasalor.pt.bean.RealTimeBean;
import com.quasalor.pt.bean.SubsetBean;
import com.quasalor.pt.bean.SupprotLanguageBean;
import com.quasalor.pt.bean.TranslationListBean;
import com.quasalor.pt.databinding.ActivityMainBinding;
import com.quasalor.pt.utils.DialogUtils;
import com.quasalor.pt.utils.InputSortComparator;
import com.quasalor.pt.utils.SortComparator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MainActivity extends AppCompatActivity implements Utils.OnAppStatusChangedListener {

    public ActivityMainBinding binding;
    private MainViewModel viewModel;
    private MainAdapter adapter;

    private InputAdapter inputAdapter;
    private InputSortAdapter inputSortAdapter;

    //列表中子集数据
    List<SubsetBean> listRecord =  new ArrayList<>();
    List<RealTimeBean> inputList =  new ArrayList<>();

    //  记录第一次语言默认
    public String FromText = "zh-Hans";
    public String ToText = "en";


    //语音时临时存储翻译的值
    private String  temporarystorage = null;
    /**
     * 语音时判断 页面上有没有数据
     */
    List<RealTimeBean>  textlist = new ArrayList<>();

    private  int  INPUT = 1;

    public  List<SupprotLanguageBean.CommBean> supprotLanguageBeanList = new ArrayList<>();

    public  List<SupprotLanguageBean.CommBean> siLanguageBeanList = new ArrayList<>();
    public  List<SupprotLanguageBean.CommBean> supprotLanguageBeanList2 = new ArrayList<>();

    public  List<TranslationListBean.CommBean> translationListBeansList = new ArrayList<>();
    private NewSortAdapter mSortAdaper;
    private NewSortAdapter  mSortAdaper2;
    private static String speechreadLeft = "";
    private static String speechreadright = "";
    private static String textreadleft = "";
    private static String  textreadright = "";
    private int  POSITION ;
    /**
     * Static, so the choice is shared by every instance of this activity.
     */
    private static int SPECIFICITEM ;

    /**
     *  热门语言
     */
    public  List<SupprotLanguageBean.HotsBean> transverseTemp = new ArrayList<>();
    public  List<SupprotLanguageBean.HotsBean> transverseTemp0 = new ArrayList<>();
    public  List<TranslationListBean.HotsBean> transverseTemp2 = new ArrayList<>();

    //VIP权限
    public boolean VIPSTATUS;


    private TexttoSpeech  texttoSpeech;
    /**
     * Wires each view-model stream to the lists and adapters. viewModel, adapter, inputAdapter and
     * texttoSpeech must be set before these callbacks run.
     */
    public void initViewObservable() {

        viewModel.languageList.observe(this, supprotLanguageBeans  -> {
            // An empty list from the server keeps the previous list. The new list is sorted in
            // place.
            if (supprotLanguageBeans.getComm().size() != 0){
                supprotLanguageBeanList = supprotLanguageBeans.getComm();
                Collections.sort(supprotLanguageBeanList, new SortComparator());
            }

            if (supprotLanguageBeans.getHots().size() > 0){
                transverseTemp = supprotLanguageBeans.getHots();
            }
        });


        // This also writes transverseTemp, so whichever of the two language lists arrives last
        // sets the hot list.
        viewModel.languageList2.observe(this,supprotLanguageBeans -> {
            if (supprotLanguageBeans.getComm().size() != 0){
                supprotLanguageBeanList2 = supprotLanguageBeans.getComm();
                Collections.sort(supprotLanguageBeanList2, new SortComparator());
            }
            if (supprotLanguageBeans.getHots().size() > 0){
                transverseTemp = supprotLanguageBeans.getHots();
               // The adapter is only rebuilt when hot languages arrive. It may then hold the
               // previous list if this response had none.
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
                mSortAdaper = new NewSortAdapter(siLanguageBeanList);
            }
        });




        // Marks the newest row as failed. Nothing happens when the list is empty.
        viewModel.error.observe(this,s -> {
            if (inputAdapter.typeList.size() != 0){
                inputAdapter.typeList.get(inputAdapter.typeList.size() - 1).setInputText("翻译失败");
                inputAdapter.notifyDataSetChanged();
            }
        });


        // Each result fills in the row that was sent last. INPUT 1 stores it as FromText to ToText
        // with the left reading locale; any other value swaps both languages and uses the right
        // reading locale.
        viewModel.textTranslate.observe(this,textTranslate -> {
            DialogUtils.dismissDialog();

            RealTimeBean  realTimeBean;
            if (INPUT == 1){
                SubsetBean subsetBean = new SubsetBean();
                subsetBean.setOriginaltext(temporarystorage);
                subsetBean.setTranslation(textTranslate.getText().get(0));
                subsetBean.setOriginallang(FromText);
                subsetBean.setTranslationlang(ToText);
                subsetBean.setType("输入翻译");
                subsetBean.setTime(System.currentTimeMillis()+"");

                // The history keeps at most 50 entries: at 50 the oldest is dropped before the new
                // one is added, so the size stays 50.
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


            // The last row is replaced by the finished result rather than kept, so one request
            // leaves exactly one row.
            if (inputAdapter.typeList.size() != 0){
                inputAdapter.typeList.remove(inputAdapter.typeList.size() - 1);
            }

            textlist.add(realTimeBean);

            inputAdapter.addData(realTimeBean);

            binding.recyclerView.scrollToPosition(inputAdapter.getItemCount() - 1);


            // The cache grows with the row count so every row's view stays cached instead of being
            // rebound.
            binding.recyclerView.setItemViewCacheSize(inputAdapter.typeList.size());




            /**
             * 获取  最新一条输入或者 输出的历史记录
             * */

            if (inputList.size() == 50){
                inputList.remove(0);
                inputList.add(inputAdapter.typeList.get(inputAdapter.getItemCount() - 1));
            }else {
                inputList.add(inputAdapter.typeList.get(inputAdapter.getItemCount() - 1));
            }

            binding.recyclerView.scrollToPosition(inputAdapter.getItemCount() - 1);
            // Cleared so the next result cannot reuse the text of this request.
            temporarystorage = null;
        });


        //朗读时候  获取多个语种
        viewModel.texttospeech.observe(this, languageReads  -> {
            // With one locale, speak right away. SPECIFICITEM picks the target: 1 and 2 mark a
            // main list row, 3 and 4 an input row. The locale is also kept for that side, and
            // later input rows are built with it. With two or more locales the user picks one in a
            // dialog; with none nothing happens.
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
            // Only code "-3" clears VIP status. Every other code sets it.
            if (objectResultData.getCode().equals("-3")){
                //没有权限
                VIPSTATUS = false;
            }else {
                //有VIP权限
                VIPSTATUS = true;
            }
        });

    }


}
