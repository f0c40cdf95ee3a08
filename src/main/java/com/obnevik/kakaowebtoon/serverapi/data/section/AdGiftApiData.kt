/*
 * Holds an ad-gift section record as plain read-only values: an outer class with an Attribute that
 * carries Components, plus a separate ExceptionComponent with similar display fields.
 */
package com.obnevik.kakaowebtoon.serverapi.data.section

/**
 * This is not a data class, unlike its nested types, so it compares by reference and has no
 * generated copy or field-listing toString. Every field can be left out, and moment defaults to
 * true.
 */
class AdGiftApiData(
    val id: String? = null,
    val module: String? = null,
    val placement: String? = null,
    val moment: Boolean = true,
    val attribute: Attribute? = null,
    val exceptionComponent: ExceptionComponent? = null
) {


    data class Attribute(
        val id: String? = null,
        val operationId: String? = null,
        val key: String? = null,
        val components: Components? = null
    )


    /**
     * When not supplied, status defaults to true and every other field is null.
     */
    data class Components(
        val backgroundColor: String? = null,
        val titleColor: String? = null,
        val subtitle: String? = null,
        val title: String? = null,
        val thumbnailImage: String? = null,
        val url: String? = null,
        val status: Boolean = true
    )


    /**
     * Has the same display fields as Components but no status. It holds its own operationId, which
     * Components lacks and Attribute carries instead.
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
