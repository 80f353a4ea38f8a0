package com.quasalor.pt.adapter

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.common.frame.base.BaseAdapter
import com.quasalor.pt.R
import com.quasalor.pt.bean.LanguageBean
import com.quasalor.pt.databinding.ItemLanguageShortBinding
import com.quasalor.pt.utils.PinYinStringHelper

/**
 * The A–Z language list of the language picker (rows as NewSortAdapter's): a letter header on the first row of
 * each letter. The list must be sorted by PinYinStringHelper.getAlpha(name).
 */
class LanguageSortAdapter(data: MutableList<LanguageBean>?) :
    BaseAdapter<LanguageBean, ItemLanguageShortBinding>(R.layout.item_language_short, data) {

    override fun convert(holder: BaseDataBindingHolder<ItemLanguageShortBinding>, item: LanguageBean) {
        val binding = holder.dataBinding ?: return
        val index = holder.adapterPosition - headerLayoutCount
        val letter = PinYinStringHelper.getAlpha(item.name)
        val above = if (index > 0) PinYinStringHelper.getAlpha(data[index - 1].name) else null
        binding.tvKey.text = letter
        binding.tvKey.visibility = if (letter == above) View.GONE else View.VISIBLE
        binding.tvName.text = item.name
    }
}
