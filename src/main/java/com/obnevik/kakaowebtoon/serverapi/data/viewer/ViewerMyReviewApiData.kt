/*
 * Review record with a String userId and an Int likeCount that defaults to 0.
 */
package com.obnevik.kakaowebtoon.serverapi.data.viewer

data class ViewerMyReviewApiData(
    val userId: String? = null,
    val episodeId: Long? = null,
    val contentId: Long? = null,
    val likeCount: Int? = 0
)
