/*
 * A multi-type binder adapter with the load-more module enabled, whose listener setter forwards
 * straight to that module.
 */
package com.common.frame.base

import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.module.LoadMoreModule

/**
 * @Description 多个布局adapter
 */
class BinderAdapter(var list: MutableList<Any>? = null) : BaseBinderAdapter(list), LoadMoreModule {

    /**
     * 设置加载更多监听器
     * @param listener 加载更多监听器
     */
    fun setOnLoadMoreListener(listener: OnLoadMoreListener) {
        loadMoreModule.setOnLoadMoreListener(listener)
    }
}
