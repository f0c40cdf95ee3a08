/*
 * Models a server call's outcome as either a success or a failure. A success holds the response
 * code, an untyped result and optional metadata. A failure holds the code and error data, exposes
 * the first error's message, type and code with fallbacks, and can turn itself into a
 * `WebtoonException`.
 */
package com.obnevik.kakaowebtoon.serverapi

import com.obnevik.kakaowebtoon.serverapi.data.ApiResult
import com.obnevik.kakaowebtoon.serverapi.data.ErrorApiData
import com.obnevik.kakaowebtoon.util.exception.WebtoonException

sealed class ApiResponse {


    data class ApiSuccess(val responseCode: Int, val result: Any?, val meta: ApiResult.Meta? = null) : ApiResponse()

    data class ApiFailure(val responseCode: Int, val errorApiData: ErrorApiData) : ApiResponse() {

        fun toException() = WebtoonException(responseCode, errorType, errorMessage)

        /**
         * Only the first error is read. A null or empty list gives "no error message".
         */
        val errorMessage: String
            get() = errorApiData.errors?.getOrNull(0)?.errorMessage ?: "no error message"

        val errorType: String
            get() = errorApiData.errors?.getOrNull(0)?.errorType ?: "no error type"

        /**
         * This falls back to 0 when there is no first error or it has no code.
         */
        val errorCode: Int
            get() = errorApiData.errors?.getOrNull(0)?.errorCode ?: 0

    }
}
