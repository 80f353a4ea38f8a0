/*
 * Draws dividers between the items of a RecyclerView laid out by a LinearLayoutManager, in either
 * orientation. The drawable comes from a color resource, a caller's Drawable or the theme's
 * listDivider. getItemOffsets reserves the drawable's intrinsic height (vertical) or width
 * (horizontal) before every item except position 0. onDrawOver paints a divider at each visible
 * child's leading edge and can add one more after the last child. Margins are given in dp and
 * inset both ends of each line.
 */
package com.common.frame.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.common.frame.extension.dpToPx
import com.common.frame.utils.Res
import com.common.frame.utils.ScreenUtil

/**
 * 分割线
 */
class DividerItemDecoration : RecyclerView.ItemDecoration {

    /**
     * These are pixel insets (after dpToPx) for the ends of every divider: left and right in
     * vertical lists, top and bottom in horizontal ones.
     */
    private var rightMargin = 0
    private var leftMargin = 0
    /**
     * When false, no divider is drawn for a first visible child at adapter position 0; when true,
     * drawing starts at the first visible child.
     */
    private var mShowFirstDivider = false
    /**
     * Adds one more divider after the last attached child; getItemOffsets reserves no space for
     * it.
     */
    private var mShowLastDivider = false
    private var mDivider: Drawable? = null

    constructor(
        context: Context, @ColorRes color: Int, margin: Int
    ) : this(context, null as AttributeSet?) {

        // Builds a solid divider, screen width by 0.5dp; the intrinsic height used by the offsets
        // and the drawing comes from this setSize height.
        val mGradientDrawable = GradientDrawable()
        val mColor = Res.getColor(color)
        mGradientDrawable.setSize(ScreenUtil.getScreenWidth(context), ScreenUtil.dip2px(context, 0.5f))
        mGradientDrawable.setColor(mColor)
        mDivider = mGradientDrawable

        // margin is in dp; for example, 16 becomes 16.dpToPx() pixels at each end.
        leftMargin = margin.dpToPx()
        rightMargin = margin.dpToPx()
    }

    constructor(context: Context, divider: Drawable) : this(context, null as AttributeSet?) {
        mDivider = divider
    }

    constructor(
        context: Context, attrs: AttributeSet?, showFirstDivider: Boolean, showLastDivider: Boolean
    ) : this(context, attrs) {
        mShowFirstDivider = showFirstDivider
        mShowLastDivider = showLastDivider
    }

    constructor(
        context: Context, divider: Drawable, showFirstDivider: Boolean, showLastDivider: Boolean
    ) : this(context, divider) {
        mShowFirstDivider = showFirstDivider
        mShowLastDivider = showLastDivider
    }

    constructor(
        context: Context, divider: Drawable, margin: Int
    ) : this(context, null as AttributeSet?) {
        mDivider = divider
        leftMargin = margin.dpToPx()
        rightMargin = margin.dpToPx()
    }

    /**
     * Every other constructor delegates here, and mDivider is still null at this point. So the
     * theme's android:listDivider is always read first and is then replaced by any drawable the
     * calling constructor supplies.
     */
    constructor(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(
            attrs, intArrayOf(android.R.attr.listDivider)
        )
        if (mDivider == null) {
            mDivider = typedArray.getDrawable(0)
        }
        // The drawable must be read before recycle, because the TypedArray must not be used
        // afterwards.
        typedArray.recycle()
    }

    /**
     * Replaces both insets with the dp value converted to pixels and returns this for chaining.
     */
    fun setMargin(margin: Int): DividerItemDecoration {
        leftMargin = margin.dpToPx()
        rightMargin = margin.dpToPx()
        return this
    }

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        if (mDivider == null) {
            return
        }
        // Position 0 gets no leading gap, and a negative position, meaning a view that is no
        // longer bound to an adapter item, gets none either.
        if (parent.getChildPosition(view) < 1) {
            return
        }

        // The gap goes before each item: above it in vertical lists and to its left in horizontal
        // ones.
        if (getOrientation(parent) == LinearLayoutManager.VERTICAL) {
            outRect.top = mDivider!!.intrinsicHeight
        } else {
            outRect.left = mDivider!!.intrinsicWidth
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (mDivider == null) {
            super.onDrawOver(c, parent, state)
            return
        }

        // 开始绘制分割线
        val left: Int
        val right: Int
        val top: Int
        val bottom: Int
        val size: Int
        val orientation = getOrientation(parent)
        val childCount = parent.childCount
        // Sets the cross-axis span once: vertical dividers run between the parent's left and right
        // padding, horizontal ones between its top and bottom padding. The main-axis coordinates
        // are filled in per child below.
        if (orientation == LinearLayoutManager.VERTICAL) {
            size = mDivider!!.intrinsicHeight
            left = parent.paddingLeft
            right = parent.width - parent.paddingRight
            top = 0
            bottom = 0
        } else { //horizontal
            size = mDivider!!.intrinsicWidth
            top = parent.paddingTop
            bottom = parent.height - parent.paddingBottom
            left = 0
            right = 0
        }

        // Index 0 is skipped only when it is adapter position 0 and the first divider is off. If
        // the list is scrolled so the first visible child is position 5, i starts at 0 and that
        // child gets a divider too.
        var i = if (!mShowFirstDivider && childCount > 0 && parent.getChildPosition(parent.getChildAt(0)) < 1) 1 else 0
        while (i < childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams

            val leftPosition: Int
            val rightPosition: Int
            val topPosition: Int
            val bottomPosition: Int
            if (orientation == LinearLayoutManager.VERTICAL) {
                leftPosition = left
                rightPosition = right
                // The divider starts at the child's top edge minus its top margin and extends size
                // pixels downward.
                topPosition = child.top - params.topMargin
                bottomPosition = topPosition + size
            } else { //horizontal
                topPosition = top
                bottomPosition = bottom
                leftPosition = child.left - params.leftMargin
                rightPosition = leftPosition + size
            }
            // The insets apply across the divider. For example, with parent width 1080, no padding
            // and margins of 32px, a vertical divider spans x 32 to 1048.
            if (orientation == LinearLayoutManager.VERTICAL) {
                mDivider!!.setBounds(
                    leftPosition + leftMargin, topPosition, rightPosition - rightMargin, bottomPosition
                )
            } else {
                mDivider!!.setBounds(
                    leftPosition, topPosition + leftMargin, rightPosition, bottomPosition - rightMargin
                )
            }
            mDivider!!.draw(c)
            i++
        }

        // 如果是最后一个item，需要绘制最后一条分割线
        if (mShowLastDivider && childCount > 0) {
            // This uses the last attached child view.
            val child = parent.getChildAt(childCount - 1)
            val params = child.layoutParams as RecyclerView.LayoutParams

            val leftPosition: Int
            val rightPosition: Int
            val topPosition: Int
            val bottomPosition: Int
            if (orientation == LinearLayoutManager.VERTICAL) {
                leftPosition = left
                rightPosition = right
                // Placed just past the child's bottom margin, so this divider follows the item
                // instead of coming before it.
                topPosition = child.bottom + params.bottomMargin
                bottomPosition = topPosition + size
            } else { //horizontal
                topPosition = top
                bottomPosition = bottom
                leftPosition = child.right + params.rightMargin
                rightPosition = leftPosition + size
            }
            if (orientation == LinearLayoutManager.VERTICAL) {
                mDivider!!.setBounds(
                    leftPosition + leftMargin, topPosition, rightPosition - rightMargin, bottomPosition
                )
            } else {
                mDivider!!.setBounds(
                    leftPosition, topPosition + leftMargin, rightPosition, bottomPosition - rightMargin
                )
            }
            mDivider!!.draw(c)
        }
    }

    /**
     * Throws for any other layout manager, including none, so the decoration only works once a
     * LinearLayoutManager is set.
     */
    private fun getOrientation(parent: RecyclerView): Int {
        if (parent.layoutManager is LinearLayoutManager) {
            val layoutManager = parent.layoutManager as LinearLayoutManager
            return layoutManager.orientation
        } else {
            throw IllegalStateException("DividerItemDecoration can only be used with a LinearLayoutManager.")
        }
    }
}
