/*
 * Emits one loading state to the collector at the start of deleting selected items, carrying no
 * data, count or error info.
 */
package com.obnevik.kakaowebtoon.framework.usecase.mypage

import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.favorite.MyFavoriteViewState
import kotlinx.coroutines.flow.FlowCollector

class DeleteSelectedItemsStartHandler {
    suspend operator fun invoke(collector: FlowCollector<MyFavoriteViewState>) {
        MyFavoriteViewState(
            uiState = MyFavoriteViewState.UiState.UI_DATA_LOADING
        ).also { collector.emit(it) }
    }
}
