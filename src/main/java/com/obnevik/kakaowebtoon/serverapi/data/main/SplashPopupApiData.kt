/*
 * Holds a possibly null list of splash popup entries. Each entry's fields default to null or zero,
 * so entries can be built without arguments.
 */
package com.obnevik.kakaowebtoon.serverapi.data.main

class SplashPopupApiData(
    val splash: List<Splash>? = null
) {
    /**
     * As a data class, equality and copy cover every listed field.
     */
    data class Splash(
        val id: Long = 0,
        val title: String? = null,
        val subTitle: String? = null,
        val thumbnailImage: String? = null,
        val backgroundImage: String? = null,
        val buttonTitle: String? = null,
        val landingUrl: String? = null,
        val lastModifiedDateTime: String? = null,
    )
}
