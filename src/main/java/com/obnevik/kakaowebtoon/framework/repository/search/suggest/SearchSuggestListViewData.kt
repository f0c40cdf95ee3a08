/*
 * One autocomplete suggestion row, keyed by its id. The payload hash covers only keyword and
 * highlight, so changing either text changes the hash while the key stays the same.
 */
package com.obnevik.kakaowebtoon.framework.repository.search.suggest

import org.apache.commons.lang.builder.HashCodeBuilder

data class SearchSuggestListViewData(
    val id: Int,
    val keyword: String,
    val highlight: String? = null
) : SearchSuggestViewData() {

    override val dataSourceKey: String get() = id.toString()

    override fun getPayloadHash(): Int {
        return HashCodeBuilder()
            .append(keyword)
            .append(highlight)
            .hashCode()
    }
}
