/*
 * Models the home episode response as nested immutable data classes. The top level holds an
 * episode list, the first episode, a last-read entry, an alive item and a content notice. Nearly
 * every property has a null, zero or false default, so a value can be built from any subset of
 * fields. Date-times stay unparsed strings.
 */
package com.obnevik.kakaowebtoon.serverapi.data.home

data class HomeEpisodeApiData(
    val episodes: List<EpisodeInfo>? = null,
    val alive: AliveInfo? = null,
    val lastRead: LastRead? = null,
    val first: EpisodeInfo? = null,
    val contentNotice: ContentNotice? = null,
    val responseDateTime: String? = null,
) {
    /**
     * Used both for each item of episodes and for first; its Asset and ViewerAsset types are also
     * reused by LastRead.
     */
    data class EpisodeInfo(
        val adult: Boolean = false,
        val ageLimit: Long = 0L,
        val asset: Asset? = null,
        val contentId: Long = 0L,
        val id: Long = 0L,
        val no: Long = 0L,
        val read: Boolean = false,
        val readable: Boolean = false,
        val seasonEpisodeNo: Long = 0L,
        val seasonNo: Long = 0L,
        val seoID: String? = null,
        val serialStartDateTime: String? = null,
        val status: String? = null,
        val title: String? = null,
        val useEndDateTime: String? = null,
        val useStartDateTime: String? = null,
        val useType: String? = null,
        val viewerAsset: ViewerAsset? = null,
        val readDateTime: String? = null,
        val responseDateTime: String? = null,
    )

    data class Asset(
        val thumbnailImage: String? = null,
    )

    /**
     * fileSize is numeric and displayFileSize is a separate string; nothing here derives one from
     * the other.
     */
    data class AliveInfo(
        val id: Long = 0L,
        val title: String? = null,
        val thumbnailImage: String? = null,
        val gifImage: String? = null,
        val aliveFile: String? = null,
        val displayFileSize: String? = null,
        val fileSize: Long = 0L,
        val version: Long = 0L,
    )

    /**
     * Carries the same fields as EpisodeInfo except adult and responseDateTime, and names its
     * content id contentID rather than contentId.
     */
    data class LastRead(
        val ageLimit: Long = 0L,
        val asset: Asset? = null,
        val contentID: Long = 0L,
        val id: Long = 0L,
        val no: Long = 0L,
        val read: Boolean = false,
        val readable: Boolean = false,
        val seasonEpisodeNo: Long = 0L,
        val seasonNo: Long = 0L,
        val seoID: String? = null,
        val serialStartDateTime: String? = null,
        val status: String? = null,
        val title: String? = null,
        val useEndDateTime: String? = null,
        val useStartDateTime: String? = null,
        val useType: String? = null,
        val viewerAsset: ViewerAsset? = null,
        val readDateTime: String? = null,
    )

    data class ViewerAsset(
        val bgm: String? = null,
        val externalVideoFrom: String? = null,
        val externalVideoKey: String? = null,
        val externalVideoLocation: String? = null,
    )

    /**
     * Unlike the other types, id, title and content have no defaults, so each must be supplied
     * when constructing it.
     */
    data class ContentNotice(
        val id: Long,
        val title: String,
        val content: String,
        val createdDateTime: String? = null,
        val updatedDateTime: String? = null,
    )
}
