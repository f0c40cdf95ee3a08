/*
 * Holds an optional bgm string and three external video strings, all defaulting to null.
 */
package com.obnevik.kakaowebtoon.serverapi.data.viewer

data class ViewerAsset(
    val bgm: String? = null,
    val externalVideoKey: String? = null,
    val externalVideoFrom: String? = null,
    val externalVideoLocation: String? = null
)
