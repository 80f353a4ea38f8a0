/*
 * A centred dialog that shows a source text and its translation. setText fills both views, and
 * dismiss clears them so a reused instance opens empty.
 */
package com.quasalor.pt.widget

import android.app.Activity
import android.view.Gravity

import com.blankj.utilcode.util.ScreenUtils
import com.common.frame.base.BaseDialog
import com.common.frame.utils.ScreenUtil
import com.quasalor.pt.R
import com.quasalor.pt.databinding.DialogShowTextBinding

class ShowTextDialog(var activity: Activity) : BaseDialog<DialogShowTextBinding>(activity) {

    override fun initListener() {

    }

    override fun initView() {
        // The width is the screen width minus 36dp, e.g. 1080 − 108 = 972px at density 3.
        setWidthHeight(ScreenUtils.getScreenWidth() - ScreenUtil.dip2px(activity, 36.0f))
        cancelable()
    }

    fun setText(from:String,to:String){
        mBinding.tvContent.text = from
        mBinding.tvTranContent.text = to
    }

    /**
     * The text is cleared after super.dismiss has run.
     */
    override fun dismiss() {
        super.dismiss()
        mBinding.tvContent.text = ""
        mBinding.tvTranContent.text = ""
    }

    override fun getLayoutId() = R.layout.dialog_show_text

    override fun getGravity()= Gravity.CENTER
}
