/*
 * Models each media item a download fetches as one of five data subclasses, each pairing a source
 * url with the local file name it is saved under. Episode images and alive media derive names from
 * content id, episode id and url; thumbnails and the title image use fixed names.
 */
package com.obnevik.kakaowebtoon.framework.download

sealed class DownloadMediaFile {
    abstract val url: String
    abstract val fileName: String

    /**
     * Delegates to other.equals(this); since these base overrides are not final, each data
     * subclass generates its own equals and hashCode, so comparisons resolve to field-by-field
     * checks.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is DownloadMediaFile) return false
        return when (other) {
            is ImageMediaFile -> other == this
            is ContentThumbnailMediaFile -> other == this
            is EpisodeThumbnailMediaFile -> other == this
            is AliveMediaFile -> other == this
            is TitleImageMediaFile -> other == this
        }
    }

    /**
     * Each branch calls the virtual hashCode, which dispatches to the subclass's generated one.
     */
    override fun hashCode(): Int {
        return when (this) {
            is ImageMediaFile -> hashCode()
            is ContentThumbnailMediaFile -> hashCode()
            is EpisodeThumbnailMediaFile -> hashCode()
            is AliveMediaFile -> hashCode()
            is TitleImageMediaFile -> hashCode()
        }
    }

    data class ImageMediaFile(
        val height: Int,
        override val url: String,
        val width: Int,
        val contentId: Long,
        val episodeId: Long
    ) : DownloadMediaFile() {
        /**
         * A getter, so the name is recomputed on every access and is not part of equality.
         */
        override val fileName: String
            get() = EpisodeFileHelper.createEpisodeFileName(contentId, episodeId, url)
    }

    data class ContentThumbnailMediaFile(
        override val url: String
    ) : DownloadMediaFile() {
        override val fileName: String
            get() = "content_thumbnail.webp"
    }

    data class EpisodeThumbnailMediaFile(
        override val url: String,
        val isAliveContent: Boolean,
    ) : DownloadMediaFile() {
        /**
         * Alive content is saved as a GIF thumbnail, other content as WebP.
         */
        override val fileName: String
            get() = if (isAliveContent)
                "alive_thumbnail.gif"
            else
                "episode_thumbnail.webp"
    }

    data class AliveMediaFile(
        override val url: String,
        val contentId: Long,
        val episodeId: Long
    ) : DownloadMediaFile() {
        override val fileName: String
            get() = EpisodeFileHelper.createEpisodeFileName(contentId, episodeId, url)
    }

    data class TitleImageMediaFile(
        override val url: String
    ) : DownloadMediaFile() {
        override val fileName: String
            get() = "title_image.webp"
    }
}
