/*
 * Lists word entries, showing each word's name, its pinyin and its symbols one per line, with a
 * progress spinner on every row. Tapping a row's zh_layout_lin shows that row's spinner and, while
 * the adapter is attached and a listener is set, passes the row's position and entry to
 * OnChildClickListener. Each holder records the spinner's visibility from the inflated layout, and
 * every bind puts that visibility back.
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

import java.util.List;

public class TakingWordAdapter extends RecyclerView.Adapter<TakingWordAdapter.MyViewHolder> implements View.OnClickListener {
    private OnChildClickListener listener;
    private RecyclerView recyclerView;
    private Context context;
    private boolean isDeleteAble;
    /**
     * Held by reference rather than copied, so changes the caller makes to its list show up after
     * a notify call.
     */
    private List<TakingWorKBean.ListBean> list;

    public void setOnChildClickListener(OnChildClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (recyclerView != null && listener != null) {
            // 获得recyclerView中的itemView的位置
            int position = recyclerView.getChildAdapterPosition(v);
            listener.onChildClick(recyclerView, v, position, list.get(position));
        }
    }

    public TakingWordAdapter(Context context, List<TakingWorKBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.taking_word_zh_item, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // Restores the spinner to the state it had when the holder was created, clearing any
        // spinner left over from an earlier tap.
        holder.progressBar.setVisibility(holder.progressBarVisibility);
        holder.zh_text_1.setText(list.get(position).getWordName());
        holder.zh_text_2.setText(list.get(position).getPinYin());
        String s = "";
        // Each symbol is followed by a newline, so ["a", "b"] becomes "a\nb\n" with a trailing
        // break, and an empty list leaves the text empty.
        for (String string : list.get(position).getListSymbols()) {
            s += string + "\n";
        }
        holder.zh_text_3.setText(s);

        holder.zh_layout_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The spinner is shown even when no callback fires. It stays shown until the
                // holder is bound again.
                holder.progressBar.setVisibility(View.VISIBLE);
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

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView zh_text_1;
        private TextView zh_text_2;
        private TextView zh_text_3;
        private ProgressBar progressBar;
        private LinearLayout zh_layout_lin;
        private int progressBarVisibility;


        public MyViewHolder(View v) {
            super(v);
            progressBar = v.findViewById(R.id.progressBar);
            // Read right after lookup, before any tap can change it, so it holds the visibility
            // the layout defines.
            progressBarVisibility = progressBar.getVisibility();
            zh_layout_lin = v.findViewById(R.id.zh_layout_lin);
            zh_text_1 = v.findViewById(R.id.zh_text_1);
            zh_text_2 = v.findViewById(R.id.zh_text_2);
            zh_text_3 = v.findViewById(R.id.zh_text_3);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }


    /**
     * 创建一个回调接口
     */
    public interface OnChildClickListener {

        /**
         * 声明一个点击子项的方法，参数为父项RecyclerView、当前点击的itemView、当前点击的item的位置
         */
        void onChildClick(RecyclerView parent, View view, int position, TakingWorKBean.ListBean listBean);
    }

}
