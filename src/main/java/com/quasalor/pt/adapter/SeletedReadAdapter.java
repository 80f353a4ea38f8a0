package com.quasalor.pt.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quasalor.pt.R;
import com.quasalor.pt.bean.LanguageRead;

import java.util.List;

/**
 * The voices a language can be read aloud with; a tap picks one.
 */
public class SeletedReadAdapter extends TextRowAdapter<LanguageRead> {

    public interface OnChildClickListener extends Listener<LanguageRead> {
        void onChildClick(RecyclerView parent, View view, int position, LanguageRead bean);
    }

    public void setOnChildClickListener(OnChildClickListener listener) {
        setListener(listener);
    }

    public SeletedReadAdapter(Context context, List<LanguageRead> list) {
        super(context, list, R.layout.seleted_language_item, R.id.seleted_language_text);
    }

    @Override
    protected CharSequence getText(LanguageRead item) {
        return item.getName();
    }
}
