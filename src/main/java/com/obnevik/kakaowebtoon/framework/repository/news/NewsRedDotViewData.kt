/*
 * Carries the three news-section red-dot flags as one list item keyed by its id.
 */
package com.obnevik.kakaowebtoon.framework.repository.news

data class NewsRedDotViewData(
    val id: Long,
    val isNewMyNews: Boolean,
    val isNewGidamoo: Boolean,
    val isNewNotice: Boolean
) : NewsViewData() {
    override val dataSourceKey: String get() = id.toString()
}
