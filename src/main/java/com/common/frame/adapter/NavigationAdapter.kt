/*
 * Binds bottom-navigation tabs from NavigationItem entries. The selected index lives in
 * BaseAdapter's position field, so calling setSelect(index) rebinds every row and swaps icons and
 * selected state. A red dot appears only when the item asks for one.
 */
package com.common.frame.adapter

import androidx.core.view.isVisible
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.common.frame.R
import com.common.frame.base.BaseAdapter
import com.common.frame.bean.NavigationItem
import com.common.frame.databinding.ItemNavigationBinding

class NavigationAdapter(data: MutableList<NavigationItem>) :
    BaseAdapter<NavigationItem, ItemNavigationBinding>(R.layout.item_navigation, data) {

    override fun convert(holder: BaseDataBindingHolder<ItemNavigationBinding>, item: NavigationItem) {
        holder.dataBinding?.apply {
            // A row is selected when its adapter position equals the stored position; with
            // position 2, only the third tab gets selectIcon and the selected text state.
            val select = position == holder.adapterPosition
            ivTab.setImageResource(
                if (select) {
                    item.selectIcon
                } else {
                    item.normalIcon
                }
            )
            tvTab.text = item.text

            tvTab.isSelected = select

            ivRedDot.isVisible = item.showRedDot

            // The dot's text is written only while it is shown, so a hidden dot keeps whatever
            // text it last had.
            if (item.showRedDot) {
                ivRedDot.text = item.redDotText.toString()
            }
        }
    }
}
