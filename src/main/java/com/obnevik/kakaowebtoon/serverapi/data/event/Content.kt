/*
 * Models one event content item as an immutable value of images, badges, keywords and text fields.
 */
package com.obnevik.kakaowebtoon.serverapi.data.event

import com.obnevik.kakaowebtoon.serverapi.data.common.Badge

data class Content(
    val backgroundImage: String? = null,
    val badges: List<Badge>? = null,
    val catchphraseTwoLines: String? = null,
    val featuredCharacterImageA: String? = null,
    val featuredCharacterImageB: String? = null,
    val id: Long = 0,
    val keywords: List<String>? = null,
    val seoID: String? = null,
    val title: String? = null,
    val titleImageB: String? = null
)
