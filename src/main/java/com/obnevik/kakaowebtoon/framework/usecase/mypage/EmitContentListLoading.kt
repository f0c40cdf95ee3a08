/*
 * Emits one loading state, carrying no list data, to the favorite-list view-state collector it
 * extends.
 */
package com.obnevik.kakaowebtoon.framework.usecase.mypage

import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.favorite.MyFavoriteViewState
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<MyFavoriteViewState>.emitContentListLoading() {
    emit(MyFavoriteViewState(uiState = MyFavoriteViewState.UiState.UI_DATA_LOADING))
}
