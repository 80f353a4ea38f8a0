package com.quasalor.pt.bean

import java.io.Serializable

/**
 * A history record (kept as JSON under "jilu", passed on as an extra): its mode title, time (epoch ms as text),
 * the two texts and languages, and for recordings the audio file and its length (audiiotime).
 */
data class SubsetBean(
    var type: String = "",
    var time: String = "",
    var originaltext: String = "",
    var translation: String = "",
    var originallang: String = "",
    var translationlang: String = ""
) : Serializable {
    var audioPath: String? = null
    var audiiotime: String? = null
}
