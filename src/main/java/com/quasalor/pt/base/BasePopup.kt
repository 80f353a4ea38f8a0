/*
 * Base for data-bound popups. The constructor sets the layout from getLayoutId, then onViewCreated
 * binds the content view and runs initView, initListener and initViewObservable in that order.
 * setContentView runs in init, so getLayoutId is called before subclass properties are
 * initialized.
 */
package com.quasalor.pt.base

import android.content.Context
import android.view.View
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import razerdp.basepopup.BasePopupWindow

abstract class BasePopup<VB : ViewDataBinding>(context: Context) : BasePopupWindow(context) {
    lateinit var binding: VB

    @LayoutRes
    abstract fun getLayoutId(): Int
    abstract fun initView()

    init {
        setContentView(getLayoutId())
    }

    override fun onViewCreated(contentView: View) {
        binding = DataBindingUtil.bind(contentView)!!
        initView()
        initListener()
        initViewObservable()
    }

    open fun initListener() {}
    open fun initViewObservable() {}
}
