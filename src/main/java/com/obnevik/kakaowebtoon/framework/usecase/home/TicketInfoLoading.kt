/*
 * Emits one HomeWebtoonViewState built from UI_DATA_LOADING alone on the receiving collector,
 * suspending until that collector has taken it.
 */
package com.obnevik.kakaowebtoon.framework.usecase.home

import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomeWebtoonViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomeWebtoonViewState.UiState

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<HomeWebtoonViewState>.emitTicketInfoLoading() {
    emit(HomeWebtoonViewState(UiState.UI_DATA_LOADING))
}
