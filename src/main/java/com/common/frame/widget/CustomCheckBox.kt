/*
 * Draws a checkbox whose left compound drawable is stretched over the width left over beside its
 * label, instead of keeping its own size.
 */
package com.common.frame.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox

class CustomCheckBox @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatCheckBox(context, attrs) {

    /**
     * On every draw this measures the text and resizes the drawable to fit. For example, with
     * width 300, paddings of 10 and text 80 wide, the right bound is 200.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 获取左侧Drawable
        val startDrawable = compoundDrawables[0] ?: return

        // 计算文字总宽度（按实际内容测量）
        val textWidth = paint.measureText(text.toString()).toInt()

        // 设置新边界（核心调整）
        startDrawable.setBounds(
            0, // 左边界 = 控件左边
            0, // 上边界 = 控件顶部
            width - paddingLeft - paddingRight - textWidth, // 右边界动态计算
            height - paddingTop - paddingBottom             // 下边界 = 内容区高度
        )

        // 应用新边界
        setCompoundDrawables(startDrawable, null, null, null)
    }
}
