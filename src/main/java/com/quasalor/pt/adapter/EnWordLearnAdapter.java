/*
 * Binds a list of TakingWorKBean.ListBean entries into RecyclerView rows inflated from
 * learn_word_en_item. Each row fills seven text views, and a view backed by a list is hidden when
 * that list is empty. The adapter holds its RecyclerView only from attach to detach. Clicks on
 * either of two row layouts go to the registered OnChildClickListener with the position and bean.
 * Meanings are laid out as separate paragraphs, while the other two lists are run together.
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

public class EnWordLearnAdapter extends RecyclerView.Adapter<EnWordLearnAdapter.MyViewHolder> implements View.OnClickListener {

    private Context context;
    /**
     * Backing data taken by reference in the constructor. Every bind and getItemCount read it
     * directly, so changes to it need an adapter notify call.
     */
    private List<TakingWorKBean.ListBean> list;
    private boolean isDeleteAble;
    /**
     * Non-null only while attached. Each click path checks it together with listener, so clicks
     * before attach or after detach are dropped.
     */
    private RecyclerView recyclerView;
    private OnChildClickListener listener;

    public void setOnChildClickListener(OnChildClickListener listener) {
        this.listener = listener;
    }

    /**
     * Turns the clicked item view into an adapter position via the attached RecyclerView. The view
     * must be a child of it for list.get to receive a valid index.
     */
    @Override
    public void onClick(View v) {
        if (recyclerView != null && listener != null) {
            int pos = recyclerView.getChildAdapterPosition(v);
            listener.onChildClick(recyclerView, v, pos, list.get(pos));
        }
    }

    public EnWordLearnAdapter(Context context, List<TakingWorKBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.learn_word_en_item, viewGroup, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder viewHolder, final int i) {
        // The word name appears twice, in views 1 and 3, next to the getPhAm and getPhEn values in
        // views 2 and 4.
        viewHolder.en_taking_text_1.setText(list.get(i).getWordName());
        viewHolder.en_taking_text_2.setText(list.get(i).getPhAm());
        viewHolder.en_taking_text_3.setText(list.get(i).getWordName());
        viewHolder.en_taking_text_4.setText(list.get(i).getPhEn());

        // Each meaning is followed by two newlines, so "a" and "b" become "a", a blank line, "b"
        // and a trailing blank line. The getter must not return null.
        if (list.get(i).getListMeans().size() != 0) {
            String s = "";
            for (String item : list.get(i).getListMeans()) {
                s += item + "\n\n";
            }
            viewHolder.en_taking_text_5.setText(s);
            viewHolder.en_taking_text_5.setVisibility(View.VISIBLE);
        } else {
            viewHolder.en_taking_text_5.setVisibility(View.GONE);
        }

        // Exchange and core entries are joined with no separator. For example, "x" and "y" render
        // as "xy".
        if (list.get(i).getListExchange().size() != 0) {
            String s = "";
            for (String item : list.get(i).getListExchange()) {
                s += item;
            }
            viewHolder.en_taking_text_6.setText(s);
            // Both branches set visibility because a recycled holder may carry GONE from an
            // earlier row with an empty list.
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


        // The position i is fixed when the row is bound. Both layouts send it and the bean at that
        // index, and the listener distinguishes them by the View argument.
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
     * Finds the row's child views once per inflation so that rebinding reuses them.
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

    /**
     * Stores the host so that clicks can pass it as the parent argument.
     */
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

    public interface OnChildClickListener {

        void onChildClick(RecyclerView parent, View view, int position, TakingWorKBean.ListBean listBean);

    }

}
