/*
 * Carries one episode's download job: its ids, optional titles, media files, total size and data
 * source key.
 */
package com.obnevik.kakaowebtoon.framework.download

data class DownloadTaskData(
    val contentId: Long,
    val episodeId: Long,
    val contentTitle: String?,
    val episodeTitle: String?,
    val files: List<DownloadMediaFile>,
    val totalSize: Long,
    val fileVersion: Long?,
    val isAliveContent: Boolean,
    val dataSourceKey: String,
) {
    /**
     * Prints only the file count and omits titles, fileVersion and isAliveContent.
     */
    override fun toString(): String {
        return "DownloadTaskData(contentId=$contentId, episodeId=$episodeId, " +
                "files=${files.size}, totalSize=$totalSize, " +
                "dataSourceKey='$dataSourceKey')"
    }
}
