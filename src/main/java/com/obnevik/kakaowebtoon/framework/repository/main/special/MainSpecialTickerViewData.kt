/*
 * Holds one ticker item; every field is nullable and defaulted (id 0, circleImage false, the rest
 * null), so it can be built with no arguments.
 */
package com.obnevik.kakaowebtoon.framework.repository.main.special

data class MainSpecialTickerViewData(
    val id: Long? = 0,
    val title: String? = null,
    val body: String? = null,
    val circleImage: Boolean? = false,
    val imageUrl: String? = null,
    val landingUrl: String? = null,
    val startDatetime: String? = null,
    val endDatetime: String? = null
)
