/*
 * Bundles a nullable list of forms with a modifiable flag that defaults to false.
 */
package com.obnevik.kakaowebtoon.serverapi.data.event

data class InformationToReceive(
    val forms: List<Form>? = null,
    val modifiable: Boolean = false
)
