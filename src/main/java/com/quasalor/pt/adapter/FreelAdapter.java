package com.quasalor.pt.adapter;

import android.content.Context;

import com.quasalor.pt.R;

import java.util.List;

/**
 * The selling points of the free-trial page, one a row.
 */
public class FreelAdapter extends TextRowAdapter<String> {

    public FreelAdapter(Context context, List<String> list) {
        super(context, list, R.layout.freel_item_layout, R.id.free_text_item);
    }

    @Override
    protected CharSequence getText(String item) {
        return item;
    }
}
