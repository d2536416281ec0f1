package com.evsator.zhushou.data.model.bean

/**
 * 首页弹窗广告: its picture.
 */
data class AdPopInfoData(
    val img_url: String = ""
)
