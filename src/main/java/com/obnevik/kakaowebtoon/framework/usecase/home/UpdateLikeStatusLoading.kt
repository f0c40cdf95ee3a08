/*
 * Emits one HomeWebtoonViewState in the UI_DATA_LOADING state, setting only uiState so every other
 * field keeps its constructor default.
 */
package com.obnevik.kakaowebtoon.framework.usecase.home

import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomeWebtoonViewState
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<HomeWebtoonViewState>.updateLikeStatusLoading() {
    HomeWebtoonViewState.UiState.UI_DATA_LOADING.let { uiState ->
        emit (
            HomeWebtoonViewState(
                uiState = uiState
            )
        )
    }
}
