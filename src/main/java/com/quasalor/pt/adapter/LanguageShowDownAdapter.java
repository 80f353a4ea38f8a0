/*
 * Shows language entries by native name in seletion_radio_language_item rows and passes a tapped
 * row's position and entry to a listener. Every row shares the adapter as its click listener, set
 * when the row is created; onClick maps the tapped view to a position through the RecyclerView
 * kept from onAttachedToRecyclerView. Nothing is reported while detached, without a listener, or
 * for a view without an adapter position.
 */
package com.quasalor.pt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quasalor.pt.R;
import com.quasalor.pt.bean.PictureTranslationBean;

import java.util.List;

public class LanguageShowDownAdapter extends RecyclerView.Adapter<LanguageShowDownAdapter.MyViewHolder> implements View.OnClickListener {

    /**
     * The caller's list, held by reference and read directly for the count and each bind.
     */
    private List<PictureTranslationBean.ListLangBean.ListBean> list;
    private Context context;
    private boolean isDeleteAble;
    private OnChildClickListener listener;
    private RecyclerView recyclerView;

    public void setOnChildClickListener(OnChildClickListener listener) {
        this.listener = listener;
    }

    public interface OnChildClickListener {
        void onChildClick(RecyclerView parent, View view, int position, PictureTranslationBean.ListLangBean.ListBean bean);
    }

    @Override
    public void onClick(View v) {
        if (recyclerView != null && listener != null) {
            int position = recyclerView.getChildAdapterPosition(v);
            // A view with no current adapter position, e.g. one being removed, yields NO_POSITION,
            // and such taps are ignored.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            listener.onChildClick(recyclerView, v, position, list.get(position));
        }
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView seletion_radio_languase_text;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            seletion_radio_languase_text = itemView.findViewById(R.id.seletion_radio_languase_text);
        }
    }

    public LanguageShowDownAdapter(Context context, List<PictureTranslationBean.ListLangBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        //创建item布局，并实例化
        View item = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.seletion_radio_language_item, viewGroup, false);
        // The same listener serves all rows, so the position is looked up when clicked rather than
        // stored at bind time.
        item.setOnClickListener(this);
        MyViewHolder itemHolder = new MyViewHolder(item);
        return itemHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder myViewHolder, int i) {
        //赋值
        myViewHolder.seletion_radio_languase_text.setText(list.get(i).getToNativeName());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Without this reference onClick reports nothing until the adapter is attached again.
        this.recyclerView = null;
    }

}
