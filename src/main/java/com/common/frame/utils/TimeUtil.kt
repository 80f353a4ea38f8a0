/*
 * Date helpers built on SimpleDateFormat in the default locale and time zone, plus a coroutine
 * countdown. Each call creates its own SimpleDateFormat, so no formatter is shared between
 * threads. isToday compares the day strings that getTime produces for the given time and for now.
 */
package com.common.frame.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeUtil {

    const val DATE_FORMAT = "yyyy-MM-dd HH:mm:ss"
    const val DATE_FORMAT_DATE = "yyyy-MM-dd"

    /**
     * 倒计时 duration 秒：每秒以剩余秒数（duration..1）回调 onTick，结束时回调 onFinish，都在主线程；
     * 在 coroutineScope 中运行，取消返回的 Job 即停止
     */
    fun countDown(
        duration: Long,
        onTick: (Long) -> Unit = {},
        onFinish: () -> Unit = {},
        coroutineScope: CoroutineScope = MainScope()
    ): Job = coroutineScope.launch(Dispatchers.Main) {
        // With a duration of 3, the sequence is onTick(3), a one-second wait, onTick(2), a wait,
        // onTick(1), a wait, then onFinish about 3 s after the start. A duration of 0 or less
        // calls onFinish at once. Cancelling during a delay skips onFinish, and because the
        // default scope is new on each call, only the returned Job stops it.
        for (remain in duration downTo 1) {
            onTick(remain)
            delay(1000)
        }
        onFinish()
    }

    /**
     * 只关心结束的倒计时（Java 调用）
     */
    fun countDown(duration: Long, onFinish: () -> Unit): Job = countDown(duration, {}, onFinish)

    fun isToday(time: Long): Boolean = getTime(time, DATE_FORMAT_DATE) == getCurrentTimeInString(DATE_FORMAT_DATE)

    /**
     * 按 format 解析时间字符串，无法解析时抛出 ParseException
     */
    fun stringToTimestamp(time: String, format: String = DATE_FORMAT): Long =
        SimpleDateFormat(format, Locale.getDefault()).parse(time)!!.time

    fun getCurrentTimeInString(format: String): String = getTime(System.currentTimeMillis(), format)

    fun getTime(time: Long, format: String): String = SimpleDateFormat(format, Locale.getDefault()).format(Date(time))
}
