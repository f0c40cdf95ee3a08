/*
 * Emits one HomeWebtoonViewState built from UI_DATA_LOADING alone, suspending until the collector
 * it is called on accepts it.
 */
package com.obnevik.kakaowebtoon.framework.usecase.home

import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomeWebtoonViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomeWebtoonViewState.UiState

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<HomeWebtoonViewState>.emitLikeStatusLoading() {
    emit(HomeWebtoonViewState(UiState.UI_DATA_LOADING))
}
