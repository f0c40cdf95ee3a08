/*
 * Holds four nullable strings, a bridge page URL and three image values, each defaulting to null.
 */
package com.obnevik.kakaowebtoon.serverapi.data.home

data class SpecialContent(
    val bridgePageUrl: String? = null,
    val titleImage: String? = null,
    val characterImage: String? = null,
    val backgroundImage: String? = null,
)
