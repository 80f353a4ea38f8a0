/*
 * Shows an interpretation popup at an anchor view. It displays a tip string built from the from
 * and to values and an animated wave line that callers drive with setVolume. initAttributes
 * inflates the binding and sets the content to full width and 110dp tall. The stop button
 * dismisses the popup, and the dismiss override stops the wave animation.
 */
package com.quasalor.pt.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.common.frame.utils.ScreenUtil
import com.quasalor.pt.R
import com.quasalor.pt.databinding.PopupInterpretBinding
import com.zyyoona7.popup.BasePopup

class InterpretPopup(var context: Context) : BasePopup<InterpretPopup>() {
    /**
     * Assigned in initAttributes, so showLocation, setVolume and dismiss would throw if they ran
     * before it.
     */
    lateinit var mBinding: PopupInterpretBinding
    lateinit var listener: ((stop: String) -> Unit)

    override fun initAttributes() {
        mBinding = PopupInterpretBinding.inflate(LayoutInflater.from(context))
        setContentView(
            mBinding.root,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ScreenUtil.dip2px(context, 110f)
        )//设置显示的布局文件
            .setFocusAndOutsideEnable(true)//设置是否获取焦点
            .setContext(context)
            .setFocusable(true)
    }

    override fun initViews(view: View, popup: InterpretPopup) {
        mBinding.btnStop.setOnClickListener {
            dismiss()
        }
    }

    fun showLocation(v: View, from: String, to: String) {
        // The popup is shown first, and then the tip text is filled in and the wave starts, so the
        // views are already on screen when they update.
        showAtAnchorView(v, 4, 0, 0, 0)
        mBinding.tvTips.text = context.resources.getString(R.string.interpret_text, from, to)
        mBinding.waveLineView.startAnim()
    }

    fun setVolume(volume: Int) {
        // The volume is forwarded unchanged to the wave view.
        mBinding.waveLineView.setVolume(volume)
    }

    /**
     * Stopping the wave after the base dismissal covers both the stop button and any outside
     * dismissal, so the animation does not outlive the popup.
     */
    override fun dismiss() {
        super.dismiss()
        mBinding.waveLineView.stopAnim()
    }
}
