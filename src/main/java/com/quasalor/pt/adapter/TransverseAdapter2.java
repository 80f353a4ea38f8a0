package com.quasalor.pt.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quasalor.pt.R;
import com.quasalor.pt.bean.TranslationListBean;

import java.util.List;

/**
 * Hot (frequent) text translation languages of the language picker; a tap picks one.
 */
public class TransverseAdapter2 extends TextRowAdapter<TranslationListBean.HotsBean> {

    public interface OnChildClickListener extends Listener<TranslationListBean.HotsBean> {
        void onChildClick(RecyclerView parent, View view, int position, TranslationListBean.HotsBean bean);
    }

    public void setOnChildClickListener(OnChildClickListener listener) {
        setListener(listener);
    }

    public TransverseAdapter2(Context context, List<TranslationListBean.HotsBean> list) {
        super(context, list, R.layout.transverse_item, 0);
    }

    @Override
    protected CharSequence getText(TranslationListBean.HotsBean item) {
        return item.getName();
    }
}
