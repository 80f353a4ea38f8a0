/*
 * Parcelable entry bean whose getShowLine decides whether to show the line from useWord alone.
 */
package com.quasalor.pt.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MineBean(
        var iconId: Int=-1,
        var useWord: String="",
        var wordUrl: String? = null,
        var icon: String? = null,
        var color: String? = null,
        var desc: String? = null
) : Parcelable {
    //控制线条是否显示
    fun getShowLine(): Boolean {
        // The match is exact, so the empty default or any other text shows the line.
        return useWord != "意见反馈" && useWord != "联系客服"
    }
}
