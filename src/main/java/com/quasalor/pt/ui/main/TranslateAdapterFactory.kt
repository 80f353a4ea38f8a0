/*
 * Returns a new TranslateAdapter on every invocation.
 */
package com.quasalor.pt.ui.main

import com.quasalor.pt.adapter.TranslateAdapter

/** 创建翻译记录列表适配器。 */
internal object TranslateAdapterFactory : () -> TranslateAdapter {
    override fun invoke(): TranslateAdapter = TranslateAdapter()
}
