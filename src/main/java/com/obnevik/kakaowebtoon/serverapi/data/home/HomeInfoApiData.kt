/*
 * Carries home-screen details: a Long id that defaults to 0, texts, authors, keywords, clips,
 * badges, recommendations and linked products, all nullable apart from the id.
 */
package com.obnevik.kakaowebtoon.serverapi.data.home

import com.obnevik.kakaowebtoon.serverapi.data.common.Author
import com.obnevik.kakaowebtoon.serverapi.data.common.Badge

/**
 * recommendationContents holds a single Recommendation, while authorAnotherCollection holds a list
 * of them.
 */
data class HomeInfoApiData(
    val id: Long = 0L,
    val seoID: String? = null,
    val title: String? = null,
    val synopsis: String? = null,
    val copyright: String? = null,
    val authors: List<Author>? = null,
    val seoKeywords: List<String>? = null,
    val videoClips: List<VideoClip>? = null,
    val badges: List<Badge>? = null,
    val authorAnotherCollection: List<Recommendation>? = null,
    val recommendationContents: Recommendation? = null,
    val originalProduct: OriginalProduct? = null,
    val specialContent: SpecialContent? = null
)
