/*
 * Connects the zhpan banner adapter to data binding. createViewHolder wraps each page view in a
 * DataBindingHolder that binds it once. bindData then hands that binding to the subclass's
 * convert. Pages whose view has no binding are skipped.
 */
package com.common.frame.base

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.zhpan.bannerview.BaseViewHolder

@Suppress("UNCHECKED_CAST")
abstract class BaseBannerAdapter<T, D : ViewDataBinding> :
    com.zhpan.bannerview.BaseBannerAdapter<T>() {

    override fun createViewHolder(parent: ViewGroup, itemView: View, viewType: Int): BaseViewHolder<T> {
        return DataBindingHolder<T, D>(itemView)
    }

    override fun bindData(holder: BaseViewHolder<T>, data: T, position: Int, pageSize: Int) {
        // The holder check keeps the unchecked cast below limited to holders this class created.
        if (holder is DataBindingHolder<*, *>) {
            val dataBinding = (holder as DataBindingHolder<T, D>).dataBinding
            // DataBindingUtil.bind gives null for a view that is not a data-binding layout, so
            // such pages are never converted.
            if (dataBinding != null) {
                convert(dataBinding, data, position, pageSize)
            }
        }
    }

    abstract fun convert(binding: D, data: T, position: Int, pageSize: Int)

    class DataBindingHolder<T, VB : ViewDataBinding>(view: View) : BaseViewHolder<T>(view) {
        val dataBinding: VB? = DataBindingUtil.bind(view)
    }
}
