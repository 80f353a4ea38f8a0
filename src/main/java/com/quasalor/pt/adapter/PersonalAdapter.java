package com.quasalor.pt.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quasalor.pt.R;
import com.quasalor.pt.bean.MyInfobean;

import java.util.List;

/**
 * The entries of the personal centre configured by the server: icon and label; a tap opens the entry.
 */
public class PersonalAdapter extends TextRowAdapter<MyInfobean.DynamicListBean> {

    public interface OnChildClickListener extends Listener<MyInfobean.DynamicListBean> {
        void onChildClick(RecyclerView parent, View view, int position, MyInfobean.DynamicListBean bean);
    }

    public void setOnChildClickListener(OnChildClickListener listener) {
        setListener(listener);
    }

    public PersonalAdapter(Context context, List<MyInfobean.DynamicListBean> list) {
        super(context, list, R.layout.my_info_item, R.id.item_text);
    }

    @Override
    protected CharSequence getText(MyInfobean.DynamicListBean item) {
        return item.getUseWord();
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        super.onBindViewHolder(holder, position);
        ImageView icon = holder.itemView.findViewById(R.id.item_image);
        Glide.with(context).load(list.get(position).getIcon()).into(icon);
    }
}
