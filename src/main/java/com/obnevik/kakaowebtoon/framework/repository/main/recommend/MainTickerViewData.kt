/*
 * Holds one ticker entry from the remote source; every field is nullable, and id and circleImage
 * default to 0 and false.
 */
package com.obnevik.kakaowebtoon.framework.repository.main.recommend

data class MainTickerViewData(
    val id: Long? = 0L,
    val title: String? = null,
    val body: String? = null,
    val circleImage: Boolean? = false,
    val imageUrl: String? = null,
    val landingUrl: String? = null,
    val startDatetime: String? = null,
    val endDatetime: String? = null,
    val buttonText: String? = null
)
