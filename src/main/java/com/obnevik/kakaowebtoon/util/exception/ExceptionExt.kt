@file:JvmName("ExceptionExtKt")

package com.obnevik.kakaowebtoon.util.exception

import com.obnevik.kakaowebtoon.util.AppContextHolder
import com.obnevik.kakaowebtoon.util.network.NetworkManager
import java.io.IOException
import kotlinx.coroutines.CancellationException
import retrofit2.HttpException

/**
 * The error code a throwable carries: the app exceptions' errorCode, the HTTP status of a
 * Retrofit HttpException, else 0.
 */
@JvmName("errorCodeOf")
fun Throwable.getErrorCode(): Int = when (this) {
    is WebtoonException -> errorCode
    is UnauthorizedException -> errorCode
    is MaintenanceException -> errorCode
    is HttpException -> code()
    else -> 0
}

/**
 * The error type a throwable carries (the server's errorType), else "".
 */
@JvmName("errorTypeOf")
fun Throwable.getErrorType(): String = when (this) {
    is WebtoonException -> errorType
    is UnauthorizedException -> errorType
    else -> ""
}

fun getErrorCode(t: Throwable): Int = t.getErrorCode()

fun getErrorType(t: Throwable): String = t.getErrorType()

val Throwable.errorCode: Int
    @JvmName("errorCodeProperty") get() = getErrorCode()

val Throwable.errorType: String
    @JvmName("errorTypeProperty") get() = getErrorType()

/**
 * A cancelled call or coroutine is no error to show.
 */
val Throwable.isIgnoreException: Boolean
    get() = this is CancellationException || (this is IOException && message == "Canceled")

/**
 * What the error popup gets for a failed call: a transport failure while no network is connected
 * becomes the NetworkManager's NotFoundNetworkException or AirPlaneModeNetworkException, anything
 * else goes as it is.
 */
fun Throwable.getErrorObj(): Any {
    if (this is IOException) {
        NetworkManager.getInstance().checkConnect(AppContextHolder.context)?.let { return it }
    }
    return this
}
