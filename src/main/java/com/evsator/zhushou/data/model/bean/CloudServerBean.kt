package com.evsator.zhushou.data.model.bean

/**
 * 云服务器数据
 */
data class CloudServerBean(
    val server: String? = "",
    val time_out: Int = 0,    // 超时时间
    val game_time: Int = 0     //游戏时长
)
