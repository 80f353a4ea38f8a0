package com.quasalor.pt.adapter;

import android.content.Context;

import com.quasalor.pt.R;

import java.util.List;

/**
 * The membership benefits of the VIP page, one a row.
 */
public class VipTsipAdapter extends TextRowAdapter<String> {

    public VipTsipAdapter(Context context, List<String> list) {
        super(context, list, R.layout.vip_tsip_item_layout, R.id.vip_item_tsip_text);
    }

    @Override
    protected CharSequence getText(String item) {
        return item;
    }
}
