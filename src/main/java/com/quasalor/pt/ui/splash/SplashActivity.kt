/*
 * Runs the launch flow: it drops duplicate launch instances, asks for consent to the service and
 * privacy terms, then loads app info and a splash ad before routing to the guide or main screen.
 * Consent is stored in isShowAgreement, and once it is set, later launches call MyApp init
 * directly with no dialog. The later steps are chained through events. An "adLoad" event calls
 * getAppInfo, the view model's "appInfo" result calls loadAd, and the ad's close-or-unavailable
 * callback calls jump, which clears isFirstStart and finishes this activity.
 */
package com.quasalor.pt.ui.splash

import android.content.Intent
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ClickableSpan
import android.view.View
import com.common.frame.base.BaseActivity
import com.common.frame.extension.navigateTo
import com.common.frame.listener.BindEventListener
import com.lxj.xpopup.XPopup
import com.quasalor.pt.MyApp
import com.quasalor.pt.R
import com.quasalor.pt.ad.AdManager
import com.quasalor.pt.cache.isFirstStart
import com.quasalor.pt.cache.isShowAgreement
import com.quasalor.pt.cache.logout
import com.quasalor.pt.constant.Constant
import com.quasalor.pt.databinding.ActivitySplashBinding
import com.quasalor.pt.http.NetManager
import com.quasalor.pt.ui.MainActivity
import com.quasalor.pt.ui.guide.GuideActivity
import com.quasalor.pt.ui.web.WebViewActivity
import com.quasalor.pt.utils.AppUtil
import com.quasalor.pt.utils.ConfirmPopupView
import com.szsoft.ct.ad.AdListener
import com.wzq.mvvmsmart.utils.SPUtils
import com.wzq.mvvmsmart.utils.ToastUtils

@BindEventListener
class SplashActivity : BaseActivity<SplashViewModel, ActivitySplashBinding>() {
    override fun layoutId() = R.layout.activity_splash

    override fun initData() = Unit

    override fun fitsSystemWindows(): Boolean = false

    override fun showTitleBar(): Boolean = false

    override fun initView() {
        // If this instance is not the task root, it finishes at once and shows nothing, so the
        // already running task carries on.
        if (!isTaskRoot) {
            finish()
            return
        }

        showAgreementDialog()
    }

    private fun showAgreementDialog() {
        // Consent was given earlier, so the app is initialised and the dialog is skipped.
        if (isShowAgreement) {
            MyApp.getInstance().init()
            return
        }

        // 定义要显示的文本
        val text = SpannableStringBuilder()
        // The span offsets below are fixed character positions in this string, so any edit to the
        // text must update them.
        text.append("请你务必审慎阅读、充分理解“服务及隐私政策”各条款，包括但不限于:为了向你提供位置等服务,我们需要收集你的设备信息、操作日志等个人信息。你可以在“设置”中查看、变更、删除个人信息并管理你的授权。\n 你可阅读《隐私协议》及《用户协议》了解详细信息。如你同意，请点击“同意\"开始接受我们的服务。")

        val confirmPopupView = ConfirmPopupView(this)
        // 设置 span 的点击事件
        val span1 = object : ClickableSpan() {
            override fun onClick(widget: View) {
                startActivity(
                    Intent(this@SplashActivity, WebViewActivity::class.java).putExtra(
                        "url",
                        Constant.privateAgree
                    )
                )
            }
        }

        val span2 = object : ClickableSpan() {
            override fun onClick(widget: View) {
                startActivity(
                    Intent(this@SplashActivity, WebViewActivity::class.java).putExtra(
                        "url",
                        "http://cdn.example/translate/userAgree.html"
                    )
                )
            }
        }

        // Each range is end-exclusive and covers six characters. The first opens
        // Constant.privateAgree and the second opens the user agreement page.
        text.setSpan(span1, 103, 109, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        text.setSpan(span2, 110, 116, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // On vivo the cancel button gets different text and continues into the app instead of
        // closing.
        val isVivo = AppUtil.isViVo()
        confirmPopupView.setTitleContent(
            "服务协议和隐私政策", text, null
        )
        confirmPopupView.setCancelText(if (isVivo) "稍后查看" else "暂不使用")
        confirmPopupView.setConfirmText("同意")
        // The first lambda handles confirm: it initialises the app and records consent. The second
        // handles cancel: on vivo it also initialises and sets isShowAgreement, and writes the
        // same key through SPUtils. On other devices it finishes, leaving consent unset so the
        // dialog returns on the next launch.
        confirmPopupView.setListener({
            MyApp.getInstance().init()
            ToastUtils.showShort("同意")
            isShowAgreement = true
        }, {
            if (isVivo) {
                MyApp.getInstance().init()
                isShowAgreement = true
                SPUtils.getInstance().put("isShowAgreement", true)
            } else {
                finish()
            }
        })

        // 构建弹出框
        XPopup.Builder(this)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(confirmPopupView)
            .show()
    }

    fun jump() {
        // The flag is cleared only after navigating, so only the first launch that reaches here
        // opens the guide. finish removes the splash screen from the back stack.
        if (isFirstStart) {
            navigateTo(GuideActivity::class.java)
        } else {
            navigateTo(MainActivity::class.java)
        }

        isFirstStart = false
        finish()
    }

    private fun loadAd() {
        // The ad views stay hidden until the ad shows. If the ad closes or cannot show, jump
        // continues the flow.
        AdManager.loadSplashAd(this, binding.splashContainer, object : AdListener {
            override fun onAdShow() {
                binding.splashContainer.visibility = View.VISIBLE
                binding.viewBottom.visibility = View.VISIBLE
                binding.ivLogoAd.visibility = View.VISIBLE
            }

            override fun onAdCloseOrNotCanShowAd() {
                jump()
            }
        })
    }

    override fun handleEvent(action: String, result: Any) {
        // Only the "appInfo" action is handled, and any other action is ignored.
        when (action) {
            "appInfo" -> {
                loadAd()
            }
        }
    }

    override fun onReceiveEvent(code: String, data: Any?) {
        when (code) {
            "adLoad" -> getAppInfo()

            "logout" -> {
                // Clears the local login state, then requests user info again.
                logout()
                NetManager.getMyInfo()
            }
        }
    }

    private fun getAppInfo() {
        // The view model's result comes back as the "appInfo" action, which triggers loadAd. This
        // method also fetches user info and records a launch entry through NetManager.save.
        viewModel.getAppInfo()
        NetManager.getMyInfo()
        NetManager.save("启动APP", "启动页")
    }
}
