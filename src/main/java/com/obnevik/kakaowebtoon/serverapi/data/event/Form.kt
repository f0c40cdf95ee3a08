/*
 * Describes one form field by key, name and value, each defaulting to null.
 */
package com.obnevik.kakaowebtoon.serverapi.data.event

data class Form(
    val key: String? = null,
    val name: String? = null,
    val value: String? = null
)
