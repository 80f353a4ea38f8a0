/*
 * Holds a lazily built Retrofit client for the translator API, with the header interceptor and
 * Gson decoding, and offers suspend calls that post one text item as a JSON array.
 */
package com.quasalor.pt.http.azure

import com.common.frame.net.RetrofitHelper
import com.quasalor.pt.bean.DetectData
import com.quasalor.pt.bean.TranslationsData
import com.quasalor.pt.cache.textTranslateKeyUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object AzureRequest {
    private val apiService: AzureApi by lazy {
        Retrofit.Builder()
            .client(RetrofitHelper.okHttpClient(AzureHeaderInterceptor()))
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(System.getProperty("translator.endpoint", "https://api.translator.azure.cn"))
            .build()
            .create(AzureApi::class.java)
    }

    /**
     * 文本翻译
     * @param text 文本
     * @param from 文本语言
     * @param to 要翻译的语言
     */
    suspend fun translate(text: String, from: String, to: String): List<TranslationsData> {
        // from and to go into the query string as given, without URL encoding.
        val url =  "$textTranslateKeyUrl/translate?api-version=3.0&from=${from}&to=${to}"
        // JSONObject.quote escapes quotes and control characters, so say "hi" becomes "say \"hi\""
        // and the body stays valid JSON.
        val json = "[{\"Text\": ${JSONObject.quote(text)}}]"
        return apiService.translate(url, json.toRequestBody("application/json".toMediaType()))
    }

    /**
     * 语言检测
     */
    suspend fun detect(text: String): List<DetectData> {
        val url =  "$textTranslateKeyUrl/detect?api-version=3.0"
        val json = "[{\"Text\": ${JSONObject.quote(text)}}]"
        return apiService.detect(url, json.toRequestBody("application/json".toMediaType()))
    }
}
