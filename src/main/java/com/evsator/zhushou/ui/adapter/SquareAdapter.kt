/*
 * Renders a vertical list of groups, each with a title above a horizontal strip of image cards
 * that a nested SquareItemAdapter shows. Each bind builds the inner adapter, layout manager and
 * click listener for its group. A tap on a card takes that card's intentStr and passes it to
 * startIntent, which parses the JSON into an IntentDateBean and hands it to BrowserLauncher.
 */
package com.evsator.zhushou.ui.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ghall.app.wfcloud.R
import com.lorrenia.android.app.common.utils.JsonMapper
import com.lorrenia.mgps.Util.BrowserLauncher
import com.lorrenia.mgps.Util.IntentDateBean
import com.lorrenia.mgps.base.decoration.UniversalItemDecoration
import com.lorrenia.mgps.customview.HorizontalRecyclerView
import com.lorrenia.mgps.dto.ExtBean
import com.evsator.zhushou.data.model.bean.SquareBean

class SquareAdapter(data: MutableList<SquareBean>?) :
    BaseQuickAdapter<SquareBean, BaseViewHolder>(R.layout.item_square_item_group, data) {
    override fun convert(holder: BaseViewHolder, item: SquareBean) {
        holder.setText(R.id.tv_title, "${item.groupTitle}")

        // A new inner adapter is made on each bind, so a recycled row always shows the current
        // group's items and clicks through to them.
        val mAdapter = SquareItemAdapter(item.itemList)
        val rv = holder.getView<HorizontalRecyclerView>(R.id.hrv_view)
        rv.adapter = mAdapter
        rv.layoutManager = LinearLayoutManager(rv.context, LinearLayoutManager.HORIZONTAL, false)
        // A recycled row keeps its decoration: adding another would add its space again.
        if (rv.itemDecorationCount == 0) rv.addItemDecoration(object : UniversalItemDecoration() {
            override fun getDecoration(position: Int): UniversalItemDecoration.Decoration {
                val decoration = UniversalItemDecoration.SpaceDecoration()
                // The first card gets the wdp15 top space and every later card gets wdp18;
                // getDimension returns pixels, which toInt truncates.
                decoration.mTopSpace =
                    rv.resources.getDimension(if (position == 0) R.dimen.wdp15 else R.dimen.wdp18)
                        .toInt()
                decoration.mBottomSpace = 0
                return decoration
            }
        })
        mAdapter.notifyDataSetChanged()
        // The listener reads the item from this bind's inner adapter, so the position maps into
        // the current group's itemList.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val intentStr = mAdapter.getItem(position).intentStr
            startIntent(intentStr)
        }
    }

    /**
     * Any exception while parsing or launching, such as malformed JSON, is only printed, so a bad
     * card tap has no visible effect.
     */
    fun startIntent(intentStr: String?) {
        try {
            val intentDateBean =
                JsonMapper.getInstance().fromJson(intentStr, IntentDateBean::class.java)
            // Each launch replaces extBean with ExtBean(120), whatever the parsed JSON held.
            intentDateBean.extBean = ExtBean(120)
            BrowserLauncher.getInstance().launch(context, intentDateBean);
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
