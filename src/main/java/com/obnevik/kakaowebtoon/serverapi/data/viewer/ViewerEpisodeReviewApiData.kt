/*
 * Carries one user's review of an episode, with likeCount defaulting to 0 while the IDs default to
 * null.
 */
package com.obnevik.kakaowebtoon.serverapi.data.viewer

data class ViewerEpisodeReviewApiData(
    val userId: Long? = null,
    val contentId: Long? = null,
    val episodeId: Long? = null,
    val likeCount: Long? = 0
)
