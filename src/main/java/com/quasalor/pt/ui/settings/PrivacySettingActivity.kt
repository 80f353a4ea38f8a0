/*
 * Shows a two-row privacy menu and acts on taps. One row opens a personal-information list page in
 * WebViewActivity, and the other toggles the isCloseIndividuation cache flag. The second row's
 * label is picked from the flag when initData runs, and the click listener dispatches on the same
 * label text, so the strings in both places must match exactly. Changing the flag finishes every
 * activity and relaunches the app from its launch intent.
 */
package com.quasalor.pt.ui.settings

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings

import com.blankj.utilcode.util.ActivityUtils
import com.common.frame.base.SimpleAdapter
import com.quasalor.pt.BR
import com.quasalor.pt.R
import com.quasalor.pt.cache.isCloseIndividuation
import com.quasalor.pt.databinding.ActivityPrivacySettingBinding
import com.quasalor.pt.databinding.ItemPrivacySetBinding
import com.quasalor.pt.ui.web.WebViewActivity
import com.wzq.mvvmsmart.base.BaseActivityMVVM
import com.wzq.mvvmsmart.base.BaseViewModelMVVM

class PrivacySettingActivity : BaseActivityMVVM<ActivityPrivacySettingBinding, BaseViewModelMVVM>() {

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_privacy_setting
    }

    override fun initVariableId(): Int {
        return 0
    }

    override fun initData() {
        // The list is built once per page open, so the second label reflects the flag at that
        // moment: with the flag true it shows the closed, tap-to-open text.
        val list = mutableListOf(
            "个人信息收集清单",
            if (isCloseIndividuation) {
                "个性化推荐已关闭，点击可打开"
            } else {
                "关闭个性化推荐"
            }
        )

        adapter = SimpleAdapter(BR.privacyTitle, R.layout.item_privacy_set, list)
        binding.recyclerView.adapter = adapter
        // Must run after adapter is assigned, because the listener reads the lateinit field.
        initListener()
    }

    private fun initListener() {
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            // Items are matched by their displayed string. Anything that matches none of the three
            // labels falls to the else branch.
            when (item) {
                "个人信息收集清单" -> {
                    startActivity(
                        Intent(this, WebViewActivity::class.java).putExtra(
                            "url",
                            "https://carapi.example/dist/agreement/privateAgree/personfy.html"
                        )
                    )
                }

                "关闭个性化推荐" -> {
                    // Closing needs confirmation. Cancel does nothing, and the flag changes only
                    // on the positive button.
                    AlertDialog.Builder(this)
                        .setTitle("关闭个性化推荐")
                        .setMessage("关闭后你将无法收到个性化推荐服务")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定") { _, _ ->
                            isCloseIndividuation = true
                            // 重启包
                            ActivityUtils.finishAllActivities()
                            // FLAG_ACTIVITY_CLEAR_TOP is added to the launcher intent after all
                            // activities are finished, so the app restarts from its entry screen
                            // with the new flag value.
                            startActivity(packageManager.getLaunchIntentForPackage(application.packageName)?.apply {
                                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            })
                        }
                        .show()
                }

                "个性化推荐已关闭，点击可打开" -> {
                    // Reopening applies at once without a dialog, then restarts the app the same
                    // way.
                    isCloseIndividuation = false
                    // 重启包
                    ActivityUtils.finishAllActivities()
                    startActivity(packageManager.getLaunchIntentForPackage(application.packageName)?.apply {
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    })
                }

                else -> {
                    val intent = Intent()
                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    // Opens the system details screen for this app through a package: URI.
                    intent.data = Uri.parse("package:$packageName")
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * Assigned in initData before initListener runs. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: SimpleAdapter<String, ItemPrivacySetBinding>
}
