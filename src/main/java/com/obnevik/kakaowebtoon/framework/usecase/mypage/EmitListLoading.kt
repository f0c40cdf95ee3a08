/*
 * Emits one bare loading state with no data, the same state that emitContentListLoading sends.
 */
package com.obnevik.kakaowebtoon.framework.usecase.mypage

import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.favorite.MyFavoriteViewState
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<MyFavoriteViewState>.emitListLoading() {
    emit(MyFavoriteViewState(uiState = MyFavoriteViewState.UiState.UI_DATA_LOADING))
}
