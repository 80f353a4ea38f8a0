/*
 * Loads the main screen's data from the server and publishes it through LiveData fields. Each
 * public method calls one APIService endpoint, runs the request on the io scheduler and handles
 * the answer on the main thread. There, an inline or named observer writes the matching field, and
 * the screen observes those fields. Text translation alone branches: with tokens enabled it first
 * renews the session asynchronously, then calls the signed endpoint and keeps the local trial
 * count in step with the answer.
 */
package com.quasalor.pt.ui.main

import android.app.Application
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.quasalor.pt.MyApp
import com.quasalor.pt.bean.LanguageRead
import com.quasalor.pt.bean.ResultDataBean
import com.quasalor.pt.bean.SupprotLanguageBean
import com.quasalor.pt.bean.TextTranslate
import com.quasalor.pt.bean.TranslationListBean
import com.quasalor.pt.cache.isMember
import com.quasalor.pt.cache.userId
import com.quasalor.pt.http.APIService
import com.quasalor.pt.http.RetrofitClient
import com.quasalor.pt.security.TranslateTokenManager
import com.quasalor.pt.security.TrialUsageManager
import com.quasalor.pt.utils.AppUtil
import com.quasalor.pt.utils.EventUploadUtils
import com.wzq.mvvmsmart.base.BaseViewModelMVVM
import com.wzq.mvvmsmart.utils.RxUtils
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * View model of MainActivity: language lists, text translation, reading voices, usage rights and
 * event records, each through APIService on RxJava like the other MVVMSmart view models. The
 * LiveData are fields (MainActivity reads them as Java fields), built by the initializers below.
 */
class MainViewModel(application: Application) : BaseViewModelMVVM(application) {
    /**
     * Each initializer is an object whose invoke() is called here, so every view model instance
     * gets its own empty MutableLiveData that stays unset until the first answer.
     */
    @JvmField val languageList = MainViewModelLanguageListInitializer()
    @JvmField val languageList2 = MainViewModelLanguageList2Initializer()
    @JvmField val languageSiList = MainViewModelLanguageSiListInitializer()
    @JvmField val translationList = MainViewModelTranslationListInitializer()
    @JvmField val error = MainViewModelErrorInitializer()
    @JvmField val textTranslate = MainViewModelTextTranslateInitializer()
    @JvmField val texttospeech = MainViewModelTextToSpeechInitializer()
    @JvmField val frequency = MainViewModelFrequencyInitializer()
    @JvmField val siCode = MainViewModelSiCodeInitializer()

    /**
     * A custom getter, so each access asks the shared Retrofit instance for a new APIService proxy
     * instead of caching one.
     */
    private val api: APIService get() = RetrofitClient.getInstance().create(APIService::class.java)

    /**
     * Delivering on the main thread is required because the observers set LiveData.value, which
     * must only be called on the main thread.
     */
    private fun <T> Observable<T>.onMain(): Observable<T> =
        subscribeOn(Schedulers.io()).compose(RxUtils.exceptionTransformer()).observeOn(AndroidSchedulers.mainThread())

    /** Subscribes and hands only a "200" answer's data on. */
    private fun <T> Observable<ResultDataBean<T>>.on200(block: (T) -> Unit) = onMain().subscribe(object : Observer<ResultDataBean<T>> {
        override fun onSubscribe(d: Disposable) {}
        // A "200" answer with null data, any other code, and (in onError) any failure are all
        // dropped silently, so the field keeps its previous value.
        override fun onNext(t: ResultDataBean<T>) { if (t.code == "200") t.data?.let(block) }
        override fun onError(e: Throwable) {}
        override fun onComplete() {}
    })

    /** Languages of real-time dialogue (type 1). */
    fun getLanguage() = api.getLanguage(userId, "1").on200 { languageList.value = it }

    /** Languages of recording to text (type 2). */
    fun getLanguage2() = api.getLanguage(userId, "2").on200 { languageList2.value = it }

    fun speechToSiHot() = api.speechToSiHot(userId).on200 { languageSiList.value = it }

    fun getTranslateLang() = api.getTranslateLang(userId, "1").on200 { translationList.value = it }

    /** Voices for a language; a failure posts an empty list (the observer reads its size). */
    fun gettoSpeech(lang: String) {
        api.gettoSpeech(userId, lang).onMain().subscribe(object : Observer<ResultDataBean<List<LanguageRead>>> {
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(t: ResultDataBean<List<LanguageRead>>) {
                // Both a "200" answer without data and any other code become an empty list, so the
                // observer always gets a list, never null.
                texttospeech.value = if (t.code == "200") t.data ?: emptyList() else emptyList()
            }
            override fun onError(e: Throwable) { texttospeech.value = emptyList() }
            override fun onComplete() {}
        })
    }

    /**
     * Text translation: in token mode the session is renewed and the signed endpoint is called,
     * else lang/text. Success → textTranslate; anything else → error.
     */
    fun getTextTranslate(from: String, to: String, text: String) {
        // With tokens disabled, the plain endpoint is called directly and no session renewal
        // happens.
        if (!TranslateTokenManager.isTokenEnabled) return requestTextTranslate(from, to, text, false)
        // The callback's value can be null; only an explicit true, with token mode still on, goes
        // ahead, and null or false posts the formatted error.
        TranslateTokenManager.forceRenewSessionAsync { renewed ->
            if (renewed == true && TranslateTokenManager.useTokenMode) requestTextTranslate(from, to, text, true)
            else error.value = TranslateTokenManager.formatTokenError("会话续期失败，请稍后重试")
        }
    }

    private fun requestTextTranslate(from: String, to: String, text: String, signed: Boolean) {
        val call = if (signed) {
            // The four header values are looked up by key, so a key missing from the map is passed
            // on as null.
            val head = TranslateTokenManager.buildSignedHeaders("textTrans")
            api.getSecuredTextTranslate(userId, from, to, text, "", "textTrans",
                head["t_session_key"], head["t_timestamp"], head["t_nonce"], head["t_sign"])
        } else api.getTextTranslate(userId, from, to, text, "")
        call.onMain().subscribe(object : Observer<ResultDataBean<TextTranslate>> {
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(t: ResultDataBean<TextTranslate>) {
                // Success needs both an accepted code ("200", "201" or "0") and non-empty text: a
                // "200" answer with empty text takes the error path below.
                if ((t.code == "200" || t.code == "201" || t.code == "0") && t.data?.text?.isNotEmpty() == true) {
                    // Local trial usage is counted only for signed calls by non-members, after a
                    // successful answer.
                    if (signed && !isMember) TrialUsageManager.recordLocalUsage("textTrans")
                    textTranslate.value = t.data
                    // Returning here keeps a success from also posting to error.
                    return
                }
                // Code "-3" on a signed non-member call marks the local trial for text translation
                // as used up before the error is posted.
                if (t.code == "-3" && signed && !isMember) TrialUsageManager.markLocalExhausted("textTrans", null)
                if (!TextUtils.isEmpty(t.message)) ToastUtils.showShort(t.message)
                // Falls back to the code when there is no message: code "-3" with a null message
                // posts "-3".
                error.value = t.message ?: t.code
            }
            // Failures that produce no answer post their exception message, or "error" if there is
            // none.
            override fun onError(e: Throwable) { error.value = e.message ?: "error" }
            override fun onComplete() {}
        })
    }

    /** Usage right of a type (user/permission); the flag is the callers' quiet refresh, the answer is the same. */
    @JvmOverloads
    fun getUsageTimes(type: String, prompt: Boolean = true) {
        // The answer is routed by the observer according to type, not by prompt.
        api.getUsageTimes(userId, type, MyApp.ver, AppUtil.getChannel()).onMain()
            .subscribe(MainViewModelGetUsageTimesObserver(type, this))
    }

    fun save(label: String) {
        // The label is passed as both of the last two event fields; the answer is ignored by
        // MainViewModelSaveObserver.
        api.save(EventUploadUtils.setSaveData("", 1, label, label)).onMain().subscribe(MainViewModelSaveObserver())
    }

    fun sitimes(seconds: Int) {
        // The answer is only logged; failures are ignored.
        api.sitimes(seconds).onMain().subscribe(MainViewModelSiTimesObserver())
    }
}

internal object MainViewModelErrorInitializer : Function0<MutableLiveData<String>> {
override fun invoke(): MutableLiveData<String> = MutableLiveData()
}

/**
 * Holds the whole answer rather than just its data, so observers can read its code as well.
 */
internal object MainViewModelFrequencyInitializer : Function0<MutableLiveData<ResultDataBean<Any?>>> {
override fun invoke(): MutableLiveData<ResultDataBean<Any?>> = MutableLiveData()
}

internal object MainViewModelLanguageListInitializer : Function0<MutableLiveData<SupprotLanguageBean>> {
override fun invoke(): MutableLiveData<SupprotLanguageBean> = MutableLiveData()
}

internal object MainViewModelLanguageList2Initializer : Function0<MutableLiveData<SupprotLanguageBean>> {
override fun invoke(): MutableLiveData<SupprotLanguageBean> = MutableLiveData()
}

internal object MainViewModelLanguageSiListInitializer : Function0<MutableLiveData<SupprotLanguageBean>> {
override fun invoke(): MutableLiveData<SupprotLanguageBean> = MutableLiveData()
}

/**
 * Holds only the answer code of the "si" usage query.
 */
internal object MainViewModelSiCodeInitializer : Function0<MutableLiveData<String>> {
override fun invoke(): MutableLiveData<String> = MutableLiveData()
}

internal object MainViewModelTextToSpeechInitializer : Function0<MutableLiveData<List<LanguageRead>>> {
override fun invoke(): MutableLiveData<List<LanguageRead>> = MutableLiveData()
}

internal object MainViewModelTextTranslateInitializer : Function0<MutableLiveData<TextTranslate>> {
override fun invoke(): MutableLiveData<TextTranslate> = MutableLiveData()
}

internal object MainViewModelTranslationListInitializer : Function0<MutableLiveData<TranslationListBean>> {
override fun invoke(): MutableLiveData<TranslationListBean> = MutableLiveData()
}

/**
 * 获取翻译次数
 */
class MainViewModelGetUsageTimesObserver internal constructor(private val type: String, private val viewModel: MainViewModel) : Observer<ResultDataBean<Any?>> {
    /**
     * Failures are dropped, so neither siCode nor frequency changes.
     */
    override fun onError(e: Throwable) {}

    override fun onComplete() {}

    /**
     * Type "si" writes just the code to siCode; every other type writes the whole answer to
     * frequency, so different types share that field.
     */
    override fun onNext(objectResultDataBean: ResultDataBean<Any?>) {
        if (TextUtils.equals("si", type)) {
            viewModel.siCode.value = objectResultDataBean.code
        } else {
            viewModel.frequency.value = objectResultDataBean
        }
    }

    override fun onSubscribe(d: Disposable) {}
}

/**
 * 保存
 * 不做任何操作
 */
class MainViewModelSaveObserver internal constructor() : Observer<ResultDataBean<Any?>> {
    override fun onError(e: Throwable) {}

    override fun onComplete() {}

    override fun onNext(objectResultDataBean: ResultDataBean<Any?>) {}

    override fun onSubscribe(d: Disposable) {}
}

/**
 * si次数提交
 */
class MainViewModelSiTimesObserver internal constructor() : Observer<ResultDataBean<Any?>> {
    /**
     * Failures are dropped; the only sign of success is the debug log in onNext.
     */
    override fun onError(e: Throwable) {}

    override fun onComplete() {}

    override fun onNext(objectResultDataBean: ResultDataBean<Any?>) {
        Log.d("rnd", "chengg");
    }

    override fun onSubscribe(d: Disposable) {}
}
