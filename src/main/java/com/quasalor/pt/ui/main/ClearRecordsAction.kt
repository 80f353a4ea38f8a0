/*
 * Clears the fragment's translation record list through its view model.
 */
package com.quasalor.pt.ui.main

/** 清空翻译记录列表。 */
internal class ClearRecordsAction(
    private val fragment: RealTimeFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.clearRecordList()
    }
}
