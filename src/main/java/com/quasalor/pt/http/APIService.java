/*
 * Declares the app's HTTP endpoints as a Retrofit interface: each method's annotations fix the
 * HTTP verb, the relative path and where each argument goes, and Retrofit supplies the
 * implementation at run time. Every call returns an RxJava Observable, so no request is sent until
 * something subscribes, and the response body is converted into the declared type, mostly a
 * ResultDataBean wrapping the payload. Most methods send the caller's user id in the u_userId
 * header; sitimes, save and getTran do not. The endpoints cover start-up registration, login with
 * a phone code, text, picture and dictionary translation, speech language lists, payment listing,
 * starting a payment and event upload.
 */
package com.quasalor.pt.http;

import com.quasalor.pt.bean.LanguageRead;
import com.quasalor.pt.bean.LiteralTranslationBean;
import com.quasalor.pt.bean.LiteralTranslationListBean;
import com.quasalor.pt.bean.MyInfobean;
import com.quasalor.pt.bean.PayBean;
import com.quasalor.pt.bean.PictureTranslationBean;
import com.quasalor.pt.bean.ResultDataBean;
import com.quasalor.pt.bean.StartBean;
import com.quasalor.pt.bean.SupprotLanguageBean;
import com.quasalor.pt.bean.TakingWorKBean;
import com.quasalor.pt.bean.TextTranslate;
import com.quasalor.pt.bean.TranslationListBean;
import com.quasalor.pt.bean.UserBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface APIService {
    //开机
    @FormUrlEncoded
    @POST("start/up")
    Observable<ResultDataBean<StartBean>> start(
            @Header("u_userId") String u_userId,
            @Field("applicationId") String applicationId,
            @Field("udid") String udid,
            @Field("androidid") String androidid,
            @Field("imei") String imei,
            @Field("channel") String channel,
            @Field("sysOs") String sysOs,
            @Field("sysVersion") String sysVersion,
            @Field("deviceBrand") String deviceBrand,
            @Field("deviceModel") String deviceModel,
            @Field("mac") String mac,
            @Field("umengPid") String umengPid,
            @Field("oaid") String oaid,
            @Field("productVersion") String productVersion,
            @Field("openvp") boolean openvp);

    //获取翻译可使用次数
    @POST("user/permission")
    Observable<ResultDataBean<Object>> getUsageTimes(
            @Header("u_userId") String u_userId,
            @Query("tranType") String tranType,
            @Query("ver") String ver,
            @Query("channel") String channel
    );
    //获取验证码
    @FormUrlEncoded
    @POST("user/code")
    Observable<ResultDataBean<Object>> getCode(
            @Header("u_userId") String u_userId,
            @Field("phone") String phone
    );

    // 登录
    @FormUrlEncoded
    @POST("user/login")
    Observable<ResultDataBean<UserBean>> login(
            @Header("u_userId") String u_userId,
            @Field("udid") String udid,
            @Field("phone") String phone,
            @Field("code") String code,
            @Field("sysOs") String sysOs
    );

    //注销用户
    @POST("user/cancel")
    Observable<ResultDataBean<Object>> cancel(
            @Header("u_userId") String u_userId
    );
    //意见反馈
    @FormUrlEncoded
    @POST("lmessage/leaveMessage")
    Observable<ResultDataBean<Object>> feel(
            @Header("u_userId") String u_userId,
            @Field("userId") String userId,
            @Field("udid") String udid,
            @Field("content") String content
    );
    //获取文本翻译热门语言
    @GET("lang/texttranslatehot")
    Observable<ResultDataBean<TranslationListBean>> getTranslateLang(
            @Header("u_userId") String u_userId,
            @Query("type") String type
    );

    // 文本翻译
    @POST("lang/text")
    Observable<ResultDataBean<TextTranslate>> getTextTranslate(
            @Header("u_userId") String u_userId,
            @Query("from") String from,
            @Query("to") String to,
            @Query("text") String text,
            @Query("key") String key
    );

    //字典查询
    @FormUrlEncoded
    @POST("lang/dictionary")
    Observable<ResultDataBean<TakingWorKBean>> getword(
            @Header("u_userId") String u_userId,
            @Field("word") String word
    );
    //字典查询图片
    @Multipart
    @POST("lang/dictionaryImg")
    Observable<ResultDataBean<TakingWorKBean>> getTaking(
            @Header("u_userId") String u_userId,
            @Part MultipartBody.Part str
    );

    // 翻译
    @POST("translate?api-version=3.0")
    Observable<Object> getTran(
            @Query("to") String to,
            @Body RequestBody body
    );

    // 文本朗读获取支持语言
    @GET("lang/toSpeech")
    Observable<ResultDataBean<java.util.List<LanguageRead>>> gettoSpeech(
            @Header("u_userId") String u_userId,
            @Query("to") String to
    );
    //语音助手获取热门语言
    @GET("lang/speechtotexthot")
    Observable<ResultDataBean<SupprotLanguageBean>> getLanguage(
            @Header("u_userId") String u_userId,
            @Query("type") String type
    );
    // 图片翻译
    @Multipart
    @POST("lang/imgNew")
    Observable<ResultDataBean<PictureTranslationBean>> getPictureTranslation(
            @Header("u_userId") String u_userId,
            @Part MultipartBody.Part image,
            @Query("from") String from,
            @Query("to") String to,
            @Query("type") String type
    );


    // 传递秒数
    @POST("user/sitimes")
    Observable<ResultDataBean<Object>> sitimes(
            @Query("sitimes") int sitimes
    );
    // 获取支付列表
    @GET("payment/list")
    Observable<ResultDataBean<List<PayBean>>> getPayList(
            @Header("u_userId") String u_userId,
            @Query("sysOs") String sysOs
    );

    // 获取我的信息
    @FormUrlEncoded
    @POST("user/myInfo")
    Observable<ResultDataBean<MyInfobean>> myInfo(
            @Header("u_userId") String u_userId,
            @Field("sysOs") String sysOs
    );

    // 获取字词列表
    @GET("lang/texttransliterate")
    Observable<ResultDataBean<List<LiteralTranslationListBean>>> getLiteralTran(
            @Header("u_userId") String u_userId);

    // 发起支付宝支付
    @POST("auto/ssfy/apppay")
    Observable<ResultDataBean<String>> aliPay(
            @Header("u_userId") String u_userId,
            @Query("paymentId") String paymentId
    );
    // 上传事件
    @POST("event/save")
    Observable<ResultDataBean<Object>> save(
            @Body RequestBody body
    );
    //获取字词结果
    @POST("lang/zy")
    Observable<ResultDataBean<LiteralTranslationBean>> getZY(
            @Header("u_userId") String u_userId,
            @Query("from") String from,
            @Query("fromScript") String fromScript,
            @Query("toScript") String toScript,
            @Query("key") String key
    );
    //获取支持语音助手的语言
    @GET("lang/speechtosihot")
    Observable<ResultDataBean<SupprotLanguageBean>> speechToSiHot(
            @Header("u_userId") String u_userId
    );
    //带签名的文本翻译
    @POST("transts/text/translate")
    Observable<ResultDataBean<TextTranslate>> getSecuredTextTranslate(
            @Header("u_userId") String u_userId,
            @Query("from") String from,
            @Query("to") String to,
            @Query("text") String text,
            @Query("key") String key,
            @Query("billType") String billType,
            @Header("t_session_key") String t_session_key,
            @Header("t_timestamp") String t_timestamp,
            @Header("t_nonce") String t_nonce,
            @Header("t_sign") String t_sign
    );
    //带签名的图片翻译
    @Multipart
    @POST("transts/photo/translate")
    Observable<ResultDataBean<PictureTranslationBean>> getSecuredPictureTranslation(
            @Header("u_userId") String u_userId,
            @Part MultipartBody.Part image,
            @Query("from") String from,
            @Query("to") String to,
            @Header("t_session_key") String t_session_key,
            @Header("t_timestamp") String t_timestamp,
            @Header("t_nonce") String t_nonce,
            @Header("t_sign") String t_sign
    );
}
