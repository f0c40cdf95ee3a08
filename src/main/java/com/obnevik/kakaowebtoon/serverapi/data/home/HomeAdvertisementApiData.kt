/*
 * Models a home-screen advertisement as nested data classes whose properties are all nullable with
 * defaults, so any subset of fields may be supplied.
 */
package com.obnevik.kakaowebtoon.serverapi.data.home

data class HomeAdvertisementApiData(
    val id: String? = null,
    val moment: Boolean? = false,
    val attribute: Attribute? = null,
    val exceptionComponent: ExceptionComponent? = null,
) {
    data class Attribute(
        val id: String? = null,
        val operationId: String? = null,
        val key: String? = null,
        val components: Component? = null
    )

    data class Component(
        val backgroundColor: String? = null,
        val titleColor: String? = null,
        val subtitle: String? = null,
        val decorationImage: String? = null,
        val title: String? = null,
        val thumbnailImage: String? = null,
        val url: String? = null
    )

    /**
     * Repeats Component's display fields except decorationImage, and adds its own operationId.
     */
    data class ExceptionComponent(
        val operationId: String? = null,
        val backgroundColor: String? = null,
        val titleColor: String? = null,
        val subtitle: String? = null,
        val title: String? = null,
        val thumbnailImage: String? = null,
        val url: String? = null
    )
}
