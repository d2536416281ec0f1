/*
 * Supplies the square page's group list from data built into the app, with no network call. Each
 * group has a title, a list of cards and a descriptor for the whole group. Each card pairs a
 * drawable with a page descriptor. refresh replaces squareList's value with this fixed list.
 */
package com.evsator.zhushou.viewmodel.request

import androidx.lifecycle.MutableLiveData
import app.api2.ServerConfig
import com.evsator.zhushou.data.model.bean.SquareBean
import com.evsator.zhushou.data.model.bean.SquareItemBean
import com.ghall.app.wfcloud.R
import com.huaksj.jetlibrary.base.viewmodel.BaseViewModel

/**
 * Wraps a forum group query in a JSON object with a single url field on the frApiHost forum host.
 * For example, page("id=101") gives {"url":"<host>/forum/group?id=101"}. The query is inserted as
 * is, with no escaping.
 */
private fun page(query: String) = """{"url":"${ServerConfig.frApiHost}/forum/group?$query"}"""

class RequestSquareModel : BaseViewModel() {
    val squareList = MutableLiveData<MutableList<SquareBean>>()

    /** The square's groups ship with the app. */
    fun refresh() {
        // Uses setValue, so refresh must run on the main thread. Every call builds new lists:
        // three groups holding three, two and three cards.
        squareList.value = mutableListOf(
            SquareBean("热门小组", mutableListOf(
                SquareItemBean(R.drawable.square_card_red, page("id=101")),
                SquareItemBean(R.drawable.square_card_blue, page("id=102")),
                SquareItemBean(R.drawable.square_card_green, page("id=103"))
            ), page("tag=hot")),
            SquareBean("经典街机", mutableListOf(
                SquareItemBean(R.drawable.square_card_orange, page("id=201")),
                SquareItemBean(R.drawable.square_card_blue, page("id=202"))
            ), page("tag=arcade")),
            SquareBean("角色扮演", mutableListOf(
                SquareItemBean(R.drawable.square_card_green, page("id=301")),
                SquareItemBean(R.drawable.square_card_red, page("id=302")),
                SquareItemBean(R.drawable.square_card_orange, page("id=303"))
            ), page("tag=rpg"))
        )
    }
}
