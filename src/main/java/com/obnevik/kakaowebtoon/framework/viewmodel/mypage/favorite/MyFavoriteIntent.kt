/*
 * Defines every action the favorites screen can send to its view model; each one is handled by a
 * branch of MyFavoriteViewModel.processUseCase.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.mypage.favorite

import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent

sealed class MyFavoriteIntent: ViewIntent {
    data class SelectAll(val isSelectAll: Boolean): MyFavoriteIntent()
    object ShowDeletePopup: MyFavoriteIntent()
    object DeleteSelectedItem: MyFavoriteIntent()
    object LoadDataNoTitle: MyFavoriteIntent()
    object ChangeSortType: MyFavoriteIntent()
    data class Select(val contentId: Long): MyFavoriteIntent()
    data class ClickAlarm(val contentId: Long): MyFavoriteIntent()
    object SyncNotification: MyFavoriteIntent()
    /**
     * With no arguments, LoadData does not force a reload or refresh favorites, but it does show
     * the loading view. Set only the flags you need to change.
     */
    data class LoadData(
        val forceLoad:Boolean = false,
        val showLoadingView:Boolean = true,
        val refreshFavorite: Boolean = false
    ): MyFavoriteIntent()
}
