package com.quasalor.pt.base

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding

/**
 *  SimpleAdapter 简单的快速添加BaseAdapter的实现，规范化Adapter添加流程。
 * @param beanId BR.xx The normal parameter is name of [T]
 * @param layoutId
 * @param data
 * @property beanId Int
 */
open class SimpleAdapter<T, VB : ViewDataBinding>(var beanId: Int, @LayoutRes layoutId: Int, data: MutableList<T>? = null) :
        BaseAdapter<T, VB>(layoutId, data) {
    override fun convert(holder: BaseDBViewHolder<VB>, item: T) {
        // Does nothing when the holder has no binding.
        holder.binding?.apply {
            setVariable(beanId, item)
            // Applies bindings at once so a recycled view does not show the previous item for a
            // frame.
            executePendingBindings()
        }
    }
}
