/*
 * Inflates the subclass's data-binding layout during construction and sets its root as popup
 * content. When the popup library reports the view created, it runs initView, initListener and
 * initViewObservable in that order.
 */
package com.common.frame.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import razerdp.basepopup.BasePopupWindow

/**
 * @Description pop基类
 */
abstract class BasePopup<VB : ViewDataBinding>(context: Context) : BasePopupWindow(context) {

    lateinit var binding: VB

    init {
        // This runs before any subclass constructor, so getLayoutId must not depend on subclass
        // properties.
        initPopup()
    }

    private fun initPopup() {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            getLayoutId(), null, false
        )
        setContentView(binding.root)
    }

    override fun onViewCreated(contentView: View) {
        initView()
        initListener()
        initViewObservable()
    }

    abstract fun getLayoutId(): Int

    abstract fun initView()

    open fun initListener() {}

    open fun initViewObservable() {}

}
