/*
 * Converts between JSON strings and objects using a new Gson instance per call, and wraps strings,
 * maps and files as OkHttp request bodies or multipart parts.
 */
package com.common.frame.extension

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

inline fun <reified T> String.jsonToList(): ArrayList<T> {
    // The anonymous TypeToken subclass keeps the reified element type at runtime, so Gson sees T
    // instead of an erased list.
    return Gson().fromJson(this, object : TypeToken<MutableList<T>>() {}.type)
}

inline fun <reified K, reified V> String.jsonToMap(): HashMap<K, V> {
    return Gson().fromJson(this, object : TypeToken<HashMap<K, V>>() {}.type)
}

inline fun <reified T> String.jsonToBean(): T {
    // T::class.java drops generic arguments, so for a generic T use the list or map variants.
    return Gson().fromJson(this, T::class.java)
}

fun Any.toJson(): String {
    return Gson().toJson(this)
}

fun String.toRequestBody(): RequestBody {
    return toRequestBody("application/json;charset=UTF-8".toMediaType())
}

fun Map<String, Any>.toRequestBody(): RequestBody {
    return toJson().toRequestBody("application/json;charset=UTF-8".toMediaType())
}

fun File.toImageMultipartBodyPart(
    name: String = "imgFile",
    mediaType: String = "image/*"
): MultipartBody.Part {
    return MultipartBody.Part.createFormData(
        name,
        this.name,
        RequestBody.create(mediaType.toMediaTypeOrNull(), this)
    )
}
