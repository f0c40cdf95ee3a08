/*
 * Emits a single UI_DATA_NOTING state, with no data or error info, to the receiving collector and
 * then returns.
 */
package com.obnevik.kakaowebtoon.framework.usecase.mypage

import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.favorite.MyFavoriteViewState
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<MyFavoriteViewState>.selectAllEmptyState() {
    this.emit(MyFavoriteViewState(MyFavoriteViewState.UiState.UI_DATA_NOTING))
}
