/*
 * Maps a content reservation response to a Single. Success emits 1 without looking at the payload.
 * Failure becomes an error wrapping the response code and error message in a WebtoonException.
 */
package com.obnevik.kakaowebtoon.framework.repository.specialgift

import com.obnevik.kakaowebtoon.serverapi.ApiResponse
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import io.reactivex.Single
import io.reactivex.SingleSource

internal object ContentReservationResultMapper : (ApiResponse) -> SingleSource<out Int> {
    override fun invoke(it: ApiResponse): SingleSource<out Int> {
        return when (it) {
            is ApiResponse.ApiSuccess -> Single.just(1)
            is ApiResponse.ApiFailure -> Single.error(
                WebtoonException(
                    it.responseCode,
                    it.errorMessage
                )
            )
        }
    }
}
