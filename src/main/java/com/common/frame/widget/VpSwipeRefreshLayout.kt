/*
 * Acts as a SwipeRefreshLayout that gives up horizontal drags. Once a move is judged mainly
 * horizontal, it stops intercepting for the rest of that gesture, so a horizontally scrolling
 * child keeps the touch. Down records the start point and clears the flag, and up or cancel clear
 * it too.
 */
package com.common.frame.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

// 解决recyclerView横向滑动在viewpager的swipeRefreshLayout中出现事件冲突
class VpSwipeRefreshLayout(
    context: Context, attrs: AttributeSet?
) : SwipeRefreshLayout(context, attrs) {
    /** 是否来自viewpager拖动的事件  */
    private var mIsVpDrag = false
    /**
     * Coordinates of the current gesture's down event, measured against each later move.
     */
    private var startX = 0f
    private var startY = 0f
    /** 最小触发事件  */
    private var mTouchSlop = 0

    /**
     * With a slop of 24, a move of dx 30 and dy 10 counts as horizontal and returns false until
     * the gesture ends. A move of dx 10 and dy 30 goes to super for refresh handling.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                startY = ev.y
                startX = ev.x
                mIsVpDrag = false //防止其它事件都无法执行
            }
            MotionEvent.ACTION_MOVE -> {
                if (mIsVpDrag) {
                    return false //已判定为vp拖动时 不拦截事件
                }
                val endY = ev.y
                val endX = ev.x
                val distanceX = Math.abs(endX - startX)
                val distanceY = Math.abs(endY - startY)

                //X轴滑动距离大于Y轴 且大于mTouchSlop 认为是vp拖动的事件 上层父view不执行拦截 传递给vp
                if (distanceX > mTouchSlop && distanceX > distanceY) {
                    mIsVpDrag = true
                    return false
                }
            }
            MotionEvent.ACTION_UP -> mIsVpDrag = false
            MotionEvent.ACTION_CANCEL -> mIsVpDrag = false
        }
        return super.onInterceptTouchEvent(ev)
    }

    init {
        // Device touch slop in pixels, read once per instance.
        mTouchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }
}
