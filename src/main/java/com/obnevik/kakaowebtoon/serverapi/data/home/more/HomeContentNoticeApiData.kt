/*
 * Holds one server flag for a notice red dot, false by default.
 */
package com.obnevik.kakaowebtoon.serverapi.data.home.more

class HomeContentNoticeApiData (
    val noticeRedDot: Boolean = false
)
