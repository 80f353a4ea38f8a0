/*
 * Keeps app-wide settings, counters and credentials as top-level properties delegated to
 * DataStoreConfig or Preference, plus functions that derive membership, ad and translation-service
 * state from them. At startup, setStartData seeds a one-time record and then calls
 * applyStartupFromAppInfo, which runs applySessionFromAppInfo first because the key step reads the
 * tokenEnabled value it writes. With tokens on, the service keys and addresses are wiped;
 * otherwise they are split out of appInfo.dataDictionary. Membership changes go through
 * applyMemberStatus, which posts a memberDue event only when a member becomes a non-member;
 * syncMembershipExpiry uses isVipActive to trigger that drop.
 */
package com.quasalor.pt.cache

import com.common.frame.bean.MessageEvent
import com.common.frame.utils.TimeUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quasalor.pt.bean.AppInfo
import com.quasalor.pt.bean.LanguageBean
import com.quasalor.pt.bean.StartBean
import com.quasalor.pt.bean.TranslateBean
import com.quasalor.pt.bean.UserBean
import com.quasalor.pt.db.TranslateManager
import com.quasalor.pt.utils.Preference
import org.greenrobot.eventbus.EventBus

/**
 * Shared lazy Gson instance; the appInfo default below forces its creation when that delegate is
 * built.
 */
val gson by lazy { Gson() }

var isShowAgreement by DataStoreConfig.property(false)
var isCloseIndividuation by Preference("isCloseIndividuation", false)
var isFirstStartApp by DataStoreConfig.property(true)

var androidId by DataStoreConfig.property("")
var mac by DataStoreConfig.property("")
var imei by DataStoreConfig.property("")

/**
 * The default AppInfo comes from parsing the embedded JSON literal with gson when this delegate's
 * initializer runs.
 */
var appInfo by DataStoreConfig.property(gson.fromJson("{\"applicationId\":\"\",\"dataDictionary\":{\"note\":[{\"uname\":\"用户A\",\"icon\":\"http://cdn.app.example/translate/dist/img/3.jpg\",\"lable\":\"实时翻译,录音转文字\",\"title\":\"上班族\",\"content\":\"从翻译准确性、速度及支持的语种来讲，足以秒杀市面上极大部分翻译软件，体验非常棒\"},{\"uname\":\"用户B\",\"icon\":\"http://cdn.app.example/translate/dist/img/4.jpg\",\"lable\":\"实时翻译,拍照翻译\",\"title\":\"商旅人士\",\"content\":\"我曾经使用过很多语音翻译，但是没有这款这么迅速准确使用起来~非常方便，非常感谢开发者、希望能够给更多的用户带来方便、也请大家放心的使用-正确地是非常高的！\"},{\"uname\":\"用户C\",\"icon\":\"http://cdn.app.example/translate/dist/img/2.jpg\",\"lable\":\"实时翻译对讲,拍照翻译\",\"title\":\"个体老板\",\"content\":\"\u200B\u200B使用方便，效果不错，以后出国就不用担心自己成哑巴了。整体感觉比较方便易用，特别是实时在线翻译功能比较实用，反应速度快、翻译准确，真的是出国神器。以后就认准它了。\"},{\"uname\":\"用户D\",\"icon\":\"http://cdn.app.example/translate/dist/img/1.jpg\",\"lable\":\"单词学习,汉英词典\",\"title\":\"学生\",\"content\":\"作为一名学生党，真心觉得这软件真心不错，单词学习的时间可以省下好多！谢谢\"},{\"uname\":\"用户E\",\"icon\":\"http://cdn.app.example/translate/dist/img/5.jpg\",\"lable\":\"拍照翻译,实时翻译\",\"title\":\"上班族\",\"content\":\"专业的翻译软件会区分直译和音译，这款app做到了，确实很厉害。精准又快速\"}],\"tscy\":\"*边听边翻译;*实时显示;*自动保存;\",\"ssfy\":\"*与外国人直接对话;*自动翻译;*自动识别;*支持越南语等小语种;\",\"srfy\":\"*秒级响应;*语音播放;*支持越南语等小语种;\",\"downloadUrl\":\"http://cdn.app.example/translate/dist/down/index.html\",\"rurl\":\"http://cdn.app.example/translate/dist/foreign.html\",\"pzfy\":\"对准需要翻译的目标拍摄\",\"pay\":{\"payDesc\":\"限时特惠,日均0.1元\",\"payButton\":\"立即开启,极速体验\",\"payTitle3\":\"专业版\",\"payDetail\":\"请阅读《隐私条款》及《使用条款》，继续操作将表示您遵守所有条款和协议\",\"payTitle\":\"欢迎使用\",\"payTitle2\":\"随手翻译\",\"payList\":[\"最先进的人工智能翻译技术\",\"实时翻译/与外国人实时对话\",\"手机拍照翻译\",\"智能说话转文字\",\"外语单词学习\",\"上百个国家无障碍畅行\"]},\"useHelp\":\"http://cdn.app.example/translate/dist/usehelp.html\",\"userAgree\":\"http://cdn.app.example/translate/userAgree.html\",\"paymentAgree\":\"http://cdn.app.example/translate/memberAgree.html\",\"unlockurl\":\"https://api.app.example/translate/dist/paynow.html?paymentId=\",\"privateAgree\":\"http://cdn.app.example/translate/privateAgree.html\",\"speech\":\"ar-AE,ar-BH,ar-EG,ar-IL,ar-JO,ar-KW,ar-LB,ar-PS,ar-QA,ar-SA,ar-SY,ca-ES,da-DK,de-DE,en-AU,en-CA,en-GB,en-HK,en-IE,en-IN,en-NZ,en-PH,en-SG,en-US,en-ZA,fi-FI,fr-CA,fr-FR,hi-IN,it-IT,ja-JP,ko-KR,nb-NO,nl-NL,pl-PL,pt-BR,pt-PT,tr-TR,ru-RU,sv-SE,th-TH,zh-CN,zh-HK,zh-TW,wy-vi,cs-CZ,hu-HU,ta-IN,te-IN,es-AR,es-BO,es-CL,es-CO,es-CR,es-CU,es-DO,es-EC,es-ES,es-GT,es-HN,es-MX,es-NI,es-PA,es-PE,es-PR,es-PY,es-SV,es-US,es-UY,zh-Hans,zh-Hant,ar,ca,da,de,en,es,fi,fr,hi,it,ja,nl,pl,pt,tr,ru,sv,bg,cs,el,he,hr,hu,id,ko,ms,nb,ro,sk,sl,ta,te,th,vi,bg-BG,de-AT,de-CH,el-GR,he-IL,hr-HR,id-ID,ms-MY,ro-RO,sk-SK,sl-SI,ta-IN,vi-VN,pt-pt\",\"discern_autotime\":\"60\",\"lyzwz\":\"*会议记录;*速记听写;*通话录音;\",\"timeout\":120,\"appDomainUrl\":\"https://api.app.example\",\"speechtextnorth3\":\"\",\"texttranseast2\":\"\"},\"isAdvert\":false,\"maxSiTimes\":5,\"paymendId\":12,\"popPage\":false}", AppInfo::class.java))
/**
 * A TypeToken is used because a plain class literal cannot carry the Map<String, Int> type
 * arguments; the default is an empty insertion-ordered map.
 */
var permissionDenyList by DataStoreConfig.jsonProperty(object : TypeToken<Map<String, Int>>() {}, linkedMapOf())

var oaid by DataStoreConfig.property("")
var umPid by DataStoreConfig.property("")
var userInfo by DataStoreConfig.property(UserBean())

var isFirstStart by DataStoreConfig.property(true)

var isShowNewUser by Preference("isShowNewUser", true)
var isMember by DataStoreConfig.property(false)

var pictureFreeTimes by DataStoreConfig.property(0)
var wordFreeTimes by DataStoreConfig.property(0)
var translateCount by DataStoreConfig.property(0)
var pictureTranslateTipsCount by DataStoreConfig.property(0)
var infoApiTips by DataStoreConfig.property("")

/**
 * 翻译服务的 key / region 与 session 的 sessionKey / expireAt / tokenEnabled
 */
var speechTranslateKey by DataStoreConfig.property("")
var speechTranslateServiceRegion by DataStoreConfig.property("")
var translateSessionKey by DataStoreConfig.property("")
/**
 * Holds 0L whenever the last AppInfo carried no session expiry.
 */
var translateSessionExpireAt by DataStoreConfig.property(0L)
/** 本轮 session 是否开启 token 方案 */
var tokenEnabled by DataStoreConfig.property(false)
/** 试用相关的 extra JSON，默认空对象 */
var trialUsageExtra by DataStoreConfig.property("{}")
/** 会员过期日期，空串表示未记录 */
var memberExpireDate by DataStoreConfig.property("")
/**
 * Text service key and region come from parts 0 and 1 of texttranseast2 and are blanked while
 * tokenEnabled is true.
 */
var textTranslateKey by DataStoreConfig.property("")
var textTranslateServiceRegion by DataStoreConfig.property("")

/** 语音翻译服务地址（speechtextnorth3 的第三段） */
var speechTranslateUrl by DataStoreConfig.property("")
/** 文本翻译服务地址（texttranseast2 的第三段） */
var textTranslateKeyUrl by DataStoreConfig.property("")

var freeSpeechTranslateCount by DataStoreConfig.property(0)
var freeSpeechTranslateLength by DataStoreConfig.property(0)
var freeTextTranslateCount by DataStoreConfig.property(0)
var freeTextTranslateLength by DataStoreConfig.property(0)
var translateAllCount by DataStoreConfig.property(0)
var translateAllLength by DataStoreConfig.property(0)
/** 首次请求 start 数据时记录的时间戳 */
var startTime by DataStoreConfig.property(0L)

/**
 * Stays true until the first setStartData call, so the seeding in that call runs once for the
 * stored state.
 */
var isFirstRequestStartData by DataStoreConfig.property(true)

var freeTimes by DataStoreConfig.property(0)

/** 是否为第一次获取录音权限 */
var isFirstGrantedAudioPermission by DataStoreConfig.property(true)

var isPopPage by DataStoreConfig.property(true)
var lastSpeechItem by DataStoreConfig.property(TranslateBean())
var pictureTranslateCount by DataStoreConfig.property(0)
/**
 * Day marker that resetPictureTranslateCount compares with today.
 */
var startAppTime by DataStoreConfig.property(0L)

var photographFromLanguageItem by DataStoreConfig.property(LanguageBean(name = "中  文", language = "zh-CHS"))
var photographToLanguageItem by DataStoreConfig.property(LanguageBean(name = "英  文", language = "en"))

val userId: String get() = userInfo.userId

/**
 * Any userId other than "0" counts as logged in, so an empty id also reads as logged in.
 */
val isLogin: Boolean get() = userInfo.userId != "0"

/**
 * 是否展示广告：后端 `appInfo.isAdvert`、本地 [isCloseIndividuation] 与 [isMember] 任一为真即不展示。
 */
val canShowAd: Boolean
    get() = !appInfo.isAdvert && !isCloseIndividuation && !isMember

/**
 * 会员当前是否仍在服务期：
 *  - [isMember] 为 false 时直接判定未开通；
 *  - 过期日期为空、无法解析或不大于 0 时当作有效；
 *  - 否则按 `stringToTimestamp` 与当前时间比较。
 */
val isVipActive: Boolean
    get() {
        // Example: member with expiry "2000-01-01 00:00:00" gives a past timestamp, so the final
        // comparison returns false; a blank expiry returns true.
        if (!isMember) return false
        val expireDate = memberExpireDate
        if (expireDate.isBlank()) return true
        // runCatching turns a parse exception into 0L, which the next line treats as still active.
        val expireAt = runCatching { TimeUtil.stringToTimestamp(expireDate) }.getOrElse { 0L }
        if (expireAt <= 0L) return true
        return System.currentTimeMillis() < expireAt
    }

/**
 * 写入会员状态与过期日期。
 *
 * @param member 新的会员开关。
 * @param expireDate 过期日期（`yyyy-MM-dd HH:mm:ss`）。非会员或传 null 时过期日期被清空。
 */
fun applyMemberStatus(member: Boolean, expireDate: String? = null) {
    // The old flag is read before any write so a true-to-false change can be detected below.
    val wasMember = isMember
    if (expireDate != null) {
        // An expiry is kept only for members: (true, "2030-01-01 00:00:00") stores it, while
        // (false, anything) clears it.
        memberExpireDate = if (member) expireDate else ""
    } else {
        memberExpireDate = ""
    }
    isMember = member
    if (wasMember && !member) {
        // Posted only on a real drop, so calling with false again does not post a second time.
        EventBus.getDefault().post(MessageEvent("memberDue"))
    }
}

/**
 * 会员已过期时降级为未开通，并触发 `memberDue` 事件。
 *
 * @return 若发生了过期降级返回 true，否则 false。
 */
fun syncMembershipExpiry(): Boolean {
    if (!isMember) return false
    // Reaching the next line means isMember is true and a parsed, positive expiry is not later
    // than now.
    if (isVipActive) return false
    // Passing "" clears the stored expiry, and because the user was a member the memberDue event
    // fires.
    applyMemberStatus(member = false, expireDate = "")
    return true
}

/**
 * 从 [AppInfo] 同步 sessionKey / expireAt / tokenEnabled；
 * tokenEnabled 仅在后端开启且 sessionKey 非空时为 true。
 */
fun applySessionFromAppInfo(info: AppInfo = appInfo) {
    // A null session key becomes an empty string.
    translateSessionKey = info.sessionKey.orEmpty()
    translateSessionExpireAt = info.sessionExpireAt ?: 0L
    // Evaluated after the key is written, so tokenEnabled true with a null or blank key still ends
    // up false.
    tokenEnabled = info.tokenEnabled == true && translateSessionKey.isNotBlank()
}

/**
 * 从 [AppInfo] 读取语音 / 文本翻译服务的 key、region 与地址。
 *
 * dataDictionary 里的字段格式是 `key;region;url`，按分号切分取前三段，
 * 额外段不做处理。开启 token 时直接返回。
 */
fun applyTranslateKeysFromAppInfo(info: AppInfo = appInfo) {
    // Depends on tokenEnabled already being current, so applySessionFromAppInfo must run first.
    if (tokenEnabled) return
    val dict = info.dataDictionary

    if (dict.speechtextnorth3.isNotBlank()) {
        // Example "k;r;u" sets key k, region r and address u; "k" alone or "k;;u" leaves the old
        // region in place, because blank or missing parts never overwrite.
        val parts = dict.speechtextnorth3.split(";")
        if (parts.isNotEmpty() && parts[0].isNotBlank()) {
            speechTranslateKey = parts[0]
            if (parts.size > 1 && parts[1].isNotBlank()) speechTranslateServiceRegion = parts[1]
            if (parts.size > 2 && parts[2].isNotBlank()) speechTranslateUrl = parts[2]
        }
    }

    // Same three-part rule for the text service; a blank first part skips the whole field.
    if (dict.texttranseast2.isNotBlank()) {
        val parts = dict.texttranseast2.split(";")
        if (parts.isNotEmpty() && parts[0].isNotBlank()) {
            textTranslateKey = parts[0]
            if (parts.size > 1 && parts[1].isNotBlank()) textTranslateServiceRegion = parts[1]
            if (parts.size > 2 && parts[2].isNotBlank()) textTranslateKeyUrl = parts[2]
        }
    }
}

/**
 * 同步 session；开启 token 时清空翻译服务 key，否则从 [AppInfo] 读取。
 */
fun applyStartupFromAppInfo(info: AppInfo = appInfo) {
    // Session state is written first, since the branch below reads the updated tokenEnabled.
    applySessionFromAppInfo(info)
    if (tokenEnabled) {
        // In token mode all six speech and text key, region and address fields are blanked.
        speechTranslateKey = ""
        speechTranslateServiceRegion = ""
        textTranslateKey = ""
        textTranslateServiceRegion = ""
        speechTranslateUrl = ""
        textTranslateKeyUrl = ""
    } else {
        applyTranslateKeysFromAppInfo(info)
    }
}

/** zhdesc 与 endesc 都非空时，把二者作为一条中英翻译记录加入 */
fun clearTranslateRecord() {
    // Both texts are nullable fields of the cached appInfo dictionary; if either is missing,
    // nothing is added.
    val zhItem = appInfo.dataDictionary.zhdesc
    val enitem = appInfo.dataDictionary.endesc
    if (zhItem.isNullOrBlank() || enitem.isNullOrBlank()) return
    // Every "@" in both texts is replaced with the escaped character, and the pair is stored as a
    // custom zh-CN to en-US record.
    TranslateManager.add(
        TranslateBean(
            zhItem.replace("@", "\uD83D\uDC46"),
            enitem.replace("@", "\uD83D\uDC46"),
            1,
            "zh-CN",
            "en-US",
            isCustom = true
        ),
        false
    )
}

/**
 * Writes the member flag and expiry directly instead of calling applyMemberStatus, so no memberDue
 * event is posted, then resets userInfo to a fresh UserBean.
 */
fun logout() {
    isMember = false
    memberExpireDate = ""
    userInfo = UserBean()
}

/**
 * 首次请求 start 数据时加入中英翻译记录并记录开始时间，随后同步 session 与翻译服务 key。
 */
fun setStartData(startBean: StartBean) {
    // The flag is cleared before the seeding, so the record add and startTime happen only on this
    // first call.
    if (isFirstRequestStartData) {
        isFirstRequestStartData = false
        clearTranslateRecord()
        startTime = System.currentTimeMillis()
    }
    // 同步 sessionKey/expireAt/tokenEnabled 与翻译服务 key
    applyStartupFromAppInfo()
}

fun resetPictureTranslateCount() {
    // The count is zeroed and the marker moved to now only when the stored time falls on another
    // day; later calls on the same day keep the count.
    if (!TimeUtil.isToday(startAppTime)) {
        pictureTranslateCount = 0
        startAppTime = System.currentTimeMillis()
    }
}
