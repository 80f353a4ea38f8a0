/*
 * Plain Dialog base built on R.style.dialog_style. Its onCreate inflates the subclass layout
 * through data binding, sets it as content, runs initView then initListener, and only then applies
 * getGravity to the window. Size, cancel behaviour and dimming are changed afterwards through the
 * helper methods.
 */
package com.common.frame.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.common.frame.R

/**
 * @describe dialog基类
 */
abstract class BaseDialog<VB : ViewDataBinding>(context: Context) :
    Dialog(context, R.style.dialog_style), View.OnClickListener {

    lateinit var mBinding: VB

    var width = WindowManager.LayoutParams.WRAP_CONTENT

    /**
     *layout布局id
     */
    abstract fun getLayoutId(): Int

    abstract fun getGravity(): Int

    /**
     *设置一些默认属性
     */
    abstract fun initView()

    /**
     *view的监听事件
     */
    abstract fun initListener()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding =
            DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutId(), null, false)
        setContentView(mBinding.root)
        initView()
        initListener()
        window?.run {
            setGravity(getGravity())
        }
    }

    override fun onClick(v: View) {
    }

    /**
     * Both flags default to false, so a bare call stops dismissal both by the back key and by
     * touches outside.
     */
    fun cancelable(flag: Boolean = false, cancel: Boolean = false) {
        setCancelable(flag)
        setCanceledOnTouchOutside(cancel)
    }

    fun setWidthHeight(
        width: Int = WindowManager.LayoutParams.WRAP_CONTENT,
        height: Int = WindowManager.LayoutParams.WRAP_CONTENT
    ) {
        window?.attributes?.apply {
            this.width = width
            this.height = height
        }
    }

    /**
     * 隐藏阴影
     */
    fun hideBackgroundShadows() {

        // A dim of zero leaves the content behind the dialog undarkened.
        this.window?.attributes?.dimAmount = 0.0f
    }

}
