/*
 * Retrofit declaration of two suspend POST calls that take their full URL per call and decode a
 * JSON array response into a list of beans.
 */
package com.quasalor.pt.http.azure

import com.quasalor.pt.bean.DetectData
import com.quasalor.pt.bean.TranslationsData
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface AzureApi {
    @POST
    suspend fun translate(@Url url : String, @Body body : RequestBody) : List<TranslationsData>

    @POST
    suspend fun detect(@Url url : String, @Body body : RequestBody) : List<DetectData>
}
