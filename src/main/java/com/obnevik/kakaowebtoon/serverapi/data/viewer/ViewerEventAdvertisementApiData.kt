/*
 * Immutable value holders for one viewer advertisement entry: only id must be given, moment
 * defaults to false and every other field to null. Attribute wraps a Component of string fields,
 * and ExceptionComponent holds its own smaller set.
 */
package com.obnevik.kakaowebtoon.serverapi.data.viewer

data class ViewerEventAdvertisementApiData(
    val id: String,
    val moment: Boolean = false,
    val module: String? = null,
    val placement: String? = null,
    val attribute: Attribute? = null,
    val exceptionComponent: ExceptionComponent? = null
) {

    /**
     * Unlike its siblings, components has no default and cannot be null, so every Attribute
     * carries a Component.
     */
    data class Attribute(
        val id: String? = null,
        val operationId: String? = null,
        val key: String? = null,
        val components: Component
    )

    data class Component(
        val backgroundColor: String? = null,
        val subtitle: String? = null,
        val title: String? = null,
        val gradationImage: String? = null,
        val decorationImage: String? = null,
        val thumbnailImage: String? = null,
        val url: String? = null,
        val titleColor: String? = null,
        val subtitleColor: String? = null
    )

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
