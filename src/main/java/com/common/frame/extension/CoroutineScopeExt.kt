/*
 * Starts coroutines and shapes flows with error handling and dispatcher choice. launchCatch hands
 * every throwable from its block to an optional fail callback. Flows can move upstream work to the
 * IO dispatcher and pass errors to handle. The launch helpers either join the caller's scope or
 * build a new one on each call.
 */
package com.common.frame.extension

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import java.net.ConnectException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import retrofit2.HttpException

fun CoroutineScope.launchCatch(
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    fail: (suspend CoroutineScope.(Throwable) -> Unit)? = null,
    block: suspend CoroutineScope.() -> Unit
) = launch(context, start) {
    // The catch covers any Throwable, including a cancellation raised inside block, so fail also
    // receives those.
    try {
        block()
    } catch (t: Throwable) {
        t.printStackTrace()
        // fail runs with the launched coroutine as receiver, so it can call suspend functions
        // within the same job.
        fail?.invoke(this, t)
    }
}

fun <T> Flow<T>.flowIO(): Flow<T> = flowOn(Dispatchers.IO)

/**
 * Errors are only observed here; after handle returns, the flow completes without emitting
 * anything further.
 */
fun <T> Flow<T>.catch_(): Flow<T> = catch {
    it.handle()
}

fun Throwable.handle(callback: ((Throwable) -> Unit)? = null) {
    if (this !is CancellationException) {
        val isNetwork = this is HttpException || this is ConnectException || this is UnknownHostException
        val isTimeout = this is TimeoutCancellationException
        if (isNetwork || isTimeout) {
            // 网络或超时
        } else {
        }
    }
    callback?.invoke(this)
}

/**
 * 主线程协程工作域
 * @param block 代码块
 * @return Job
 */
fun CoroutineScope.launchMain(
    context: CoroutineContext = Dispatchers.Main,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit
): Job {
    return launch(context, start, block)
}

/**
 * IO线程协程工作域
 * @param block 代码块
 * @return Job
 */
fun CoroutineScope.launchIO(
    context: CoroutineContext = Dispatchers.IO,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit
): Job {
    return launch(context, start, block)
}

/**
 * Any other Context, including null, gives null.
 */
fun Context?.lifecycleScope(): CoroutineScope? =
    if (this is FragmentActivity) this.lifecycleScope else null

/**
 * Each call creates a new scope with no parent Job, so the returned Job is the only handle for
 * cancelling it.
 */
fun Any?.launchMain(
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit
) = CoroutineScope(Dispatchers.Main).launch(context, start, block)

fun Any?.launchIO(
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit
) = CoroutineScope(Dispatchers.IO).launch(context, start, block)
