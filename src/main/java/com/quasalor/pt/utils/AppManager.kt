/*
 * Keeps a process-wide Stack of Activity instances so code can find the top one, test membership,
 * and finish single activities, activities of a given class, or all of them. The stack is created
 * lazily by addActivity. Before that first call, every query returns false, null or 0, and every
 * finish method does nothing. Entries are removed only by finishActivity(activity) or
 * finishAllActivity, so screens must be added here and finished through this object for the stack
 * to match what is open. There is no synchronization around the stack.
 */
package com.quasalor.pt.utils

import android.app.Activity
import java.util.Stack

/**
 * activity 堆栈式管理
 */
object AppManager {
    /**
     * This is null until the first addActivity call. The same Activity can be pushed twice,
     * because add does not check for duplicates.
     */
    private var mActivityStack: Stack<Activity>? = null

    /**
     * 添加 activity 到堆栈
     */
    fun addActivity(activity: Activity) {
        if (mActivityStack == null) {
            mActivityStack = Stack()
        }
        mActivityStack!!.add(activity)
    }

    /**
     * 获取当前 activity（堆栈中最后一个压入的）
     */
    fun currentActivity(): Activity? {
        if (mActivityStack != null && !mActivityStack!!.isEmpty()) {
            return mActivityStack!!.lastElement()
        }
        return null
    }

    /**
     * 结束指定之外 activity
     */
    fun finishOtherActivity(activity: Activity) {
        if (mActivityStack != null) {
            // The loop iterates over a copy because finishActivity removes entries from the stack.
            // Looping over the live Stack would throw ConcurrentModificationException.
            for (activity1 in mActivityStack!!.toList()) {
                if (activity1 != activity) {
                    finishActivity(activity1)
                }
            }
        }
    }

    /**
     * 结束指定类的 activity
     */
    fun finishOtherActivity(cls: Class<*>) {
        if (mActivityStack != null) {
            for (activity in mActivityStack!!.toList()) {
                // This matches the exact runtime class, so subclasses of cls are not finished.
                if (activity.javaClass == cls) {
                    finishActivity(activity)
                }
            }
        }
    }

    /**
     * 查看 activity 是否纯在堆栈
     */
    fun hasActivity(cls: Class<*>): Boolean {
        if (mActivityStack != null) {
            for (activity in mActivityStack!!) {
                if (activity.javaClass == cls) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * 查看 activity 是否纯在堆栈
     */
    fun hasActivity(activity: Activity): Boolean {
        if (mActivityStack != null) {
            for (activity1 in mActivityStack!!) {
                if (activity1 == activity) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * 结束当前 activity
     */
    fun finishActivity() {
        if (mActivityStack != null && !mActivityStack!!.isEmpty()) {
            // The top of the stack is the last pushed element. It is removed from the stack and
            // then finished.
            val activity = mActivityStack!!.lastElement()
            finishActivity(activity)
            return
        }

        if (mActivityStack != null) {
            if (!mActivityStack!!.isEmpty()) {
                val activity = mActivityStack!!.lastElement()
                finishActivity(activity)
            }
        }
    }

    /**
     * 结束指定 activity
     */
    fun finishActivity(activity: Activity) {
        if (mActivityStack != null) {
            // remove drops only the first occurrence, so an activity added twice stays in the
            // stack once.
            if (mActivityStack!!.contains(activity)) {
                mActivityStack!!.remove(activity)
            }
            // finish() is called even when the activity was not in the stack, but only after the
            // stack has been created.
            activity.finish()
        }
    }

    /**
     * 结束指定列 activity
     */
    fun finishActivity(cls: Class<*>) {
        if (mActivityStack != null) {
            for (activity in mActivityStack!!.toList()) {
                if (activity.javaClass == cls) {
                    finishActivity(activity)
                }
            }
        }
    }

    /**
     * 结束所有的 activity
     */
    fun finishAllActivity() {
        if (mActivityStack != null) {
            // An index loop over the live stack works here because nothing is removed until
            // clear() runs after the loop.
            for (i in mActivityStack!!.indices) {
                mActivityStack!![i]?.finish()
            }
            mActivityStack!!.clear()
        }

    }

    /**
     * activity 堆栈中 activity 的个数
     */
    fun activitySize(): Int {
        return if (mActivityStack != null) {
            mActivityStack!!.size
        } else 0
    }

    /**
     * 退出整个应用
     */
    fun exitApp() {
        finishAllActivity()
    }
}
