/*
 * Binds a list of TakingWorKBean.ListBean entries to rows inflated from taking_word_en_item, each
 * showing the word name twice beside two phonetic fields and up to three joined string lists. The
 * adapter keeps the RecyclerView it is attached to, set in onAttachedToRecyclerView and cleared on
 * detach. Click callbacks reach the registered OnChildClickListener only while both that view and
 * a listener are non-null. Each row's two layouts report clicks with the position and bean they
 * were bound to.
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

/**
 *
 *  英文翻译
 *
 */

public class ENWordAdapter  extends RecyclerView.Adapter<ENWordAdapter.MyViewHolder> implements View.OnClickListener {
    private Context context;
    /**
     * The caller's list is stored as given; every bind and getItemCount reads it directly.
     */
    private List<TakingWorKBean.ListBean> list;
    private  boolean isDeleteAble;
    /**
     * Non-null only between attach and detach, and both click paths check it before calling the
     * listener.
     */
    private RecyclerView recyclerView;
    private ENWordAdapter.OnChildClickListener listener;
    /**
     * Receives the parent RecyclerView, the clicked view, the adapter position and the bean at
     * that position.
     */
    public interface OnChildClickListener{
        void onChildClick(RecyclerView parent, View view, int position, TakingWorKBean.ListBean bean);
    }
    public void  setOnChildClickListener(ENWordAdapter.OnChildClickListener listener) {
        this.listener = listener;
    }
    @Override
    public void onClick(View v) {
        if(recyclerView!=null&&listener!=null) {
            // Resolves the adapter position of v, which works only when v is a direct child row of
            // the attached RecyclerView.
            int position=recyclerView.getChildAdapterPosition(v);
            listener.onChildClick(recyclerView,v,position,list.get(position));
        }
    }

    public ENWordAdapter(Context context, List<TakingWorKBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    //该方法用于创建ViewHolder实例。
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is still
        // passed so the layout params are applied.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.taking_word_en_item,parent,false) ;
        MyViewHolder holder=new MyViewHolder(view);
        return  holder;
    }

    //该方法用于对子项数据进行赋值
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Text fields 1 and 3 both show the word name; 2 shows getPhAm and 4 shows getPhEn.
        holder.en_taking_text_1.setText(list.get(position).getWordName());
        holder.en_taking_text_2.setText(list.get(position).getPhAm());
        holder.en_taking_text_3.setText(list.get(position).getWordName());
        holder.en_taking_text_4.setText(list.get(position).getPhEn());
        // Visibility is set in both branches because holders are recycled and a row may still be
        // GONE from earlier data. The entries are joined with no separator, so ["n.", "v."]
        // becomes "n.v.".
        if(list.get(position).getListMeans().size()!=0){
            String a="";
            for (String s:list.get(position).getListMeans()){
                a= a+s;
            }
            holder.en_taking_text_5.setText(a);
            holder.en_taking_text_5.setVisibility(View.VISIBLE);
        }else {
            holder.en_taking_text_5.setVisibility(View.GONE);
        }
        if(list.get(position).getListExchange().size()!=0){
            String b="";
            for (String s:list.get(position).getListExchange()){
                b=b+s;
            }
            holder.en_taking_text_6.setText(b);
            holder.en_taking_text_6.setVisibility(View.VISIBLE);
        }else {
            holder.en_taking_text_6.setVisibility(View.GONE);
        }
        if(list.get(position).getListCore().size()!=0){
            String c="";
            for (String s:list.get(position).getListCore()){
                c=c+s;
            }
            holder.en_taking_text_7.setText(c);
            holder.en_taking_text_7.setVisibility(View.VISIBLE);
        }else {
            holder.en_taking_text_7.setVisibility(View.GONE);
        }
        // The listener captures the position from this bind, so the row reports that index until
        // it is bound again.
        holder.en_text_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(recyclerView!=null&&listener!=null) {
                    listener.onChildClick(recyclerView,view,position,list.get(position));
                }
            }
        });

        holder.em_text_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(recyclerView!=null&&listener!=null) {
                    listener.onChildClick(recyclerView,view,position,list.get(position));
                }
            }
        });


    }

    //返回长度
    @Override
    public int getItemCount() {
        // The row count is the current size of the held list.
        return list.size();
    }
    /**
     * 对RecyclerView进行监听
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Kept so click handlers can pass the parent to onChildClick.
        this.recyclerView=recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Cleared so that clicks after detaching are ignored and no callback receives a stale
        // parent.
        this.recyclerView=null;
    }


    //构建对象
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout em_text_layout, en_text_layout;
        private TextView  en_taking_text_1,  en_taking_text_2,en_taking_text_3, en_taking_text_4, en_taking_text_5, en_taking_text_6, en_taking_text_7;

        private ProgressBar progressBar;

        /**
         * Looks up every child view once per holder so onBindViewHolder does not repeat the search
         * on each bind.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.progressBar);
            em_text_layout=itemView.findViewById(R.id.em_text_layout);
            en_text_layout=itemView.findViewById(R.id.en_text_layout);
            en_taking_text_1=itemView.findViewById(R.id.en_taking_text_1);
            en_taking_text_2=itemView.findViewById(R.id.en_taking_text_2);
            en_taking_text_3=itemView.findViewById(R.id.en_taking_text_3);
            en_taking_text_4=itemView.findViewById(R.id.en_taking_text_4);
            en_taking_text_5=itemView.findViewById(R.id.en_taking_text_5);
            en_taking_text_6=itemView.findViewById(R.id.en_taking_text_6);
            en_taking_text_7=itemView.findViewById(R.id.en_taking_text_7);

        }
    }

}
