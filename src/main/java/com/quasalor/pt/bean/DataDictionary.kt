/*
 * Holds one flat record of app settings: text and link strings, feature flags, usage counts, a
 * timeout, an optional payment bean and a list of notes.
 */
package com.quasalor.pt.bean

/**
 * Only pay, zhdesc and endesc accept null. Every other field needs a value at construction. The
 * generated equals, hashCode and copy include every field, note list included.
 */
data class DataDictionary(
    var ssfy: String,
    var srfy: String,
    var downloadUrl: String,
    var rurl: String,
    var pzfy: String,
    var tscy: String,
    var pay: StartPayBean?,
    var useHelp: String,
    var userAgree: String,
    var paymentAgree: String,
    var unlockurl: String,
    var privateAgree: String,
    var discern_autotime: String,
    var lyzwz: String,
    var appDomainUrl: String,
    var speech: String,
    var note: MutableList<Note>,
    var autoAgree: String,
    var prelogin: Boolean,
    var autotips: Boolean,
    var wxpay: Boolean,
    var alipay: Boolean,
    var freetimes: Int,
    var photoimes: Int, //拍照翻译次数
    var texttimes: Int, //文本翻译次数
    var topdesc: String,
    var botdesc: String,
    var speechtextnorth3: String,
    var texttranseast2: String,
    var zhdesc: String?,
    var endesc: String?,
    var showad: Boolean,
    var ssmode: Boolean,
    var photolimit: Int,//拍照翻译,拍照模式连续拍照限制
    var photodesc: String,//拍照翻译的文案
    var timeout: Long,
)
