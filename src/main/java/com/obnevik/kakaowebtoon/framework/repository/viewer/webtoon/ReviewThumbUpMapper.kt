/*
 * Builds an EpisodeThumbUp for a fixed episode from an episode review response alone, without any
 * personal review response.
 */
package com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon

import com.obnevik.kakaowebtoon.serverapi.ApiResponse
import com.obnevik.kakaowebtoon.serverapi.data.viewer.ViewerEpisodeReviewApiData

@Suppress("USELESS_CAST")
internal class ReviewThumbUpMapper(private val episodeId: Long) : (ApiResponse) -> ViewerWebtoonViewData {

    override fun invoke(episodeReview: ApiResponse): ViewerWebtoonViewData {
        return episodeReview.run {
            // A failure and a null result both count as 0 likes, so this mapper never emits an
            // error.
            when (this) {
                is ApiResponse.ApiSuccess -> (result as ViewerEpisodeReviewApiData?)?.likeCount ?: 0L
                is ApiResponse.ApiFailure -> 0L
            }

        }.let { totalLikeCount ->
            ViewerWebtoonViewData.EpisodeThumbUp(
                episodeId,
                totalLikeCount,
                totalLikeCount,
                -1,
                false
            ) as ViewerWebtoonViewData
        }
    }
}
