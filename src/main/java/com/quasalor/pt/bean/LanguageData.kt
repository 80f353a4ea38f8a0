package com.quasalor.pt.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 语言列表
 */
@Parcelize
data class LanguageData(var comm: MutableList<LanguageBean>, var hots: MutableList<LanguageBean>) :
        Parcelable
