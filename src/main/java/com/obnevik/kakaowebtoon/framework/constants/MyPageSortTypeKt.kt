/*
 * Extension functions flip each My-page sort type between two values, so one toggle action can
 * switch a list's order.
 */
package com.obnevik.kakaowebtoon.framework.constants

/**
 * Any value other than DOWNLOAD, not only STORAGE, toggles to DOWNLOAD.
 */
fun MyDownloadSortType.toggle(): MyDownloadSortType = if (this == MyDownloadSortType.DOWNLOAD) {
    MyDownloadSortType.STORAGE
} else {
    MyDownloadSortType.DOWNLOAD
}

fun MyFavoriteSortType.toggle(): MyFavoriteSortType = if (this == MyFavoriteSortType.UPDATE) {
    MyFavoriteSortType.FAVORITE
} else {
    MyFavoriteSortType.UPDATE
}

fun MyPurchaseSortType.toggle(): MyPurchaseSortType = if (this == MyPurchaseSortType.PURCHASED) {
    MyPurchaseSortType.UPDATE
} else {
    MyPurchaseSortType.PURCHASED
}

fun MyRecentSortType.toggle(): MyRecentSortType = if (this == MyRecentSortType.RECENT) {
    MyRecentSortType.UPDATE
} else {
    MyRecentSortType.RECENT
}
