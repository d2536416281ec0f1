/*
 * Reserves space at the top of a layout equal to the status bar height from StatusBarUtils plus
 * extraHeight. It takes whatever width the parent offers.
 */
package com.evsator.zhushou.widget.titlebar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import utils.StatusBarUtils

/** A blank view as tall as the system status bar plus [extraHeight]. */
class StatusBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    var extraHeight = 0
        set(value) {
            field = value
            // requestLayout makes onMeasure run again with the new height.
            requestLayout()
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            MeasureSpec.getSize(widthMeasureSpec),
            StatusBarUtils.getStatusBarHeight(context) + extraHeight
        )
    }
}
