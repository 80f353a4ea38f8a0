/*
 * Loading dialog whose layout is set at construction, so setTips can find its tip view at once.
 * Touching outside the dialog does not close it.
 */
package com.common.frame.widget

import android.app.Dialog
import android.content.Context
import android.widget.TextView
import com.common.frame.R

/**
 * 加载框：转圈和一行提示
 */
class LoadingDialog(context: Context) : Dialog(context, R.style.dialog_style) {

    init {
        setContentView(R.layout.dialog_loading)
        setCanceledOnTouchOutside(false)
    }

    fun setTips(tips: String) {
        findViewById<TextView>(R.id.tv_msg_tip).text = tips
    }
}
