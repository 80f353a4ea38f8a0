/*
 * Shows a centered, screen-wide tip dialog whose text and action button come from a TipsEvent.
 * Callers assign listener and then call show(event), which stores the event that the open button
 * later passes to the listener before dismissing.
 */
package com.common.frame.widget

import android.content.Context
import android.view.Gravity

import androidx.core.view.isVisible

import com.common.frame.R
import com.common.frame.base.BaseDialog
import com.common.frame.base.setHtmlText
import com.common.frame.bean.TipsEvent
import com.common.frame.databinding.DialogTipsBinding
import com.common.frame.utils.ScreenUtil

class TipsDialog(context: Context) : BaseDialog<DialogTipsBinding>(context) {

    var event: TipsEvent? = null
    lateinit var listener:(TipsEvent)->Unit

    override fun initView() {
        setWidthHeight(ScreenUtil.getScreenWidth(context))
    }

    override fun initListener() {
        mBinding.close.setOnClickListener { dismiss() }
        mBinding.cancel.setOnClickListener { dismiss() }
        mBinding.open.setOnClickListener {
            // The isInitialized check lets the dialog close without a listener; with no listener
            // or a null event it only dismisses.
            if (::listener.isInitialized)
                event?.let { listener.invoke(it) }
            dismiss()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_tips
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    /**
     * The cancel button stays hidden unless showCancel is true.
     */
    fun show(event: TipsEvent, showCancel:Boolean = false) {
        show()
        this.event = event
        mBinding.tvContent.setHtmlText(event.tips)
        mBinding.open.text = event.button
        mBinding.cancel.isVisible = showCancel
    }
}
