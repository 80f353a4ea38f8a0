/*
 * Shows MainFunBean names as selectable tabs, with one highlighted at a time in white 16sp text
 * plus a visible indicator view, and the rest in gray 14sp. The selection lives in isClicks, a
 * list of flags kept parallel to list, and starts on the first item. A tap on a row, or a call to
 * setItemPosition, clears every flag, sets the chosen one and redraws all rows. Taps also report
 * the position and bean to OnChildClickListener while the adapter is attached.
 */
package com.quasalor.pt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quasalor.pt.R;
import com.quasalor.pt.bean.MainFunBean;

import java.util.ArrayList;
import java.util.List;

public class MainfunAdapter extends RecyclerView.Adapter<MainfunAdapter.MyViewHolder> {
    private Context context;
    private List<MainFunBean> list;
    /**
     * One flag per item, sized once in the constructor. list must keep that size afterwards or the
     * lookups here go out of range.
     */
    private List<Boolean> isClicks;
    private boolean isDeleteAble;
    private RecyclerView recyclerView;

    public interface OnChildClickListener {

        void onChildClick(RecyclerView recyclerView, View childView, int position, MainFunBean text);
    }

    private OnChildClickListener listener;

    public void setOnChildClickListener(OnChildClickListener listener) {
        this.listener = listener;
    }

    /**
     * The list is held by reference. Example: three items give flags [true, false, false].
     */
    public MainfunAdapter(Context context, List<MainFunBean> list) {
        this.context = context;
        this.list = list;
        isClicks = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (i == 0) {
                isClicks.add(true);
            } else {
                isClicks.add(false);
            }
        }
    }

    public static class MyViewHolder  extends RecyclerView.ViewHolder{
        public LinearLayout main_fun_layout;
        public TextView  switch_text_1;
        public View switch_view_1;


        public MyViewHolder(View itemView) {
            super(itemView);
            main_fun_layout = (LinearLayout) itemView.findViewById(R.id.main_fun_layout);
            switch_text_1 = (TextView) itemView.findViewById(R.id.switch_text_1);
            switch_view_1 =  itemView.findViewById(R.id.switch_view_1);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Create a new view.
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.my_main_item, viewGroup, false);
        return new MyViewHolder(v);
    }


    /**
     * Moves the highlight without notifying the listener. A position outside the list throws.
     */
    public  void setItemPosition(int position){
        for (int i = 0; i < list.size(); i++) {
            isClicks.set(i, false);
        }
        isClicks.set(position, true);
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(final MyViewHolder viewHolder, final int position) {

        viewHolder.main_fun_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same selection steps as setItemPosition, using the position captured at bind
                // time.
                for (int i = 0; i < list.size(); i++) {
                    isClicks.set(i, false);
                }
                isClicks.set(position, true);
                notifyDataSetChanged();
                // The listener is skipped while the adapter is detached or no listener is set.
                if (recyclerView!=null&&listener!=null){
                    listener.onChildClick(recyclerView,v,position,list.get(position));
                }
            }
        });


        viewHolder.switch_text_1.setText(list.get(position).getName());

        // Every branch sets colour, size and indicator visibility, so a rebound row never keeps
        // its old style.
        if (isClicks.get(position)) {
            viewHolder.switch_text_1.setTextColor(context.getColor(R.color.white));
            viewHolder.switch_text_1.setTextSize(16);
            viewHolder.switch_view_1.setVisibility(View.VISIBLE);
        } else {
            viewHolder.switch_text_1.setTextColor(context.getColor(R.color.gray));
            viewHolder.switch_text_1.setTextSize(14);
            viewHolder.switch_view_1.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Kept only to pass to the listener. It is cleared on detach, which disables click
        // reports.
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }
}
