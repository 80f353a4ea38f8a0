/*
 * Gathers the app's server calls into one singleton built on a lazily created Retrofit service.
 * Most methods return suspend lambdas that wrap one service call, and the caller, such as
 * NetLaunchManager.request, runs them and handles the response. A few suspend functions call the
 * service directly, and the event uploads send without returning anything. Translation calls check
 * TranslateTokenManager first. In token mode they attach signed session headers and report
 * non-member outcomes to TrialUsageManager, while a -3 result clears membership through
 * applyMemberStatus.
 */
package com.quasalor.pt.http

import android.util.Base64
import com.common.frame.bean.HttpResponse
import com.common.frame.extension.toImageMultipartBodyPart
import com.common.frame.net.NetLaunchManager
import com.common.frame.net.RetrofitHelper
import com.common.frame.utils.DeviceUtil
import com.common.frame.utils.NetworkUtil
import com.google.gson.Gson
import com.hjq.toast.Toaster
import com.quasalor.pt.bean.AppInfo
import com.quasalor.pt.bean.LanguageBean
import com.quasalor.pt.bean.LanguageData
import com.quasalor.pt.bean.MineData
import com.quasalor.pt.bean.PayData
import com.quasalor.pt.bean.PictureTranslationResultBean
import com.quasalor.pt.bean.ResultDataBean
import com.quasalor.pt.bean.TakingWordData
import com.quasalor.pt.bean.TextTranslate
import com.quasalor.pt.bean.TranslateTokenData
import com.quasalor.pt.bean.TrialUsageData
import com.quasalor.pt.bean.UserBean
import com.quasalor.pt.cache.applyMemberStatus
import com.quasalor.pt.cache.getAndroidId
import com.quasalor.pt.cache.getImei
import com.quasalor.pt.cache.getMac
import com.quasalor.pt.cache.getOaid
import com.quasalor.pt.cache.getUmPid
import com.quasalor.pt.cache.getUserId
import com.quasalor.pt.cache.isMember
import com.quasalor.pt.cache.setInfoApiTips
import com.quasalor.pt.security.TranslateTokenManager
import com.quasalor.pt.security.TrialUsageManager
import com.quasalor.pt.utils.AppUtil
import com.quasalor.pt.utils.EventUploadUtils
import com.wzq.mvvmsmart.utils.RxUtils
import com.wzq.mvvmsmart.utils.SPUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import okhttp3.RequestBody
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Description ：网络请求管理类
 */
object NetManager {

    private val gson: Gson by lazy { Gson() }

    /**
     * ApiService; the system property "app.server" points it at another server
     */
    private val BASE_URL: String = System.getProperty("app.server", "https://translateapi.example") //base_url

    /**
     * The Retrofit service is created on first use and reused by every apiService call below. Its
     * OkHttp client comes from RetrofitHelper with HeaderInterceptor added, and Gson parses the
     * responses.
     */
    private val apiService: HttpApi by lazy {
        val sRetrofit = Retrofit.Builder()
            .client(RetrofitHelper.okHttpClient(HeaderInterceptor()))
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(BASE_URL)
            .build()
        return@lazy sRetrofit.create(HttpApi::class.java)
    }

    /**
     * Uploads a save event through a separate RetrofitClient/APIService pair rather than
     * apiService. EventUploadUtils.setSaveData builds the body from an empty first argument, 0,
     * the title and a mode that defaults to an empty string.
     */
    fun save(title: String, mode: String = "") {
        // The request runs on the IO scheduler and passes through RxUtils.exceptionTransformer.
        // Its callbacks run on the main thread, where none of them acts on the result, so callers
        // learn nothing about success or failure.
        RetrofitClient.getInstance().create(APIService::class.java)
            .save(EventUploadUtils.setSaveData("", 0, title, mode))
            .subscribeOn(Schedulers.io())
            .compose(RxUtils.exceptionTransformer())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : io.reactivex.Observer<ResultDataBean<Any>> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(objectResultDataBean: ResultDataBean<Any>) {

                }

                override fun onError(e: Throwable) {

                }

                override fun onComplete() {

                }

            })
    }

    /**
     * Sends a prebuilt event body through the coroutine-based apiService.
     * NetLaunchManager.launchRequest gets only the request lambda, so no result reaches the
     * caller.
     */
    fun saveAd(body: RequestBody) {
        NetLaunchManager.launchRequest({ apiService.save(body) })

    }

    fun saveAd(
        title: String,
        outerMedia: String? = "",
        innerMedia: String? = "",
        referer: String? = "",
        power: String? = "",
        mode: String = ""
    ) {
        // The body is built before launching, so this runs on the calling thread.
        // EventUploadUtils.setSaveAdData takes innerMedia before outerMedia, the reverse of this
        // method's parameter order.
        val body = EventUploadUtils.setSaveAdData(title, innerMedia, outerMedia, referer, power, mode)
        NetLaunchManager.launchRequest({
            apiService.save(
                body
            )
        })
    }

    /**
     * On success the member status is stored under the vipstatus preference key, passed with the
     * expiry date to applyMemberStatus, and the info tip is cleared.
     */
    fun getMyInfo() {
        NetLaunchManager.request(myInfo(), {
            // The first callback gets a response with code and msg. Code 606 keeps its message as
            // the info tip before the same message is toasted, while a null or any other code only
            // toasts.
            it.code?.let { codenum->
                if(codenum==606){
                    setInfoApiTips(it.msg)
                }
            }
            Toaster.show(it.msg)
        }, {
            setInfoApiTips("")
            SPUtils.getInstance().put("vipstatus", it.memberStatus)
            applyMemberStatus(it.memberStatus, it.expireDate)
        })
    }

    // 试用与聚合接口
    suspend fun fetchUsageTimes(type: String): com.common.frame.bean.HttpResponse<Any?> {
        // Sends the usage type with this app's package name and channel and returns the raw
        // response with an untyped payload.
        return apiService.getUsageTimes(
            type,
            AppUtil.getAppPackageName(),
            AppUtil.getChannel()
        )
    }

    suspend fun getTrialStatus(tranType: String): com.common.frame.bean.HttpResponse<TrialUsageData> {
        return apiService.getTrialStatus(tranType)
    }

    suspend fun consumeTrial(tranType: String): com.common.frame.bean.HttpResponse<TrialUsageData> {
        return apiService.consumeTrial(tranType)
    }

    suspend fun getAzureToken(
        tranType: String,
        headers: Map<String, String>
    ): com.common.frame.bean.HttpResponse<TranslateTokenData> {
        // Each signature header is looked up by its t_ key in the caller's map. A missing key is
        // sent as an empty string rather than failing, so an incomplete map still produces a
        // request.
        return apiService.getAzureToken(
            tranType = tranType,
            sessionKey = headers["t_session_key"] ?: "",
            timestamp = headers["t_timestamp"] ?: "",
            nonce = headers["t_nonce"] ?: "",
            sign = headers["t_sign"] ?: ""
        )
    }

    suspend fun refreshAzureToken(
        tranType: String,
        headers: Map<String, String>
    ): com.common.frame.bean.HttpResponse<TranslateTokenData> {
        // Uses the same header mapping as getAzureToken, plus t_session_id, which the fresh-token
        // call does not send.
        return apiService.refreshAzureToken(
            tranType = tranType,
            sessionKey = headers["t_session_key"] ?: "",
            timestamp = headers["t_timestamp"] ?: "",
            nonce = headers["t_nonce"] ?: "",
            sign = headers["t_sign"] ?: "",
            sessionId = headers["t_session_id"] ?: ""
        )
    }

    suspend fun getYoudaoToken(
        tranType: String,
        headers: Map<String, String>
    ): com.common.frame.bean.HttpResponse<TranslateTokenData> {
        // Sends the same four signature headers as getAzureToken, to the Youdao token endpoint.
        return apiService.getYoudaoToken(
            tranType = tranType,
            sessionKey = headers["t_session_key"] ?: "",
            timestamp = headers["t_timestamp"] ?: "",
            nonce = headers["t_nonce"] ?: "",
            sign = headers["t_sign"] ?: ""
        )
    }

    /**
     * Carries either translated data or an error. Success uses the defaults, errorCode 0 with a
     * null errorMessage, while failures set data to null and carry the server or token-manager
     * code.
     */
    data class TextTranslateOutcome(
        val data: TextTranslate?,
        val errorCode: Int = 0,
        val errorMessage: String? = null
    )

    /**
     * Returns an outcome instead of throwing on server error codes. Exceptions from the request
     * itself are not caught here and reach the caller.
     */
    suspend fun translateText(
        from: String,
        to: String,
        text: String,
        billType: String? = "textTrans"
    ): TextTranslateOutcome {
        /**
         * Session renewal is tried only when tokens are enabled. If renewal fails, no request is
         * sent and the last Azure token error code is returned, with formatTokenError wrapping a
         * default message that the session has expired and to retry later.
         */
        if (TranslateTokenManager.isTokenEnabled()) {
            if (!TranslateTokenManager.renewSessionIfNeeded()) {
                return TextTranslateOutcome(
                    data = null,
                    errorCode = TranslateTokenManager.getLastAzureTokenErrorCode(),
                    errorMessage = TranslateTokenManager.formatTokenError("会话已失效，请稍后重试")
                )
            }
        }
        /**
         * The plain or signed endpoint is chosen by getUseTokenMode, a separate flag from
         * isTokenEnabled above, so renewal and signing can each happen without the other.
         */
        val response = if (!TranslateTokenManager.getUseTokenMode()) {
            apiService.getTextTranslate(from, to, text, "")
        } else {
            // Only voiceTrans keeps its own billing type; any other billType, including null or
            // the default, bills as textTrans. Example: billType "photoTrans" signs headers for
            // textTrans.
            val tranType = if (billType == "voiceTrans") "voiceTrans" else "textTrans"
            val headers = TranslateTokenManager.buildSignedHeaders(tranType)
            apiService.getSecuredTextTranslate(
                from,
                to,
                text,
                "",
                tranType,
                sessionKey = headers["t_session_key"] ?: "",
                timestamp = headers["t_timestamp"] ?: "",
                nonce = headers["t_nonce"] ?: "",
                sign = headers["t_sign"] ?: ""
            )
        }
        /**
         * Codes 0, 200 and 201 all count as success. For non-members in token mode, one local use
         * is then recorded against the same tranType derived from billType.
         */
        if (response.code == 0 || response.code == 200 || response.code == 201) {
            if (TranslateTokenManager.getUseTokenMode() && !isMember()) {
                val tranType = if (billType == "voiceTrans") "voiceTrans" else "textTrans"
                TrialUsageManager.recordLocalUsage(tranType)
            }
            return TextTranslateOutcome(response.data)
        }
        /**
         * A -3 code downgrades a locally cached member and, in token mode, marks the trial for
         * that type as exhausted. It then still falls through to the error outcome.
         */
        if (response.code == -3) {
            if (isMember()) {
                applyMemberStatus(false, "")
            }
            if (TranslateTokenManager.getUseTokenMode()) {
                val tranType = if (billType == "voiceTrans") "voiceTrans" else "textTrans"
                TrialUsageManager.markLocalExhausted(tranType, null)
            }
        }
        /**
         * Example: a response with code 500 and a server message yields data null, errorCode 500
         * and that message.
         */
        return TextTranslateOutcome(
            data = null,
            errorCode = response.code,
            errorMessage = response.message
        )
    }

    /**
     * app信息
     */
    fun getAppInfo(): suspend () -> HttpResponse<AppInfo> {
        // Device, app and network details are read when the returned lambda runs, not when
        // getAppInfo is called, so each invocation, including appInfo below, sends current values.
        // The platform is always sent as android.
        return {
            apiService.getAppInfo(
                getAndroidId(),
                AppUtil.getChannel(),
                "android",
                AppUtil.getAppVersionName(),
                DeviceUtil.getSDKVersionName(),
                DeviceUtil.getManufacturer(),
                DeviceUtil.getModel(),
                getAndroidId(),
                getImei(),
                getMac(),
                getUmPid(),
                getOaid(),
                AppUtil.getAppPackageName(),
                "com.quasalor.pt",
                NetworkUtil.isVPN()
            )
        }
    }


    /**
     * app信息，立即请求（会话续期用）
     */
    suspend fun appInfo(): HttpResponse<AppInfo> = getAppInfo().invoke()

    /**
     * 获取验证码
     */
    fun getCode(account: String): suspend () -> HttpResponse<*> {
        // The account is Base64-encoded once, when getCode is called. Android's DEFAULT flag ends
        // the encoded text with a line break, and that break is part of what the server receives.
        var base = Base64.encodeToString(account.toByteArray(), Base64.DEFAULT)
        return {
            apiService.getCode(base)
        }

    }

    /**
     * 登录
     */
    fun login(phone: String, code: String): suspend () -> HttpResponse<UserBean> {

        var account = Base64.encodeToString(phone.toByteArray(), Base64.DEFAULT)
        return {
            // Sends the phone number and code as given, along with the Android ID and the android
            // platform name.
            apiService.login(
                getAndroidId(),
                phone,
                code,
                "android"
            )
        }
    }

    /**
     * 一键登陆
     */
    fun oauth(token: String, accessToken: String): suspend () -> HttpResponse<UserBean> {
        return {
            apiService.oauth(
                token, accessToken
            )
        }
    }

    /**
     * 个人信息
     */
    fun myInfo(): suspend () -> HttpResponse<MineData> {
        // The platform is fixed to android. getMyInfo above is the caller that applies this result
        // to membership state.
        return {
            apiService.myInfo(
                "android"
            )
        }
    }

    /**
     * 反馈
     */
    fun feedback(content: String): suspend () -> HttpResponse<*> {
        // The user ID and Android ID are read when the lambda runs, so a login between creating
        // the lambda and invoking it is reflected in the request.
        return {
            apiService.feedback(
                getUserId(), getAndroidId(), content
            )
        }
    }

    /**
     * umpid
     */
    suspend fun umPid(deviceToken: String): HttpResponse<*> {
        // Unlike most calls here, this suspends and sends at once, returning the raw response.
        return apiService.umengpid(deviceToken)
    }

    /**
     * 微信登录
     */
    fun wxLogin(code: String): suspend () -> HttpResponse<UserBean> {

        return {
            apiService.wxLogin(
                code
            )
        }
    }

    /**
     * QQ登录
     */
    fun qqLogin(openId: String, accessToken: String): suspend () -> HttpResponse<UserBean> {
        return {
            apiService.qqLogin(
                openId, accessToken
            )
        }
    }

    /**
     * 取消注册
     */

    fun userCancel(): suspend () -> HttpResponse<*> {
        return {
            apiService.userCancel()
        }
    }

    /**
     * 支付列表
     */
    fun getPayList(): suspend () -> HttpResponse<PayData> {
        return {
            apiService.getPayList()
        }
    }

    /**
     * 拍照翻译语言
     */
    fun getLanguageSort(type: String): suspend () -> HttpResponse<LanguageData> {
        return {
            apiService.getLanguageSort(type)

        }
    }

    /**
     * 文本转语音语言
     */
    fun getToSpeech(to: String): suspend () -> HttpResponse<List<LanguageBean>> {
        return {
            apiService.getToSpeech(to)

        }
    }

    /**
     * 支付
     */
    fun aliPay(paymentId: String): suspend () -> HttpResponse<String> {
        return {
            apiService.aliPay(
                paymentId
            )
        }
    }

    /**
     * 文本翻译语言
     */
    fun getTextLanguage(type: String): suspend () -> HttpResponse<LanguageData> {
        return {
            apiService.getTextLanguage(type)
        }
    }

    /**
     * 图片识别转换语言
     */

    fun getPictureLanguage(): suspend () -> HttpResponse<LanguageData> {
        return {
            apiService.getPictureLanguage()
        }
    }

    /**
     * 获取向用户展示的可点击次数
     */
    fun getUsageTimes(tranType: String): suspend () -> HttpResponse<Any?> {
        // Wraps fetchUsageTimes so it can go to the same lambda-running callers as the other
        // requests. The package name and channel are added inside fetchUsageTimes.
        return {
            fetchUsageTimes(tranType)
        }
    }

    /**
     * 图片翻译
     */
    fun getPictureTranslation(
        file: File,
        from: String?,
        to: String?
    ): suspend () -> HttpResponse<PictureTranslationResultBean> {
        // The whole flow, including session renewal, runs only when the caller invokes the lambda.
        return {
            // Unlike translateText, the renewal result is not checked, so the request is sent
            // whether or not renewal succeeded.
            if (TranslateTokenManager.isTokenEnabled()) {
                TranslateTokenManager.renewSessionIfNeeded()
            }
            val resp = if (!TranslateTokenManager.getUseTokenMode()) {
                // The image is sent as a multipart part named img. The signed variant below signs
                // its headers for photoTrans.
                apiService.getPictureTranslation(
                    file.toImageMultipartBodyPart("img"),
                    from,
                    to
                )
            } else {
                val headers = TranslateTokenManager.buildSignedHeaders("photoTrans")
                apiService.getSecuredPictureTranslation(
                    file.toImageMultipartBodyPart("img"),
                    from,
                    to,
                    headers["t_session_key"] ?: "",
                    headers["t_timestamp"] ?: "",
                    headers["t_nonce"] ?: "",
                    headers["t_sign"] ?: ""
                )
            }
            // A -3 result first downgrades a cached member. isMember() is then read again below,
            // after that downgrade.
            if (resp.code == -3) {
                if (isMember()) {
                    applyMemberStatus(false, "")
                }
            }
            // For non-members in token mode, success records a local photoTrans use and -3 marks
            // photoTrans exhausted. Other codes leave trial state untouched, and the response is
            // returned unchanged for the caller to handle.
            if (TranslateTokenManager.getUseTokenMode() && !isMember()) {
                if (resp.code == 0 || resp.code == 200 || resp.code == 201) {
                    TrialUsageManager.recordLocalUsage("photoTrans")
                } else if (resp.code == -3) {
                    TrialUsageManager.markLocalExhausted("photoTrans", null)
                }
            }
            resp
        }
    }

    /**
     * 拍照取词
     */
    fun getTaking(file: File): suspend () -> HttpResponse<TakingWordData> {
        // Photo word capture sends only the image, with no language pair and no token or trial
        // handling.
        return {
            apiService.getTaking(
                file.toImageMultipartBodyPart("img"),
            )
        }
    }
}
