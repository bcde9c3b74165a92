package com.app.maskparty.exception

/** A failure the user is told of by its message; code -1 is only logged. */
class BusinessException(val code: Int, message: String) : RuntimeException(message)
