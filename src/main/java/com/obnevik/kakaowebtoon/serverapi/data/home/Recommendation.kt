/*
 * Groups an id, a title, author name and type, a Content list and a TorosLog, all nullable and
 * null by default.
 */
package com.obnevik.kakaowebtoon.serverapi.data.home

import com.obnevik.kakaowebtoon.serverapi.data.common.Content
import com.obnevik.kakaowebtoon.serverapi.data.userlog.TorosLog

data class Recommendation(
    val id: String? = null,
    val title: String? = null,
    val authorName: String? = null,
    val authorType: String? = null,
    val contents: List<Content>? = null,
    val torosLog: TorosLog? = null,
)
