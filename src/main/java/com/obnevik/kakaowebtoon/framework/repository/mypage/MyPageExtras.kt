/*
 * Bundles the sort order (default UPDATE), a content id (default 0) and an optional content list.
 */
package com.obnevik.kakaowebtoon.framework.repository.mypage

import com.obnevik.kakaowebtoon.framework.constants.MyPageSortType

data class MyPageExtras(
    val sortOrder: MyPageSortType = MyPageSortType.UPDATE,
    val contentId: Long = 0,
    val contentList: List<MyPageContentViewData>? = null
)
