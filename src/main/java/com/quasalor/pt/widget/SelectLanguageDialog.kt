/*
 * A full-height, bottom-animated language picker with a horizontal list of hots, a vertical list
 * of comm, and a letter sidebar linked to the vertical list. The secondary constructor stores the
 * LanguageData in dialogArgument under "data", and the data property reads it lazily from
 * arguments under the same key. Picking an item in either list passes the chosen LanguageBean to
 * listener and dismisses. Tapping a sidebar letter scrolls the list to the first matching
 * language, and scrolling the list updates the sidebar letter from the first visible item.
 */
package com.quasalor.pt.widget

import android.view.WindowManager

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.common.frame.base.BaseDialogFragment
import com.common.frame.base.SimpleAdapter
import com.common.frame.extension.setSingleClick
import com.quasalor.pt.BR
import com.quasalor.pt.R
import com.quasalor.pt.adapter.LanguageSortAdapter
import com.quasalor.pt.bean.LanguageBean
import com.quasalor.pt.bean.LanguageData
import com.quasalor.pt.databinding.DialogSelectLanguageBinding
import com.quasalor.pt.databinding.ItemTransverseBinding
import com.quasalor.pt.utils.PinYinStringHelper

class SelectLanguageDialog() : BaseDialogFragment<DialogSelectLanguageBinding>() {
    /**
     * This is null when arguments are missing or hold no LanguageData; both adapters then get null
     * lists and the sidebar setup below is skipped.
     */
    private val data: LanguageData? by lazy {
        arguments?.get("data") as? LanguageData
    }
    /**
     * The no-argument primary constructor stays available, as Fragment re-creation requires.
     */
    constructor(data: LanguageData) : this() {
        dialogArgument.putParcelable("data", data)
    }
    lateinit var commonAdapter: SimpleAdapter<LanguageBean, ItemTransverseBinding>
    lateinit var adapter: LanguageSortAdapter
    /**
     * If this is left null, a selection only dismisses the dialog.
     */
    var listener: ((LanguageBean) -> Unit)? = null

    override fun initView() {
        commonAdapter = SimpleAdapter(BR.item, R.layout.item_transverse, data?.hots)
        binding.rvTransverse.adapter = commonAdapter
        adapter = LanguageSortAdapter(data?.comm)
        binding.rvLanguage.adapter = adapter
    }

    override fun initListener() {
        binding.tvTitle.setSingleClick {
            dismissAllowingStateLoss()
        }
        adapter.setOnItemClickListener { position ->
            val data = adapter.getItem(position)
            listener?.invoke(data)
            dismissAllowingStateLoss()
        }
        commonAdapter.setOnItemClickListener { _, _, position ->
            val data = commonAdapter.getItem(position)
            listener?.invoke(data)
            dismissAllowingStateLoss()
        }
        // Runs only when comm is non-null; inside the listeners, this@apply is that list.
        data?.comm?.apply {
            binding.sidebarView.onSideBarScrollEndHideText()
            binding.sidebarView.setSideBarLayout {
                // A linear scan stops at the first language whose name's alpha equals the tapped
                // letter. A match at index 12 puts item 12 at the top of the list. With no match,
                // nothing scrolls.
                forEachIndexed { index, language ->
                    if (PinYinStringHelper.getAlpha(language.name).equals(it)){
                        val layoutManager = binding.rvLanguage.layoutManager ?: return@setSideBarLayout
                        if (layoutManager is LinearLayoutManager) {
                            layoutManager.scrollToPositionWithOffset(index, 0)
                        }
                        return@setSideBarLayout
                    }
                }
            }
            // -1 means the list is not being scrolled, so the sidebar letter is left alone
            var scrollState = -1
            // onScrollStateChanged records the state, and onScrolled acts only when a state change
            // has happened. onScrolled calls that no state change preceded, such as the ones after
            // a layout pass, leave the letter unchanged.
            binding.rvLanguage.addOnScrollListener(object : RecyclerView.OnScrollListener(){
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    scrollState = newState
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    if (scrollState != -1) {
                        val layoutManager = recyclerView.layoutManager
                        val firstItem = if (layoutManager is LinearLayoutManager) {
                            layoutManager.findFirstVisibleItemPosition()
                        } else {
                            0
                        }
                        // The visible position is used as an index into comm, so the adapter's
                        // order must match the list's order.
                        val firstLanguage = this@apply[firstItem]
                        binding.sidebarView.OnItemScrollUpdateText(PinYinStringHelper.getAlpha(
                            firstLanguage.name))
                        // An onScrolled seen while idle makes one last letter update and then
                        // resets to -1. For example, DRAGGING updates, SETTLING updates, and IDLE
                        // updates once and then stops further updates until the next state change.
                        if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                            scrollState = -1
                        }
                    }
                }
            })
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_select_language
    }

    override fun getAnimation(): Int {
        return bottomAnimation
    }

    /**
     * MATCH_PARENT makes the dialog as tall as its window.
     */
    override fun getHeight(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
    }
}
