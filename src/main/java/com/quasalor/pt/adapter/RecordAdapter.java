/*
 * Lists saved records. Each row shows the record's type, its timestamp to the minute, either its
 * original text or a fixed hint for recording-to-text records, and its translation. Row taps go
 * through the adapter's own onClick, which is set on each inflated view and asks the attached
 * RecyclerView for the tapped row's position. Delete taps use a per-bind listener that reads the
 * holder's position. Both callbacks skip NO_POSITION and need their listener to be set.
 */
package com.quasalor.pt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quasalor.pt.R;
import com.quasalor.pt.bean.SubsetBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class RecordAdapter extends RecyclerView.Adapter<RecordAdapter.MyViewHolder> implements View.OnClickListener {
    private OnChildClickListener listener;
    private RecyclerView recyclerView;
    private Context context;
    public List<SubsetBean> list;
    private boolean isDeleteAble;

    public void setOnChildClickListener(OnChildClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (recyclerView != null && listener != null) {
            // 获得recyclerView中的itemView的位置
            int position = recyclerView.getChildAdapterPosition(v);
            // NO_POSITION is returned when the view has no current adapter position, for example
            // while a change is pending, so the tap is dropped instead of indexing list with -1.
            if (position != RecyclerView.NO_POSITION) {
                listener.onChildClick(recyclerView, v, position, list.get(position));
            }
        }
    }

    public RecordAdapter(Context context, List<SubsetBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.record_item_layout, parent, false);
        // Registered once per inflated view; the position is looked up at click time, so rows
        // still report the right entry after items move.
        v.setOnClickListener(this);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.record_item_type_1.setText(list.get(position).getType());

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // getTime holds epoch milliseconds as a string, and a non-numeric value throws
        // NumberFormatException. The output uses the device's default time zone, e.g. "0" becomes
        // 1970-01-01 00:00 in UTC.
        String d = format.format(new Date(Long.valueOf(list.get(position).getTime())));
        holder.record_item_type_2.setText(d);
        // Records of the recording-to-text type show a fixed prompt to open the details and replay
        // instead of their original text; a null type throws NullPointerException here.
        if(list.get(position).getType().equals("录音转文字")){
            holder.record_item_type_3.setText("（语音点击查看详情复听）");
        }else{
            holder.record_item_type_3.setText(list.get(position).getOriginaltext());
        }
        holder.record_item_type_4.setText(list.get(position).getTranslation());

        // A new listener replaces the previous one on every bind, so a reused holder never reports
        // the row it showed before.
        holder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row's current position: rows below a removed one are not rebound.
                int p = holder.getAdapterPosition();
                if(mDeleteClickListener != null && p != RecyclerView.NO_POSITION){
                    mDeleteClickListener.onDeleteClick(v,p,list.get(p));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView record_item_type_1;
        private TextView record_item_type_2;
        private TextView record_item_type_3;
        private TextView record_item_type_4;
        private TextView tv_delete;

        public MyViewHolder(View v) {
            super(v);
            record_item_type_1 = v.findViewById(R.id.record_item_type_1);
            record_item_type_2 = v.findViewById(R.id.record_item_type_2);
            record_item_type_3 = v.findViewById(R.id.record_item_type_3);
            record_item_type_4 = v.findViewById(R.id.record_item_type_4);
            tv_delete = v.findViewById(R.id.tv_delete);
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
     * Only one delete listener is kept; a later call replaces it, and passing null turns delete
     * callbacks off.
     */
    public void setOnDeleteClickListener(OnDeleteClickLister listener){
        mDeleteClickListener = listener;
    }
    private OnDeleteClickLister mDeleteClickListener;

    /**
     * 创建一个回调接口
     */
    public interface OnChildClickListener {

        void onChildClick(RecyclerView parent, View view, int position, SubsetBean list);
    }
    public interface OnDeleteClickLister{

        void onDeleteClick(View v,int Position,SubsetBean bean);
    }

}
