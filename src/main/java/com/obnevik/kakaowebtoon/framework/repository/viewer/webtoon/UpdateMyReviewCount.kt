/*
 * Rebuilds thumb-up counts only when updateCount differs from myLikeCount. The total becomes
 * noMyCount plus likeCount, so noMyCount 40 with likeCount 1 gives 41. Otherwise the same object
 * is returned.
 */
package com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon

internal class UpdateMyReviewCount(
    private val likeCount: Int
) : (ViewerWebtoonViewData.EpisodeThumbUp, Int) -> ViewerWebtoonViewData.EpisodeThumbUp {
    override fun invoke(
        reviewData: ViewerWebtoonViewData.EpisodeThumbUp,
        updateCount: Int
    ) = if (updateCount != reviewData.myLikeCount) {
        reviewData.copy(
            totalCount = reviewData.noMyCount + likeCount,
            myLikeCount = likeCount
        )
    } else {
        reviewData
    }
}
