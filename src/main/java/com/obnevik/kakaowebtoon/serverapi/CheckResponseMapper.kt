/*
 * Converts a Retrofit response into an ApiResponse. A successful response becomes ApiSuccess,
 * carrying the code and the ApiResult body's data and meta. A failed response has its error body
 * parsed as ErrorApiData, which is reported through ApiHelper.sendErrorEvent and returned as
 * ApiFailure with the same code.
 */
package com.obnevik.kakaowebtoon.serverapi

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.obnevik.kakaowebtoon.serverapi.data.ApiResult
import com.obnevik.kakaowebtoon.serverapi.data.ErrorApiData
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import retrofit2.Response

private object CheckResponseMapper : ((Response<*>) -> ApiResponse) {
    override fun invoke(response: Response<*>): ApiResponse {
        // On failure Retrofit's body() is null, so only errorBody is read; the cast requires every
        // successful body to be an ApiResult.
        val responseBody = response.body() as ApiResult<*>?
        return if (response.isSuccessful) {
            //정상 응답
            ApiResponse.ApiSuccess(response.code(), responseBody?.data, responseBody?.meta)
        } else {
            //error 파싱
            val errorMessage = response.errorBody()?.string() ?: "unknown error"
            // If the error text can't be parsed, it is logged to Crashlytics with the raw response
            // and replaced by a default ErrorApiData; a null parse result gets the same default.
            val errorData = try {
                Gson().fromJson(errorMessage, ErrorApiData::class.java) ?: ErrorApiData()
            } catch (e: JsonSyntaxException) {
                val logMsg = "ApiHelper JsonSyntaxException : $response / errorBody: $errorMessage"
                FirebaseCrashlytics.getInstance().log(logMsg)
                FirebaseCrashlytics.getInstance().recordException(
                    WebtoonException(
                        response.raw().toString(),
                        e
                    )
                )
                ErrorApiData()
            } catch (e: IllegalStateException) {
                val logMsg = "ApiHelper IllegalStateException : $response / errorBody: $errorMessage"
                FirebaseCrashlytics.getInstance().log(logMsg)
                FirebaseCrashlytics.getInstance().recordException(
                    WebtoonException(
                        response.raw().toString(),
                        e
                    )
                )
                ErrorApiData()
            }
            ApiHelper.sendErrorEvent(response.code(), errorData!!)
            ApiResponse.ApiFailure(response.code(), errorData)
        }
    }
}
