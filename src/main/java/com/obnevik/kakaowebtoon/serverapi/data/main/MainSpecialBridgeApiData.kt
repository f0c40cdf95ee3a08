/*
 * Holds a special bridge response: an id, a content id, an optional SEO id and a Pages tree whose
 * first, middle and last pages carry front and back Resource entries, with a Button on the last
 * page. Every field has a default, so a no-argument instance has zero ids and null elsewhere.
 */
package com.obnevik.kakaowebtoon.serverapi.data.main

data class MainSpecialBridgeApiData(
    val id: Long = 0,
    val contentId: Long = 0,
    val pages: Pages? = null,
    val contentSeoId: String? = null,
) {
    /**
     * Both the middlePages list and each element in it may be null, so callers must skip null
     * entries.
     */
    data class Pages(
        val middlePages: List<MiddlePage?>? = null,
        val description: String? = null,
        val lastPage: LastPage? = null,
        val firstPage: FirstPage? = null,
    )

    data class FirstPage(
        val titleImage: String? = null,
        val backgroundImage: String? = null,
        val frontResource: Resource? = null,
    )

    data class LastPage(
        val button: Button? = null,
        val backResource: Resource? = null,
        val frontResource: Resource? = null,
    )

    data class MiddlePage(
        val backResource: Resource? = null,
        val frontResource: Resource? = null,
    )

    /**
     * Image and video fields are all separately nullable, so any mix of them may be present.
     */
    data class Resource(
        val videoLoop: Boolean? = null,
        val image: String? = null,
        val video: String? = null,
        val videoFirstFrame: String? = null,
        val resourceType: String? = null,
    )

    data class Button(
        val decorationImage: String? = null,
        val text: String? = null,
        val color: String? = null,
        val url: String? = null,
    )
}
