/*
 * Holds a title row for the recent list, keyed by id as a string, with optional text fields.
 */
package com.obnevik.kakaowebtoon.framework.repository.mypage.recent

data class MyRecentTitleViewData(val id: Long, val title: String? = null, val userNickName:String? = null, val contentTitle:String? = null,
                                 val genre:String? = null
):MyRecentViewData(MyRecentViewHolderType.TITLE, id.toString()) {
}
