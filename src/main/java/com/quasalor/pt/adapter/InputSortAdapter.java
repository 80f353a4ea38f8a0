/*
 * Lists TranslationListBean.CommBean names in itemview_short rows. A letter header (tv_key) is
 * shown only on the first row of each run of equal PinYinStringHelper.getAlpha keys. A
 * position-only click callback is also exposed for Kotlin callers.
 */
package com.quasalor.pt.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quasalor.pt.R;
import com.quasalor.pt.bean.TranslationListBean;
import com.quasalor.pt.utils.PinYinStringHelper;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class InputSortAdapter extends BaseQuickAdapter<TranslationListBean.CommBean, BaseViewHolder> {

    public InputSortAdapter(List<TranslationListBean.CommBean> data) {
        super(R.layout.itemview_short, data);
    }

    /**
     * Item click reporting only the position (the form the Kotlin callers use).
     */
    public void setOnItemClickListener(Function1<? super Integer, Unit> callback) {
        // Wraps the Kotlin callback in the library's item-click listener and drops the adapter and
        // view arguments.
        setOnItemClickListener((adapter, view, position) -> callback.invoke(position));
    }

    @Override
    protected void convert(BaseViewHolder helper, TranslationListBean.CommBean item) {
        // Rows read the adapter's current list, indexed by layout position, which assumes there
        // are no header rows before the data.
        List<TranslationListBean.CommBean> mData = getData();
        // The first row has no previous row, so it always shows its header.
        if(helper.getLayoutPosition()==0){
            helper.getView(R.id.tv_key).setVisibility(View.VISIBLE);
        }else {
            // Only adjacent rows are compared. For example, keys A, A and B show the header on
            // rows 0 and 2 and hide it on row 1. A list not ordered by key would repeat a letter.
            if(PinYinStringHelper.getAlpha(mData.get(helper.getLayoutPosition()).getName()).equals(PinYinStringHelper.getAlpha(mData.get(helper.getLayoutPosition()-1).getName()))){
                helper.getView(R.id.tv_key).setVisibility(View.GONE);
            }else {
                helper.getView(R.id.tv_key).setVisibility(View.VISIBLE);
            }
        }

        // The key text is set even when the header is hidden, so it is correct once a recycled
        // holder shows it again.
        helper.setText(R.id.tv_key, PinYinStringHelper.getAlpha(mData.get(helper.getLayoutPosition()).getName()));
        helper.setText(R.id.tv_name, item.getName());
    }
}
