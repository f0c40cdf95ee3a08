/*
 * Holds one nullable thumbnail image string with no default, so callers must supply it.
 */
package com.obnevik.kakaowebtoon.serverapi.data.viewer

data class Asset(
    val thumbnailImage: String?
)
