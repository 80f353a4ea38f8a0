/*
 * Tracks live activities from lifecycle callbacks and republishes each callback as a LiveData
 * value. Create and resume both remove and then re-add the activity, so it appears once in the
 * list and moves to the end, and currentActivity is the last entry. Destroy removes the activity
 * and records its simple class name. The value carries only the step, not the activity.
 */
package com.common.frame.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData

/**
 * 跟踪 Activity：注册到 Application.registerActivityLifecycleCallbacks 后，
 * currentActivity 为最近创建或恢复且未销毁的 Activity，每次生命周期变化都作为 LiveData 值分发
 */
object ActivityManager : LiveData<ActivityStateType>(), Application.ActivityLifecycleCallbacks {

    private val activities = mutableListOf<Activity>()

    /**
     * Empty until the first activity is destroyed.
     */
    private var lastFinishName = ""

    val currentActivity: Activity?
        get() = activities.lastOrNull()

    /**
     * 最近一个销毁的 Activity 的类名（simpleName）
     */
    fun lastFinishActivityName(): String = lastFinishName

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // If A and then B are created and A is later resumed, the list becomes [B, A] and
        // currentActivity is A; it is null when the list is empty.
        activities.remove(activity)
        activities.add(activity)
        value = ActivityStateType.ACTIVITY_ON_CREATE
    }

    override fun onActivityStarted(activity: Activity) {
        value = ActivityStateType.ACTIVITY_ON_START
    }

    override fun onActivityResumed(activity: Activity) {
        activities.remove(activity)
        activities.add(activity)
        value = ActivityStateType.ACTIVITY_ON_RESUME
    }

    override fun onActivityPaused(activity: Activity) {
        value = ActivityStateType.ACTIVITY_ON_PAUSE
    }

    override fun onActivityStopped(activity: Activity) {
        value = ActivityStateType.ACTIVITY_ON_STOP
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
        lastFinishName = activity.javaClass.simpleName
        value = ActivityStateType.ACTIVITY_ON_DESTROY
    }
}
