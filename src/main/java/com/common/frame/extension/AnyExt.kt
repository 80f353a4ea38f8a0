/*
 * Helpers for running a block with its exceptions caught, packing key-value data into a Bundle,
 * posting MessageEvent objects on the default EventBus, and finding the list index nearest a
 * value. mapToBundle and arrayToBundle share the same type dispatch, so a value gets the same
 * Bundle type whichever entry point the navigation extensions use.
 */
package com.common.frame.extension

import android.os.Bundle
import android.os.Parcelable

import com.common.frame.bean.MessageEvent

import java.io.Serializable

import org.greenrobot.eventbus.EventBus

/**
 * Any任意类型
 */
inline fun Any.tryCatch(block: () -> Unit): Exception? = try {
    // Returns null on success, or the caught Exception after printing its stack trace; Errors are
    // not caught.
    block()
    null
} catch (e: Exception) {
    e.printStackTrace()
    e
}

/**
 * Map.mapToBundle
 */
fun Map<String, Any?>.mapToBundle() = Bundle().also {
    // Branch order matters: Parcelable is tested before List, and a value matching no branch is
    // skipped. So a null value writes nothing, and a Long falls through to putSerializable rather
    // than putLong.
    forEach { (k, v) ->
        when (v) {
            is Int -> it.putInt(k, v)
            is Boolean -> it.putBoolean(k, v)
            is Float -> it.putFloat(k, v)
            is Double -> it.putDouble(k, v)
            is String -> it.putString(k, v)
            is Parcelable -> it.putParcelable(k, v)
            is List<*> -> {
                // 全部为Parcelable元素时按Parcelable列表处理
                if (v.all { e -> e is Parcelable }) {
                    // An empty list lands here too; a list of Strings goes to the String list and
                    // any other Serializable list is stored as Serializable.
                    it.putParcelableArrayList(k, ArrayList(v.filterIsInstance<Parcelable>()))
                } else if (v.all { e -> e is String }) {
                    it.putStringArrayList(k, ArrayList(v.filterIsInstance<String>()))
                } else if (v is Serializable) {
                    // Reached by a list mixing types, such as [1, "a"], when the list class is
                    // Serializable; otherwise the entry is dropped.
                    it.putSerializable(k, v)
                }
            }

            is Serializable -> it.putSerializable(k, v)
        }
    }
}

/**
 * Pair数组转Bundle
 */
fun arrayToBundle(array: Array<out Pair<String, Any?>>) = Bundle().also {
    array.forEach { pair ->
        val k = pair.first
        val v = pair.second
        when (v) {
            is Int -> it.putInt(k, v)
            is Boolean -> it.putBoolean(k, v)
            is Float -> it.putFloat(k, v)
            is Double -> it.putDouble(k, v)
            is String -> it.putString(k, v)
            is Parcelable -> it.putParcelable(k, v)
            is List<*> -> {
                // 全部为Parcelable元素时按Parcelable列表处理
                if (v.all { e -> e is Parcelable }) {
                    it.putParcelableArrayList(k, ArrayList(v.filterIsInstance<Parcelable>()))
                } else if (v.all { e -> e is String }) {
                    it.putStringArrayList(k, ArrayList(v.filterIsInstance<String>()))
                } else if (v is Serializable) {
                    it.putSerializable(k, v)
                }
            }

            is Serializable -> it.putSerializable(k, v)
        }
    }
}

/**
 * 发送eventbus事件
 */
fun MessageEvent.postEvent() {
    EventBus.getDefault().post(this)
}

fun String.postEvent() {
    // Wraps the string in a MessageEvent so subscribers to MessageEvent receive it; the overload
    // below also carries a payload.
    EventBus.getDefault().post(MessageEvent(this))
}

fun String.postEvent(any: Any) {
    EventBus.getDefault().post(MessageEvent(this, any))
}

/**
 * 根据传入的值，寻找list中相应最接近的值所在的位置（下标）
 */
inline fun findNearestPosition(value: Int, list: List<Int>): Int {
    var nearestPosition = 0
    // The list must be non-empty, because list[0] throws on an empty one.
    var minDifference = Math.abs(list[0] - value)

    list.forEachIndexed { index, item ->
        val difference = Math.abs(item - value)
        // The strict comparison keeps the first of equally close items. For value 5 and [1, 4, 6]
        // the differences are 4, 1 and 1, giving index 1.
        if (difference < minDifference) {
            nearestPosition = index
            minDifference = difference
        }
    }

    return nearestPosition
}
