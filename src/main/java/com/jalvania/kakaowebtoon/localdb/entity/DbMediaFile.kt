/*
 * Describes one stored media image of an episode: its content, region, pixel size, file and folder
 * paths, and an optional language.
 */
package com.jalvania.kakaowebtoon.localdb.entity

data class DbMediaFile(
    val contentId: Long,
    val episodeId: Long,
    val region: String,
    val imageHeight: Int,
    val imageWidth: Int,
    val filePath: String,
    val folderPath: String,
    val language: String? = null,
) {
    /**
     * Returns a copy with every property passed back unchanged, so the result equals this instance
     * under data-class equality.
     */
    fun getUpdateData(): DbMediaFile {
        return this.copy(
            contentId = this.contentId,
            episodeId = this.episodeId,
            region = this.region,
            imageHeight = this.imageHeight,
            imageWidth = this.imageWidth,
            filePath = this.filePath,
            folderPath = this.folderPath,
            language = this.language,
        )
    }
}
