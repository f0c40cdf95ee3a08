/*
 * Describes one search result; every field has a default, so a missing value reads as null, zero
 * or false instead of failing construction.
 */
package com.obnevik.kakaowebtoon.serverapi.data.search

import com.obnevik.kakaowebtoon.serverapi.data.common.Author
import com.obnevik.kakaowebtoon.serverapi.data.common.Badge

data class SearchContent(
    val id: Long = 0L,
    val authors: List<Author>? = null,
    val backgroundColor: String? = null,
    val backgroundImage: String? = null,
    val badges: List<Badge>? = null,
    val featuredCharacterImageA: String? = null,
    val featuredCharacterImageB: String? = null,
    val genre: String? = null,
    val searchCategory: String? = null,
    val seoId: String? = null,
    val title: String? = null,
    val titleImageA: String? = null,
    val titleImageAHeight: Int = 0,
    val titleImageB: String? = null,
    val catchphraseThreeLines: String? = null,
    val adult: Boolean = false,
)
