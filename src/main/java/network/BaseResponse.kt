package network

/**
 * A server answer as the request helpers read it: success flag, code, message and payload.
 */
abstract class BaseResponse<T> {
    abstract fun isSuccess(): Boolean
    abstract fun getResponseCode(): Int
    abstract fun getResponseMsg(): String
    abstract fun getResponseData(): T
}
