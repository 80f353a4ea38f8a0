/*
 * Shows a bottom-anchored trial-subscription offer built from a PayBean. It shows today's date and
 * the trial end date, the trial and renewal price texts, and a clickable agreement link. The
 * subscribe button stays greyed and disabled through a 3-second countdown run on lifecycleScope,
 * then takes the bean's button text. A tap first passes through RouteManager.preLogin, then hands
 * the bean to the listener and dismisses.
 */
package com.quasalor.pt.widget

import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.Gravity

import androidx.lifecycle.lifecycleScope

import com.common.frame.base.BaseDialogFragment
import com.common.frame.extension.appendClickable
import com.common.frame.extension.setSingleClick
import com.common.frame.extension.setSpannedString
import com.common.frame.utils.TimeUtil
import com.quasalor.pt.R
import com.quasalor.pt.bean.PayBean
import com.quasalor.pt.cache.appInfo
import com.quasalor.pt.databinding.DialogSubscribeBinding
import com.quasalor.pt.manager.RouteManager
import com.quasalor.pt.ui.web.WebViewActivity

class SubscribeDialog() : BaseDialogFragment<DialogSubscribeBinding>() {

    constructor(item: PayBean) : this() {
        dialogArgument.putParcelable("data", item)
    }

    private val data by lazy { arguments?.get("data") as? PayBean }
    var listener: ((PayBean) -> Unit)? = null

    override fun initView() {
        // If no bean was passed, none of these views are filled and the button keeps its layout
        // state.
        data?.let { data ->
            binding.tvTime1.text = TimeUtil.getCurrentTimeInString(TimeUtil.DATE_FORMAT_DATE)
            // Trial days become milliseconds past now, so a period of 7 adds 604,800,000 ms. The
            // 1000L factor makes the final product a Long.
            val time = System.currentTimeMillis() + data.period * 24 * 60 * 60 * 1000L
            binding.tvTime2.text = TimeUtil.getTime(time, TimeUtil.DATE_FORMAT_DATE)
            binding.tvTips1.text = "${data.trialAmount}元开启${data.period}天试用体验"
            binding.tvTips2.text = "续费价格为${data.strmoney}"
            binding.tvTips3.setSpannedString(SpannedString(SpannableStringBuilder().apply {
                append("开启订阅视为同意")
                appendClickable(
                    "《自动续费协议》",
                    R.color.color_theme
                ) { WebViewActivity.startTo(context, appInfo.dataDictionary.autoAgree) }
                append("，知晓会员到期后将自动续费时取消；订阅管理请前往会员付费页最下方查看。")
            }))
            // The button is disabled before the countdown starts so the offer cannot be accepted
            // until it ends.
            binding.tvSubscribe.setBackgroundResource(R.drawable.shape_cacdd3_co21)
            binding.tvSubscribe.isEnabled = false
            // The first lambda relabels the button with the remaining seconds, and the second
            // restores the enabled theme style when the count finishes.
            TimeUtil.countDown(3L, {
                binding.tvSubscribe.text = "请先阅读试用规则（${it}秒）"
            }, {
                binding.tvSubscribe.text = data.button
                binding.tvSubscribe.setBackgroundResource(R.drawable.shape_theme_co21)
                binding.tvSubscribe.isEnabled = true
            }, lifecycleScope)
        }
    }

    override fun initListener() {
        binding.ivClose.setSingleClick {
            dismissAllowingStateLoss()
        }
        binding.tvSubscribe.setSingleClick {
            RouteManager.preLogin {
                // If the bean is null, the listener is skipped but the dialog still closes.
                data?.let { listener?.invoke(it) }
                dismissAllowingStateLoss()
            }
        }
    }


    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_subscribe
    }

}
