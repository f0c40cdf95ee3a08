/*
 * Holds a bgm value and three external video fields, all nullable strings that default to null.
 */
package com.obnevik.kakaowebtoon.serverapi.data.home

data class ViewerAsset(
    val bgm: String? = null,
    val externalVideoKey: String? = null,
    val externalVideoFrom: String? = null,
    val externalVideoLocation: String? = null,
)
