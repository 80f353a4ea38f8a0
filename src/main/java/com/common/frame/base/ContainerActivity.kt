/*
 * An activity that only supplies the activity_container layout to BaseActivity, with empty view
 * and data setup for subclasses to override.
 */
package com.common.frame.base

import com.common.frame.R
import com.common.frame.databinding.ActivityContainerBinding

/**
 * @Description Activity 容器 ,如果有需求可继承实现该类
 */
open class ContainerActivity : BaseActivity<BaseViewModel, ActivityContainerBinding>() {

    override fun layoutId(): Int = R.layout.activity_container

    override fun initView() {
    }

    override fun initData() {
    }

}
