/*
 * On each ACTION_DOWN, onInterceptTouchEvent picks the row under the finger, closes any other open
 * row, and measures the new row's menu. A mostly horizontal drag past touch slop is then taken
 * from the children, and onTouchEvent scrolls that row's content. On release, the row settles open
 * or shut through a Scroller driven from computeScroll. row, menuWidth and sliding carry one
 * gesture's state across these calls.
 */
package com.quasalor.pt.utils

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.Scroller
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * RecyclerView whose rows slide left to show their last child (the row's delete button, laid out past the right
 * edge). A row opens when dragged past half the button's width; touching another row closes it.
 */
class SlideRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private val scroller = Scroller(context)
    private var row: View? = null
    private var menuWidth = 0
    private var downX = 0f
    private var downY = 0f
    private var lastX = 0f
    private var sliding = false

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = e.x; downY = e.y; lastX = e.x
                if (!scroller.isFinished) scroller.abortAnimation()
                val child = findChildViewUnder(e.x, e.y)
                // Only a different, open row snaps shut; touching the open row itself leaves it
                // open.
                row?.takeIf { it != child && it.scrollX != 0 }?.scrollTo(0, 0)
                row = child
                // A row with fewer than two children gets menuWidth 0 and never slides.
                menuWidth = (child as? ViewGroup)?.takeIf { it.childCount > 1 }
                    ?.let { it.getChildAt(it.childCount - 1).width } ?: 0
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = abs(e.x - downX)
                // With a slop of 8, a move of 20 px across and 5 px down starts sliding; 20 px
                // down instead stays a list scroll.
                if (menuWidth > 0 && dx > touchSlop && dx > abs(e.y - downY)) {
                    sliding = true
                    lastX = e.x
                    return true
                }
            }
        }
        return super.onInterceptTouchEvent(e)
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        val target = row
        if (!sliding || target == null) return super.onTouchEvent(e)
        when (e.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                // Moving the finger left raises scrollX, clamped to the range 0..menuWidth.
                target.scrollTo((target.scrollX + (lastX - e.x).toInt()).coerceIn(0, menuWidth), 0)
                lastX = e.x
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // For example, a row with a 200 px button opens when released past 100 px and
                // closes otherwise.
                smoothTo(target, if (target.scrollX > menuWidth / 2) menuWidth else 0)
                sliding = false
            }
        }
        return true
    }

    private fun smoothTo(view: View, x: Int) {
        if (view != row) {
            view.scrollTo(x, 0)
            return
        }
        scroller.startScroll(view.scrollX, 0, x - view.scrollX, 0, 200)
        invalidate()
    }

    override fun computeScroll() {
        if (scroller.computeScrollOffset()) {
            row?.scrollTo(scroller.currX, 0)
            invalidate()
        }
    }

    override fun onChildDetachedFromWindow(child: View) {
        super.onChildDetachedFromWindow(child)
        // A recycled row comes back closed.
        if (child == row) {
            scroller.abortAnimation()
            row = null
        }
        // Every detached child is reset, since recycled views keep their scrollX.
        child.scrollTo(0, 0)
    }
}
