/*
 * Data binding adapters that map layout attributes to view state: visibility, enabled and selected
 * flags, hint text size, Glide image loading, bold, underlined or struck-through text, status bar
 * padding, throttled clicks and HTML text. The binding compiler picks each function by attribute
 * name and value type. Overloads such as visible and isSelect are told apart by which attributes
 * are set and whether the value is a Boolean or an Int.
 */
package com.quasalor.pt.base

import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannedString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.quasalor.pt.utils.StatusBarUtil

@BindingAdapter("hintSize")
fun hintSize(editText: EditText?, size: Int) {
    // Returns without change when the view or its hint is null.
    val source = editText?.hint ?: return
    val ss = SpannableString(source)
    // The true flag makes size count in dp rather than pixels.
    val absoluteSizeSpan = AbsoluteSizeSpan(size, true)
    ss.setSpan(absoluteSizeSpan, 0, ss.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    editText?.hint = SpannedString(ss)
}

@BindingAdapter("enabled")
fun viewEnabled(view: View, isBusy: Boolean) {
    // The flag is inverted: isBusy true disables the view.
    view.isEnabled = !isBusy
}

/**
 * ViewModel 与 View 进行绑定设置(VISIBLE or GONE)
 */
@BindingAdapter("visible")
fun visible(view: View, isVisible: Boolean) {
    view.visibility = if (isVisible) View.VISIBLE else View.GONE
}

@BindingAdapter("visible", "isWord")
fun visible(view: View, isHttps: Boolean, isWord: Boolean) {
    // When isWord is true, visibility is left as it is.
    if (!isWord)
        view.visibility = if (isHttps) View.VISIBLE else View.GONE
}
/**
 * ViewModel 与 View 进行绑定设置(INVISIBLE or VISIBLE)
 */
@BindingAdapter("invisible")
fun invisible(view: View, isVisible: Boolean) {
    // True hides the view but keeps its layout space.
    view.visibility = if (isVisible) View.INVISIBLE else View.VISIBLE
}

/**
 * ViewModel 与 View 进行绑定设置(GONE or VISIBLE)
 */
@BindingAdapter("gone")
fun gone(view: View, isGone: Boolean) {
    view.visibility = if (isGone) View.GONE else View.VISIBLE
}

@BindingAdapter("isSelect")
fun definitionSelect(view: View, isSelect: Int) {
    // The Int is compared with the view's id, so only the view whose id matches is selected.
    view.isSelected = view.id == isSelect
}

@BindingAdapter("isSelect")
fun isSelect(view: View, isSelect: Boolean) {
    view.isSelected = isSelect
}

@BindingAdapter("circleImg")
fun ImageView.loadCircleImage(url: String?) {
    // CircleCrop crops the loaded image to a circle.
    Glide.with(context).load(url).apply(RequestOptions.bitmapTransform(CircleCrop())).into(this)
}

@BindingAdapter("imageResource")
fun setImageResource(imageView: ImageView, resource: Int) {
    imageView.setImageResource(resource)
}

@BindingAdapter("viewResource")
fun setViewResource(view: View, resource: Int) {
    view.setBackgroundResource(resource)
}

@BindingAdapter("loadImg")
fun loadImage(view: ImageView, imgUrl: String?) {
    Glide.with(view.context).load(imgUrl).into(view)
}

/**
 * This one has no annotation, so it can only be called from code; it passes a Uri to Glide instead
 * of a url string.
 */
fun loadImage(view: ImageView, uri: Uri?) {
    Glide.with(view.context).load(uri).into(view)
}


@BindingAdapter(value = ["isFakeBoldText"], requireAll = false)
fun TextView.setFakeBoldText(boolean:Boolean){
    paint.isFakeBoldText = boolean
}
@BindingAdapter(value = ["fitsSystemWindow"], requireAll = false)
fun View.fitsSystemWindow(boolean:Boolean){
   if (boolean)
       // Adds the status bar height on top of the existing top padding; false leaves the padding
       // unchanged.
       setPadding(paddingLeft, paddingTop + StatusBarUtil.getStatusBarHeight(context), paddingRight, paddingBottom)

}

/**
 * 1: underline, 2: strikethrough
 */
@BindingAdapter(value = ["lineType"],requireAll = false)
fun TextView.setLineType(lineType:Int){
    when(lineType){
        1 -> {
            // Assigning flags replaces every existing paint flag, keeping only the line flag and
            // anti-aliasing; any other lineType leaves the paint unchanged.
            paint.flags = TextPaint.UNDERLINE_TEXT_FLAG or TextPaint.ANTI_ALIAS_FLAG
        }
        2 -> {
            paint.flags = TextPaint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        }
    }
}

@BindingAdapter(value = ["singleClick"], requireAll = false)
fun View.onSingleClick(onListener: View.OnClickListener){
    setSingleClick{
        onListener.onClick(this)
    }
}

/**
 * Ignores clicks that come within [ignoreTime] milliseconds of the last accepted one.
 */
fun View.setSingleClick(ignoreTime: Int = 1000,onclick:View.()->Unit){
    // Each listener keeps its own timestamp. It starts at 0, so the first click always passes.
    var mLastClickMills: Long = 0
    this.setOnClickListener{
        val currentMills = System.currentTimeMillis()
        // With the default 1000 ms, a click at 1500 ms after one accepted at 1000 ms is dropped,
        // and the next one at 2000 ms runs.
        if (currentMills - mLastClickMills >= ignoreTime) {
            mLastClickMills = currentMills
            onclick(this)
        }
    }
}

@BindingAdapter(value = ["htmlText"], requireAll = false)
fun TextView.setHtmlText(htmlText: String?) {
    // Null becomes empty text; this is the flagless legacy overload of Html.fromHtml.
    text = Html.fromHtml(htmlText ?: "")
}

fun TextView.setSpannedString(spanned: SpannedString?) {
    // LinkMovementMethod lets clickable spans receive taps, and the transparent highlight hides
    // the pressed background.
    movementMethod = LinkMovementMethod.getInstance()
    highlightColor = Color.TRANSPARENT
    text = spanned ?: ""
}
