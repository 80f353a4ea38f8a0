/*
 * Data-binding adapters and helper functions that let layout XML set text styling, visibility,
 * selection, margins, sizes, fonts and backgrounds, and load images through Glide. Most adapters
 * take one bound value and write it into a view property or its layout params. The layout-param
 * adapters require MarginLayoutParams and assign the params back so the change is applied. The
 * image helpers build one Glide request per call; some size the ImageView from the loaded bitmap
 * and then reload the same URL through loadPreviewImage.
 */
package com.common.frame.base

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.net.Uri
import android.text.Html
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannedString
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.signature.ObjectKey
import com.common.frame.R
import com.common.frame.extension.dpToPx
import com.common.frame.extension.getColor
import com.common.frame.extension.setSingleClick
import com.common.frame.utils.BitmapUtil
import com.common.frame.utils.ScreenUtil
import com.common.frame.utils.StatusBarUtil
import com.common.frame.utils.Utils
import com.common.frame.widget.ChineseFilter

/**
 * 控制hint大小
 */
@BindingAdapter("hintSize")
fun hintSize(editText: EditText?, size: Int) {
    // Returns early when the EditText or its hint is null, so a view without a hint is left as it
    // is.
    val s = editText?.hint ?: return
    val string = SpannableString(s)
    // The second argument true makes size a dp value, so hintSize="12" scales with screen density
    // like other dp sizes.
    val span = AbsoluteSizeSpan(size, true)
    string.setSpan(span, 0, string.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    // The whole hint is wrapped in one span, so any styling already on the hint is replaced by
    // this size.
    editText?.hint = SpannedString(string)
}

/**
 * 设置中划线、下划线、删除线赋值方法，在相应的xml中如textview中直接写出 app:lineType="0"   0:无划线    1:下划线   2中划线
 */
@BindingAdapter("lineType")
fun setLineType(textView: TextView, lineType: Int) {
    // The flags are replaced rather than combined, so 1 and 2 cannot be active together; 0 or any
    // other value leaves the paint flags unchanged.
    when (lineType) {
        1 -> { //下划线
            textView.paint.flags = Paint.UNDERLINE_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        }
        2 -> { //中划线
            textView.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        }
    }
}

/**
 * 设置加粗、去加粗
 */
@BindingAdapter("isFakeBoldText")
fun TextView.setFakeBoldText(isFakeBoldText: Boolean) {
    // Only the paint flag is changed; the typeface itself is not swapped for a bold one.
    paint.isFakeBoldText = isFakeBoldText
}

/**
 * 显示html文本
 */
@BindingAdapter("htmlText")
fun TextView.setHtmlText(htmlText: String?) {
    // A null value is shown as empty text instead of being passed to Html.fromHtml.
    text = Html.fromHtml(htmlText ?: "")
}


/**
 * Shares the "isSelect" attribute with the Boolean adapter below; data binding picks this one when
 * the bound value is an Int.
 */
@BindingAdapter("isSelect")
fun definitionSelect(view: View, resId: Int) {
    // The view is selected only when the bound id equals this view's own id, so one id value can
    // mark a single view in a group.
    view.isSelected = view.id == resId
}

@BindingAdapter("isSelect")
fun isSelect(view: View, isSelect: Boolean) {
    view.isSelected = isSelect
}

/**
 * false maps to GONE, so a hidden view takes no space in the layout.
 */
@BindingAdapter("visible")
fun visible(view: View, visible: Boolean) {
    when (visible) {
        true -> view.visibility = View.VISIBLE
        else -> view.visibility = View.GONE
    }
}

/**
 * true shows the view and false makes it INVISIBLE, so the view keeps its space while hidden.
 */
@BindingAdapter("invisible")
fun invisible(view: View, invisible: Boolean) {
    when (invisible) {
        true -> view.visibility = View.VISIBLE
        else -> view.visibility = View.INVISIBLE
    }
}

/**
 * 设置view的marginTop
 */
@BindingAdapter("marginTop")
fun View.marginTop(marginTop: Int) {
    // The cast throws if the parent's layout params are not MarginLayoutParams; the value is used
    // as pixels.
    val layoutParams = this.layoutParams as ViewGroup.MarginLayoutParams
    layoutParams.setMargins(
        layoutParams.leftMargin,
        marginTop,
        layoutParams.rightMargin,
        layoutParams.bottomMargin
    )
    // Assigning the params back makes the view request a new layout; editing the fields alone
    // would not.
    this.layoutParams = layoutParams
}

/**
 * 设置view的marginBottom
 */
@BindingAdapter("marginBottom")
fun View.marginBottom(marginBottom: Int) {
    // Same precondition as marginTop: the params must be MarginLayoutParams, and only the bottom
    // margin changes.
    val layoutParams = this.layoutParams as ViewGroup.MarginLayoutParams
    layoutParams.setMargins(
        layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin,
        marginBottom
    )
    this.layoutParams = layoutParams

}

/**
 * 设置view的marginRight
 */
@BindingAdapter("marginRight")
fun View.marginRight(marginRight: Int) {
    // Only the right margin changes; left, top and bottom keep their current values.
    val layoutParams = this.layoutParams as ViewGroup.MarginLayoutParams
    layoutParams.setMargins(
        layoutParams.leftMargin,
        layoutParams.topMargin,
        marginRight,
        layoutParams.bottomMargin
    )
    this.layoutParams = layoutParams
}


/**
 * 设置view的高度
 */
@BindingAdapter("viewHeight")
fun viewHeight(view: View, height: Int) {
    // The value is taken as dp and converted; the cast requires MarginLayoutParams even though
    // only height is set.
    val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
    // A bound 0 is converted as 0.1 dp instead of 0; any other value, e.g. 48, is converted from
    // 48 dp.
    layoutParams.height = if (height == 0) {
        ScreenUtil.dip2px(view.context, 0.1f)
    } else {
        ScreenUtil.dip2px(view.context, height.toFloat())
    }

    view.layoutParams = layoutParams
}

/**
 * 设置view的宽度
 */
@BindingAdapter("viewWidth")
fun viewWidth(view: View, width: Int) {
    // Width follows the same rule as viewHeight: dp input, and 0 is converted as 0.1 dp.
    val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
    layoutParams.width = if (width == 0) {
        ScreenUtil.dip2px(view.context, 0.1f)
    } else {
        ScreenUtil.dip2px(view.context, width.toFloat())
    }
    view.layoutParams = layoutParams
}

/**
 * 显示本地图片
 */
@BindingAdapter("loadResImg")
fun ImageView.loadResImg(resId: Int) {
    setImageResource(resId)
}

/**
 * 显示图片 圆形裁剪
 */
@BindingAdapter("loadCircleImg")
fun ImageView.loadCircleImg(url: String?) {
    // No placeholder or error image is set, so the view shows nothing until the circle-cropped
    // image arrives.
    Glide.with(context)
        .load(url)
        .apply(RequestOptions.bitmapTransform(CircleCrop()))
        .into(this)
}

/**
 * 显示图片 圆形裁剪
 */
@BindingAdapter(requireAll = false, value = ["loadCircleImg", "placeholder"])
fun ImageView.loadCircleImage(url: String?, placeholder: Int = getColor(R.color.transparent)) {
    // The same drawable is used for loading and for a failed load, so a broken URL still shows the
    // placeholder.
    Glide.with(context)
        .load(url)
        .apply(RequestOptions.bitmapTransform(CircleCrop()))
        .placeholder(placeholder)
        .error(placeholder)
        .into(this)
}

/**
 * 圆形裁剪,过渡图片显示为Drawable
 */
@BindingAdapter(requireAll = false, value = ["loadCircleImg", "placeholder"])
fun ImageView.loadCircleImage(url: String?, placeholder: Drawable) {
    // Same request as the Int version, but the caller passes a ready Drawable for the placeholder
    // and error images.
    Glide.with(context)
        .load(url)
        .apply(RequestOptions.bitmapTransform(CircleCrop()))
        .placeholder(placeholder)
        .error(placeholder)
        .into(this)
}


/**
 * 显示图片
 */
@BindingAdapter("loadImg")
fun ImageView.loadImg(url: String?) {
    // The image currently in the view is used as the placeholder, so the old picture stays visible
    // until the new one loads.
    Glide.with(context)
        .load(url)
        .placeholder(drawable)
        .into(this)
}

/**
 * 显示Uri的图片
 */
fun ImageView.loadImg(uri: Uri?) {
    // Plain Uri load with no placeholder or transform; it has no binding annotation and is called
    // from code.
    Glide.with(context)
        .load(uri)
        .into(this)
}


/**
 * 显示带圆角的图片
 */
@BindingAdapter("loadRoundImg", "radius")
fun ImageView.loadRoundImg(url: String?, radius: Int) {
    // CenterCrop runs before RoundedCorners so the corners are cut on the already-cropped bitmap;
    // the radius is in pixels.
    Glide.with(context)
        .load(url)
        .apply(RequestOptions().transforms(CenterCrop(), RoundedCorners(radius)))
        .into(this)
}


/**
 * 显示预览图片，不使用磁盘缓存
 */
@BindingAdapter("previewImg")
fun loadPreviewImage(imageView: ImageView, pageImgPath: String?) {
    // DiskCacheStrategy.NONE keeps the image out of Glide's disk cache, so a changed file at the
    // same path is fetched again; the current drawable stays as the placeholder.
    Glide.with(imageView.context)
        .load(pageImgPath)
        .apply(
            RequestOptions()
                .placeholder(imageView.drawable)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
        )
        .into(imageView)
}

/**
 * 不显示缓存图片,key值根据需求传递
 */
@BindingAdapter("noCacheImg", "signKey")
fun ImageView.loadImageNoCache(url: String?, signKey: String) {
    // The signature is part of Glide's cache key: a new signKey forces a fresh load, while the
    // same key reuses the cached result.
    Glide.with(context)
        .load(url)
        .signature(ObjectKey(signKey))
        .into(this)
}


/**
 * 显示图片
 */
@BindingAdapter("loadImg", "placeholder")
fun ImageView.loadImage(url: String?, placeholder: Int = getColor(R.color.transparent)) {
    // Both attributes are needed; the placeholder is passed to Glide's Int placeholder overload.
    Glide.with(context)
        .load(url)
        .placeholder(placeholder)
        .into(this)
}


/**
 * 显示本地资源图片
 */
fun ImageView.loadImg(resId: Int) {
    // Loads a drawable resource through Glide instead of setImageResource, so it gets Glide's
    // decoding and caching.
    Glide.with(context)
        .load(resId)
        .into(this)
}


/**
 * 获取bitmap
 */
fun getBitmap(context: Context, url: String, width: Int, height: Int): Bitmap {
    // submit(width, height) asks for a bitmap decoded for that target size rather than the
    // original size.
    val future = Glide.with(context)
        .asBitmap().load(url).submit(width, height)
    // get() blocks until the load ends, so this must run off the main thread; Glide refuses a
    // blocking get there, and a failed load is thrown as an exception.
    return future.get()
}

/**
 * 入参imageview
 */
fun getImageWidthHeight(
    imageView: ImageView, url: String?, maxWidth: Int,
    listener: (width: Float, Height: Float) -> Unit
) {
    Glide.with(imageView.context)
        .asBitmap()
        .load(url)
        .into(object : SimpleTarget<Bitmap>() {
            // Runs on the main thread once the bitmap is decoded, so resizing the view here is
            // allowed.
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                val bitmap = resource
                val layoutParams = imageView.layoutParams
                // The height starts at the full screen height and the width follows the bitmap's
                // aspect ratio, using integer division.
                var height = ScreenUtil.getScreenHeight(imageView.context)
                var width = bitmap.width * height / bitmap.height
                // Worked case: a 1000x2000 bitmap on an 1800 px screen gives width 900; with
                // maxWidth 720 the width becomes 720 and the height 2000*720/1000 = 1440.
                if (width > maxWidth) {
                    width = maxWidth
                    height = bitmap.height * width / bitmap.width
                }
                layoutParams.width = width
                layoutParams.height = height
                imageView.layoutParams = layoutParams
                // The listener gets the final view size in pixels, before the image itself is
                // shown.
                listener.invoke(layoutParams.width.toFloat(), layoutParams.height.toFloat())
                // 加载预览图片
                loadPreviewImage(imageView, url)
            }
        })
}

/**
 * @Description  计算倍率
 * [imageView]  响应的控件
 * [url]        图片连接
 * [listener]   拿到 高宽倍率（(bitmap.width / layoutParams.width),(bitmap.height / layoutParams.height)）
 */
fun setImageWidthHeight(
    imageView: ImageView, url: String?, maxWidth: Int,
    listener: (width: Float, Height: Float) -> Unit
) {
    Glide.with(imageView.context)
        .asBitmap()
        .load(url)
        .into(object : SimpleTarget<Bitmap>() {
            // Sizes the view exactly like getImageWidthHeight; only the values handed to the
            // listener differ.
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                val bitmap = resource
                val layoutParams = imageView.layoutParams
                var height = ScreenUtil.getScreenHeight(imageView.context)
                var width = bitmap.width * height / bitmap.height
                if (width > maxWidth) {
                    width = maxWidth
                    height = bitmap.height * width / bitmap.width
                }
                layoutParams.width = width
                layoutParams.height = height
                imageView.layoutParams = layoutParams
                // The listener gets bitmap pixels per view pixel; for the 1000x2000 bitmap shown
                // at 720x1440 both values are about 1.389.
                listener.invoke(bitmap.width.toFloat() / layoutParams.width, bitmap.height.toFloat() / layoutParams.height)
                // 加载预览图片
                loadPreviewImage(imageView, url)
            }
        })

}


/**
 * 入参context
 */
fun getImageWidthHeight(context: Context, url: String?, listener: (Bitmap) -> Unit) {
    // Despite the name, no size is computed here; the decoded bitmap is handed to the caller as it
    // is.
    Glide.with(context)
        .asBitmap()
        .load(url)
        .into(object : SimpleTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                listener.invoke(resource)
            }
        })
}


/**
 * 入参context，返回圆角bitmap
 */
fun getBitmapFromUrl(context: Context, url: String?, radius: Int, listener: (Bitmap) -> Unit) {
    // The request is fixed to a 47 dp square, so the bitmap is decoded for that size whatever the
    // source size is.
    val dpToPx = 47.dpToPx(context)
    Glide.with(context)
        .asBitmap()
        .load(url)
        .override(dpToPx, dpToPx)
        .into(object : SimpleTarget<Bitmap>() {
            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap>?,
            ) {
                // The radius is converted from dp to pixels before
                // BitmapUtil.getRoundedCornerBitmap builds the bitmap passed to the listener.
                listener.invoke(BitmapUtil.getRoundedCornerBitmap(resource, radius.dpToPx(context)))
            }
        })
}

/**
 * 点击防抖功能
 */
@BindingAdapter("singleClick")
fun View.onSingleClick(onListener: View.OnClickListener) {
    // The bound listener is wrapped in setSingleClick, which decides when a click reaches onClick.
    this.setSingleClick {
        onListener.onClick(it)
    }
}


/**
 * With requireAll = false, maxTextWidth may be missing, and then the view's own measured width is
 * used.
 */
@BindingAdapter(requireAll = false, value = ["adjustTextSize", "maxTextWidth"])
fun TextView.adjustTextSize(text: String?, maxTextWidth: Int? = null) {
    // 先设置文本内容
    this.text = text

    // 使用 post 确保在布局完成后执行测量
    post {
        // 获取实际可用宽度（控件宽度 - 内边距）
        val availableWidth = (maxTextWidth ?: width) - paddingLeft - paddingRight
        // Stops when there is no positive width yet or no text, so the loop below cannot run
        // against a zero or negative limit.
        if (availableWidth <= 0 || TextUtils.isEmpty(text)) return@post

        // 获取文本画笔的副本，避免影响原控件的画笔设置
        val textPaint = TextPaint(paint)
        // 初始文本大小
        val initialTextSize = textPaint.textSize
        // 动态调整避免字体过大
        var adaptiveTextSize = initialTextSize

        // 当文本宽度超出可用宽度时，循环减小字体大小
        while (textPaint.measureText(text) > availableWidth) {
            // 每次减小1像素的字体大小
            adaptiveTextSize -= 1f
            // The paint copy starts from the view's current size, so a view shrunk by an earlier
            // bind starts from that smaller size; e.g. 40 px text measuring 300 px in 250 px drops
            // 1 px per pass until it fits.
            textPaint.textSize = adaptiveTextSize
        }
        // The size is set in pixels because TextPaint sizes are pixels; passing it as sp would
        // scale it again.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, adaptiveTextSize)
    }
}

/**
 * @Description 设置背景
 * [url]        图片连接
 */
@BindingAdapter("loadBgDrawable")
fun ViewGroup.loadBgDrawable(url: String?) {
    // Skips the load for a null context or a destroyed Activity, since Glide.with rejects a
    // destroyed Activity.
    if (!checkContext(context))
        return
    // A custom target is needed because the result goes to the ViewGroup background, not to an
    // ImageView.
    Glide.with(context).load(url).into(object : CustomTarget<Drawable>() {
        override fun onLoadCleared(placeholder: Drawable?) {

        }

        // Replaces the whole background with the loaded drawable; clearing the load leaves the
        // last background in place.
        override fun onResourceReady(resource: Drawable, t: Transition<in Drawable>?) {
            this@loadBgDrawable.background = resource
        }
    })
}

/**
 * 缓存图片
 */
fun preLoadImg(url: String?) {
    // Uses the application context, so the preload is not tied to any screen's lifecycle; a later
    // load of the same URL with the same options can come from the cache.
    Glide.with(Utils.app)
        .load(url)
        .preload()
}

@BindingAdapter("setStatusBarPaddingTop")
fun View.setStatusBarPaddingTop(setStatusBarPaddingTop: Boolean) {
    // The status bar height is added to the current top padding, so each bind with true adds it
    // again.
    if (setStatusBarPaddingTop) {
        setPadding(
            paddingLeft, StatusBarUtil.getStatusBarHeight(context) + paddingTop, paddingRight
            , paddingBottom
        )
    }
}

@BindingAdapter("setStatusBarMarginTop")
fun View.setStatusBarMarginTop(setStatusBarMarginTop: Boolean) {
    // Adds the status bar height to the current top margin; like the padding version, repeated
    // binds with true add it again.
    if (setStatusBarMarginTop) {
        val layoutParams = this.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.setMargins(
            layoutParams.leftMargin, layoutParams.topMargin + StatusBarUtil.getStatusBarHeight(context), layoutParams.rightMargin,
            layoutParams.bottomMargin
        )
        this.layoutParams = layoutParams
    }
}

//根据状态栏高度设置view高度
@BindingAdapter("setStatusBarHeight")
fun View.setStatusBarHeight(setStatusBarHeight: Boolean) {
    // Sets the height to exactly the status bar height, so repeated binds give the same result.
    if (setStatusBarHeight) {
        val layoutParams = this.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.height = StatusBarUtil.getStatusBarHeight(context)
        this.layoutParams = layoutParams
    }
}


//设置是否支持中文输入
@BindingAdapter("setChineseFilter")
fun setChineseFilter(textView: TextView, isFilter: Boolean) {
    // Existing filters, such as a max length, are kept and ChineseFilter is appended after them
    // when isFilter is true.
    val inputFilters: MutableList<InputFilter?> = textView.filters.toMutableList()
    // Any earlier ChineseFilter is removed first, so rebinding never stacks duplicates and false
    // removes it.
    inputFilters.removeAll { it is ChineseFilter }
    if (!isFilter) {
        textView.filters = inputFilters.toTypedArray()
        return
    }
    // Both branches give the same end result: the kept filters followed by one ChineseFilter.
    if (inputFilters.isNotEmpty()) {
        inputFilters.add(ChineseFilter())
        textView.filters = inputFilters.toTypedArray()
    } else {
        textView.filters = arrayOf<InputFilter>(ChineseFilter())
    }

}

/**
 * Returns false for null or a destroyed Activity; any other context, including a wrapper around a
 * destroyed Activity, counts as usable.
 */
fun checkContext(mContext: Context?): Boolean {
    if (mContext == null) return false
    if (mContext is Activity) {
        return !mContext.isDestroyed
    }
    return true
}

/**
 * Always hides the view; the flag only chooses INVISIBLE, which keeps the space, over GONE.
 */
fun View.isInvisibleOrGone(invisible: Boolean) {
    visibility = if (invisible) View.INVISIBLE else View.GONE
}

/**
 * Each bind with true loads the font file from assets again; a missing asset throws, and false
 * leaves the typeface unchanged.
 */
@BindingAdapter("setDinAlternateBold")
fun TextView.setDinATextView(isDinAlternateBold: Boolean) {
    if (isDinAlternateBold) {
        val typeface =
            Typeface.createFromAsset(context.assets, "fonts/DIN_Alternate_Bold.ttf")
        this.setTypeface(typeface)
    }
}

/**
 * Same pattern with a different asset file; false leaves the current typeface unchanged.
 */
@BindingAdapter("setAliSansBoldText")
fun TextView.setAliSansBoldText(setAliSansBlackText: Boolean) {
    if (setAliSansBlackText) {
        val typeface =
            Typeface.createFromAsset(context.assets, "fonts/AlibabaSans-Bold.otf")
        this.setTypeface(typeface)
    }
}

/**
 * Same asset-font pattern; the file must exist under assets/fonts or createFromAsset throws.
 */
@BindingAdapter("setYouSheHeiText")
fun TextView.setYouSheHeiText(setYouSheHei: Boolean) {
    if (setYouSheHei) {
        val typeface =
            Typeface.createFromAsset(context.assets, "fonts/YouSheBiaoTiHei.ttf")
        this.setTypeface(typeface)
    }
}


/**
 * Passes the values to the extension createGradientDrawable and sets the result as the view
 * background.
 */
@BindingAdapter(requireAll = false, value = ["radius", "colorStr", "strokeColorStr", "strokeWidth"])
fun View.createGradientDrawable(radius: Float, colorStr: String? = null, strokeColorStr: String? = null, strokeWidth: Float = 1f) {
    setBackgroundDrawable(
        com.common.frame.extension.createGradientDrawable(radius, colorStr, strokeColorStr, strokeWidth)
    )
}

/**
 * Per-corner form: each corner radius is passed on separately along with the fill and stroke
 * values.
 */
@BindingAdapter(requireAll = false, value = [
    "topLeftRadius", "topRightRadius", "bottomLeftRadius", "bottomRightRadius", "colorStr", "strokeColorStr", "strokeWidth"
])
fun View.createGradientDrawable(
    topLeftRadius: Int, topRightRadius: Int, bottomLeftRadius: Int, bottomRightRadius: Int, colorStr: String,
    strokeColorStr: String? = null, strokeWidth: Float = 1f
) {
    setBackgroundDrawable(
        com.common.frame.extension.createGradientDrawable(
            topLeftRadius, topRightRadius, bottomLeftRadius, bottomRightRadius, colorStr, strokeColorStr, strokeWidth
        )
    )
}


/**
 * All three attributes are required; an unparsable color string makes Color.parseColor throw
 * IllegalArgumentException.
 */
@BindingAdapter(value = ["gradientRadius", "gradientStartColor", "gradientEndColor"])
fun View.createGradientBg(gradientRadius: Int, startColor: String, endColor: String) {
    val drawable = GradientDrawable().apply {
        // The radius is given in dp and converted to pixels before it is used as the corner
        // radius.
        cornerRadius = gradientRadius.dpToPx().toFloat()
        gradientType = GradientDrawable.LINEAR_GRADIENT
        colors = intArrayOf(
            Color.parseColor(startColor),
            Color.parseColor(endColor)
        )
        // The start color is drawn at the left edge and the end color at the right.
        orientation = GradientDrawable.Orientation.LEFT_RIGHT
    }
    background = drawable
}

/**
 * Builds a two-state background whose fill follows the view's selected state, e.g. as set by the
 * isSelect adapters.
 */
@BindingAdapter(value = ["bgSelectColor", "bgUnSelectColor", "bgRadius"], requireAll = false)
fun View.createViewBg(bgSelectColor: String, bgUnSelectColor: String, bgRadius: Int) {
    val stateListDrawable = StateListDrawable().apply {
        val selectedDrawable = GradientDrawable().apply {
            cornerRadius = bgRadius.dpToPx().toFloat()
            setColor(Color.parseColor(bgSelectColor))
        }

        val unselectedDrawable = GradientDrawable().apply {
            cornerRadius = bgRadius.dpToPx().toFloat()
            setColor(Color.parseColor(bgUnSelectColor))
        }
        // The order matters: a StateListDrawable uses the first matching entry, and the empty
        // state set matches everything, so it must come last.
        addState(intArrayOf(android.R.attr.state_selected), selectedDrawable)
        addState(intArrayOf(), unselectedDrawable)
    }
    background = stateListDrawable
}
