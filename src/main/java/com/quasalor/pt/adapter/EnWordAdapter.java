package com.quasalor.pt.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quasalor.pt.R;
import com.quasalor.pt.bean.TakingWordBean;

import java.util.List;

/**
 *
 *  英文翻译
 *
 * English words of a word pick (item_taking_word_en), the same rows as ENWordAdapter1: the word with its US
 * and UK phonetics, then its meanings, word forms and core senses, each hidden when empty. The two phonetic
 * blocks (en_text_layout, em_text_layout) are child-click views.
 */
public class EnWordAdapter extends BaseQuickAdapter<TakingWordBean, BaseViewHolder> {

    public EnWordAdapter(List<TakingWordBean> list) {
        super(R.layout.item_taking_word_en, list);
        addChildClickViewIds(R.id.en_text_layout, R.id.em_text_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, TakingWordBean item) {
        // Views 1 and 3 both show the word name, paired with getPhAm and getPhEn respectively.
        holder.setText(R.id.en_taking_text_1, item.getWordName());
        holder.setText(R.id.en_taking_text_2, item.getPhAm());
        holder.setText(R.id.en_taking_text_3, item.getWordName());
        holder.setText(R.id.en_taking_text_4, item.getPhEn());
        // Items are joined with no separator, so ["a", "b"] shows as "ab".
        setJoined(holder, R.id.en_taking_text_5, item.getListMeans());
        setJoined(holder, R.id.en_taking_text_6, item.getListExchange());
        setJoined(holder, R.id.en_taking_text_7, item.getListCore());
    }

    private static void setJoined(BaseViewHolder holder, int id, List<String> items) {
        holder.setText(id, String.join("", items));
        holder.setGone(id, items.isEmpty());
    }
}
