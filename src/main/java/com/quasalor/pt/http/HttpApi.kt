/*
 * Declares the Retrofit service for the backend: each suspend function maps to one endpoint and
 * returns the HttpResponse envelope wrapping a typed payload. Most arguments travel as URL query
 * parameters even on POST; uploads use multipart parts and event saving sends a raw body. Paths
 * starting with a slash resolve from the host root, while the rest are appended to the base URL's
 * path. The transts calls take per-call t_session_key, t_timestamp, t_nonce and t_sign headers,
 * sent along with the headers the interceptors add.
 */
package com.quasalor.pt.http

import com.common.frame.bean.HttpResponse
import com.quasalor.pt.bean.AppInfo
import com.quasalor.pt.bean.LanguageBean
import com.quasalor.pt.bean.LanguageData
import com.quasalor.pt.bean.MineData
import com.quasalor.pt.bean.PayData
import com.quasalor.pt.bean.PictureTranslationResultBean
import com.quasalor.pt.bean.TakingWordData
import com.quasalor.pt.bean.TextTranslate
import com.quasalor.pt.bean.TranslateTokenData
import com.quasalor.pt.bean.TrialUsageData
import com.quasalor.pt.bean.UserBean
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * des   :http请求类
 */
interface HttpApi {


    //启动接口请求
    @POST("/start/up")
    suspend fun getAppInfo(
        @Query("udid") udid: String,
        @Query("channel") channel: String,
        @Query("sysOs") sysOs: String,
        @Query("productVersion") productVersion: String,
        @Query("sysVersion") sysVersion: String,
        @Query("deviceBrand") deviceBrand: String,
        @Query("deviceModel") deviceModel: String,
        @Query("androidid") androidid: String,
        @Query("imei") imei: String,
        @Query("mac") mac: String,
        @Query("umengPid") umengPid: String,
        @Query("oaid") oaid: String,
        @Query("efrom") efrom: String,
        @Query("applicationId") applicationId: String,
        @Query("openvp") openVpn: Boolean
    ): HttpResponse<AppInfo>

    /**
     * The phone number goes as query parameter "p", and the payload is typed Any?, so callers get
     * no typed data back.
     */
    @POST("/user/vcode")
    suspend fun getCode(@Query("p") phone: String): HttpResponse<Any?>

    @POST("/user/login")
    suspend fun login(
        @Query("udid") udid: String,
        @Query("phone") phone: String,
        @Query("code") code: String,
        @Query("sysOs") sysOs: String
    ): HttpResponse<UserBean>

    /**
     * This call and the next two logins return the same UserBean as phone login, so callers can
     * handle the result the same way whichever method was used.
     */
    @POST("/user/gqfyiwxlogin")
    suspend fun wxLogin(@Query("code") code: String): HttpResponse<UserBean>


    @POST("/user/gqfyioneclick")
    suspend fun oauth(@Query("token") token: String, @Query("accessToken") accessToken: String): HttpResponse<UserBean>

    @POST("/user/qqlogin")
    suspend fun qqLogin(@Query("openid") openId: String, @Query("access_token") accessToken: String): HttpResponse<UserBean>
    //获取支付信息
    @GET("/payment/list")
    suspend fun getPayList(): HttpResponse<PayData>

    //获取支付宝支付信息
    @POST("/auto/azssfy/apppay")
    suspend fun aliPay(@Query("paymentId") paymentId: String): HttpResponse<String>

    //获取文本翻译支持的常用语言
    @GET("lang/texttranslatehot")
    suspend fun getTextLanguage(@Query("type") type: String): HttpResponse<LanguageData>

    /**
     * Unlike the other language lookups, this returns a plain list of LanguageBean rather than a
     * LanguageData wrapper.
     */
    @GET("lang/toSpeech")
    suspend fun getToSpeech(@Query("to") to: String): HttpResponse<List<LanguageBean>>

    //获取拍照翻译支持的常用语言
    @GET("lang/phototranslatessfyhot")
    suspend fun getPictureLanguage(): HttpResponse<LanguageData>

    //获取语音翻译支持的常用语言
    @GET("lang/speechtotexthot")
    suspend fun getLanguageSort(@Query("type") type: String): HttpResponse<LanguageData>

    //获取文字翻译的结果
    @POST("lang/text")
    suspend fun getTextTranslate(
        @Query("from") from: String?,
        @Query("to") to: String?,
        @Query("text") text: String?,
        @Query("key") key: String = ""
    ): HttpResponse<TextTranslate?>

    //获取图片翻译的结果
    @Multipart
    @POST("lang/imgv3")
    suspend fun getPictureTranslation(
        @Part img: MultipartBody.Part?,
        @Query("from") from: String?,
        @Query("to") to: String?
    ): HttpResponse<PictureTranslationResultBean>

    //获取拍照翻译的结果
    @Multipart
    @POST("lang/dictionaryImg")
    suspend fun getTaking(@Part img: MultipartBody.Part?): HttpResponse<TakingWordData>

    //获取我的界面信息
    @POST("/user/myInfo")
    suspend fun myInfo(@Query("sysOs") sysOs: String): HttpResponse<MineData>

    /**
     * Event data goes as a raw RequestBody whose media type is whatever the caller built it with.
     * The response is star-projected, so its payload cannot be read as any particular type.
     */
    @POST("/event/save")
    suspend fun save(@Body requestBody: RequestBody?): HttpResponse<*>

    @POST("/start/umengpid")
    suspend fun umengpid(@Query("umengPid") umengpid: String): HttpResponse<Any?>

    /**
     * The payload is untyped (Any?), unlike getTrialStatus, which returns TrialUsageData for a
     * tranType.
     */
    @POST("user/permission")
    suspend fun getUsageTimes(@Query("tranType") tranType: String,
                              @Query("ver") ver: String,
                              @Query("channel") channel: String): HttpResponse<Any?>

    @POST("/lmessage/leaveMessage")
    suspend fun feedback(@Query("userId") userId: String,@Query("udid") udid: String,
                         @Query("content") content: String): HttpResponse<Any?>

    @POST("/user/cancel")
    suspend fun cancel(): HttpResponse<Any?>

    /**
     * cancel and userCancel both hit /user/cancel with no arguments, so calling either sends an
     * identical request.
     */
    @POST("/user/cancel")
    suspend fun userCancel(): HttpResponse<Any?>

    /**
     * The four t_ header values are supplied by the caller on each call; nothing here computes or
     * signs them.
     */
    @POST("transts/azure/token")
    suspend fun getAzureToken(
        @Query("tranType") tranType: String,
        @Header("t_session_key") sessionKey: String,
        @Header("t_timestamp") timestamp: String,
        @Header("t_nonce") nonce: String,
        @Header("t_sign") sign: String
    ): HttpResponse<TranslateTokenData>

    @POST("transts/youdao/token")
    suspend fun getYoudaoToken(
        @Query("tranType") tranType: String,
        @Header("t_session_key") sessionKey: String,
        @Header("t_timestamp") timestamp: String,
        @Header("t_nonce") nonce: String,
        @Header("t_sign") sign: String
    ): HttpResponse<TranslateTokenData>

    /**
     * Takes the same query fields as getTextTranslate, plus billType, which defaults to textTrans.
     * Because the defaulted key and billType come before the header parameters, callers relying on
     * those defaults must pass the headers by name.
     */
    @POST("transts/text/translate")
    suspend fun getSecuredTextTranslate(
        @Query("from") from: String?,
        @Query("to") to: String?,
        @Query("text") text: String?,
        @Query("key") key: String = "",
        @Query("billType") billType: String = "textTrans",
        @Header("t_session_key") sessionKey: String,
        @Header("t_timestamp") timestamp: String,
        @Header("t_nonce") nonce: String,
        @Header("t_sign") sign: String
    ): HttpResponse<TextTranslate?>

    /**
     * from and to still travel in the query string rather than as form parts, and Retrofit leaves
     * a null from or to out of the URL.
     */
    @Multipart
    @POST("transts/photo/translate")
    suspend fun getSecuredPictureTranslation(
        @Part img: MultipartBody.Part?,
        @Query("from") from: String?,
        @Query("to") to: String?,
        @Header("t_session_key") sessionKey: String,
        @Header("t_timestamp") timestamp: String,
        @Header("t_nonce") nonce: String,
        @Header("t_sign") sign: String
    ): HttpResponse<PictureTranslationResultBean>

    /**
     * Differs from getAzureToken only by the /refresh path and the extra t_session_id header.
     */
    @POST("transts/azure/token/refresh")
    suspend fun refreshAzureToken(
        @Query("tranType") tranType: String,
        @Header("t_session_key") sessionKey: String,
        @Header("t_timestamp") timestamp: String,
        @Header("t_nonce") nonce: String,
        @Header("t_sign") sign: String,
        @Header("t_session_id") sessionId: String
    ): HttpResponse<TranslateTokenData>

    @GET("user/trial/status")
    suspend fun getTrialStatus(
        @Query("tranType") tranType: String
    ): HttpResponse<TrialUsageData>

    /**
     * Status is read with GET, while this call uses POST with the same tranType query; both return
     * TrialUsageData.
     */
    @POST("user/trial/consume")
    suspend fun consumeTrial(
        @Query("tranType") tranType: String
    ): HttpResponse<TrialUsageData>

}
