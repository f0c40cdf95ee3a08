/*
 * Emits a single UI_DATA_NOTING view state, built from the ui state alone, to the given collector.
 */
package com.obnevik.kakaowebtoon.framework.usecase.mypage

import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.favorite.MyFavoriteViewState
import kotlinx.coroutines.flow.FlowCollector

internal class ToggleAlarmStateIdle {
    suspend operator fun invoke(collector: FlowCollector<MyFavoriteViewState>) {
        collector.emit(MyFavoriteViewState(MyFavoriteViewState.UiState.UI_DATA_NOTING))
    }
}
