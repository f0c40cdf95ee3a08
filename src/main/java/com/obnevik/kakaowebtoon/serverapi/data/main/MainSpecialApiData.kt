/*
 * Nested, immutable data model for a special item: optional card groups hold cards, and each card
 * may carry an operation with a URL, labels, colors and image details. Most properties are
 * nullable or defaulted, so readers must handle missing values.
 */
package com.obnevik.kakaowebtoon.serverapi.data.main

/**
 * Only id is required; every other property defaults to null.
 */
data class MainSpecialApiData(
    val id: String,
    val title: String? = null,
    val module: String? = null,
    val placement: String? = null,
    val tag: String? = null,
    val cardGroups: List<CardGroup>? = null
) {

    data class CardGroup(
        val cards: List<CardData>? = null
    )

    /**
     * Nothing ties operationId to operation, so either may be null independently.
     */
    data class CardData(
        val id: String,
        val key: String? = null,
        val operationId: String? = null,
        val operation: Operation? = null
    )

    /**
     * url has no default, so callers must pass it explicitly, even as null.
     */
    data class Operation(
        val url: String?,
        val titleImage: String? = null,
        val titleImageHeight: Int = 0,
        val labels: List<Label>? = null,
        val backgroundImage: ImageInfo? = null,
        val backgroundColor: String? = null,
        val characterImages: List<ImageInfo>? = null,
        val decorationImages: List<ImageInfo>? = null,
    )

    /**
     * image and video fields are independent; none is required, and parallaxValue defaults to 0f.
     */
    data class ImageInfo(
        val image: String? = null,
        val parallaxValue: Float = 0f,
        val resourceType: String? = null,
        val video: String? = null,
        val videoFirstFrame: String? = null
    )

    data class Label(val text: String? = null, val emphasized: Boolean = false)
}
