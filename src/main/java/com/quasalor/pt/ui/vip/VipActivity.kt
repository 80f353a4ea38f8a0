/*
 * Shows the membership purchase screen: a list of plans, a choice between two pay options, a tab
 * strip of agreement pages and an agreement checkbox. Plans arrive from VipViewModel through an
 * observer that preselects one, refreshes the agreement text and may offer a one-time new-user
 * dialog. Every purchase path first passes through showTipsDialog, which requires the checkbox,
 * and then through RouteManager.preLogin. Plans flagged apppay pay in-app through viewModel.aliPay
 * and PayUtil; other plans open WebViewActivity with the plan id and an optional ptype suffix.
 */
package com.quasalor.pt.ui.vip

import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.SpannedString
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.common.frame.base.setHtmlText
import com.common.frame.extension.appendClickable
import com.common.frame.extension.setSingleClick
import com.common.frame.extension.setSpannedString
import com.common.frame.utils.Res
import com.quasalor.pt.R
import com.quasalor.pt.adapter.VipAdapter
import com.quasalor.pt.adapter.VipTsipAdapter
import com.quasalor.pt.bean.PayBean
import com.quasalor.pt.cache.appInfo
import com.quasalor.pt.cache.isMember
import com.quasalor.pt.cache.isShowNewUser
import com.quasalor.pt.databinding.ActivityVipBinding
import com.quasalor.pt.http.NetManager
import com.quasalor.pt.manager.RouteManager
import com.quasalor.pt.pay.PayListener
import com.quasalor.pt.pay.PayUtil
import com.quasalor.pt.ui.MainActivity
import com.quasalor.pt.ui.web.WebViewActivity
import com.quasalor.pt.widget.CommonTipsDialog
import com.quasalor.pt.widget.NewUserDialog
import com.quasalor.pt.widget.SubscribeDialog
import com.wzq.mvvmsmart.base.BaseActivityMVVM

class VipActivity : BaseActivityMVVM<ActivityVipBinding, VipViewModel>() {
	override fun initContentView(savedInstanceState: Bundle?): Int {
		return R.layout.activity_vip
	}

	override fun initVariableId(): Int {
		return 0
	}

	/**
	 * Each time the screen returns to the foreground while isMember is false, for example after
	 * coming back from WebViewActivity, the user info is requested again.
	 */
	override fun onRestart() {
		super.onRestart()
		if (!isMember) {
			NetManager.getMyInfo()
		}
	}

	override fun onDestroy() {
		// Unlike onRestart, this request is made whatever isMember is.
		NetManager.getMyInfo()
		super.onDestroy()
	}

	/**
	 * Holds the agreement sentence last built by showAgree and is passed to CommonTipsDialog; it
	 * stays null until a plan has been shown.
	 */
	var spannedString: SpannedString? = null

	lateinit var adapter :VipAdapter

	lateinit var tsipAdapter: VipTsipAdapter



	override fun initData() {
		super.initData()
		adapter = VipAdapter()
		binding.vipRecycler.adapter = adapter
		// The result arrives later through viewModel.list, observed in initViewObservable.
		viewModel.getpayList()
		binding.vipWeb.loadUrl(appInfo.dataDictionary.userAgree)

		// The tips list stays empty when pay or its payList is null or empty.
		val list = mutableListOf<String>()
		appInfo.dataDictionary.pay?.let {
			if (it.payList != null && it.payList.isNotEmpty())
			list.addAll(it.payList)
		}
		tsipAdapter = VipTsipAdapter(this,list)
		binding.vipTsipRecyclerview.layoutManager = LinearLayoutManager(this)
		binding.vipTsipRecyclerview.adapter = tsipAdapter
		binding.clPay.isVisible = appInfo.dataDictionary.wxpay || appInfo.dataDictionary.alipay
		// Only one row starts selected: the first row if wxpay is on, otherwise the second.
		// Example: wxpay false and alipay true hides the first row and selects the second.
		if (appInfo.dataDictionary.wxpay) {
			binding.llWechatPay.isSelected = true
		} else {
			binding.llWechatPay.isVisible = false
		}
		if (appInfo.dataDictionary.alipay) {
			binding.llAliPay.isSelected = !appInfo.dataDictionary.wxpay
		} else {
			binding.llAliPay.isVisible = false
		}
		initListener()
	}

	private fun initListener() {
		binding.backImage.setSingleClick {
			finish()
		}
		binding.llUse.setSingleClick {
			showTipsDialog{
				pay()
			}
		}
		adapter.setOnItemClickListener { _, _, position ->
			val payBean = adapter.getItem(position)
			adapter.setSelect(position)
			showAgree(payBean)
			binding.tvUse.text = payBean.button
		}
		// The two rows act as a radio pair, and clicking the row that is already selected changes
		// nothing.
		binding.llWechatPay.setOnClickListener {
			if (!it.isSelected) {
				binding.llWechatPay.isSelected = true
				binding.llAliPay.isSelected = false
			}
		}
		binding.llAliPay.setOnClickListener {
			if (!it.isSelected) {
				binding.llWechatPay.isSelected = false
				binding.llAliPay.isSelected = true
			}
		}
		binding.ivSelect.setOnClickListener {
			// This checkbox state is what showTipsDialog reads to decide whether to ask for
			// agreement.
			it.isSelected = !it.isSelected
		}
		// Each tab loads its document into vipWeb and resets the colour and underline of the other
		// two tabs.
		binding.tiaokuan1.setOnClickListener {
			binding.vipWeb.loadUrl(appInfo.dataDictionary.userAgree)
			binding.tiaokuanText3.setTextColor(Res.getColor(R.color.color_title))
			binding.tiaokuanText2.setTextColor(Res.getColor(R.color.color_title))
			binding.tiaokuanText1.setTextColor(Res.getColor(R.color.blue))
			binding.tiaokuanView3.isInvisible = true
			binding.tiaokuanView2.isInvisible = true
			binding.tiaokuanView1.isVisible = true
		}
		binding.tiaokuan2.setOnClickListener {
			binding.vipWeb.loadUrl(appInfo.dataDictionary.privateAgree)
			binding.tiaokuanView2.isVisible = true
			binding.tiaokuanText2.setTextColor(Res.getColor(R.color.blue))
			binding.tiaokuanText1.setTextColor(Res.getColor(R.color.color_title))
			binding.tiaokuanText3.setTextColor(Res.getColor(R.color.color_title))
			binding.tiaokuanView1.isInvisible = true
			binding.tiaokuanView3.isInvisible = true
		}
		binding.tiaokuan3.setOnClickListener {
			binding.vipWeb.loadUrl(appInfo.dataDictionary.autoAgree)
			binding.tiaokuanView3.isVisible = true
			binding.tiaokuanText3.setTextColor(Res.getColor(R.color.blue))
			binding.tiaokuanText2.setTextColor(Res.getColor(R.color.color_title))
			binding.tiaokuanText1.setTextColor(Res.getColor(R.color.color_title))
			binding.tiaokuanView2.isInvisible = true
			binding.tiaokuanView1.isInvisible = true
		}
	}

	override fun initViewObservable() {
		super.initViewObservable()
		viewModel.list.observe(this){
			// preselect the first plan marked as default, the first plan if none
			var index = 0
			for (i in it) {
				if (i.defaultshow == 1) {
					index = it.indexOf(i)
					break
				}
			}
			// The index is stored before setList so that getItem(adapter.position) below returns
			// the preselected plan.
			adapter.position = index
			adapter.setList(it)
			// An empty plan list skips the agreement text and the dialog.
			if (adapter.itemCount > 0) {
				val payBean = adapter.getItem(adapter.position)
				showAgree(payBean)
				if (payBean.apppay && isShowNewUser) {
					// The flag is cleared before the dialog is shown, so the dialog appears at
					// most once, and only when the preselected plan is apppay.
					isShowNewUser = false
					val dialog = NewUserDialog(payBean)
					dialog.listener = {
						showTipsDialog {
							showSubscribeDialog(it)
						}
					}
					dialog.show(this)
				}
			}
		}

		viewModel.aliData.observe(this){
			// The payload from the view model goes straight to PayUtil; on success a toast is
			// shown and MainActivity is opened.
			PayUtil.startAliPay(this,it,object : PayListener() {
				override fun paySuccess() {
					ToastUtils.showShort("支付成功")
					startActivity(Intent(this@VipActivity, MainActivity::class.java))
				}
			})
		}
	}

	private fun showSubscribeDialog(bean: PayBean) {
		// When autotips is on, the user confirms in SubscribeDialog and the dialog's bean id is
		// paid. Otherwise payment starts after preLogin with no extra dialog.
		if (appInfo.dataDictionary.autotips) {
			val dialog = SubscribeDialog(bean)
			dialog.listener = {
				viewModel.aliPay(it.id)
			}
			dialog.show(this)
		}else{
			RouteManager.preLogin {
				viewModel.aliPay(bean.id)
			}
		}
	}

	private fun pay(){
		RouteManager.preLogin {
			// The plan is read at adapter.position when the login check passes, not when the
			// button was clicked.
			val payBean = adapter.data[adapter.position] as PayBean
			if (payBean.apppay) {
				showSubscribeDialog(payBean)
			}else{
				// pay type is only appended when a pay option is shown
				val ptype = when{
					// Example: with the first row visible and selected and plan id 12, the extra
					// becomes "12&ptype=wxpay". With both rows hidden, only "12" is sent.
					binding.llWechatPay.isVisible -> "&ptype="+if (binding.llWechatPay.isSelected) "wxpay"
					else "alipay"
					binding.llAliPay.isVisible -> "&ptype="+if (binding.llWechatPay.isSelected) "wxpay"
					else "alipay"
					else -> ""
				}
				startActivity(Intent(this,WebViewActivity::class.java).putExtra("id","${payBean.id}$ptype"))
				// Logs the button click together with the plan id.
				viewModel.save("点击付款按钮及对应的付款${payBean.id}")
			}
		}
	}

	/**
	 * When the checkbox is already ticked, callback runs at once. Otherwise "继续" ticks the box and
	 * runs callback, and "取消" runs only the optional leftCallback.
	 */
	fun showTipsDialog(leftCallback: (()->Unit)? = null, callback: () -> Unit){
		if (binding.ivSelect.isSelected) {
			callback()
		}else{
			CommonTipsDialog()
				.setSpanned(spannedString)
				.setLeftText("取消")
				.setRightText("继续")
				.setLeftCallback{
					leftCallback?.invoke()
				}
				.setRightCallback {
					binding.ivSelect.isSelected = true
					callback()
				}
				.show(this)
		}
	}

	private fun showAgree(payBean: PayBean){
		binding.tvUse.setHtmlText(payBean.button)
		if (appInfo.dataDictionary.wxpay || appInfo.dataDictionary.alipay) {
			// isInvisible keeps the pay section's space for apppay plans, while a screen with no
			// pay option enabled removes the section entirely.
			binding.clPay.isInvisible = payBean.apppay
		}else{
			binding.clPay.isVisible = false
		}
		binding.tiaokuan3.isVisible = payBean.apppay
		spannedString = SpannedString(SpannableStringBuilder().apply {
			append("支付即表示同意")
			appendClickable("《用户服务协议》", R.color.color_theme) {
				WebViewActivity.startTo(this@VipActivity, "http://cdn.vendor.example/translate/userAgree.html")
			}
			// The auto-renew link and its separator are added only for apppay plans, matching the
			// third tab shown above.
			if (payBean.apppay) {
				append("、")
				appendClickable("《自动续费协议》", R.color.color_theme) {
					WebViewActivity.startTo(this@VipActivity, appInfo.dataDictionary.autoAgree)
				}
			}
			append("及")
			appendClickable("《支付协议》", R.color.color_theme) {
				WebViewActivity.startTo(this@VipActivity, appInfo.dataDictionary.paymentAgree)
			}
		})
		binding.tvPayAgree.setSpannedString(spannedString)
	}
}
