/*
 * Emits one UI_DATA_NOTING state to the collector with no data, count or error info attached; that
 * single emission is all this handler does.
 */
package com.obnevik.kakaowebtoon.framework.usecase.mypage

import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.favorite.MyFavoriteViewState
import kotlinx.coroutines.flow.FlowCollector

class GetSelectCountEmptyHandler {
    suspend operator fun invoke(collector: FlowCollector<MyFavoriteViewState>) {
        MyFavoriteViewState(
            uiState = MyFavoriteViewState.UiState.UI_DATA_NOTING
        ).also { collector.emit(it) }
    }
}
