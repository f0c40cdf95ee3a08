/*
 * Holds optional identifiers, a key and a Component, all null by default.
 */
package com.obnevik.kakaowebtoon.serverapi.data.common

data class Attribute(
    val id: String? = null,
    val operationId: String? = null,
    val key: String? = null,
    val components: Component? = null,
)
