/*
 * Runs a suspending Retrofit call and resumes the caller with its response, turning a 500 status
 * or a thrown error into a failure. With useCommonErrorPopup true, the failure goes to
 * ApiHelper.errorSubject and the caller stays suspended until retryEventFlow emits: true reruns
 * apiCall, and false fails with "user cancel". Otherwise the failure is thrown straight to the
 * caller.
 */
package com.obnevik.kakaowebtoon.serverapi

import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.startCoroutine
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import retrofit2.Response

private suspend fun <T> CoroutineScope.useCommonErrorPopup(
    callingMethodName: String,
    useCommonErrorPopup: Boolean,
    apiCall: suspend CoroutineScope.() -> Response<T>
): Response<T> = suspendCoroutine { c ->
    var continuation: Continuation<Response<T>>? = null
    // Receives every attempt's result, retries included, because each run of apiCall is started
    // with this same continuation.
    continuation = object : Continuation<Response<T>> {
        override val context: CoroutineContext = this@useCommonErrorPopup.coroutineContext
        override fun resumeWith(result: Result<Response<T>>) {
            result.getOrNull()?.let { response ->
                when (response.code()) {
                    500 -> {
                        resumeWithException(WebtoonException(500, "InternalServerError"))
                    }
                    else -> {
                        c.resume(response)
                    }
                }
            } ?: resumeWithException(result.exceptionOrNull() ?: WebtoonException("Unknown error"))
        }

        private fun resumeWithException(t: Throwable) {
            if (useCommonErrorPopup) {
                continuation?.let { continuation ->
                    // waits for the user's choice in the error popup: retry the call or cancel
                    CoroutineScope(context).launch {
                        // Only the first emitted choice is handled: first() ends the collection
                        // and the launched coroutine finishes, so each later failure launches a
                        // new waiter.
                        ApiHelper.retryEventFlow.onEach {
                            if (it) {
                                apiCall.startCoroutine(
                                    this@useCommonErrorPopup,
                                    continuation
                                )
                            } else {
                                c.resumeWithException(WebtoonException("user cancel"))
                            }
                        }.first()
                    }
                    ApiHelper.errorSubject.onNext(t)
                }
            } else {
                c.resumeWithException(t)
            }
        }
    }
    apiCall.startCoroutine(this, continuation)
}
