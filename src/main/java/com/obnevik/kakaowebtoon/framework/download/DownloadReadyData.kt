package com.obnevik.kakaowebtoon.framework.download

/**
 * An episode the user picked for download that waits for its download info; the downloader keeps
 * it until its task starts or is cancelled.
 */
data class DownloadReadyData(
    val contentId: Long,
    val episodeId: Long,
    val dataSourceKey: String
)
