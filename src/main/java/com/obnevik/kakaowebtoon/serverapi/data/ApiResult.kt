/*
 * Pairs a payload of any type T with optional metadata on result code, sorting, paging and icons;
 * both parts may be null.
 */
package com.obnevik.kakaowebtoon.serverapi.data

data class ApiResult<T>(
    val data: T? = null,
    val meta: Meta? = null
) {
    /**
     * totalRemainLicenseCount and responseDateTime have no defaults, so every Meta must supply
     * them.
     */
    data class Meta(
        val resultCode: String? = null,
        val sort: String? = null,
        val sortOptions: List<SortOption>? = null,
        val pagination: Pagination? = null,
        val totalRemainLicenseCount: Int,
        val icons: Icons? = null,
        val responseDateTime: String
    )

    data class SortOption(
        val name: String? = null,
        val value : String? = null,
        val message: String? = null
    )

    /**
     * limit and totalCount default to 0 but stay nullable, so callers may still see null.
     */
    data class Pagination(
        val last: Boolean = false,
        val offset: Int = 0,
        val cursor: String? = null,
        val limit: Int? = 0,
        val totalCount: Int? = 0
    )

    data class Icons(
        val EPISODE_TAG_RENTAL: String? = null,
        val EPISODE_TAG_POSSESSION: String? = null,
        val EPISODE_TAG_FREE: String? = null,
        val EPISODE_TAG_WAIT_FOR_FREE: String? = null,
        val CONTENT_BADGE_ADULT: String? = null
    )
}
