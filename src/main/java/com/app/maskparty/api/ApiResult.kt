package com.app.maskparty.api

/** The server's answer to every call: code 200 is OK, anything else comes with msg. */
data class ApiResult<T>(val code: Int, val msg: String?, val data: T?) {
    fun isOk() = code == 200
}
