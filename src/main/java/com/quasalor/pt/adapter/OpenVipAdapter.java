/*
 * Renders a list of VIP plan rows in which one row at a time is shown as selected. The selection
 * lives in the public isClicks list, which runs parallel to list by index. The constructor
 * preselects the second entry. A row click clears every flag, sets its own, redraws all rows and
 * then reports the choice through OnChildClickListener. Binding reads isClicks to pick colors and
 * backgrounds, so the two lists must keep the same length, and isClicks is only filled in the
 * constructor.
 */
package com.quasalor.pt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quasalor.pt.R;
import com.quasalor.pt.bean.VipListBean;

import java.util.ArrayList;
import java.util.List;

import tech.oom.idealrecorder.utils.Log;

public class OpenVipAdapter extends RecyclerView.Adapter<OpenVipAdapter.MyViewHolder> implements View.OnClickListener {
    private OnChildClickListener listener;
    private RecyclerView recyclerView;
    private Context context;

    /**
     * Backing data; each index lines up with the same index in isClicks.
     */
    public List<VipListBean> list;
    public List<Boolean> isClicks = new ArrayList<>();
    private boolean isDeleteAble;

    public void setOnChildClickListener(OnChildClickListener listener) {
        this.listener = listener;
    }

    public OpenVipAdapter(Context context, List<VipListBean> list) {
        this.context = context;
        this.list = list;
        // Fills one flag per entry, true only at index 1. A list of three gives [false, true,
        // false], while a list of zero or one entry starts with nothing selected.
        this.isClicks.clear();
        for (int i=0;i<list.size();i++) {
            if (i==1) {
                isClicks.add(true);
            }else{
                isClicks.add(false);
            }
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vip, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Log.e("zsy",""+list.get(position).getId());
        holder.vip_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Single selection: all flags are cleared before the clicked one is set, and
                // notifyDataSetChanged rebinds every row so the previous highlight is removed and
                // each row's captured position is refreshed.
                for(int i=0;i<isClicks.size();i++){
                    isClicks.set(i,false);
                }
                isClicks.set(position,true);
                notifyDataSetChanged();
                // The callback fires only while the adapter is attached, since recyclerView is
                // null before onAttachedToRecyclerView and after onDetachedFromRecyclerView.
                if (recyclerView != null && listener != null) {
                    listener.onChildClick(recyclerView, v, position, list.get(position));
                }
            }
        });

        holder.vip_item_cycle.setText(""+list.get(position).getName());
        holder.item_price_center.setText(""+list.get(position).getMoney());
        holder.vip_item_message.setText(""+list.get(position).getMessage());
        holder.vip_time_day.setText(""+list.get(position).getGiveDays());
        // Selected rows get white day text with the blue card background; the others get black
        // text on the gray card, so every bind sets both states explicitly.
        if (isClicks.get(position)) {
            holder.vip_time_day.setTextColor(context.getColor(R.color.white));
            holder.vip_item.setBackground(context.getDrawable(R.drawable.rect_blue_white_10));
            holder.vip_time_day.setBackground(context.getDrawable(R.drawable.rect_item_vip_20));
        }else{
            holder.vip_time_day.setTextColor(context.getColor(R.color.black));
            holder.vip_time_day.setBackground(context.getDrawable(R.drawable.rect_vip_item_10));
            holder.vip_item.setBackground(context.getDrawable(R.drawable.rect_gray_white_10));
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView vip_item_cycle;
        public TextView item_price_center;
        public TextView vip_item_message;
        public TextView vip_time_day;

        public RelativeLayout vip_item;

        /**
         * Looks the child views up once per inflated row so that each bind can reuse them
         * directly.
         */
        public MyViewHolder(View v) {
            super(v);
            vip_item = v.findViewById(R.id.vip_item);
            vip_item_cycle = v.findViewById(R.id.vip_item_cycle);
            item_price_center = v.findViewById(R.id.item_price_center);
            vip_item_message = v.findViewById(R.id.vip_item_message);
            vip_time_day = v.findViewById(R.id.vip_time_day);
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


    @Override
    public void onClick(View v) {
    }


    /**
     * 创建一个回调接口
     */
    public interface OnChildClickListener {

        void onChildClick(RecyclerView parent, View view, int position, VipListBean list);
    }

}
