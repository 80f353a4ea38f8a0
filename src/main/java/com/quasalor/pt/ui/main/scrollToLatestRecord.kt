/*
 * Scrolls the record list to its last item after a 200 ms delay.
 */
package com.quasalor.pt.ui.main

import kotlinx.coroutines.delay

/** 滚动到最新翻译记录。 */
internal suspend fun scrollToLatestRecord(fragment: RealTimeFragment) {
    // itemCount is read after the delay, so records added meanwhile are included.
    delay(200)
    fragment.binding.recyclerView.scrollToPosition(fragment.adapter.itemCount - 1)
}
