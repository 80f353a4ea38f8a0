/*
 * Opens PhotographActivity from the real-time fragment, passing the extra "cutMethod" with the
 * value 0.
 */
package com.quasalor.pt.ui.main

import com.common.frame.extension.navigateTo
import com.quasalor.pt.ui.photograph.PhotographActivity

/** 跳转拍照页面。 */
internal class PhotographNavigator(
    private val fragment: RealTimeFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.navigateTo(PhotographActivity::class.java, "cutMethod" to 0)
    }
}
