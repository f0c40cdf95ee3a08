/*
 * Describes a main content entry and its optional list of tabs and sub-ids, where only the title
 * must be given and every other field is nullable or defaults to false.
 */
package com.obnevik.kakaowebtoon.serverapi.data.main

data class MainContentApiData(
    val id: String? = null,
    val title: String,
    val type: String? = null,
    val module: String? = null,
    val defaultPage: Boolean = false,
    val tabs: List<Tab>? = null,
    val subIds: List<String>? = null
) {
    /**
     * A tab needs a title and an explicit titleImageUrl argument, which may be null, while
     * titleImageWidth defaults to 0 and the boolean flags default to false.
     */
    data class Tab(
        val title: String,
        val titleImageUrl: String?,
        val titleImageWidth: Int = 0,
        val titleBackgroundImageUrl: String? = null,
        val module: String? = null,
        val placement: String? = null,
        val defaultSection: Boolean = false,
        val tag: String? = null,
        val isBundle: Boolean = false
    )
}
