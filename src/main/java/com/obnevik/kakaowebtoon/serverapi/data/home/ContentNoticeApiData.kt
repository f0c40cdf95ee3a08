/*
 * Holds one notice linked to its content through contentId; both timestamps stay null when they
 * are not given.
 */
package com.obnevik.kakaowebtoon.serverapi.data.home

data class ContentNoticeApiData(
    val id: Long,
    val contentId: Long,
    val title: String,
    val content: String,
    val createdDateTime: String? = null,
    val updatedDateTime: String? = null
)
