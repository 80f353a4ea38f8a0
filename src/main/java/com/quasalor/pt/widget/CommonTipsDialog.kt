/*
 * A configurable tips dialog with a title, an optional body and up to two buttons. Callers set
 * text, button visibility, callbacks and cancelability through the public fields or through the
 * chainable setters, and initView copies those values onto the bound views. The body comes from a
 * SpannedString if one is set, otherwise from content rendered as HTML. Each button runs its
 * optional callback and then dismisses the dialog, and onDismiss runs after any dismissal.
 */
package com.quasalor.pt.widget

import android.content.DialogInterface
import android.text.SpannedString
import android.util.TypedValue
import android.view.View
import com.common.frame.base.BaseDialogFragment
import com.common.frame.base.setHtmlText
import com.common.frame.extension.setSingleClick
import com.common.frame.extension.setSpannedString
import com.common.frame.utils.ScreenUtil
import com.quasalor.pt.R
import com.quasalor.pt.databinding.DialogCommomTipsBinding

class CommonTipsDialog : BaseDialogFragment<DialogCommomTipsBinding>() {

    var title = "提示"
    var content = ""
    var spanned: SpannedString? = null
    var leftText = "取消"
    var rightText = "确定"
    var showLeftBtn = true
    var showRightBtn = true
    var leftCallback: (() -> Unit)? = null
    var rightCallback: (() -> Unit)? = null
    var onDismiss: (() -> Unit)? = null
    var canCancelable = true

    override fun getLayoutId(): Int = R.layout.dialog_commom_tips

    /**
     * Passes canCancelable to the base dialog, so call setCanCancelable(false) before showing to
     * change it.
     */
    override fun cancelable(): Boolean {
        return canCancelable
    }

    /**
     * Converts 60dp to pixels for the device density, so at density 3 the margin is 180px.
     */
    override fun getMargin(): Int {
        return ScreenUtil.dip2px(requireContext(), 60f)
    }

    /**
     * Reads the fields once, so values changed after this runs are not shown in the views.
     */
    override fun initView() {
        binding.tvTitle.text = title
        // A spanned body wins even when content is also set, so setContent("a") together with
        // setSpanned(s) shows only s.
        if (spanned != null) {
            binding.tvContent.setSpannedString(spanned!!)
            // The 13sp size is forced only on the spanned path, and the HTML path keeps the
            // layout's text size.
            binding.tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        } else {
            // Whitespace-only content counts as empty, so the body view is removed with GONE
            // instead of leaving a blank gap.
            if (content.isNotBlank()) {
                binding.tvContent.setHtmlText(content)
            } else {
                binding.tvContent.visibility = View.GONE
            }
        }
        binding.btnLeft.text = leftText
        binding.btnRight.text = rightText
        binding.btnLeft.visibility = if (showLeftBtn) View.VISIBLE else View.GONE
        binding.btnRight.visibility = if (showRightBtn) View.VISIBLE else View.GONE
    }

    override fun initListener() {
        binding.btnLeft.setSingleClick {
            leftCallback?.invoke()
            // The callback runs before the dismissal, and dismissAllowingStateLoss does not throw
            // if the host's state has already been saved.
            dismissAllowingStateLoss()
        }
        binding.btnRight.setSingleClick {
            rightCallback?.invoke()
            dismissAllowingStateLoss()
        }
    }

    /**
     * A button press reaches here after its own callback, so onDismiss always runs last for button
     * dismissals.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        this.onDismiss?.invoke()
    }

    /**
     * Each setter only stores a value and returns this so calls can be chained, e.g.
     * CommonTipsDialog().setTitle(t).setContent(c), and initView applies the values later.
     */
    fun setTitle(title: String): CommonTipsDialog {
        this.title = title
        return this
    }

    fun setContent(content: String): CommonTipsDialog {
        this.content = content
        return this
    }

    fun setSpanned(spanned: SpannedString?): CommonTipsDialog {
        this.spanned = spanned
        return this
    }

    fun setLeftText(leftText: String): CommonTipsDialog {
        this.leftText = leftText 
        return this
    }

    fun setRightText(rightText: String): CommonTipsDialog {
        this.rightText = rightText
        return this
    }

    fun setShowLeftBtn(showLeftBtn: Boolean): CommonTipsDialog {
        this.showLeftBtn = showLeftBtn
        return this
    }

    fun setShowRightBtn(showRightBtn: Boolean): CommonTipsDialog {
        this.showRightBtn = showRightBtn
        return this
    }

    fun setLeftCallback(leftCallback: () -> Unit): CommonTipsDialog {
        this.leftCallback = leftCallback
        return this
    }

    fun setRightCallback(rightCallback: () -> Unit): CommonTipsDialog {
        this.rightCallback = rightCallback
        return this
    }

    fun setDismiss(onDismiss: () -> Unit): CommonTipsDialog {
        this.onDismiss = onDismiss
        return this
    }

    fun setCanCancelable(cancelable: Boolean): CommonTipsDialog {
        this.canCancelable = cancelable
        return this
    }
}
