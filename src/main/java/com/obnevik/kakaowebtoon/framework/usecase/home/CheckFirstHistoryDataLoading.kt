/*
 * Emits a bare loading state before the first-history check produces a result.
 */
package com.obnevik.kakaowebtoon.framework.usecase.home

import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomeWebtoonViewState

import kotlinx.coroutines.flow.FlowCollector

/**
 * Every other field of the state keeps its constructor default.
 */
suspend fun FlowCollector<HomeWebtoonViewState>.emitCheckFirstHistoryDataLoading() =
    emit(HomeWebtoonViewState(uiState = HomeWebtoonViewState.UiState.UI_DATA_LOADING))
