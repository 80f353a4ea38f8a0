package com.common.frame.base

import androidx.databinding.ViewDataBinding

/**
 * @Description 只需 layoutId 和 initData 的 BaseFragment
 */
abstract class BaseMvvmFragment<VM : BaseViewModel, VB : ViewDataBinding> : BaseFragment<VM, VB>() {

    override fun initView() {
    }
}
