/*
 * Binds a list of TakingWorKBean.ListBean entries into RecyclerView rows inflated from
 * taking_word_en_item. Each row fills seven text views, and the three views backed by lists are
 * hidden when their list is empty. The adapter holds its RecyclerView only between attach and
 * detach. Clicks on either of two row layouts are passed, with the row position and its bean, to
 * the OnChildClickListener set through setOnChildClickListener. A click is ignored while the
 * adapter is detached or no listener is set, so the listener can be registered before or after
 * attaching.
 */
package com.quasalor.pt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quasalor.pt.R;
import com.quasalor.pt.bean.TakingWorKBean;

import java.util.List;

public class ENWordAdapter1 extends RecyclerView.Adapter<ENWordAdapter1.MyViewHolder> implements View.OnClickListener {

    private Context context;
    /**
     * Backing data taken by reference in the constructor. Binding and getItemCount read it
     * directly, so whoever changes it must notify the adapter.
     */
    private List<TakingWorKBean.ListBean> list;
    private boolean isDeleteAble;
    /**
     * Set in onAttachedToRecyclerView and cleared in onDetachedFromRecyclerView. While it is null,
     * every click handler returns without calling the listener.
     */
    private RecyclerView recyclerView;
    private OnChildClickListener listener;


    public void setOnChildClickListener(OnChildClickListener listener) {
        this.listener = listener;
    }

    /**
     * Looks up the clicked view's adapter position through the attached RecyclerView. v must be an
     * item view of that RecyclerView for the position to index the list.
     */
    @Override
    public void onClick(View v) {
        if (recyclerView != null && listener != null) {
            int pos = recyclerView.getChildAdapterPosition(v);
            listener.onChildClick(recyclerView, v, pos, list.get(pos));
        }
    }


    public ENWordAdapter1(Context context, List<TakingWorKBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.taking_word_en_item, viewGroup, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder viewHolder, final int i) {
        // Views 1 and 3 both show the word name, and views 2 and 4 show the getPhAm and getPhEn
        // values.
        viewHolder.en_taking_text_1.setText(list.get(i).getWordName());
        viewHolder.en_taking_text_2.setText(list.get(i).getPhAm());
        viewHolder.en_taking_text_3.setText(list.get(i).getWordName());
        viewHolder.en_taking_text_4.setText(list.get(i).getPhEn());

        // The list items are joined with no separator, so "a" and "b" show as "ab". The getter
        // must return a non-null list.
        if (list.get(i).getListMeans().size() != 0) {
            String s = "";
            for (String item : list.get(i).getListMeans()) {
                s += item;
            }
            viewHolder.en_taking_text_5.setText(s);
            // Visibility is set in both branches because views are recycled. A holder that hid
            // this view for an empty list must show it again when rebound to an entry with data.
            viewHolder.en_taking_text_5.setVisibility(View.VISIBLE);
        } else {
            viewHolder.en_taking_text_5.setVisibility(View.GONE);
        }

        if (list.get(i).getListExchange().size() != 0) {
            String s = "";
            for (String item : list.get(i).getListExchange()) {
                s += item;
            }
            viewHolder.en_taking_text_6.setText(s);
            viewHolder.en_taking_text_6.setVisibility(View.VISIBLE);
        } else {
            viewHolder.en_taking_text_6.setVisibility(View.GONE);
        }

        if (list.get(i).getListCore().size() != 0) {
            String s = "";
            for (String item : list.get(i).getListCore()) {
                s += item;
            }
            viewHolder.en_taking_text_7.setText(s);
            viewHolder.en_taking_text_7.setVisibility(View.VISIBLE);
        } else {
            viewHolder.en_taking_text_7.setVisibility(View.GONE);
        }


        // Both layouts report the position i captured at bind time and the bean at that index. The
        // listener tells them apart by the View argument.
        viewHolder.en_text_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recyclerView != null && listener != null) {
                    listener.onChildClick(recyclerView, v, i, list.get(i));
                }
            }
        });

        viewHolder.em_text_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recyclerView != null && listener != null) {
                    listener.onChildClick(recyclerView, v, i, list.get(i));
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Looks up the row's child views once per inflated layout, so binding does not search the view
     * tree again.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout en_text_layout, em_text_layout;
        private ProgressBar progressBar;
        private TextView en_taking_text_1, en_taking_text_2, en_taking_text_3, en_taking_text_4, en_taking_text_5, en_taking_text_6, en_taking_text_7;

        public MyViewHolder(View itemView) {
            super(itemView);

            progressBar = itemView.findViewById(R.id.progressBar);
            em_text_layout = itemView.findViewById(R.id.em_text_layout);
            en_text_layout = itemView.findViewById(R.id.en_text_layout);
            en_taking_text_1 = itemView.findViewById(R.id.en_taking_text_1);
            en_taking_text_2 = itemView.findViewById(R.id.en_taking_text_2);
            en_taking_text_3 = itemView.findViewById(R.id.en_taking_text_3);
            en_taking_text_4 = itemView.findViewById(R.id.en_taking_text_4);
            en_taking_text_5 = itemView.findViewById(R.id.en_taking_text_5);
            en_taking_text_6 = itemView.findViewById(R.id.en_taking_text_6);
            en_taking_text_7 = itemView.findViewById(R.id.en_taking_text_7);
        }


    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }

    /**
     * Receives the host RecyclerView, the clicked view, the row position and that row's bean.
     */
    public interface OnChildClickListener {

        void onChildClick(RecyclerView parent, View view, int position, TakingWorKBean.ListBean listBean);

    }

}
