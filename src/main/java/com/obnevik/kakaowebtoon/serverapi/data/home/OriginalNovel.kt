/*
 * Describes an original novel by id, images and badges, and reports whether a badge of type
 * CONNECT or SERVICE is present.
 */
package com.obnevik.kakaowebtoon.serverapi.data.home

import com.obnevik.kakaowebtoon.serverapi.data.common.Badge

data class OriginalNovel(
    val id: String? = null,
    val titleImage: String? = null,
    val thumbnailImage: String? = null,
    val badges: List<Badge>? = null

) {
    /**
     * Scans every badge and returns true if any type equals "CONNECT"; null or empty badges give
     * false.
     */
    fun isConnectVisible(): Boolean {
        var badge = false
        badges?.forEach { item ->
            if (item.type == "CONNECT") {
                badge = true
            }
        }
        return badge
    }

    /**
     * Same scan as above, matching "SERVICE"; later non-matching badges never reset the flag.
     */
    fun isServiceVisible(): Boolean {
        var badge = false
        badges?.forEach { item ->
            if (item.type == "SERVICE") {
                badge = true
            }
        }
        return badge
    }
}
