/*
 * Holds a sort option's name, label, message and icon, and the companion turns a sort string into
 * a My-page sort type or supplies each list's default.
 */
package com.obnevik.kakaowebtoon.framework.constants

data class MyPageSortType(
    val sortType: String? = null,
    val displayName: String? = null,
    val message: String? = null,
    val sortTypeIcon: SortTypeIcon
) {
    companion object {
        /**
         * Only an exact match with UPDATE's sort string gives UPDATE; null or any other string
         * gives FAVORITE, and the two functions below follow the same pattern.
         */
        fun getMyFavoriteSortTypeBySort(sort: String?): MyFavoriteSortType {
            return if (sort == MyFavoriteSortType.UPDATE.sort) MyFavoriteSortType.UPDATE else MyFavoriteSortType.FAVORITE
        }

        fun getMyPurchaseSortTypeBySort(sort: String?): MyPurchaseSortType {
            return if (sort == MyPurchaseSortType.UPDATE.sort) MyPurchaseSortType.UPDATE else MyPurchaseSortType.PURCHASED
        }

        fun getMyRecentSortTypeBySort(sort:String?): MyRecentSortType {
            return if (sort == MyRecentSortType.UPDATE.sort) MyRecentSortType.UPDATE else MyRecentSortType.RECENT
        }

        /**
         * This default is UPDATE, while an unmatched string passed to getMyFavoriteSortTypeBySort
         * gives FAVORITE.
         */
        val defaultMyFavoriteSortType: MyFavoriteSortType
            get() = MyFavoriteSortType.UPDATE

        val defaultMyRecentSortType: MyRecentSortType
            get() = MyRecentSortType.RECENT

        val defaultMyDownloadSortType: MyDownloadSortType
            get() = MyDownloadSortType.DOWNLOAD

        val defaultMyPurchaseSortType: MyPurchaseSortType
            get() = MyPurchaseSortType.PURCHASED
    }
}
