package com.app.maskparty.exception

/** A server answer that is not OK; code is the server's. */
class ApiException(val code: String, message: String) : RuntimeException(message)
