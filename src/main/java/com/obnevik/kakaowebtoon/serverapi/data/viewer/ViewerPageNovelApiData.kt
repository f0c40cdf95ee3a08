/*
 * Holds the viewer page title data and an optional original novel link. The nested OriginalNovel
 * reads its badge list to decide which markers to show.
 */
package com.obnevik.kakaowebtoon.serverapi.data.viewer

import com.obnevik.kakaowebtoon.serverapi.data.common.Badge

data class ViewerPageNovelApiData(
    val title: String? = null,
    val contentTitle: String? = null,
    val originalNovel: OriginalNovel? = null,
) {
    data class OriginalNovel(
        val id: Long = 0L,
        val titleImage: String? = null,
        val thumbnailImage: String? = null,
        val badges: List<Badge>? = null,
        val backgroundColor: String? = null
    ) {
        /**
         * Returns true if any badge has type "CONNECT". A null or empty badge list returns false,
         * and the scan goes on past a match.
         */
        fun isConnectVisible(): Boolean {
            var result = false
            badges?.forEach {
                if ("CONNECT" == it.type) {
                    result = true
                }
            }
            return result
        }

        /**
         * Works like isConnectVisible, but matches the badge type "SERVICE" instead.
         */
        fun isServiceVisible(): Boolean {
            var result = false
            badges?.forEach {
                if ("SERVICE" == it.type) {
                    result = true
                }
            }
            return result
        }
    }
}
