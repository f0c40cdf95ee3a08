/*
 * Holds an optional notice popup record. The notice is null when absent, and every field has a
 * default, so an empty instance can be built without arguments.
 */
package com.obnevik.kakaowebtoon.serverapi.data.main

class NoticePopupApiData(
    val notice: Notice? = null
) {
    data class Notice(
        val id: Long = 0,
        val title: String? = null,
        val subTitle: String? = null,
        val forceExit: Boolean = false,
        val buttonTitle: String? = null,
        val contents: String? = null,
        val lastModifiedDateTime: String? = null,
    )
}
