/*
 * Models a home-screen webtoon with nested artist, promotion, statistics, clip and collection
 * types, and builds one display string of artist names. Collections carry ContentInfo items that
 * reuse Artist and Statistics, so the same name-joining extension serves both a webtoon's authors
 * and each collection item's authors. Nearly every field is nullable, so callers must handle
 * missing values.
 */
package com.obnevik.kakaowebtoon.serverapi.data.home

import android.text.TextUtils
import com.obnevik.kakaowebtoon.serverapi.data.userlog.TorosLog

/**
 * Joins the distinct non-empty artist names, authors first, then illustrators, then original story writers.
 */
fun List<HomeWebtoonApiData.Artist>?.getArtistsNameFromArtistList(): String {
    // A null or empty list gives an empty string without building a set.
    if (this.isNullOrEmpty()) return ""

    // Insertion order plus de-duplication means a name keeps the position of its first accepted
    // role and never appears twice.
    val artists = LinkedHashSet<String>()
    try {
        // Three separate passes fix the output order by role (AUTHOR, then ILLUSTRATOR, then
        // ORIGINAL_STORY) whatever order the list arrives in. Matching is exact and
        // case-sensitive, any other type is skipped, and the order field is not consulted.
        for (artist in this) {
            if (artist.type == "AUTHOR") {
                // Only null or zero-length names are dropped, so a name made only of spaces is
                // still kept.
                if (artist.name != null && artist.name!!.isNotEmpty()) {
                    artists.add(artist.name!!)
                }
            }
        }

        for (artist in this) {
            if (artist.type == "ILLUSTRATOR") {
                if (artist.name != null && artist.name!!.isNotEmpty()) {
                    artists.add(artist.name!!)
                }
            }
        }

        for (artist in this) {
            if (artist.type == "ORIGINAL_STORY") {
                if (artist.name != null && artist.name!!.isNotEmpty()) {
                    artists.add(artist.name!!)
                }
            }
        }

        // Example: [ILLUSTRATOR "B", AUTHOR "A", AUTHOR "B", ORIGINAL_STORY "C"] gives "A, B, C",
        // because the author pass adds A and B, the illustrator pass finds B already present, and
        // the last pass adds C.
        return TextUtils.join(", ", artists)
    } finally {
        // Runs after join has already built the returned string, so clearing the set cannot change
        // the result.
        artists.clear()
    }
}

/**
 * adult defaults to false. Statistics, authors and collections may each be null independently.
 */
data class HomeWebtoonApiData(
    val id                          : Long,
    val seoId                       : String?,
    val title                       : String?,
    val titleKorean                 : String?,
    val webtoonType                 : String?,
    val backgroundImage             : String?,
    val backgroundColor             : String?,
    val featuredCharacterAnimation: String?,
    val featuredCharacterAnimationFirstFrame : String?,
    val featuredCharacterAnimationLastFrame : String?,
    val featuredCharacterImageA : String?,
    val featuredCharacterImageB : String?,
    val thumbnailImage              : String?,
    val titleImageB                 : String?,
    val authors                     : List<Artist>?,
    val ipPromotionVideo            : PromotionInfo?,
    val videoClips                  : List<VideoClip>?,
    val statistics                  : Statistics?,
    val collections                 : List<CollectionInfo>?,
    val adult                       : Boolean = false,
    val status                      : String?,
    val genre                       : String?
) {
    data class Artist(
        val name      : String?,
        val type      : String?,
        val order : Int = 0
    )
    data class PromotionInfo(
        val title            : String?,
        val subtitle         : String?,
        val verticalVideo    : String?,
        val horizontalVideo  : String?,
        val thumbnailImage   : String?,

        )
    data class Statistics(
        val viewCount : Long,
        val likeCount : Long
    )
    data class VideoClip(
        val externalVideoKey   : String?,
        val externalVideoFrom  : String?
    )

    /**
     * totalContentCount is its own value with a default of 0 and is not derived from the size of
     * contents.
     */
    data class CollectionInfo(
        val id             : String?,
        val contentTitle   : String?,
        val title1         : String?,
        val title2         : String?,
        val matchingType   : String?,
        val matchingRule   : String?,
        val label          : String?,
        val labelBackgroundColor : String?,
        val updated : Boolean = false,
        val totalContentCount : Int = 0,
        val contents: List<ContentInfo>?,
        val adult : Boolean = false,
        val torosLog      : TorosLog? = null
    )

    /**
     * id defaults to 0 when absent, so 0 cannot tell a missing id from a real one.
     */
    data class ContentInfo(
        val id: Long = 0L,
        val seoId: String?,
        val title: String?,
        val featuredTabThumbnailImage: String?,
        val backgroundColor        : String?,
        val backgroundImage        : String?,
        val thumbnailImage         : String?,
        val authors                : List<HomeWebtoonApiData.Artist>?,
        val statistics             : HomeWebtoonApiData.Statistics?
    )

}
