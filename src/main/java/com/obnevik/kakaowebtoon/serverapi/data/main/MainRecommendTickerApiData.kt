package com.obnevik.kakaowebtoon.serverapi.data.main

/**
 * One ticker of the main screen (notification/v1/ticker): what it says, its thumbnail, where it lands and when
 * it shows. Every field may be missing.
 */
data class MainRecommendTickerApiData(
    val id: Long? = null,
    val title: String? = null,
    val body: String? = null,
    val thumbnailImage: Image? = null,
    val landingUrl: String? = null,
    val buttonText: String? = null,
    val startDatetime: String? = null,
    val endDatetime: String? = null
)
