package com.quasalor.pt.adapter

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.common.frame.base.BaseAdapter
import com.quasalor.pt.R
import com.quasalor.pt.bean.PayBean
import com.quasalor.pt.databinding.ItemVipBinding

/**
 * The VIP plans (the rows of OpenVipAdapter on PayBean): name, price, message and bonus days; the row at
 * position is shown selected (setSelect moves it).
 */
class VipAdapter : BaseAdapter<PayBean, ItemVipBinding>(R.layout.item_vip) {

    override fun convert(holder: BaseDataBindingHolder<ItemVipBinding>, item: PayBean) {
        val binding = holder.dataBinding ?: return
        binding.vipItemCycle.text = item.name
        binding.itemPriceCenter.text = item.money
        binding.vipItemMessage.text = item.message
        binding.vipTimeDay.text = item.giveDays
        // Both branches set the text colour and both backgrounds, so a reused holder never keeps
        // the previous row's style.
        if (holder.adapterPosition - headerLayoutCount == position) {
            binding.vipTimeDay.setTextColor(context.getColor(R.color.white))
            binding.vipItem.setBackgroundResource(R.drawable.rect_blue_white_10)
            binding.vipTimeDay.setBackgroundResource(R.drawable.rect_item_vip_20)
        } else {
            binding.vipTimeDay.setTextColor(context.getColor(R.color.black))
            binding.vipTimeDay.setBackgroundResource(R.drawable.rect_vip_item_10)
            binding.vipItem.setBackgroundResource(R.drawable.rect_gray_white_10)
        }
    }
}
