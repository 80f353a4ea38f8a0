package com.quasalor.pt.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quasalor.pt.R;
import com.quasalor.pt.bean.TranslationListBean;
import com.quasalor.pt.utils.PinYinStringHelper;

import java.util.List;

public class InputSortAdaper extends BaseQuickAdapter<TranslationListBean.CommBean, BaseViewHolder> {

    /**
     * This is the same list instance passed to the base adapter. It is indexed by layout position,
     * which assumes there are no header rows before the data.
     */
    List<TranslationListBean.CommBean> mData;


    public InputSortAdaper(int layoutResId, List<TranslationListBean.CommBean> data) {
        super(layoutResId, data);
        this.mData = data;
    }


    @Override
    protected void convert(BaseViewHolder helper, TranslationListBean.CommBean item) {
        // The letter header tv_key shows on the first row and wherever the initial differs from
        // the previous row's. The list must be sorted by that initial; for names starting A, A, B,
        // headers appear on rows 0 and 2.
        if(helper.getLayoutPosition()==0){
            helper.getView(R.id.tv_key).setVisibility(View.VISIBLE);
        }else {
            if(PinYinStringHelper.getAlpha(mData.get(helper.getLayoutPosition()).getName()).equals(PinYinStringHelper.getAlpha(mData.get(helper.getLayoutPosition()-1).getName()))){
                helper.getView(R.id.tv_key).setVisibility(View.GONE);
            }else {
                helper.getView(R.id.tv_key).setVisibility(View.VISIBLE);
            }
        }

        helper.setText(R.id.tv_key, PinYinStringHelper.getAlpha(mData.get(helper.getLayoutPosition()).getName()));
        helper.setText(R.id.tv_name, item.getName());
        helper.addOnClickListener(R.id.sele_lang_layout);
    }
}
