package com.quasalor.pt.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quasalor.pt.R;
import com.quasalor.pt.bean.SupprotLanguageBean;

import java.util.List;

/**
 * Hot (frequent) speech languages of the language picker; a tap picks one.
 */
public class TransverseAdapter extends TextRowAdapter<SupprotLanguageBean.HotsBean> {

    public interface OnChildClickListener extends Listener<SupprotLanguageBean.HotsBean> {
        void onChildClick(RecyclerView parent, View view, int position, SupprotLanguageBean.HotsBean bean);
    }

    public void setOnChildClickListener(OnChildClickListener listener) {
        setListener(listener);
    }

    public TransverseAdapter(Context context, List<SupprotLanguageBean.HotsBean> list) {
        super(context, list, R.layout.transverse_item, 0);
    }

    @Override
    protected CharSequence getText(SupprotLanguageBean.HotsBean item) {
        return item.getName();
    }
}
