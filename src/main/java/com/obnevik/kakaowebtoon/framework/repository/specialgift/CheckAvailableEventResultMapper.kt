/*
 * Reduces an event availability response to a Boolean Single. A failed call becomes an error
 * carrying a WebtoonException with the response code and message.
 */
package com.obnevik.kakaowebtoon.framework.repository.specialgift

import com.obnevik.kakaowebtoon.serverapi.ApiResponse
import com.obnevik.kakaowebtoon.serverapi.data.event.EventApiData
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import io.reactivex.Single
import io.reactivex.SingleSource

internal object CheckAvailableEventResultMapper :
    (ApiResponse) -> SingleSource<out Boolean> {
    override fun invoke(it: ApiResponse): SingleSource<out Boolean> {
        // A success with a null result emits false rather than an error. A non-null result that is
        // not EventApiData makes the cast throw ClassCastException inside invoke.
        return when (it) {
            is ApiResponse.ApiSuccess -> Single.just((it.result as EventApiData?)?.available ?: false)
            is ApiResponse.ApiFailure -> Single.error(
                WebtoonException(
                    it.responseCode,
                    it.errorMessage
                )
            )
        }
    }
}
