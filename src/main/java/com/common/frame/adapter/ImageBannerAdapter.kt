/*
 * Shows each banner page's string as an image by passing it to loadImg on the item_image layout's
 * ivImage view.
 */
package com.common.frame.adapter

import com.common.frame.R
import com.common.frame.base.BaseBannerAdapter
import com.common.frame.base.loadImg
import com.common.frame.databinding.ItemImageBinding

class ImageBannerAdapter : BaseBannerAdapter<String, ItemImageBinding>() {

    override fun convert(binding: ItemImageBinding, data: String, position: Int, pageSize: Int) {
        binding.ivImage.loadImg(data)
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_image
    }
}
