/*
 * Resolves resource ids through the resources of Utils.app and builds GradientDrawable
 * backgrounds. The drawable builders come in two kinds: overloads taking @ColorRes ids resolve
 * colours through Int.getColor, while those taking strings use Color.parseColor, which throws
 * IllegalArgumentException on malformed text. Every radius and stroke width is given in dp and
 * converted with dpToPx before reaching the drawable.
 */
package com.common.frame.extension

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import com.common.frame.utils.Utils
import java.io.InputStream

fun @receiver:StringRes Int.getString(): String {
    return Utils.app.resources.getString(this)
}

fun @receiver:ColorRes Int.getColor(): Int {
    return Utils.app.resources.getColor(this)
}

/**
 * 顶层写法 getColor(R.color.xxx)
 */
@JvmName("getColorRes")
fun getColor(@ColorRes id: Int): Int = id.getColor()

/**
 * Fills the resource's %-style placeholders with formatArgs in order.
 */
fun @receiver:StringRes Int.getString(vararg formatArgs: Any): String {
    return Utils.app.resources.getString(this, *formatArgs)
}
fun @receiver:DrawableRes Int.getDrawable(): Drawable {
    return Utils.app.resources.getDrawable(this)
}
fun @receiver:DimenRes Int.getDimen(): Float {
    return Utils.app.resources.getDimension(this)
}
fun @receiver:DimenRes Int.getDimensionPixelSize(): Int {
    return Utils.app.resources.getDimensionPixelSize(this)
}


fun @receiver:RawRes Int.openRawResource(): InputStream {
    return Utils.app.resources.openRawResource(this)
}

fun createGradientDrawable(
    radius: Float,
    @ColorRes color: Int,
    strokeColor: Int? = null,
    strokeWidth: Float = 1f,
): GradientDrawable {
    return GradientDrawable().apply {
        // Radius is in dp; Float.dpToPx returns Int, so the pixel value is whole before the Float
        // conversion.
        cornerRadius = radius.dpToPx().toFloat()
        setColor(color.getColor())
        // strokeColor is also a colour resource id, not a colour value; without it no border is
        // drawn.
        strokeColor?.let {
            setStroke(strokeWidth.dpToPx(), it.getColor())
        }
    }
}

/**
 *
 * @param colorStr String?
 * @param strokeWidth Float
 *
 */
fun  createGradientDrawable(
    radius: Float,
    colorStr: String?,
    strokeColorStr: String?=null,
    strokeWidth: Float = 1f,
): GradientDrawable {
    return GradientDrawable().apply {
        setCornerRadius(radius.dpToPx().toFloat())
        // A null colour falls back to fully transparent "#00000000", so only the stroke, if any,
        // is visible.
        setColor(Color.parseColor(colorStr ?: "#00000000"))
        strokeColorStr?.let {
            setStroke(strokeWidth.dpToPx(), Color.parseColor(it))
        }
    }
}




/**
 * @param color Int
 * @param strokeWidth Float
 */
fun createOvalGradientDrawable(
    color: Int,
    strokeColor: Int?=null,
    strokeWidth: Float = 1f,
): GradientDrawable {
    return GradientDrawable().apply {
        // OVAL fills the drawable's bounds, so the view's width and height decide whether it looks
        // like a circle.
        shape = GradientDrawable.OVAL
        setColor(color.getColor())
        strokeColor?.let {
            setStroke(strokeWidth.dpToPx(), it.getColor())
        }

    }
}

/**
 * 创建椭圆drawable
 * @param colorStr String
 * @param strokeWidth Float
 *
 */
fun createOvalGradientDrawable(
    colorStr: String,
    strokeColorStr: String?=null,
    strokeWidth: Float = 1f,
): GradientDrawable {
    return GradientDrawable().apply {
        shape = GradientDrawable.OVAL
        setColor(Color.parseColor(colorStr))
        strokeColorStr?.let {
            setStroke(strokeWidth.dpToPx(), Color.parseColor(it))
        }

    }
}

/**
 *
 * @param topLeftRadius Int
 * @param topRightRadius Int
 * @param bottomLeftRadius Int
 * @param bottomRightRadius Int
 * @param colorStr String
 * @param strokeWidth Float
 *
 */
fun createGradientDrawable(
    topLeftRadius: Int,
    topRightRadius: Int,
    bottomLeftRadius: Int,
    bottomRightRadius: Int,
    colorStr: String,
    strokeColorStr: String?=null,
    strokeWidth: Float = 1f,
): GradientDrawable {
    return GradientDrawable().apply {
        setColor(Color.parseColor(colorStr))
        strokeColorStr?.let {
            setStroke(strokeWidth.dpToPx(), Color.parseColor(it))
        }
        // setCornerRadii expects four x/y pairs clockwise from top-left, so bottom-right comes
        // before bottom-left even though the parameters list bottom-left first; each value is
        // repeated for a circular arc.
        val r = floatArrayOf(
            topLeftRadius.dpToPx().toFloat(),
            topLeftRadius.dpToPx().toFloat(),
            topRightRadius.dpToPx().toFloat(),
            topRightRadius.dpToPx().toFloat(),
            bottomRightRadius.dpToPx().toFloat(),
            bottomRightRadius.dpToPx().toFloat(),
            bottomLeftRadius.dpToPx().toFloat(),
            bottomLeftRadius.dpToPx().toFloat(),
        )
        setCornerRadii(r)
    }
}




fun @receiver:RawRes Int.getRawPath(): String {
    return  "android.resource://"+ Utils.app.packageName+"/"+this
}
