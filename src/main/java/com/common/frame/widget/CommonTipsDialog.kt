/*
 * Shows a tip or confirm dialog with a title, a message, up to two buttons and a close icon.
 * Callers set the content, button labels, visibility, color and callbacks through chainable
 * setters before the dialog is shown. initView copies those fields into the bound layout, and
 * initListener wires each button to run its own callback and then dismiss. Every dismissal goes
 * through onDismiss, which then runs the optional onDismiss callback, so that callback comes after
 * any button callback.
 */
package com.common.frame.widget

import android.content.DialogInterface
import android.text.SpannedString
import android.util.TypedValue
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.view.isVisible
import com.common.frame.R
import com.common.frame.base.BaseDialogFragment
import com.common.frame.base.setHtmlText
import com.common.frame.databinding.DialogCommomTipsBinding
import com.common.frame.extension.createGradientDrawable
import com.common.frame.extension.dpToPx
import com.common.frame.extension.setSingleClick
import com.common.frame.extension.setSpannedString

class CommonTipsDialog : BaseDialogFragment<DialogCommomTipsBinding>() {
    /**
     * The layout reads this field and the others below only in initView and cancelable, so they
     * must be set before the view is built to take effect; a blank title hides the title view.
     */
    var title = "提示"
    var content = ""
    /**
     * When non-null, this takes priority over content in initView.
     */
    var spanned: SpannedString? = null
    var leftText = "取消"
    var rightText = "确定"
    var showLeftBtn: Boolean = true
    var showRightBtn : Boolean = true
    /**
     * Holds a color resource id, not a color value; null falls back to R.color.theme.
     */
    var btnRightBgColor : Int? = null
    var showCloseBtn = false
    var canCancelable = true
    var leftCallback : (()->Unit)? = null
    var rightCallback : (()->Unit)? = null
    var closeCallback : (()->Unit)? = null
    var onDismiss : (()->Unit)? = null

    override fun getMargin(): Int {
        return 60.dpToPx()
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_commom_tips
    }

    override fun initView() {
        binding.tvTitle.text = title
        binding.tvTitle.isVisible = title.isNotBlank()

        // Spanned text wins over content and is forced to 13sp; content goes through setHtmlText;
        // if spanned is null and content is blank, the message view is set to GONE.
        if (spanned != null){
            binding.tvContent.setSpannedString(spanned!!)
            binding.tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        }else if (content.isNotBlank()){
            binding.tvContent.setHtmlText(content)
        }else{
            binding.tvContent.visibility = View.GONE
        }

        if (showLeftBtn){
            binding.btnLeft.text = leftText
            binding.btnLeft.visibility = View.VISIBLE
            // The left button always uses the fixed R.color.color_F6F6F9 background; only the
            // right button's color can be changed.
            binding.btnLeft.setBackgroundDrawable(createGradientDrawable(4f,R.color.color_F6F6F9))
        }else{
            binding.btnLeft.visibility = View.GONE
        }

        if (showRightBtn){
            binding.btnRight.text = rightText
            binding.btnRight.visibility = View.VISIBLE
            // btnRightBgColor is passed as a resource id, for example
            // setBtnRightBgColor(R.color.x), and null uses the theme color.
            binding.btnRight.setBackgroundDrawable(createGradientDrawable(4f,btnRightBgColor ?: R.color.theme))
        }else{
            binding.btnRight.visibility = View.GONE
        }

        binding.ivClose.visibility = if (showCloseBtn) View.VISIBLE else View.GONE
    }

    override fun cancelable(): Boolean {
        return canCancelable
    }

    /**
     * The qualified this.onDismiss refers to the callback property, not this method, so the
     * callback runs after the fragment's own dismiss handling.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        this.onDismiss?.invoke()
    }

    override fun initListener() {
        // Each button runs its callback first and then dismisses, so onDismiss fires afterwards;
        // dismissAllowingStateLoss lets the dismiss go ahead even after the host has saved its
        // state.
        binding.btnLeft.setSingleClick {
            leftCallback?.invoke()
            dismissAllowingStateLoss()
        }

        binding.btnRight.setSingleClick {
            rightCallback?.invoke()
            dismissAllowingStateLoss()
        }

        binding.ivClose.setSingleClick {
            closeCallback?.invoke()
            dismissAllowingStateLoss()
        }
    }

    /**
     * Every setter returns this so calls can be chained before showing.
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

    fun setShowCloseBtn(showCloseBtn: Boolean): CommonTipsDialog {
        this.showCloseBtn = showCloseBtn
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

    fun setCloseCallback(closeCallback: () -> Unit): CommonTipsDialog {
        this.closeCallback = closeCallback
        return this
    }

    fun setDismiss(onDismiss: () -> Unit): CommonTipsDialog {
        this.onDismiss = onDismiss
        return this
    }


    /**
     * This value is returned from cancelable(), which the base dialog class asks for.
     */
    fun setCanCancelable(cancelable: Boolean): CommonTipsDialog {
        this.canCancelable = cancelable
        return this
    }

    fun setBtnRightBgColor(@ColorRes color : Int):CommonTipsDialog{
        this.btnRightBgColor = color
        return this
    }
}
