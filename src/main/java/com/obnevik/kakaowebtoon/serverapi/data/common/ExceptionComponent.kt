/*
 * Every field defaults to null, so an instance can be built from any subset of its text, colour,
 * image and link values.
 */
package com.obnevik.kakaowebtoon.serverapi.data.common

data class ExceptionComponent(
    val operationId: String? = null,
    val backgroundColor: String? = null,
    val titleColor: String? = null,
    val subtitle: String? = null,
    val title: String? = null,
    val thumbnailImage: String? = null,
    val url: String? = null
)
