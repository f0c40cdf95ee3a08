/*
 * Groups an advertisement's identifiers, placement and optional nested objects. Every field
 * defaults to null or false.
 */
package com.obnevik.kakaowebtoon.serverapi.data.common

data class Advertisement(
    val id: String? = null,
    val module: String? = null,
    val placement: String? = null,
    val moment: Boolean = false,
    val attribute: Attribute? = null,
    val exceptionComponent: ExceptionComponent? = null,
)
