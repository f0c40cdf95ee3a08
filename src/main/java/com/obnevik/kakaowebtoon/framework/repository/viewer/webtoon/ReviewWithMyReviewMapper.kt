/*
 * Merges an episode review response and a personal review response into one EpisodeThumbUp for a
 * fixed episode.
 */
package com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon

import com.obnevik.kakaowebtoon.serverapi.ApiResponse
import com.obnevik.kakaowebtoon.serverapi.data.viewer.ViewerEpisodeReviewApiData
import com.obnevik.kakaowebtoon.serverapi.data.viewer.ViewerMyReviewApiData

@Suppress("USELESS_CAST")
internal class ReviewWithMyReviewMapper(private val episodeId: Long) : (ApiResponse, ApiResponse) -> ViewerWebtoonViewData {

    override fun invoke(episodeReview: ApiResponse, viewerMyReview: ApiResponse): ViewerWebtoonViewData {
        // The total falls back to 0 on failure or on a null result.
        val totalLikeCount = episodeReview.run {
            when (this) {
                is ApiResponse.ApiSuccess -> (result as ViewerEpisodeReviewApiData?)?.likeCount ?: 0L
                is ApiResponse.ApiFailure -> 0L
            }

        }

        // -1 marks a personal like count that could not be read, whether from a failure or from a
        // null result.
        val myLikeCount = viewerMyReview.run {
            when (this) {
                is ApiResponse.ApiSuccess -> (result as ViewerMyReviewApiData?)?.likeCount ?: -1
                is ApiResponse.ApiFailure -> -1
            }
        }

        // The third value is the total minus the personal count, or the full total when the
        // personal count is -1. For example, a total of 10 with a personal count of 3 gives 7, and
        // a personal count of -1 gives 10. The last flag is true here, unlike in
        // ReviewThumbUpMapper.
        return ViewerWebtoonViewData.EpisodeThumbUp(
            episodeId,
            totalLikeCount,
            if (myLikeCount < 0) totalLikeCount else totalLikeCount - myLikeCount,
            myLikeCount,
            true
        ) as ViewerWebtoonViewData
    }
}
