/*
 * Shows a small popup next to an anchor view: it aligns to the anchor's side, sits below it
 * centered horizontally, and closes when its close icon is tapped.
 */
package com.quasalor.pt.widget

import android.content.Context
import android.view.Gravity
import com.common.frame.base.BasePopup
import com.quasalor.pt.R
import com.quasalor.pt.databinding.PopupBubbleBinding
import razerdp.basepopup.BasePopupWindow

class BubblePopup(context: Context) : BasePopup<PopupBubbleBinding>(context) {
    override fun initView() {
        // Both modes are relative to the anchor, so the gravity set below is measured from the
        // anchor view and not from the screen.
        setPopupGravityMode(
            BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE,
            BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR
        )
        setPopupGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
    }

    override fun initListener() {
        binding.ivClose.setOnClickListener { dismiss() }
    }

    override fun getLayoutId(): Int = R.layout.popup_bubble
}
