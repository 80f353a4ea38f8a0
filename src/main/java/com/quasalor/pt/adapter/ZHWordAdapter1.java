/*
 * Shows word entries in learn_word_zh_item rows: the word name, its pinyin and its symbol list
 * joined one per line. The list comes in through setData, which swaps the reference and refreshes
 * every row. setData must run before the RecyclerView asks for a count, because getItemCount reads
 * the list directly. Clicks are handled per row on zh_layout_lin. A tap reveals that row's
 * progress bar and, if the adapter is attached and a listener is set, forwards the position and
 * item captured at bind time.
 */
package com.quasalor.pt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quasalor.pt.R;
import com.quasalor.pt.bean.TakingWorKBean;

import java.util.Iterator;
import java.util.List;

public class ZHWordAdapter1 extends RecyclerView.Adapter<ZHWordAdapter1.MyViewHolder> implements View.OnClickListener {
    /**
     * Used only as a non-null gate in the row click handler and as the first argument passed to
     * the listener.
     */
    private RecyclerView recyclerView;
    private Context context;
    private OnChildClickListener listener;
    private List<TakingWorKBean.ListBean> list;
    private boolean isDeleteAble;

    public void setOnChildClickListener(OnChildClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (recyclerView != null && listener != null) {
            int position = recyclerView.getChildAdapterPosition(v);
            listener.onChildClick(recyclerView, v, position, list.get(position));
        }
    }

    public interface OnChildClickListener {
        void onChildClick(RecyclerView recyclerView, View childView, int pos, TakingWorKBean.ListBean wordBook);
    }

    public ZHWordAdapter1(Context context) {
        this.context = context;
    }

    /**
     * Replaces the list reference without copying and redraws all rows.
     */
    public void setData(List<TakingWorKBean.ListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.learn_word_zh_item, viewGroup, false);
        // Unlike UserEvaluationAdapter, no listener goes on the row view itself; clicks are wired
        // per bind in onBindViewHolder.
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder viewHolder, int position) {
        // Restores the progress bar to its inflated visibility, since a recycled holder may still
        // show a bar revealed by an earlier tap.
        viewHolder.progressBar.setVisibility(viewHolder.progressBarVisibility);
        viewHolder.zh_text_1.setText(list.get(position).getWordName());
        viewHolder.zh_text_2.setText(list.get(position).getPinYin());
        // Raw Iterator, so each element is cast to String, and a non-String element throws
        // ClassCastException. Every symbol is followed by a newline: ["a","b"] becomes "a\nb\n".
        Iterator iterator = list.get(position).getListSymbols().iterator();
        String string1 = "";
        while (iterator.hasNext()) {
            string1 = string1 + (String) iterator.next() + "\n";
        }
        viewHolder.zh_text_3.setText(string1);
        // A fresh listener is made on each bind and captures that bind's position, which is the
        // value passed on when the row is tapped.
        viewHolder.zh_layout_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bar is shown even when no listener is set or the adapter is detached.
                viewHolder.progressBar.setVisibility(View.VISIBLE);
                if (recyclerView != null && listener != null) {
                    listener.onChildClick(recyclerView, v, position, list.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;

    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private ProgressBar progressBar;
        /**
         * Captured once from the inflated layout so onBindViewHolder can reset the bar to it.
         */
        private final int progressBarVisibility;
        private LinearLayout zh_layout_lin;
        private TextView zh_text_1;
        private TextView zh_text_2;
        private TextView zh_text_3;

        public MyViewHolder(View view) {
            super(view);
            progressBar = view.findViewById(R.id.progressBar);
            progressBarVisibility = progressBar.getVisibility();
            zh_layout_lin = view.findViewById(R.id.zh_layout_lin);
            zh_text_1 = view.findViewById(R.id.zh_text_1);
            zh_text_2 = view.findViewById(R.id.zh_text_2);
            zh_text_3 = view.findViewById(R.id.zh_text_3);
        }
    }
}
