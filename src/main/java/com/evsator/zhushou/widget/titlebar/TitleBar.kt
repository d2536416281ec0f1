/*
 * Builds its two children in code. A back text view is pinned to the start edge at full height,
 * and a title text view is centred in the frame. Callers set the text and click handling through
 * the public views.
 */
package com.evsator.zhushou.widget.titlebar

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

/** A page's title bar: a back control at the start and the title in the middle. */
class TitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val backView = TextView(context).apply {
        text = "返回"
        setTextColor(Color.DKGRAY)
        // The padding is in raw pixels, so the tap area changes with screen density.
        setPadding(32, 0, 32, 0)
        gravity = Gravity.CENTER
    }
    val titleView = TextView(context).apply {
        setTextColor(Color.BLACK)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
    }

    init {
        addView(backView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START))
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun setBackEnable(enable: Boolean) {
        // GONE removes the back view from layout; the title stays centred in the frame either way.
        backView.visibility = if (enable) VISIBLE else GONE
    }
}
