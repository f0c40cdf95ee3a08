/*
 * Carries the selected sort type and all offered sort types as the list's SORT_INFO row, keyed
 * "sortType".
 */
package com.obnevik.kakaowebtoon.framework.repository.mypage.purchased

import com.obnevik.kakaowebtoon.framework.constants.MyPageSortType

data class MyPurchasedSortInfo(
    val currentSortType: MyPageSortType?,
    val sortTypes: List<MyPageSortType>?
): MyPurchasedViewData(MyPurchasedViewHolderType.SORT_INFO, "sortType") {
}
