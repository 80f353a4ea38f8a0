/*
 * Shows a bottom-anchored list of languages and reports the tapped one to a caller-supplied
 * listener. The secondary constructor stores the list under the key "data", and the lazy data
 * property reads it back. initView must assign the lateinit adapter before initListener reads it,
 * or that access throws.
 */
package com.quasalor.pt.widget

import android.view.Gravity

import com.common.frame.base.BaseDialogFragment
import com.common.frame.base.SimpleAdapter
import com.common.frame.utils.ScreenUtil
import com.quasalor.pt.BR
import com.quasalor.pt.R
import com.quasalor.pt.bean.LanguageBean
import com.quasalor.pt.databinding.DialogSpeechLanguageBinding
import com.quasalor.pt.databinding.ItemTransverseBinding

class SpeechLanguageDialog() : BaseDialogFragment<DialogSpeechLanguageBinding>() {

    /**
     * The cast yields null if the key is missing or holds another type, and lazy means the lookup
     * runs only once.
     */
    private val data by lazy { arguments?.get("data") as? ArrayList<LanguageBean> }
    lateinit var adapter: SimpleAdapter<LanguageBean, ItemTransverseBinding>
    var listener: ((LanguageBean) -> Unit)? = null

    /**
     * The list is copied into an ArrayList because putParcelableArrayList accepts only that type.
     */
    constructor(data: List<LanguageBean>) : this() {
        dialogArgument.putParcelableArrayList("data", ArrayList(data))
    }

    override fun initView() {
        adapter = SimpleAdapter(
            BR.item,
            R.layout.item_speech_language,
            data
        )
        binding.rvLanguage.adapter = adapter
    }

    override fun initListener() {
        adapter.setOnItemClickListener { _, _, position ->
            val bean = adapter.getItem(position)
            // With no listener set, the tap is ignored, but the dialog still closes.
            listener?.invoke(bean)
            dismissAllowingStateLoss()
        }
    }

    override fun getHeight(): Int {
        // The height is 40% of the screen, so a 2000-pixel screen gives 800.
        return (ScreenUtil.getScreenHeight() * 0.4).toInt()
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_speech_language
    }

    override fun getAnimation(): Int {
        return bottomAnimation
    }

}
