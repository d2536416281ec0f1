package com.evsator.zhushou.data.model.bean

/** One group of the square: its title, its cards, and the intent string its title opens. */
data class SquareBean(
    val groupTitle: String,
    val itemList: MutableList<SquareItemBean>,
    val intentStr: String
)

/** One card: its picture (a drawable shipped with the app) and the intent string it opens. */
data class SquareItemBean(
    val cardRes: Int,
    val intentStr: String
)
