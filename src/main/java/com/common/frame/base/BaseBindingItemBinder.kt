/*
 * Lets a multi-type item binder supply just a layoutId and data-binding type. onCreateViewHolder
 * inflates that layout and wraps it in BaseDataBindingHolder, leaving binding to subclasses.
 */
package com.common.frame.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

abstract class BaseBindingItemBinder<T, VB : ViewDataBinding> :
    BaseItemBinder<T, BaseDataBindingHolder<VB>>() {

    abstract val layoutId: Int

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseDataBindingHolder<VB> {
        // The parent supplies layout params only; the RecyclerView attaches the view itself.
        val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return BaseDataBindingHolder(view)
    }
}
