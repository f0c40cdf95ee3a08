/*
 * Categories of media files that the download code distinguishes.
 */
package com.obnevik.kakaowebtoon.framework.download

enum class DownloadMediaFileType {
    CONTENT_THUMBNAIL,
    EPISODE_THUMBNAIL,
    IMAGE,
    ALIVE,
    TITLE_IMAGE,
}
