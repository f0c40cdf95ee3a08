/*
 * Describes one recommendation block with an id, a title, like and view statistics, a list of
 * content entries and a TorosLog. Every field is nullable.
 */
package com.obnevik.kakaowebtoon.serverapi.data.viewer

import com.obnevik.kakaowebtoon.serverapi.data.common.Badge
import com.obnevik.kakaowebtoon.serverapi.data.userlog.TorosLog

data class ViewerMostSimilarRecommendationApiData(
    val id: String? = null,
    val title: String? = null,
    val statistics: Statistics? = null,
    val contents: List<Content>? = null,
    val torosLog: TorosLog? = null
) {
    /**
     * Both counts default to 0 rather than null, though an explicit null is still accepted.
     */
    data class Statistics(
        val likeCount: Long? = 0,
        val viewCount: Long? = 0
    )

    /**
     * id is the only var here, so it alone can be reassigned after construction.
     */
    data class Content(
        var id: Long? = 0,
        val seoId: String? = null,
        val title: String? = null,
        val featuredCharacterImageB: String? = null,
        val titleImageB: String? = null,
        val backgroundColor: String? = null,
        val backgroundImage: String? = null,
        val badges: List<Badge>? = null,
    )
}
