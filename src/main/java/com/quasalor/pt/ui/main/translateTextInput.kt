/*
 * Translates typed text once server permission is granted: adds a record to the list and to
 * TranslateManager, clears the input, and hands the text to viewModel.detect.
 */
package com.quasalor.pt.ui.main

import com.common.frame.extension.launchMain
import com.quasalor.pt.bean.TranslateBean
import com.quasalor.pt.db.TranslateManager
import kotlinx.coroutines.CoroutineScope

/** 文本输入翻译。 */
internal suspend fun CoroutineScope.translateTextInput(fragment: RealTimeFragment, text: String) {
    // Returns without adding any record when "textTrans" permission is refused.
    if (!fragment.ensureServerPermission("textTrans")) return
    launchMain {
        val record = TranslateBean(text, "...", 4, fragment.fromLanguage, fragment.toLanguage)
        fragment.adapter.addData(record)
        fragment.binding.recyclerView.scrollToPosition(fragment.adapter.itemCount - 1)
        fragment.binding.etInput.setText("")
        TranslateManager.add(record)
        // The record id is passed along with the text and both languages.
        fragment.viewModel.detect(text, fragment.fromLanguage, fragment.toLanguage, record.id)
    }
}
