/*
 * Holds two optional title strings and an OriginalNovel, all defaulting to null.
 */
package com.obnevik.kakaowebtoon.serverapi.data.home

data class OriginalProduct(
    val title: String? = null,
    val contentTitle: String? = null,
    val originalNovel: OriginalNovel? = null,
)
