package com.quasalor.pt.cache

// Java-style accessors of CacheStore for the Kotlin callers that use them. They live in their own
// file: in CacheStore.kt they would clash with the CacheStoreKt property accessors on the JVM.

fun getAndroidId() = androidId
fun getImei() = imei
fun getMac() = mac
fun getOaid() = oaid
fun getUmPid() = umPid
fun getUserId() = userId
fun setInfoApiTips(tips: String) { infoApiTips = tips }
fun getSpeechTranslateKey() = speechTranslateKey
fun getSpeechTranslateServiceRegion() = speechTranslateServiceRegion
fun isMember() = isMember
fun isLogin() = isLogin
fun isCloseIndividuation() = isCloseIndividuation

/** Written by SplashViewModel; the same value as [isPopPage], which MainActivity reads. */
var popPage: Boolean
    get() = isPopPage
    set(value) { isPopPage = value }
