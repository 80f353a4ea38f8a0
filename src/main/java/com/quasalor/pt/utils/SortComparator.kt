package com.quasalor.pt.utils

import com.quasalor.pt.bean.LanguageBean
import com.quasalor.pt.bean.PictureTranslationBean
import com.quasalor.pt.bean.SupprotLanguageBean
import com.quasalor.pt.bean.TranslationListBean

/**
 * The language-list comparators: each orders its rows by the sidebar letter of the name
 * (PinYinStringHelper.getAlpha), which the letter headers and the sidebar lookups rely on.
 */
open class NameComparator<T>(private val nameOf: (T) -> String?) : Comparator<T> {
    override fun compare(a: T, b: T) = PinYinStringHelper.compareAlpha(nameOf(a), nameOf(b))
}

/** Speech languages (SupprotLanguageBean.CommBean) and photo languages (LanguageBean). */
class SortComparator : NameComparator<Any>({
    when (it) {
        is SupprotLanguageBean.CommBean -> it.name
        is LanguageBean -> it.name
        else -> it.toString()
    }
})

/** Text translation languages of the input mode. */
class InputSortComparator : NameComparator<TranslationListBean.CommBean>({ it.name })

/** Text translation languages of the camera screen. */
class CameraComparator : NameComparator<TranslationListBean.CommBean>({ it.name })

/** Target languages of the translation results screen. */
class ResultComparator : NameComparator<PictureTranslationBean.ListLangBean>({ it.name })
