/*
 * ApiHelper wraps Retrofit calls made as callbacks, RxJava Singles or suspend functions, and turns
 * each Response into an ApiResponse success or failure, parsing failed bodies into ErrorApiData
 * with Gson. HTTP error responses are passed to sendErrorEvent, which turns certain status and
 * error-type pairs into exception objects and pushes them onto errorSubject for outside observers.
 * Each of the four check methods calls checkConnect before the request, which only reports a
 * missing network to Crashlytics and never stops the call. retryApi publishes a retry outcome on
 * both retrySubject and retryEventFlow, so Rx and Flow listeners get the same value.
 */
package com.obnevik.kakaowebtoon.serverapi

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.obnevik.kakaowebtoon.serverapi.data.ApiResult
import com.obnevik.kakaowebtoon.serverapi.data.ErrorApiData
import com.obnevik.kakaowebtoon.util.AppContextHolder
import com.obnevik.kakaowebtoon.util.exception.BillingApiException
import com.obnevik.kakaowebtoon.util.exception.MaintenanceException
import com.obnevik.kakaowebtoon.util.exception.NotFoundApiException
import com.obnevik.kakaowebtoon.util.exception.NotFoundNetworkException
import com.obnevik.kakaowebtoon.util.exception.TermNotAcceptedException
import com.obnevik.kakaowebtoon.util.exception.UnauthorizedException
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import com.obnevik.kakaowebtoon.util.exception.getErrorObj
import com.obnevik.kakaowebtoon.util.exception.isIgnoreException
import com.obnevik.kakaowebtoon.util.network.NetworkManager
import com.obnevik.kakaowebtoon.util.schedulers.WebtoonDispatcher
import com.obnevik.kakaowebtoon.util.withContextComputation
import com.obnevik.kakaowebtoon.util.withContextIo
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.net.HttpURLConnection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A singleton object, so errorSubject, retrySubject and the retry flow are shared by every caller
 * in the process.
 */
object ApiHelper {

    /**
     * Carries both the exceptions built by sendErrorEvent and the getErrorObj() values from
     * useCommonErrorPopup. As a PublishSubject it does not replay, so only observers subscribed at
     * the moment of onNext see an event.
     */
    internal val errorSubject = PublishSubject.create<Any>()
    /**
     * Fed only by retryApi.
     */
    private val retrySubject = PublishSubject.create<Any>()

    /**
     * Only a NotFoundNetworkException result is acted on, by recording it; every other result is
     * ignored and nothing is thrown, so the request still goes ahead offline.
     */
    private fun checkConnect() {
        NetworkManager.getInstance().checkConnect(AppContextHolder.context).let {
            when (it) {
                is NotFoundNetworkException -> {
                    FirebaseCrashlytics.getInstance().recordException(it)
                }
            }
        }
    }

    /**
     * Only transport failures that reach onFailure are retried; an HTTP error such as a 404
     * arrives through onResponse and goes straight to the callback. A Retrofit Call can run only
     * once, so each retry enqueues a clone. With tryCount 3 a call that keeps failing runs 4 times
     * before the callback's onFailure fires.
     */
    private fun <T> enqueueWithRetry(call: Call<T>, tryCount: Int, callback: Callback<T>) {
        call.enqueue(object : Callback<T> {
            override fun onResponse(failedCall: Call<T>, response: Response<T>) {
                callback.onResponse(failedCall, response)
            }

            override fun onFailure(failedCall: Call<T>, t: Throwable) {
                // Retries on a fresh copy of the call until the remaining count runs out
                if (tryCount > 0) {
                    enqueueWithRetry(call.clone(), tryCount - 1, callback)
                } else {
                    // The callback receives the call and Throwable from the last attempt only.
                    callback.onFailure(failedCall, t)
                }
            }
        })
    }

    /**
     * Public entry point with a fixed count of 3 retries, so at most 4 attempts.
     */
    fun <T> enqueueWithRetry(call: Call<T>, callback: Callback<T>) {
        enqueueWithRetry(call, 3, callback)
    }

    fun provideErrorSubject(): PublishSubject<Any> = errorSubject
    fun provideRetrySubject(): PublishSubject<Any> = retrySubject

    /**
     * Each call starts a new scope on the computation dispatcher, so the emission is asynchronous
     * and the caller does not wait for delivery.
     */
    fun retryApi(isSuccess: Boolean) {
        CoroutineScope(WebtoonDispatcher.getInstance().computation()).launch {
            retrySubject.onNext(isSuccess)
            _retryEventFlow.emit(isSuccess)
        }
    }

    /**
     * Built with no replay or buffer, so emit suspends until current collectors take the value,
     * and a value emitted while nobody collects is dropped.
     */
    internal val _retryEventFlow = MutableSharedFlow<Boolean>()
    internal val retryEventFlow: SharedFlow<Boolean> = _retryEventFlow.asSharedFlow()

    suspend fun <T> useCommonErrorPopup(
        isUseError: Boolean,
        apiTag: String = "",
        function: suspend CoroutineScope.() -> Response<T>
    ) = withContextIo {
        // Exceptions are rethrown by getOrThrow after the side effects run, so callers still see
        // them. Only a caller passing isUseError = true gets the shared error popup event.
        runCatching {
            function()
        }.onFailure {
            // The connectivity check runs on every failure, including ignored ones and those with
            // isUseError false, before the filter below.
            checkConnect()
            if (it.isIgnoreException || !isUseError) return@onFailure
            errorSubject.onNext(it.getErrorObj())
        }.getOrThrow()
    }

    /**
     * The Single.create stage runs checkConnect each time the result is subscribed, and
     * subscribeOn puts that stage and the request on the io scheduler. Results are mapped on the
     * computation scheduler. Transport errors reach the subscriber as errors, and only HTTP
     * responses become ApiResponse values.
     */
    fun <T> checkResponse(
        isUseError: Boolean = true,
        function: () -> Single<Response<ApiResult<T>>>
    ): Single<ApiResponse> {
        return Single.create<Boolean> { emitter ->
            checkConnect()
            emitter.onSuccess(true)
        }
            .flatMap {
                function()
                    .run {
                        // Here isUseError only adds logging and retries; it does not decide
                        // whether sendErrorEvent runs below.
                        if (isUseError) {
                            // retryWhen resubscribes to the same Single returned by function()
                            // each time the handler passes on an error. take(3) lets three errors
                            // through, after which the handler completes instead of passing on the
                            // error. function() itself is called once.
                            map { result ->
                                result
                            }.doOnError {
                                when (it) {
                                    else -> FirebaseCrashlytics.getInstance().log("ApiHelper onError : ${it}")
                                }
                            }.retryWhen { observable ->
                                observable.take(3)
                            }
                        } else {
                            this
                        }
                    }
            }.doOnError {
                // The error is only logged to Crashlytics here and still flows on to the
                // subscriber.
                when (it) {
                    is NotFoundNetworkException -> ""
                    is NotFoundApiException -> ""
                    is UnauthorizedException -> ""
                    else -> {
                        ""
                    }
                }.let { tag ->
                    FirebaseCrashlytics.getInstance().log(
                        "ApiHelper requestApi apiTag : $tag t : ${it.message}"
                    )
                }
            }.subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .map {
                when {
                    // A successful response with a null body yields null for both result and meta.
                    it.isSuccessful -> {
                        ApiResponse.ApiSuccess(
                            responseCode = it.code(),
                            result = it.body()?.data,
                            meta = it.body()?.meta
                        )
                    }
                    else -> {
                        // errorBody().string() reads the body stream, so it can be read only once.
                        // A blank body makes Gson return null, hence the fallback to an empty
                        // ErrorApiData, and malformed JSON lands in one of the catches below.
                        val errorBody = it.errorBody()
                        val error = errorBody?.string() ?: "unknown error"
                        val errorObj = try {
                            Gson().fromJson(error, ErrorApiData::class.java) ?: ErrorApiData()
                        } catch (e: JsonSyntaxException) {
                            FirebaseCrashlytics.getInstance()
                                .recordException(WebtoonException(it.raw().toString(), e))
                            ErrorApiData()
                        } catch (e: IllegalStateException) {
                            "ApiHelper IllegalStateException : $it / errorBody: $error".let { t ->
                                FirebaseCrashlytics.getInstance().log(t)
                            }
                            FirebaseCrashlytics.getInstance()
                                .recordException(WebtoonException(it.raw().toString(), e))
                            ErrorApiData()
                        }
                        // Runs for every HTTP error in this method, whatever isUseError is.
                        sendErrorEvent(it.code(), errorObj)
                        ApiResponse.ApiFailure(
                            responseCode = it.code(),
                            errorApiData = errorObj
                        )
                    }
                }
            }
    }

    /**
     * Unlike checkResponse, this has no retry step, defaults isUseError to false, and uses that
     * flag to decide whether HTTP errors are published through sendErrorEvent.
     */
    fun voidCheckResponse(
        isUseError: Boolean = false,
        function: () -> Single<Response<Void>>
    ): Single<ApiResponse> {
        return Single.create<Boolean> { emitter ->
            checkConnect()
            emitter.onSuccess(true)
        }
            .flatMap {
                function()
            }.doOnError {
                FirebaseCrashlytics.getInstance()
                    .log("ApiHelper requestApi t : ${it.message}")
            }.subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .map {
                when {
                    it.isSuccessful -> {
                        // A Void response has no body, so a success always carries a null result
                        // and no meta.
                        ApiResponse.ApiSuccess(
                            responseCode = it.code(),
                            result = null
                        )
                    }
                    else -> {
                        val errorBody = it.errorBody()
                        val error = errorBody?.string() ?: "unknown error"
                        val errorObj = try {
                            Gson().fromJson(error, ErrorApiData::class.java) ?: ErrorApiData()
                        } catch (e: JsonSyntaxException) {
                            FirebaseCrashlytics.getInstance()
                                .recordException(WebtoonException(it.raw().toString(), e))
                            ErrorApiData()
                        } catch (e: IllegalStateException) {
                            "ApiHelper IllegalStateException : $it / errorBody: $error".let { t ->
                                FirebaseCrashlytics.getInstance().log(t)
                            }
                            FirebaseCrashlytics.getInstance()
                                .recordException(WebtoonException(it.raw().toString(), e))
                            ErrorApiData()
                        }
                        // With the default isUseError false, a failure is returned to the caller
                        // without any errorSubject event.
                        if (isUseError) {
                            sendErrorEvent(it.code(), errorObj)
                        }
                        ApiResponse.ApiFailure(
                            responseCode = it.code(),
                            errorApiData = errorObj
                        )
                    }
                }
            }
    }

    /**
     * 코루틴 구조를 위한 멤버함수
     */

    suspend fun <T> checkCoroutineResponse(
        isUseError: Boolean = true,
        function: suspend CoroutineScope.() -> Response<ApiResult<T>>
    ): ApiResponse {
        // Exceptions thrown by function are rethrown from useCommonErrorPopup, so this method
        // throws for transport failures and returns ApiFailure only for HTTP error responses.
        // isUseError decides only whether thrown exceptions reach errorSubject; sendErrorEvent
        // below runs for every HTTP error.
        checkConnect()
        return useCommonErrorPopup(
            isUseError = isUseError,
            "",
            function
        ).run {
            // The response is mapped inside withContextComputation, including reading and parsing
            // the error body.
            withContextComputation {
                when {
                    isSuccessful -> {
                        ApiResponse.ApiSuccess(
                            responseCode = code(),
                            result = body()?.data,
                            meta = body()?.meta
                        )
                    }
                    else -> {
                        val errorBody = errorBody()
                        val error = errorBody?.string() ?: "unknown error"
                        val errorObj = try {
                            Gson().fromJson(error, ErrorApiData::class.java) ?: ErrorApiData()
                        } catch (e: JsonSyntaxException) {
                            FirebaseCrashlytics.getInstance()
                                .recordException(WebtoonException(raw().toString(), e))
                            ErrorApiData()
                        } catch (e: IllegalStateException) {
                            "ApiHelper IllegalStateException : ${this@run} / errorBody: $error".let { t ->
                                FirebaseCrashlytics.getInstance().log(t)
                            }
                            FirebaseCrashlytics.getInstance()
                                .recordException(WebtoonException(raw().toString(), e))
                            ErrorApiData()
                        }
                        // Runs regardless of isUseError, as in checkResponse.
                        sendErrorEvent(code(), errorObj)
                        ApiResponse.ApiFailure(
                            responseCode = code(),
                            errorApiData = errorObj
                        )
                    }
                }
            }
        }
    }


    /**
     * Although isUseError defaults to false, HTTP errors are still published through
     * sendErrorEvent below, unlike voidCheckResponse. The flag only affects thrown exceptions.
     */
    suspend fun voidCheckCoroutineResponse(
        isUseError: Boolean = false,
        function: suspend CoroutineScope.() -> Response<Void>
    ): ApiResponse {
        checkConnect()
        return useCommonErrorPopup(
            isUseError = isUseError,
            "",
            function
        ).run {
            // A success carries a null result because Void has no body.
            withContextComputation {
                when {
                    isSuccessful -> {
                        ApiResponse.ApiSuccess(
                            responseCode = code(),
                            result = null
                        )
                    }
                    else -> {
                        val errorBody = errorBody()
                        val error = errorBody?.string() ?: "unknown error"
                        val errorObj = try {
                            Gson().fromJson(error, ErrorApiData::class.java) ?: ErrorApiData()
                        } catch (e: JsonSyntaxException) {
                            FirebaseCrashlytics.getInstance()
                                .recordException(WebtoonException(raw().toString(), e))
                            ErrorApiData()
                        } catch (e: IllegalStateException) {
                            "ApiHelper IllegalStateException : ${this@run} / errorBody: $error".let { t ->
                                FirebaseCrashlytics.getInstance().log(t)
                            }
                            FirebaseCrashlytics.getInstance()
                                .recordException(WebtoonException(raw().toString(), e))
                            ErrorApiData()
                        }
                        sendErrorEvent(code(), errorObj)
                        ApiResponse.ApiFailure(
                            responseCode = code(),
                            errorApiData = errorObj
                        )
                    }
                }
            }
        }
    }

    /**
     * Only the first entry of errors is examined; a null or empty list publishes nothing. Any
     * status not matched below, such as 500, publishes nothing either.
     */
    internal fun sendErrorEvent(code: Int, errorObj: ErrorApiData) {
        errorObj.errors?.firstOrNull()?.run {
            when (code) {
                HttpURLConnection.HTTP_BAD_REQUEST -> {
                    // Example: a 400 with errorCode 1507 and errorType OTHER_REGION_USER publishes
                    // a BillingApiException, while any other 400 is dropped.
                    if (errorCode == 1507 && errorType == "OTHER_REGION_USER") {
                        errorSubject.onNext(
                            BillingApiException(errorCode, errorType, errorMessage)
                        )
                    }
                }
                HttpURLConnection.HTTP_NOT_FOUND -> {
                    if (errorType == "NOT_FOUND") {
                        errorSubject.onNext(NotFoundApiException())
                    }
                }
                HttpURLConnection.HTTP_UNAUTHORIZED -> {
                    // Every 401 with at least one error entry is published, and a null errorType
                    // becomes an empty string.
                    errorSubject.onNext(
                        UnauthorizedException(errorCode, errorType ?: "", errorMessage)
                    )
                }
                HttpURLConnection.HTTP_FORBIDDEN -> {
                    // The match is case-sensitive, so a 403 is published only when errorType is
                    // exactly "Forbidden".
                    if (errorType == "Forbidden") {
                        errorSubject.onNext(TermNotAcceptedException())
                    }
                }
                HttpURLConnection.HTTP_UNAVAILABLE -> {
                    // A 503 is published only when a notice is present and errorType reads
                    // SERVICE_MAINTENANCE. isExitApp is set to true in this case.
                    notice?.run {
                        if (errorType == "SERVICE_MAINTENANCE") {
                            errorSubject.onNext(
                                MaintenanceException(
                                    errorCode = code,
                                    title = title,
                                    subtitle = subTitle,
                                    content = content,
                                    buttonTitle = buttonTitle,
                                    isExitApp = true
                                )
                            )
                        }
                    }
                }
                // A 510 is reported as a code 503 maintenance event whatever its errorType, but
                // only when a notice is present. isExitApp is false here, unlike the 503 case.
                510 -> {
                    notice?.run {
                        errorSubject.onNext(
                            MaintenanceException(
                                errorCode = 503,
                                title = title,
                                subtitle = subTitle,
                                content = content,
                                buttonTitle = buttonTitle,
                                isExitApp = false
                            )
                        )
                    }
                }
            }
        }
    }
}
