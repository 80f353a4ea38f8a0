/*
 * Lists SupprotLanguageBean.CommBean names in itemview_short rows. Each row compares its
 * PinYinStringHelper.getAlpha key with the previous row's key and shows the tv_key header only
 * where the key changes.
 */
package com.quasalor.pt.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quasalor.pt.R;
import com.quasalor.pt.bean.SupprotLanguageBean;
import com.quasalor.pt.utils.PinYinStringHelper;

import java.util.List;

public class NewSortAdapter extends BaseQuickAdapter<SupprotLanguageBean.CommBean, BaseViewHolder> {

    public NewSortAdapter(List<SupprotLanguageBean.CommBean> data) {
        super(R.layout.itemview_short, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SupprotLanguageBean.CommBean item) {
        // Rows read the adapter's current list (callers swap it with setNewData), indexed by layout
        // position, which assumes there are no header rows ahead of the data.
        List<SupprotLanguageBean.CommBean> mData = getData();
        // Row 0 always shows its header because there is no earlier row to compare with.
        if(helper.getLayoutPosition()==0){
            helper.getView(R.id.tv_key).setVisibility(View.VISIBLE);
        }else {
            // Equal keys on neighbouring rows hide the header; for keys B, C and C only the third
            // row hides it.
            if(PinYinStringHelper.getAlpha(mData.get(helper.getLayoutPosition()).getName()).equals(PinYinStringHelper.getAlpha(mData.get(helper.getLayoutPosition()-1).getName()))){
                helper.getView(R.id.tv_key).setVisibility(View.GONE);
            }else {
                helper.getView(R.id.tv_key).setVisibility(View.VISIBLE);
            }
        }

        // The header text is set on every bind, even when hidden, so recycled holders never keep
        // an older letter.
        helper.setText(R.id.tv_key, PinYinStringHelper.getAlpha(mData.get(helper.getLayoutPosition()).getName()));
        helper.setText(R.id.tv_name, item.getName());
    }
}
