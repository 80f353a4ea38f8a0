package com.quasalor.pt.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quasalor.pt.R;
import com.quasalor.pt.bean.TakingWordBean;

import java.util.List;

/**
 * Chinese words of a word pick (item_taking_word_zh), the same rows as ZHWordAdapter1: the word, its pinyin and
 * its meanings one a line. The word block (zh_layout_lin, holding the progress bar) is the child-click view.
 */
public class ZhWordAdapter extends BaseQuickAdapter<TakingWordBean, BaseViewHolder> {

    public ZhWordAdapter(List<TakingWordBean> list) {
        super(R.layout.item_taking_word_zh, list);
        addChildClickViewIds(R.id.zh_layout_lin);
    }

    @Override
    protected void convert(BaseViewHolder holder, TakingWordBean item) {
        holder.setText(R.id.zh_text_1, item.getWordName());
        holder.setText(R.id.zh_text_2, item.getPinYin());
        // Each symbol is followed by a newline: ["a","b"] gives "a\nb\n", and an empty list gives "".
        StringBuilder symbols = new StringBuilder();
        for (String s : item.getListSymbols()) {
            symbols.append(s).append("\n");
        }
        holder.setText(R.id.zh_text_3, symbols);
    }
}
