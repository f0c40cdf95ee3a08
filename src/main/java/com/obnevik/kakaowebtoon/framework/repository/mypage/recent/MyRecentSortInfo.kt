/*
 * Header row for the recent list, holding the selected sort and all offered sorts under the fixed
 * key "sortType".
 */
package com.obnevik.kakaowebtoon.framework.repository.mypage.recent

import com.obnevik.kakaowebtoon.framework.constants.MyPageSortType

data class MyRecentSortInfo(val currentSortType: MyPageSortType?, val sortTypes: List<MyPageSortType>?): MyRecentViewData(
    viewHolderType = MyRecentViewHolderType.SORT_INFO,
    dataSourceKeyStr = "sortType"
)
