/*
 * Holds a keep list: nullable entries plus size, update and subscription counts.
 */
package com.obnevik.kakaowebtoon.serverapi.data.mypage

import com.obnevik.kakaowebtoon.serverapi.data.common.Content

data class MyKeepApiData(
    val list: List<ContentData>?,
    val size: Int,
    val updateCount: Int,
    val subscriptionCount: Int
){
    /**
     * An entry's content may be null, but notificationEnabled is a non-null Boolean.
     */
    data class ContentData(
        val id: Long,
        val content: Content?,
        val createdDateTime: String?,
        val notificationEnabled: Boolean
    )
}
