/*
 * Runs network calls in a main-thread scope that is not tied to any screen. The call itself runs
 * on the IO dispatcher, and the callbacks run on the main thread. request and launchRequest start
 * jobs in that scope, while execute does the work and can also be called from other coroutines
 * with a timeout. Because MainScope uses a supervisor job, one failing job does not cancel the
 * others.
 */
package com.common.frame.net

import com.common.frame.R
import com.common.frame.bean.HttpResponse
import com.common.frame.extension.getString
import com.google.gson.JsonParseException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

/**
 * 不跟随页面生命周期的请求：在主线程协程中发起，请求本身在 IO 线程执行，回调在主线程
 */
object NetLaunchManager {

    private val scope = MainScope()

    /**
     * 只发请求，不关心结果
     */
    fun launchRequest(block: suspend () -> HttpResponse<*>): Job = scope.launch {
        try {
            withContext(Dispatchers.IO) { block() }
        } catch (e: Exception) {
            // Cancellation is rethrown so a cancelled Job ends as cancelled; any other failure is
            // only printed.
            if (e is CancellationException) throw e
            e.printStackTrace()
        }
    }

    /**
     * Passes a timeout of 0 to execute, so the call runs with no time limit.
     */
    fun <T> request(
        call: suspend () -> HttpResponse<T>,
        onError: (ApiException) -> Unit = {},
        onSuccess: (T) -> Unit
    ): Job = scope.launch { execute(call, 0, onError, onSuccess) }

    /**
     * 执行请求：结果码 0、200~204 时把 data 交给 onSuccess，其余结果码以及网络异常、超时（timeout 毫秒，0 为不限）、
     * 解析失败都交给 onError
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> execute(
        call: suspend () -> HttpResponse<T>,
        timeout: Long,
        onError: (ApiException) -> Unit,
        onSuccess: (T) -> Unit
    ) {
        val response = try {
            if (timeout > 0) withTimeout(timeout) { withContext(Dispatchers.IO) { call() } }
            else withContext(Dispatchers.IO) { call() }
        } catch (e: Exception) {
            // TimeoutCancellationException is itself a CancellationException, so it is excluded
            // here to reach onError; plain cancellation propagates and neither callback runs.
            if (e is CancellationException && e !is TimeoutCancellationException) throw e
            e.printStackTrace()
            val msg = when (e) {
                is TimeoutCancellationException -> R.string.exception_time_out
                is JsonParseException -> R.string.exception_parse
                else -> R.string.network_error
            }
            onError(ApiException(null, msg.getString()))
            return
        }
        // A code of 201 sends data to onSuccess, while 404 gives ApiException(404, message), with
        // an empty message when the server sent none.
        if (response.code == 0 || response.code in 200..204) {
            onSuccess(response.data as T)
        } else {
            onError(ApiException(response.code, response.message ?: ""))
        }
    }
}
