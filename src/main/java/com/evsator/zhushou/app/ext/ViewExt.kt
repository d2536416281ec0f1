package com.evsator.zhushou.app.ext

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.evsator.zhushou.widget.titlebar.StatusBarView
import com.evsator.zhushou.widget.titlebar.TitleBar
import utils.StatusBarUtils

/** Pads the view's top by the status bar's height plus [extra] pixels. */
fun View.applyStatusBarPadding(extra: Int) {
    setPadding(paddingLeft, StatusBarUtils.getStatusBarHeight(context) + extra, paddingRight, paddingBottom)
}

/** Sizes the page's status bar view to the system bar plus [extra] pixels. */
fun Fragment.setupStatusBar(statusBarView: StatusBarView, extra: Int) {
    statusBarView.extraHeight = extra
}

fun RecyclerView.setupRecyclerView(
    layoutManager: RecyclerView.LayoutManager,
    adapter: RecyclerView.Adapter<*>
): RecyclerView {
    this.layoutManager = layoutManager
    this.adapter = adapter
    return this
}

fun TitleBar.setupTitleBar(title: String, onBack: () -> Unit) {
    titleView.text = title
    backView.setOnClickListener { onBack() }
}
