/*
 * Turns a ViewerMyReviewApiData response into a single-value Rx source that holds its like count,
 * or into an errored source on failure.
 */
package com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon

import com.obnevik.kakaowebtoon.serverapi.ApiResponse
import com.obnevik.kakaowebtoon.serverapi.data.viewer.ViewerMyReviewApiData
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import io.reactivex.Single
import io.reactivex.SingleSource

@Suppress("USELESS_CAST")
internal object MyReviewLikeCountMapper : (ApiResponse) -> SingleSource<*> {

    override fun invoke(viewerMyReview: ApiResponse): SingleSource<*> {
        return viewerMyReview.run {
            // A success with a null result gives 0. A failure returns early with an errored Single
            // that carries the response code and message, so it skips the Single.just wrap below.
            when (this) {
                is ApiResponse.ApiSuccess -> (result as ViewerMyReviewApiData?)?.likeCount ?: 0
                is ApiResponse.ApiFailure -> return Single.error<Any>(WebtoonException(responseCode, errorMessage))
            }
        }.let { Single.just(it) }
    }

}
