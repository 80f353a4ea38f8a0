/*
 * Layout manager whose generateLayoutParams always returns flexbox LayoutParams for any child
 * params it receives.
 */
package com.common.frame.widget

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager

/**
 * FlexboxLayoutManager 的子项 LayoutParams 一律转为它自己的 LayoutParams，
 * 避免子项带着 RecyclerView.LayoutParams 时的类型转换异常
 */
class MyFlexboxLayoutManager(context: Context?) : FlexboxLayoutManager(context) {

    /**
     * Each branch smart-casts lp, so the same-looking call picks the constructor overload for that
     * type: RecyclerView params, margin params or plain params.
     */
    override fun generateLayoutParams(lp: ViewGroup.LayoutParams): RecyclerView.LayoutParams = when (lp) {
        is RecyclerView.LayoutParams -> LayoutParams(lp)
        is ViewGroup.MarginLayoutParams -> LayoutParams(lp)
        else -> LayoutParams(lp)
    }
}
