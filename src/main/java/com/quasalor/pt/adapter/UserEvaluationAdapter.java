/*
 * Binds a list of user review notes into rows of user_evaluation_item_layout. Each row shows an
 * icon loaded through Glide, the review text, a name, a title and up to four label chips cut from
 * a comma-separated label string. The adapter is itself the click listener of every row. On a
 * click it asks the attached RecyclerView for the row's position and passes the matching note to
 * the registered OnChildClickListener. The RecyclerView reference exists only between attach and
 * detach, so clicks are forwarded only in that window and only when a listener is set.
 */
package com.quasalor.pt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quasalor.pt.R;
import com.quasalor.pt.bean.StartBean;

import java.util.List;

/*
 * 用户说
 */
public class UserEvaluationAdapter extends RecyclerView.Adapter<UserEvaluationAdapter.MyViewHolder> implements View.OnClickListener {
    /**
     * Set in onAttachedToRecyclerView and cleared in onDetachedFromRecyclerView; onClick needs it
     * to turn a clicked row view back into an adapter position.
     */
    private RecyclerView recyclerView;
    private Context context;
    private OnChildClickListener listener;
    private List<StartBean.DataDictionaryBean.Note> list;
    private boolean isDeleteAble;

    public void setOnChildClickListener(OnChildClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // A click that arrives before attach, after detach or with no listener set is dropped
        // silently.
        if (recyclerView != null && listener != null) {
            int position = recyclerView.getChildAdapterPosition(v);
            listener.onChildClick(recyclerView, v, position, list.get(position));
        }
    }

    public interface OnChildClickListener {
        void onChildClick(RecyclerView recyclerView, View childView, int pos, StartBean.DataDictionaryBean.Note wordBook);
    }

    /**
     * The list is stored as given, not copied. getItemCount and onBindViewHolder read it directly,
     * so it must be non-null.
     */
    public UserEvaluationAdapter(Context context, List<StartBean.DataDictionaryBean.Note> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public UserEvaluationAdapter.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.user_evaluation_item_layout, viewGroup, false);
        // Every inflated row shares this one listener, which is why onClick has to recover the
        // position from the view rather than from a captured value.
        view.setOnClickListener(this);
        return new UserEvaluationAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(UserEvaluationAdapter.MyViewHolder viewHolder, int position) {
        Glide.with(context).load(list.get(position).getIcon()).into(viewHolder.user_evaluation_img);
        viewHolder.user_evaluation_content.setText(list.get(position).getContent());
        viewHolder.user_evaluation_name.setText(list.get(position).getUname());
        viewHolder.user_evaluation_zhiye.setText(list.get(position).getTitle());
        //标签
        String lyzwz = list.get(position).getLable();
        // The regex "[,]" matches a single literal comma, so "a,b,c" gives three pieces.
        // String.split drops trailing empty pieces, so "a,b," gives two, while "" gives one empty
        // piece. A null label throws here.
        String[] separated = lyzwz.split("[,]");
        // Holders are recycled, so all four chips are hidden first; otherwise a row could keep
        // chips left over from the item it showed before.
        viewHolder.funcation_recycler_1.setVisibility(View.GONE);
        viewHolder.funcation_recycler_2.setVisibility(View.GONE);
        viewHolder.funcation_recycler_3.setVisibility(View.GONE);
        viewHolder.funcation_recycler_4.setVisibility(View.GONE);
        // The loop body never uses x, so every pass repeats the same branch, chosen by the piece
        // count. For example, "a,b" has length 2 and shows chips 1 and 2. Five or more pieces fall
        // into the last branch, which shows only the first four.
        for (int x = 0; x < separated.length; x++) {
            if (separated.length == 1) {
                viewHolder.funcation_recycler_1.setVisibility(View.VISIBLE);
                viewHolder.funcation_recycler_1.setText(separated[0]);
            } else if (separated.length == 2) {
                viewHolder.funcation_recycler_1.setVisibility(View.VISIBLE);
                viewHolder.funcation_recycler_1.setText(separated[0]);
                viewHolder.funcation_recycler_2.setVisibility(View.VISIBLE);
                viewHolder.funcation_recycler_2.setText(separated[1]);
            } else if (separated.length == 3) {
                viewHolder.funcation_recycler_1.setVisibility(View.VISIBLE);
                viewHolder.funcation_recycler_1.setText(separated[0]);
                viewHolder.funcation_recycler_2.setVisibility(View.VISIBLE);
                viewHolder.funcation_recycler_2.setText(separated[1]);
                viewHolder.funcation_recycler_3.setVisibility(View.VISIBLE);
                viewHolder.funcation_recycler_3.setText(separated[2]);
            } else {
                viewHolder.funcation_recycler_1.setVisibility(View.VISIBLE);
                viewHolder.funcation_recycler_1.setText(separated[0]);
                viewHolder.funcation_recycler_2.setVisibility(View.VISIBLE);
                viewHolder.funcation_recycler_2.setText(separated[1]);
                viewHolder.funcation_recycler_3.setVisibility(View.VISIBLE);
                viewHolder.funcation_recycler_3.setText(separated[2]);
                viewHolder.funcation_recycler_4.setVisibility(View.VISIBLE);
                viewHolder.funcation_recycler_4.setText(separated[3]);
            }
        }
        // An empty label still splits to one empty piece and so shows chip 1 with no text; this
        // block hides it again.
        if (lyzwz.isEmpty()) {
            viewHolder.funcation_recycler_1.setVisibility(View.GONE);
            viewHolder.funcation_recycler_2.setVisibility(View.GONE);
            viewHolder.funcation_recycler_3.setVisibility(View.GONE);
            viewHolder.funcation_recycler_4.setVisibility(View.GONE);
        }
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

    /**
     * Looks up each child view once when a row is inflated, so binding only sets values.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView user_evaluation_content;
        private ImageView user_evaluation_img;
        private TextView user_evaluation_name;
        private TextView user_evaluation_zhiye;
        private TextView funcation_recycler_1;
        private TextView funcation_recycler_2;
        private TextView funcation_recycler_3;
        private TextView funcation_recycler_4;

        public MyViewHolder(View view) {
            super(view);
            user_evaluation_content = view.findViewById(R.id.user_evaluation_content);
            user_evaluation_img = view.findViewById(R.id.user_evaluation_img);
            user_evaluation_name = view.findViewById(R.id.user_evaluation_name);
            user_evaluation_zhiye = view.findViewById(R.id.user_evaluation_zhiye);
            funcation_recycler_1 = view.findViewById(R.id.funcation_recycler_1);
            funcation_recycler_2 = view.findViewById(R.id.funcation_recycler_2);
            funcation_recycler_3 = view.findViewById(R.id.funcation_recycler_3);
            funcation_recycler_4 = view.findViewById(R.id.funcation_recycler_4);
        }
    }
}
