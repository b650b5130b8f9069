package network

import retrofit2.HttpException

/** The HTTP error behind this failure (itself or one of its causes); null when it is no HTTP error. */
fun Throwable.toHttpException(): HttpException? = this as? HttpException ?: cause?.toHttpException()
