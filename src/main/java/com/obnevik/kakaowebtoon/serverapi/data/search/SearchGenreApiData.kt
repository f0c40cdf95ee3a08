/*
 * Pairs an optional title with an optional content view, both null by default.
 */
package com.obnevik.kakaowebtoon.serverapi.data.search

import com.obnevik.kakaowebtoon.serverapi.data.common.Content

data class SearchGenreApiData(
    val contentView: Content? = null,
    val title: String? = null
)
