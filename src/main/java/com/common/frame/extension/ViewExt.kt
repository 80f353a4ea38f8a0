/*
 * Extension helpers for Android views: throttled and double-tap click handling, screen positions,
 * spannable text with image and clickable spans, RecyclerView and pager setup, Glide loading,
 * tinting and sizing. Each helper sets a property or installs a listener on its receiver, and they
 * do not depend on each other. Timing state for the click helpers lives in locals captured by the
 * listener closure, so every call starts with fresh state.
 */
package com.common.frame.extension

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.method.ScrollingMovementMethod
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.common.frame.base.CommonFragmentStateAdapter
import com.common.frame.base.FragmentPagerAdapter
import com.common.frame.widget.CenterAlignImageSpan
import com.common.frame.widget.MyFlexboxLayoutManager
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

import java.io.File

/**
 * The selected state is set only when the view's own id equals resId and cleared otherwise, so
 * calling this on every sibling with one id leaves exactly that one selected.
 */
fun View.setSelected(resId: Int) {
    isSelected = getId() == resId
}


fun View?.setSingleClick(ignoreTime: Int = 1000, onclick: (View) -> Unit) {
    // Starts at 0, so the first click always passes. With ignoreTime 1000 and clicks at t, t+400
    // and t+1000, the t+400 click is dropped and the t+1000 one fires.
    var lastClickMills: Long = 0
    this?.setOnClickListener {
        // Exceptions thrown by onclick are caught and printed rather than propagated out of the
        // click listener.
        try {
            val current = System.currentTimeMillis()//获取当前时间
            if (current - lastClickMills >= ignoreTime) {
                lastClickMills = current
                onclick.invoke(it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

fun View?.setDoubleClickListener(ignoreTime: Int = 300, onclick: (View) -> Unit) {
    var lastClickTime = 0L

    this?.setOnTouchListener { v, event ->
        if (event.action == MotionEvent.ACTION_DOWN) {

            // downTime is the uptime of this press. Each ACTION_DOWN is compared with the previous
            // one, so downs at 1000 and 1200 with ignoreTime 300 fire onclick, and three quick
            // taps fire twice.
            val downTime = event.downTime
            "$downTime".debugLog()

            if (downTime - lastClickTime < ignoreTime) {
                onclick.invoke(v)
                "双击".debugLog()

            }

            lastClickTime = downTime
        }
        // Consuming every touch means ordinary click listeners on this view no longer receive
        // events.
        true
    }
}


/**
 * Each view gets its own throttle window, so a click on one view does not block the others.
 */
fun List<View>.setSingleClick(ignoreTime: Int = 1000, onclick: (View) -> Unit) {
    for (view in this) {
        view.setSingleClick(ignoreTime, onclick)
    }
}


fun View.getCenterLocation(): IntArray {
    val location = IntArray(2)
    this.getLocationOnScreen(location)

    val center = intArrayOf(0, 0)
    // Top-left on screen plus half the size, e.g. location (100, 200) and size 50x80 give (125,
    // 240). Before layout the size is 0, so the top-left is returned.
    center[0] = location[0] + this.width / 2
    center[1] = location[1] + this.height / 2

    return center
}

fun View.getLocation(): IntArray {
    val location = IntArray(2)
    this.getLocationOnScreen(location)
    return location
}


fun TextView.setSpannedString(spanned: SpannedString?) {
    /*需要设置点击事件*/
    movementMethod = LinkMovementMethod.getInstance()
    /*设置点击后的颜色为透明，否则会一直出现高亮*/
    highlightColor = Color.TRANSPARENT

    // A null argument clears the text.
    text = spanned ?: ""
}


fun SpannableStringBuilder.appendImageSpan(
    imageSpan: CenterAlignImageSpan, callback: (() -> Unit)? = null
): SpannableStringBuilder {
    val start = this.length
    // The single space is a placeholder that the image span draws over, and both spans cover just
    // [start, start + 1).
    append(" ")
    setSpan(imageSpan, start, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

    // The clickable span only reacts when the TextView has a LinkMovementMethod, as
    // setSpannedString installs.
    callback?.let {
        setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                it()
            }
        }, start, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }

    return this
}


/**
 * Only turns off change animations; if the animator is not a SimpleItemAnimator nothing changes.
 */
fun RecyclerView.cancelAnimator() {
    (itemAnimator as? SimpleItemAnimator)?.let {
        it.supportsChangeAnimations = false
    }
}


fun SeekBar.setOnChangeListener(onProgressChanged: (Int) -> Unit) {
    setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            // fromUser is ignored, so programmatic progress changes also reach the callback.
            onProgressChanged.invoke(progress)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {}

        override fun onStopTrackingTouch(seekBar: SeekBar?) {}

    })
}


fun getFlexboxLayoutManager(context: Context?): FlexboxLayoutManager {
    val flexboxLayoutManager = MyFlexboxLayoutManager(context)
    flexboxLayoutManager.flexDirection = FlexDirection.ROW //设置主轴排列方式
    flexboxLayoutManager.flexWrap = FlexWrap.WRAP //是否换行
    flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START //子项目在主轴的对齐方式
    return flexboxLayoutManager
}


fun ImageView.loadImg(file: File?) {
    Glide.with(context)
        .load(file)
        .into(this)
}


/**
 * Zero or negative lengths leave the filters untouched; otherwise any existing input filters are
 * replaced by this one.
 */
fun EditText.setMaxLength(length: Int) {
    if (length > 0) {
        filters = arrayOf(InputFilter.LengthFilter(length))
    }
}


fun RecyclerView.addItemDecorationListener(callback: (Rect, View, RecyclerView, RecyclerView.State) -> Unit) {
    addItemDecoration(object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
        ) {
            callback.invoke(outRect, view, parent, state)
        }


    })
}


/**
 * 按列位置分配左右间距，使每列宽度一致
 */
fun Rect.addItemGridSpace(position: Int, space: Int, spanCount: Int) {
    // With spanCount 3 and space 12, itemSpace is 16 and columns 0, 1, 2 get left/right of 12/4,
    // 8/8, 4/12, so each column loses 16 pixels in total.
    val p = position % spanCount

    val itemSpace = (spanCount + 1) * space / spanCount
    left = space * (p + 1) - p * itemSpace
    right = itemSpace * (p + 1) - space * (p + 1)

}


/**
 * ViewPager2设置添加Fragment
 */
fun ViewPager2.addFragment(
    lifecycle: LifecycleOwner, fragmentList: List<Fragment>, isUserInputEnabled: Boolean = true
) {
    // Any other LifecycleOwner leaves the adapter as it was.
    if (lifecycle is FragmentActivity) {
        adapter = CommonFragmentStateAdapter(lifecycle, fragmentList)
    } else if (lifecycle is Fragment) {
        adapter = CommonFragmentStateAdapter(lifecycle, fragmentList)
    }
    setUserInputEnabled(isUserInputEnabled)
    // Keeping as many offscreen pages as there are fragments keeps every page alive.
    setOffscreenPageLimit(fragmentList.size)
}


fun EditText.setOnSearchListener(callback: ((String) -> Unit)) {
    setOnKeyListener { v, keyCode, event ->
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
            callback.invoke(text.toString())
        }

        return@setOnKeyListener false
    }
}


fun ViewPager.setAdapter(
    fm: FragmentManager,
    fragments: List<Fragment>,
    titles: MutableList<String>? = null
) {
    adapter = FragmentPagerAdapter(fm, fragments, titles)
    setOffscreenPageLimit(fragments.size)
}

fun NestedScrollView.scrollBottom() {
    // Posting defers the scroll until pending layout has run, so newly added content is included
    // in the scroll range.
    post { fullScroll(NestedScrollView.FOCUS_DOWN) }
}


/**
 * 切换页面时按当前Fragment的View测量高度并同步到ViewPager2
 */
fun ViewPager2.updatePagerHeightForChild(fragmentList: List<Fragment>) {
    registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

        override fun onPageSelected(position: Int) {
            // If the fragment has no view yet, the pager height is left unchanged. position must
            // be a valid index into fragmentList.
            fragmentList[position].view?.let {
                it.post {
                    // The width is fixed to the page's current width and the height is left
                    // unbounded, so measuredHeight is the content's natural height.
                    val wMeasureSpec = View.MeasureSpec.makeMeasureSpec(it.width, View.MeasureSpec.EXACTLY)
                    val hMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    it.measure(wMeasureSpec, hMeasureSpec)

                    // Layout params are reassigned only when the height differs, which avoids
                    // needless layout passes.
                    if (layoutParams.height != it.measuredHeight) {
                        layoutParams = layoutParams.also { lp -> lp.height = it.measuredHeight }
                    }
                }
            }
        }
    })
}


/**
 * ImageView改变颜色
 */
fun ImageView.setTint(colorStr: String, drawable: Drawable = this.drawable) {
    // A new mutated copy is tinted so other users of the same drawable keep their colour. Without
    // a constant state, the result is null and the image is cleared.
    val wrapDrawable = drawable.constantState?.newDrawable()?.mutate()
    wrapDrawable?.setColorFilter(Color.parseColor(colorStr), PorterDuff.Mode.SRC_IN)
    setImageDrawable(wrapDrawable)
}


fun View.setMargins(leftMargin: Int, topMargin: Int, rightMargin: Int, bottomMargin: Int) {
    // The view's layout params must be MarginLayoutParams, and reassigning them makes the new
    // margins take effect.
    val params = layoutParams as ViewGroup.MarginLayoutParams
    params.setMargins(leftMargin, topMargin, rightMargin, bottomMargin)
    layoutParams = params
}


fun TextView.setCanScroll() {
    movementMethod = ScrollingMovementMethod()
}

fun View.postGetWH(callback: (Int, Int) -> Unit) {
    // Posting runs the callback after layout, when width and height are known.
    post {
        callback(width, height)
    }
}


fun View?.removeFromParent() {
    if (this == null) return
    (parent as? ViewGroup)?.removeView(this)
}


/**
 * 检测点击和双击事件
 */
fun View.addTouchListener(
    doubleClick: (View) -> Unit, //双击
    onclick: (View) -> Unit, //单击
) {
    var clickCount = 0

    // Runs 300 ms after a first tap unless a second tap cancels it.
    val runnable = Runnable {
        //至此判定为单击
        clickCount = 0
        onclick(this)
    }

    this.setOnTouchListener { v, event ->
        //不消费down事件，返回false
        if (event.action == MotionEvent.ACTION_DOWN) {
            // A second down within 300 ms counts as a double tap and removes the pending
            // single-click runnable; a later tap starts a new cycle.
            if (clickCount == 0) {
                //第一次点击
                clickCount++
                postDelayed(runnable, 300)
            } else {
                clickCount = 0
                //至此判定为双击
                doubleClick(this)
                //并移除单击回调
                removeCallbacks(runnable)
            }
        }
        // Returning false leaves the touch unconsumed, so the view's own click handling still
        // runs.
        false
    }
}


/**
 * 通过第一帧加载视频
 */
fun ImageView.loadVideoFirstThumbRound(url: String?) {
    // The URL is trimmed, and frame(0) asks Glide for the video frame at time zero, i.e. the first
    // frame.
    Glide.with(this.context).load(url?.trim())
        .apply(RequestOptions().frame(0))
        .into(this)
}
