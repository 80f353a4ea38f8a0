/*
 * A trial-membership offer dialog. The PayBean given to the constructor is put into dialogArgument
 * under "data" and read back lazily from arguments. initView fills the tip, the button text and
 * the renewal text from the bean's period, trialAmount and strmoney. The trial button runs
 * RouteManager.preLogin, then passes the bean to listener and dismisses. If there is no bean, only
 * the close button is wired.
 */
package com.quasalor.pt.widget

import com.common.frame.base.BaseDialogFragment
import com.common.frame.base.setHtmlText
import com.common.frame.extension.setSingleClick
import com.common.frame.utils.Res
import com.quasalor.pt.R
import com.quasalor.pt.bean.PayBean
import com.quasalor.pt.databinding.DialogNewUserBinding
import com.quasalor.pt.manager.RouteManager

class NewUserDialog : BaseDialogFragment<DialogNewUserBinding> {
    /**
     * Fragments need a no-argument constructor so the system can recreate them.
     */
    constructor() : super()

    constructor(item: PayBean) : this() {
        dialogArgument.putParcelable("data", item)
    }

    /**
     * The safe cast gives null for a missing or non-PayBean value, and initView then skips all
     * content setup.
     */
    private val data by lazy {
        arguments?.get("data") as? PayBean
    }
    var listener: ((item: PayBean) -> Unit)? = null

    override fun initView() {
        data?.run {
            binding.tvTips1.setHtmlText(
                Res.getString(
                    R.string.new_user_tips,
                    period,
                    trialAmount
                )
            )
            binding.tvButton2.text = "领取${this.period}天试用体验"
            binding.tvTips2.text =
                "${trialAmount}元畅享" + "${period}天高级会员，到期自动续费，之后${strmoney}，可随时取消"
            binding.tvButton2.setSingleClick {
                // listener is read when the preLogin block runs, not when the click is wired, so
                // it can be assigned after initView.
                RouteManager.preLogin {
                    listener?.invoke(this)
                    dismissAllowingStateLoss()
                }
            }
        }
        // The close button is wired outside the data block, so it works even when no bean is
        // present.
        binding.ivClose.setSingleClick { dismissAllowingStateLoss() }
    }

    override fun getLayoutId(): Int = R.layout.dialog_new_user
}
