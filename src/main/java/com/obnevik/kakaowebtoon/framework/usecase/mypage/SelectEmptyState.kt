/*
 * Emits one UI_DATA_NOTING state with no data or error info to the receiving collector, then
 * returns without emitting anything further.
 */
package com.obnevik.kakaowebtoon.framework.usecase.mypage

import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.favorite.MyFavoriteViewState
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<MyFavoriteViewState>.selectEmptyState() {
    this.emit(MyFavoriteViewState(MyFavoriteViewState.UiState.UI_DATA_NOTING))
}
