/*
 * Shows a permission explanation dialog with HTML body text, a line holding two clickable
 * agreement links, and two buttons. Callers set the body text and callbacks through chainable
 * setters before the dialog builds its view, because initView reads content only once. Each link
 * opens WebViewActivity with an address in the "url" extra. Each button runs its callback first
 * and then dismisses the dialog.
 */
package com.quasalor.pt.widget

import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.SpannedString

import com.common.frame.base.BaseDialogFragment
import com.common.frame.base.setHtmlText
import com.common.frame.extension.appendClickable
import com.common.frame.extension.setSingleClick
import com.common.frame.extension.setSpannedString
import com.common.frame.utils.ScreenUtil
import com.quasalor.pt.R
import com.quasalor.pt.constant.Constant
import com.quasalor.pt.databinding.DialogPermissionTipsBinding
import com.quasalor.pt.ui.web.WebViewActivity

class PermissionTipsDialog : BaseDialogFragment<DialogPermissionTipsBinding>() {
    /**
     * Defaults to empty and is read only in initView, so a change made after the view is built
     * does not appear.
     */
    var content = ""
    var listener: (() -> Unit)? = null
    var cancelListener: (() -> Unit)? = null

    override fun initView() {
        binding.tvContent.setHtmlText(content)
        binding.tvTips.setSpannedString(SpannedString(SpannableStringBuilder().apply {
            append("您可以查看")
            appendClickable("《用户协议》", R.color.theme) {
                // The first link passes a fixed page address; the second passes
                // Constant.privateAgree under the same "url" key.
                startActivity(Intent(context, WebViewActivity::class.java).putExtra("url",
                    "http://cdn.agreements.example/translate/userAgree.html"))
            }
            append("和")
            appendClickable("《隐私协议》", R.color.theme) {
                startActivity(Intent(context, WebViewActivity::class.java).putExtra("url",
                    Constant.privateAgree))
            }
        }))
    }

    override fun initListener() {
        binding.btnLeft.setSingleClick {
            cancelListener?.invoke()
            // The callback runs before dismissal, and dismissAllowingStateLoss still dismisses
            // after the host's state has been saved.
            dismissAllowingStateLoss()
        }
        binding.btnRight.setSingleClick {
            listener?.invoke()
            dismissAllowingStateLoss()
        }
    }

    /**
     * Returns this so calls chain, e.g. PermissionTipsDialog().setContent(text).setCallback { ...
     * }.
     */
    fun setContent(content: String): PermissionTipsDialog {
        this.content = content
        return this
    }

    fun setCallback(listener: () -> Unit): PermissionTipsDialog {
        this.listener = listener
        return this
    }

    fun setOnCancel(listener: () -> Unit): PermissionTipsDialog {
        cancelListener = listener
        return this
    }

    /**
     * 50dp converted to pixels for the device density, e.g. 150px at density 3.
     */
    override fun getMargin(): Int {
        return ScreenUtil.dip2px(requireContext(), 50f)
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_permission_tips
    }
}
