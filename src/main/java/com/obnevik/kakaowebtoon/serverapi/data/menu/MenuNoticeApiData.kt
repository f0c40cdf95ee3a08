/*
 * Menu notice record where id is required and the title and update time may be null.
 */
package com.obnevik.kakaowebtoon.serverapi.data.menu

data class MenuNoticeApiData(
    val id: Int,
    val title: String? = null,
    val updatedDateTime: String? = null,
)
