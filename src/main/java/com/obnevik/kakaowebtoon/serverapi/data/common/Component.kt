/*
 * Holds a display component's colors, texts, images and link; every field defaults to null, so any
 * subset can be built.
 */
package com.obnevik.kakaowebtoon.serverapi.data.common

data class Component(
    val backgroundColor: String? = null,
    val subtitleColor: String? = null,
    val titleColor: String? = null,
    val subtitle: String? = null,
    val gradationImage: String? = null,
    val decorationImage: String? = null,
    val title: String? = null,
    val thumbnailImage: String? = null,
    val url: String? = null
)
