/*
 * Holds one server response as plain values: an optional nested Content, plus interval and
 * recharge times kept as raw strings.
 */
package com.obnevik.kakaowebtoon.serverapi.data.news

data class GidamooNewsApiData(
    val content: Content? = null,
    val interval: String? = null,
    val rechargesDateTime: String? = null,
) {
    /**
     * Every field has a default, so Content can be built with no arguments; id defaults to 0, not
     * null.
     */
    data class Content(
        val id: Long = 0L,
        val seoID: String? = null,
        val title: String? = null,
        val featuredCharacterImageA: String? = null,
        val backgroundImage: String? = null,
        val backgroundColor: String? = null,
    )
}
