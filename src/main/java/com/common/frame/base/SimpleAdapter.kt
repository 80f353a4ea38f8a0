/*
 * A single-layout list adapter that binds each item into a data-binding layout under a
 * caller-chosen variable id and marks one row as selected. The selected index lives in position.
 * convert compares each row's adapter position with it and writes the result to isSelect, while
 * setSelect moves the index and redraws every row. Helpers inflate footer and empty views through
 * an activity's or fragment's inflater, forward load-more listeners, and pass item clicks through
 * a double-click check.
 */
package com.common.frame.base

import android.view.View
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
import com.common.frame.BR
import com.common.frame.R
import com.common.frame.extension.debugLog

/**
 * @Description 基类Adapter
 */
open class SimpleAdapter<T, VB : ViewDataBinding>(
    var beanId: Int,
    @LayoutRes layoutId: Int,
    data: MutableList<T>? = null
) :
    BaseQuickAdapter<T, BaseDataBindingHolder<VB>>(layoutId, data), LoadMoreModule {

    /**
     * The index of the selected row defaults to 0, so the first row starts selected; getSelectItem
     * reads it.
     */
    var position = 0

    override fun convert(holder: BaseDataBindingHolder<VB>, item: T) {
        holder.dataBinding?.setVariable(BR.isSelect, holder.adapterPosition == position)
        holder.dataBinding?.setVariable(beanId, item)
        // Applies the bindings now rather than on the next frame, so a recycled holder does not
        // briefly show the old item.
        holder.dataBinding?.executePendingBindings()
    }

    open fun setSelect(pos: Int) {
        this.position = pos
        // A full refresh is needed because both the previously selected row and the new one must
        // rebind.
        notifyDataSetChanged()
    }

    fun getSelectItem(): T {
        return getItem(position)
    }

    /**
     * 设置脚跟
     * @param owner FragmentActivity 或 Fragment
     * @param layoutResId 脚跟布局
     * @param root 脚跟根布局
     */
    fun setFooterView(owner: LifecycleOwner, @LayoutRes layoutResId: Int, root: ViewGroup) {
        // Any other LifecycleOwner type inflates nothing and adds no footer.
        when (owner) {
            is FragmentActivity -> {
                var footerView = owner.layoutInflater.inflate(layoutResId, root, false)
                setFooterView(footerView)
            }
            is Fragment -> {
                var footerView = owner.layoutInflater.inflate(layoutResId, root, false)
                setFooterView(footerView)
            }
        }
    }

    /**
     * 设置暂无数据View
     * @param owner FragmentActivity 或 Fragment
     * @param root 父布局
     * @param tips 提示语
     */
    fun setEmptyView(owner: LifecycleOwner, root: ViewGroup, tips: String = "暂无数据") {
        setEmptyView(owner, R.layout.view_empty, root, tips)
    }

    /**
     * 设置暂无数据View
     * @param owner FragmentActivity 或 Fragment
     * @param layoutResId 暂无数据布局
     * @param root 父布局
     * @param tips 提示语
     */
    fun setEmptyView(
        owner: LifecycleOwner,
        @LayoutRes layoutResId: Int,
        root: ViewGroup,
        tips: String = "暂无数据"
    ) {
        var emptyView: View? = null
        when (owner) {
            is FragmentActivity -> {
                emptyView = owner.layoutInflater.inflate(layoutResId, root, false)
            }
            is Fragment -> {
                emptyView = owner.layoutInflater.inflate(layoutResId, root, false)
            }
        }
        // The layout must contain a TextView with id tvContent to carry tips. For other owner
        // types emptyView stays null and nothing is set.
        emptyView?.run {
            this.findViewById<TextView>(R.id.tvContent).text = tips
            setEmptyView(this)
        }
    }

    /**
     * 设置加载更多监听器
     * @param listener 加载更多监听器
     */
    fun setOnLoadMoreListener(listener: OnLoadMoreListener) {
        loadMoreModule.setOnLoadMoreListener(listener)
    }

    /**
     * item 单击事件双击事件统一处理
     * @param callback 接口回调 position:位置
     */
    fun setOnItemClickListener(
        callback: (position: Int) -> Unit
    ) {
        setOnItemClickListener { _, view, i ->
            if (!isDoubleClick(view)) {
                callback(i)
            }else{
                "isDoubleClick".debugLog()
            }
        }
    }
}
