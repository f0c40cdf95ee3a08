/*
 * Wraps search results in a list that stays null unless supplied.
 */
package com.obnevik.kakaowebtoon.serverapi.data.search

data class SearchApiData(
    val content: List<SearchContent>? = null
)
