/*
 * Bundles content, its ContentBMView, two episodes and media; every part defaults to null.
 */
package com.obnevik.kakaowebtoon.serverapi.data.home

data class HomeContinuePreviewApiData(
    val content: Content? = null,
    val contentBMView: ContentBMView? = null,
    val episode: Episode? = null,
    val nextEpisode: Episode? = null,
    val media: Media? = null
)
