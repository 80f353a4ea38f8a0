/*
 * Holder that reads the data binding stored as a tag on its item view; binding is null when no tag
 * of that type is set.
 */
package com.quasalor.pt.base

import android.view.View
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseViewHolder
import com.quasalor.pt.R

class BaseDBViewHolder<BD : ViewDataBinding>(val view: View) : BaseViewHolder(view) {

    val binding: BD?
        get() {
            return view.getTag(R.id.BaseQuickAdapter_databinding_support) as? BD
        }
}
