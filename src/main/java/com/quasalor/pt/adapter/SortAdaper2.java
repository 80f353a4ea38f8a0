/*
 * Lists SupprotLanguageBean.CommBean names with a letter header on the first row of each run of
 * equal getAlpha keys. Clicks on sele_lang_layout are registered as child clicks.
 */
package com.quasalor.pt.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quasalor.pt.R;
import com.quasalor.pt.bean.SupprotLanguageBean;
import com.quasalor.pt.utils.PinYinStringHelper;

import java.util.List;

public class SortAdaper2 extends BaseQuickAdapter<SupprotLanguageBean.CommBean, BaseViewHolder> {

    /**
     * Header decisions index this list, which is the one passed to the constructor, not the list
     * returned by getData().
     */
    List<SupprotLanguageBean.CommBean> mData;
    List<SupprotLanguageBean.HotsBean> mData2;


    public SortAdaper2(int layoutResId, List<SupprotLanguageBean.CommBean> data, List<SupprotLanguageBean.HotsBean> data2) {
        super(layoutResId, data);
        this.mData = data;
        this.mData2=data2;
        // Registers the view ID so clicks on it reach the library's child-click listener.
        addChildClickViewIds(R.id.sele_lang_layout);
    }


    @Override
    protected void convert(BaseViewHolder helper, SupprotLanguageBean.CommBean item) {
        // The first row always shows its header; later rows hide it when their key equals the
        // previous row's key.
        if(helper.getLayoutPosition()==0){
            helper.getView(R.id.tv_key).setVisibility(View.VISIBLE);
        }else {
            if(PinYinStringHelper.getAlpha(mData.get(helper.getLayoutPosition()).getName()).equals(PinYinStringHelper.getAlpha(mData.get(helper.getLayoutPosition()-1).getName()))){
                helper.getView(R.id.tv_key).setVisibility(View.GONE);
            }else {
                helper.getView(R.id.tv_key).setVisibility(View.VISIBLE);
            }
        }

        // Sets the key on every bind so a recycled holder shows the right letter when its header
        // is visible.
        helper.setText(R.id.tv_key, PinYinStringHelper.getAlpha(mData.get(helper.getLayoutPosition()).getName()));
        helper.setText(R.id.tv_name, item.getName());



    }
}
