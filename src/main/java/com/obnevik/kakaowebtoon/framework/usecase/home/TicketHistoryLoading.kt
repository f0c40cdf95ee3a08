/*
 * Emits one HomeWebtoonViewState built from UI_DATA_LOADING alone; the like-status and ticket
 * loading helpers emit this same state.
 */
package com.obnevik.kakaowebtoon.framework.usecase.home

import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomeWebtoonViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomeWebtoonViewState.UiState

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<HomeWebtoonViewState>.emitTicketHistoryLoading() {
    emit(HomeWebtoonViewState(UiState.UI_DATA_LOADING))
}
