/*
 * Holds one ticker entry; every field is nullable and has a default, so it can be built with no
 * arguments.
 */
package com.obnevik.kakaowebtoon.framework.repository.main.recommend

data class MainRecommendTickerViewData(
    val id: Long? = 0L,
    val title: String? = null,
    val body: String? = null,
    val circleImage: Boolean? = false,
    val imageUrl: String? = null,
    val landingUrl: String? = null,
    val startDatetime: String? = null,
    val endDatetime: String? = null,
)
