package com.evsator.zhushou.data.model.bean

/**
 * 首页弹窗广告: the picture and where tapping it leads.
 */
data class AdPopInfoData(
    val img_url: String = "",
    val jump_url: String = ""
)
