/*
 * Holds bid, access_key and app_channel strings; each defaults to empty.
 */
package com.evsator.zhushou.data.model.bean

data class LineList(
     val bid: String = "",
     val access_key: String = "",
     val app_channel: String = ""
 )
