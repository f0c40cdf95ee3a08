/*
 * Immutable progress event for one episode download, including the source key and nullable titles.
 */
package com.obnevik.kakaowebtoon.framework.download

data class DownloadProgressEventData(
    val contentId: Long,
    val episodeId: Long,
    val contentTitle: String?,
    val episodeTitle: String?,
    val dataSourceKey: String,
    val progress: Float,
)
