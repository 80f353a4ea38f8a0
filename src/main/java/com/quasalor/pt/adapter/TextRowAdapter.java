package com.quasalor.pt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A list of one-text rows over the caller's list (shown as given, not copied): each row's text view shows
 * getText(item), and a tap on a row reports the row's current position and item to the listener.
 */
public abstract class TextRowAdapter<T> extends RecyclerView.Adapter<TextRowAdapter.Holder> implements View.OnClickListener {

    public interface Listener<T> {
        void onChildClick(RecyclerView parent, View view, int position, T item);
    }

    protected final Context context;
    protected final List<T> list;
    private final int layoutId;
    private final int textId;
    private Listener<T> listener;
    private RecyclerView recyclerView;

    /** textId 0: the row's root view is the text view. */
    protected TextRowAdapter(Context context, List<T> list, int layoutId, int textId) {
        this.context = context;
        this.list = list;
        this.layoutId = layoutId;
        this.textId = textId;
    }

    protected abstract CharSequence getText(T item);

    protected void setListener(Listener<T> listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (recyclerView != null && listener != null) {
            int position = recyclerView.getChildAdapterPosition(v);
            if (position != RecyclerView.NO_POSITION) {
                listener.onChildClick(recyclerView, v, position, list.get(position));
            }
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        item.setOnClickListener(this);
        return new Holder(item, textId == 0 ? (TextView) item : item.findViewById(textId));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.text.setText(getText(list.get(position)));
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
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

    public static class Holder extends RecyclerView.ViewHolder {
        final TextView text;

        Holder(View itemView, TextView text) {
            super(itemView);
            this.text = text;
        }
    }
}
