/*
 * Base class for the list adapters, built on BaseQuickAdapter with data-binding holders and the
 * load-more module. It adds one selected-position field plus helpers that inflate footer and empty
 * views through an Activity or Fragment inflater. It also adds a click listener that drops double
 * clicks.
 */
package com.common.frame.base

import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.common.frame.R
import com.common.frame.extension.debugLog

abstract class BaseAdapter<T, D : ViewDataBinding>(
    layoutResId: Int,
    data: MutableList<T>? = null
) : BaseQuickAdapter<T, BaseDataBindingHolder<D>>(layoutResId, data), LoadMoreModule {

    /**
     * Selected index shared with subclasses such as NavigationAdapter; convert compares it with
     * each holder's adapter position.
     */
    var position: Int = 0

    open fun setSelect(pos: Int) {
        position = pos
        // Rebinds every row, so both the old and the new selected rows refresh.
        notifyDataSetChanged()
    }

    fun setFooterView(owner: LifecycleOwner, @LayoutRes layoutResId: Int, root: ViewGroup) {
        // Only a FragmentActivity or Fragment owner supplies an inflater; any other LifecycleOwner
        // yields null and leaves the footer unchanged. Passing false means root only supplies
        // layout params.
        val view = when (owner) {
            is FragmentActivity -> {
                owner.layoutInflater.inflate(layoutResId, root, false)
            }
            is Fragment -> {
                owner.layoutInflater.inflate(layoutResId, root, false)
            }
            else -> {
                null
            }
        }
        view?.let {
            setFooterView(it)
        }
    }
    
    fun setEmptyView(owner: LifecycleOwner,root: ViewGroup,tips: String="暂无数据"){
        setEmptyView(owner,R.layout.view_empty, root, tips)
    }

    /**
     * Inflates the empty view as setFooterView does, sets the tips text and installs it. Nothing
     * happens for owners that are neither FragmentActivity nor Fragment.
     */
    fun setEmptyView(
        owner: LifecycleOwner,
        @LayoutRes layoutResId: Int,
        root: ViewGroup,
        tips: String="暂无数据"
    ) {
        val view = when (owner) {
            is FragmentActivity -> {
                owner.layoutInflater.inflate(layoutResId, root, false)
            }
            is Fragment -> {
                owner.layoutInflater.inflate(layoutResId, root, false)
            }
            else -> {
                null
            }
        }
        view?.let {
            // The layout passed in must contain a TextView with id tvContent, the one view_empty
            // is used with by default.
            it.findViewById<TextView>(R.id.tvContent).text = tips
            setEmptyView(it)
        }
    }

    fun setOnLoadMoreListener(listener: OnLoadMoreListener) {
        loadMoreModule.setOnLoadMoreListener(listener)
    }

    fun setOnItemClickListener(
        callback: (position: Int) -> Unit
    ) {
        // Clicks for which isDoubleClick returns true are logged and never reach the callback.
        setOnItemClickListener { _, view, position ->
            if (!isDoubleClick(view)) {
                callback.invoke(position)
            } else {
                "isDoubleClick".debugLog()
            }
        }
    }
}
