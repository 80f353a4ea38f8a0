/*
 * Lists language entries by their native name in seletion_language_item rows and reports a tapped
 * row to a listener with its position and entry. The adapter itself is the click listener of every
 * row: it is attached in onCreateViewHolder, and onClick turns the tapped view back into a
 * position through the RecyclerView captured on attach. Taps are dropped while detached, when no
 * listener is set, or when the view has no adapter position.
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

public class LanguageSelectionTranslationResultsSecondLevelAdapter extends RecyclerView.Adapter<LanguageSelectionTranslationResultsSecondLevelAdapter.MyViewHolder> implements View.OnClickListener {

    /**
     * The caller's list, held by reference; the item count and each bind read it directly.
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
            // NO_POSITION comes back for a view that has no current adapter position, e.g. one
            // being removed; such taps are ignored.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            listener.onChildClick(recyclerView, v, position, list.get(position));
        }
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView seletion_languase_text;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            seletion_languase_text = itemView.findViewById(R.id.seletion_languase_text);
        }
    }

    public LanguageSelectionTranslationResultsSecondLevelAdapter(Context context, List<PictureTranslationBean.ListLangBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        //创建item布局，并实例化
        View item = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.seletion_language_item, viewGroup, false);
        // One shared listener for every row, so the position is resolved at click time rather than
        // fixed at bind time.
        item.setOnClickListener(this);
        MyViewHolder itemHolder = new MyViewHolder(item);
        return itemHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder myViewHolder, int i) {
        //赋值
        myViewHolder.seletion_languase_text.setText(list.get(i).getToNativeName());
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
        // With no reference, onClick does nothing until the adapter is attached again.
        this.recyclerView = null;
    }
}
