/*
 * Sizes a TextView's compound drawables from XML attributes and can thicken its text. The
 * constructors that take attributes read every size into the fields through init. init then
 * resizes the drawables already attached by the superclass constructor and attaches them again. A
 * shared width and height, when both are non-zero, override the per-side sizes; otherwise each
 * side uses its own pair, and a side with one dimension zero gets the other from the drawable's
 * aspect ratio. onDraw switches the text paint to fill-and-stroke when the medium flag is set.
 */
package com.common.frame.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.common.frame.R

/**
 * 自定义图标显示大小类
 */
class TextImageView : AppCompatTextView {
    /**
     * Shared size in pixels for all four drawables, used only when both this and mHeight are
     * non-zero.
     */
    private var mWidth: Int = 0
    private var mHeight: Int = 0
    private var mStartWidth: Int = 0
    private var mStartHeight: Int = 0
    private var mTopWidth: Int = 0
    private var mTopHeight: Int = 0
    private var mEndWidth: Int = 0
    private var mEndHeight: Int = 0
    private var mBottomWidth: Int = 0
    private var mBottomHeight: Int = 0
    private var mIsMedium: Boolean = false

    /**
     * Takes no attributes and skips init, so drawables keep their own bounds and the medium flag
     * stays false.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    fun init(context: Context, attrs: AttributeSet) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.TextImageView)
        mWidth = array.getDimensionPixelOffset(R.styleable.TextImageView_drawableWidth, 0)
        mHeight = array.getDimensionPixelOffset(R.styleable.TextImageView_drawableHeight, 0)
        mStartWidth = array.getDimensionPixelOffset(R.styleable.TextImageView_drawableStartWidth, 0)
        mStartHeight = array.getDimensionPixelOffset(R.styleable.TextImageView_drawableStartHeight, 0)
        mTopWidth = array.getDimensionPixelOffset(R.styleable.TextImageView_drawableTopWidth, 0)
        mTopHeight = array.getDimensionPixelOffset(R.styleable.TextImageView_drawableTopHeight, 0)
        mEndWidth = array.getDimensionPixelOffset(R.styleable.TextImageView_drawableEndWidth, 0)
        mEndHeight = array.getDimensionPixelOffset(R.styleable.TextImageView_drawableEndHeight, 0)
        mBottomWidth = array.getDimensionPixelOffset(R.styleable.TextImageView_drawableBottomWidth, 0)
        mBottomHeight = array.getDimensionPixelOffset(R.styleable.TextImageView_drawableBottomHeight, 0)
        mIsMedium = array.getBoolean(R.styleable.TextImageView_isMedium, false)
        array.recycle()
        setDrawablesSize()
    }

    private fun setDrawablesSize() {
        val drawables = compoundDrawablesRelative
        val length = drawables.size
        for (i in 0 until length) {
            // If only one of the shared pair is set, the per-side values below apply instead.
            if (mWidth != 0 && mHeight != 0) {
                //统一宽高都设置时，所有图标使用统一宽高
                setDrawableBounds(drawables[i], mWidth, mHeight)
                continue
            }
            when(i) {
                0 -> setDrawableBounds(drawables[0], mStartWidth, mStartHeight)
                1 -> setDrawableBounds(drawables[1], mTopWidth, mTopHeight)
                2 -> setDrawableBounds(drawables[2], mEndWidth, mEndHeight)
                3 -> setDrawableBounds(drawables[3], mBottomWidth, mBottomHeight)
            }
        }
        // Attaching the same drawables again makes the view use their new bounds; the array holds
        // start, top, end, bottom in that order.
        setCompoundDrawablesRelative(drawables[0], drawables[1], drawables[2], drawables[3])
    }

    private fun setDrawableBounds(drawable: Drawable?, width: Int, height: Int) {
        if (drawable != null) {
            drawable.setBounds(0, 0, width, height)
            // With one side zero, the other comes from intrinsic height over width: a 48x24 icon
            // has rate 0.5, so height 20 gives width 40 and width 30 gives height 15.
            if (width == 0 || height == 0) {
                val rate = drawable.intrinsicHeight.toDouble() / drawable.intrinsicWidth
                val rect = drawable.bounds
                if (width == 0 && height != 0) {
                    rect.set(0, 0, (rect.bottom / rate).toInt(), rect.bottom)
                    drawable.bounds = rect
                }
                if (width != 0 && height == 0) {
                    rect.set(0, 0, rect.right, (rect.right * rate).toInt())
                    drawable.bounds = rect
                }
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        // The 0.9 pixel stroke on a filled paint thickens each glyph; it is set before
        // super.onDraw so that pass uses it.
        if (mIsMedium) {
            paint.strokeWidth = 0.9f
            paint.style = Paint.Style.FILL_AND_STROKE
        }
        super.onDraw(canvas)
    }

}
