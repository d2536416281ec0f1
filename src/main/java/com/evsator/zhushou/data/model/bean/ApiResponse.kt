/*
 * Adapts the API reply fields to BaseResponse's code, message and data accessors.
 */
package com.evsator.zhushou.data.model.bean

import network.BaseResponse

/**
 * 统一的 API 响应结构
 */
data class ApiResponse<T>(
    val errorCode: Int,
    val errorMsg: String,
    val data: T
) : BaseResponse<T>() {
    /**
     * Only errorCode 0 counts as success; any other value fails.
     */
    override fun isSuccess(): Boolean = errorCode == 0
    override fun getResponseCode(): Int = errorCode
    override fun getResponseMsg(): String = errorMsg
    override fun getResponseData(): T = data
}
